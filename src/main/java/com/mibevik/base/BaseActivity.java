package com.mibevik.base;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

/**
 * Activity base: starts activities by class, hands each activity result to the listener given
 * when the activity was started, and registers itself as click listener of views by id.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Maps each pending request code to its listener. An entry is removed when its result arrives.
     */
    private final SparseArray<ActivityResultListener> mActivityCallbacks = new SparseArray<>(1);

    public BaseActivity getActivity() {
        return this;
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityForResult(Class<? extends Activity> clazz, ActivityResultListener listener) {
        startActivityForResult(new Intent(this, clazz), listener);
    }

    public void startForResult(Class<? extends Activity> clazz, ActivityResultListener listener) {
        startActivityForResult(clazz, listener);
    }

    /**
     * The request code is drawn at random below 2^16, the largest code an activity may use.
     */
    public void startActivityForResult(Intent intent, ActivityResultListener listener) {
        int requestCode;
        do {
            // Draws again while the code is pending, so two open requests never share a listener.
            requestCode = new Random().nextInt(1 << 16);
        } while (mActivityCallbacks.get(requestCode) != null);
        mActivityCallbacks.put(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ActivityResultListener listener = mActivityCallbacks.get(requestCode);
        if (listener == null) {
            // Codes that were not started with a listener get the default handling.
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Removed before the listener runs, so the listener may start a new request, even one that
        // draws the same code.
        mActivityCallbacks.remove(requestCode);
        listener.onActivityResult(resultCode, data);
    }

    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            // Every id must be in this activity's layout, or findViewById returns null and this
            // throws.
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    public interface ActivityResultListener {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }
}
