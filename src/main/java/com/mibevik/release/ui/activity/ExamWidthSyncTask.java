/*
 * Makes WorkSearchActivity's tvExam as wide as tvStatusAll by copying the latter's measured width
 * into tvExam's layout params.
 */
package com.mibevik.release.ui.activity;

import android.widget.LinearLayout;

        class ExamWidthSyncTask implements Runnable {

            final WorkSearchActivity activity;

            ExamWidthSyncTask(WorkSearchActivity activity) {
                this.activity = activity;
            }

            @Override
            public void run() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.tvExam.getLayoutParams();
                // getMeasuredWidth() is 0 until tvStatusAll has been measured, so this only works
                // after a layout pass.
                params.width = activity.tvStatusAll.getMeasuredWidth();
                activity.tvExam.setLayoutParams(params);
            }
        }
