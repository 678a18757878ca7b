package com.mibevik.release.ui.activity;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import app.http.response.HttpResult;

        class ReportSubmitCallback extends a_2<HttpResult> {

            final ReportActivity activity;

            ReportSubmitCallback(ReportActivity activity, d_2 listener) {
                super(listener);
                this.activity = activity;
            }

            @Override
            public void a(HttpResult o) {
                // Every response passed here shows its message as a toast and then closes the
                // report page.
                activity.toast(o.getMessage());
                activity.finish();
            }
        }
