/*
 * A repeating countdown timer driven by one shared background thread that ticks every 200 ms.
 * schedule turns milliseconds into whole ticks and registers the task with the static
 * TaskScheduler. The TickThread sleeps and posts a message to a TimerHandler, which decrements
 * each running task and calls its TaskCallback at zero. It then reloads the count, so the callback
 * repeats every interval until cancel. Tasks added or removed while the handler iterates go
 * through pendingTasks or a purge flag, so the list is not changed mid-loop.
 */
package app.ui.helper;

import android.os.Handler;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class CountdownTask {
    private static final int TICK_MS = 200;
    /**
     * Built when the class loads, which starts the tick thread; the TimerHandler uses the
     * no-argument Handler constructor, so it binds to the looper of the thread that first loads
     * this class, and callbacks run there.
     */
    private static TaskScheduler scheduler = new TaskScheduler(TICK_MS);
    /**
     * Reload value after each firing; remainingTicks counts down from it on every tick while
     * running is true.
     */
    int intervalTicks = 0; //倒计时周期的ticks
    int remainingTicks = 0; //剩余ticks
    boolean running = false; //是否计时
    Object tag = null;
    TaskCallback callback = null;

    public CountdownTask() {
    }

    /**
     * Resolution is one tick, e.g. 3 remaining ticks report 600 ms; a stopped task reports 0
     * whatever its count.
     */
    public int getRemainingMillis() {
        return running ? remainingTicks * TICK_MS : 0;
    }

    /**
     * 取消倒计时
     */
    public void cancel() {
        // A task removed during dispatch stays in activeTasks, but running is already false, so
        // the handler skips it and purges it afterwards.
        if (running) {
            running = false;
            scheduler.removeTask(this);
        }
    }

    /**
     * Reuses the callback stored by the constructor; returns false without starting if none was
     * set.
     */
    public boolean start(int millis) {
        return schedule(millis, callback, tag);
    }

    public boolean startWithCallback(int millis, TaskCallback taskCallback) {
        return schedule(millis, taskCallback, tag);
    }

    public boolean schedule(int millis, TaskCallback taskCallback, Object tag) {
        if (taskCallback == null) return false;
        callback = taskCallback;
        this.tag = tag;
        // Integer division drops the remainder: 1000 ms gives 5 ticks and 450 ms gives 2. 150 ms
        // gives 0, which is raised to 1, because with 0 the first decrement would reach -1 and
        // never hit zero.
        intervalTicks = millis / TICK_MS;
        if (intervalTicks == 0) intervalTicks = 1;
        remainingTicks = intervalTicks;
        // Rescheduling a running task only resets its count, callback and tag; it is not
        // registered twice.
        if (!running) {
            running = true;
            scheduler.addTask(this);
        }
        return true;
    }

    public CountdownTask(TaskCallback taskCallback) {
        this(taskCallback, null);
    }

    public CountdownTask(TaskCallback taskCallback, Object tag) {
        this();
        this.tag = tag;
        callback = taskCallback;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * 计时线程
     */
    static class TickThread extends Thread {
        private Handler handler;
        private boolean ticking = false;
        private int tickMillis = 0;

        /**
         * A value of 0 keeps run() waiting forever, since the wait loop also checks tickMillis.
         */
        TickThread(int millis) {
            tickMillis = millis;
        }

        void setHandler(Handler newHandler) {
            synchronized (this) {
                handler = newHandler;
            }
        }

        void stopTicking() {
            synchronized (this) {
                if (ticking) {
                    ticking = false;
                }
            }
        }

        @Override
        public void run() {
            this.setName("timer thread");
            while (true) {
                synchronized (this) {
                    // Blocks while ticking is off; interrupts are swallowed and the condition is
                    // simply rechecked.
                    while (!ticking || tickMillis == 0) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                        }
                    }
                }
                //等待TickMillis毫秒
                if (tickMillis > 0) {
                    try {
                        // The sleep happens outside the lock, so setHandler, stopTicking and
                        // startTicking are not blocked for the tick length.
                        TimeUnit.MILLISECONDS.sleep(tickMillis);
                    } catch (InterruptedException e) {
                    }
                    synchronized (this) {
                        // The thread starts before setHandler is called, so early ticks may find
                        // no handler and are skipped.
                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }
                    }
                }
            }
        }

        void startTicking() {
            synchronized (this) {
                if (!ticking) {
                    ticking = true;
                    // Wakes the wait in run(); it only matters when ticking was off.
                    notify();
                }
            }
        }
    }

    /**
     * 任务调度器
     */
    static class TaskScheduler {
        TickThread thread = null;
        LinkedList<CountdownTask> activeTasks = new LinkedList<CountdownTask>();
        LinkedList<CountdownTask> pendingTasks = new LinkedList<CountdownTask>();
        /**
         * True while TimerHandler walks activeTasks; addTask and removeTask check it so the list
         * is not changed during that loop.
         */
        boolean dispatching = false;
        /**
         * Set when a task is removed during dispatch; the handler then drops every task whose
         * running flag is false.
         */
        boolean needsPurge = false;

        private TaskScheduler(int tickMillis) {
            Handler handler = new TimerHandler(this);
            thread = new TickThread(tickMillis);
            thread.start();
            thread.setHandler(handler);
        }

        private void addTask(CountdownTask task) {
            // A task already held in either list is ignored, so a task is never ticked twice.
            if (activeTasks.indexOf(task) >= 0 || pendingTasks.indexOf(task) >= 0) return;
            if (dispatching) {
                pendingTasks.add(task);
                return;
            }
            activeTasks.add(task);
            // Going from zero to one active task restarts the thread, which stopped ticking when
            // the list emptied.
            if (activeTasks.size() == 1) {
                thread.startTicking();
            }
        }

        /**
         * A task still waiting in pendingTasks is just dropped. During dispatch, removing from
         * activeTasks would break the running loop, so only the purge flag is set.
         */
        private void removeTask(CountdownTask task) {
            if (pendingTasks.remove(task)) {
                return;
            }
            if (!dispatching) {
                activeTasks.remove(task);
            } else {
                needsPurge = true;
            }

        }
    }

}
