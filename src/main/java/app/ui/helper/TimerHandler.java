/*
 * Runs on each tick message from CountdownTask's timer thread. It counts down every running task
 * and fires and reloads those that reach zero. Then it merges tasks added meanwhile, drops
 * cancelled ones if flagged, and stops the thread when none remain.
 */
package app.ui.helper;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

class TimerHandler extends Handler {
    final CountdownTask.TaskScheduler scheduler;

    TimerHandler(CountdownTask.TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void handleMessage(Message msg) {
        // While this flag is set, callbacks that start or cancel tasks go through pendingTasks or
        // needsPurge instead of changing activeTasks mid-loop.
        scheduler.dispatching = true;
        for (CountdownTask task : scheduler.activeTasks) {
            // Stopped tasks are skipped without decrementing. With intervalTicks 5, a task fires
            // on every fifth tick, i.e. every 1000 ms.
            if (task.running && --task.remainingTicks == 0) {
                task.remainingTicks = task.intervalTicks;
                if (task.callback != null) {
                    task.callback.onResult(task.tag);
                }
            }
        }
        scheduler.dispatching = false;
        // 迭代结束，把新的任务加进来
        for (CountdownTask task : scheduler.pendingTasks) {
            scheduler.activeTasks.add(task);
        }
        scheduler.pendingTasks.clear();
        // 清除脏标记，删除已停止的任务
        if (scheduler.needsPurge) {
            Iterator<CountdownTask> iter = scheduler.activeTasks.iterator();
            while (iter.hasNext()) {
                if (!iter.next().running) {
                    iter.remove();
                }
            }
            scheduler.needsPurge = false;
        }
        // 如果没有正在计时的任务了就可以停止计时
        if (scheduler.activeTasks.size() == 0) {
            // The thread finishes any sleep in progress, then waits until addTask calls
            // startTicking again.
            scheduler.thread.stopTicking();
        }
    }
}
