// Stand-in for ZXingLite's CaptureActivity (com.king.zxing), written for this project: the camera
// scanner cannot run here. A plain screen under the "key_title" title; the host (a test or a run)
// hands the scanned text back as the result extra "SCAN_RESULT".
package com.king.zxing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("key_title"));
        setContentView(title);
    }
}
