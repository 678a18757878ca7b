/*
 * Lets the user pick images. start passes through a storage-read permission step, then opens this
 * screen for a result with a cap of at least one. The screen lists the device's image paths newest
 * first in mAllPhotos, and taps toggle paths in mSelectPhotos up to the cap. The camera button can
 * add a fresh photo, and the confirm title button returns the selection. The result lambda calls
 * onSelected only for a non-empty OK list, and onCancel otherwise.
 */
package com.mibevik.release.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PhotoAdapter;

import butterknife.BindView;

import com.mibevik.base.BaseActivity;
import com.mibevik.release.R;
import com.mibevik.release.aop.DebugLog;
import com.mibevik.release.aop.Permission;
import com.mibevik.release.aop.WovenMethod;
import com.mibevik.release.common.MyActivity;

import org.aspectj.lang.JoinPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 选择图片界面: the device's images in a grid, newest first; the user picks up to the
 * given number of them, or takes a photo, and the chosen paths go to the listener of start.
 */
public final class PhotoActivity extends MyActivity {

    /** 最多选择的数量 */
    private static final String INTENT_KEY_IN_AMOUNT = "amount";
    /** 选择的图片路径 */
    private static final String INTENT_KEY_OUT_PICTURE = "picture";

    /**
     * int.class matches the primitive int parameter of start; a boxed Integer.class would describe
     * a different signature.
     */
    private static final WovenMethod START = new WovenMethod(PhotoActivity.class, "start",
            BaseActivity.class, int.class, PhotoSelectListener.class);

    @BindView(R.id.rv_photo_list)
    RecyclerView mRecyclerView;

    /**
     * Holds every path in grid order. Click positions index into it, so it must stay in the same
     * order as the adapter's data.
     */
    private final List<String> mAllPhotos = new ArrayList<>();
    /**
     * Holds the paths picked, in the order picked; it is handed to PhotoAdapter when the adapter
     * is built.
     */
    private final List<String> mSelectPhotos = new ArrayList<>();
    private PhotoAdapter mAdapter;
    /**
     * The cap read from the amount extra, never below 1 because startSelectGranted clamps it.
     */
    private int mMaxSelect;

    @DebugLog
    @Permission(Manifest.permission.READ_EXTERNAL_STORAGE)
    public static void start(BaseActivity activity, int maxSelect, PhotoSelectListener listener) {
        START.debugLog(new PhotoActivitySelectInvoker(START.state(activity, maxSelect, listener)));
    }

    static void startSelect(BaseActivity activity, int maxSelect, PhotoSelectListener listener, JoinPoint joinPoint) {
        // The granted body runs only through the invoker handed to START.permission.
        START.permission(new PhotoActivityGrantedInvoker(new Object[]{activity, maxSelect, listener, joinPoint}));
    }

    /**
     * Callers pass the room left in their grid less one, which may be 0 or less: at least one
     * photo may always be picked.
     */
    static void startSelectGranted(BaseActivity activity, int maxSelect, PhotoSelectListener listener, JoinPoint joinPoint) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        // For example, a caller passing -2 or 0 gets a cap of 1, and one passing 5 keeps 5.
        intent.putExtra(INTENT_KEY_IN_AMOUNT, Math.max(1, maxSelect));
        activity.startActivityForResult(intent, (resultCode, data) -> {
            // data is null when the screen closes without setResult, for example on back.
            // Confirming with nothing picked returns an empty list, which also ends in onCancel.
            List<String> list = data == null ? null : data.getStringArrayListExtra(INTENT_KEY_OUT_PICTURE);
            if (resultCode == RESULT_OK && list != null && !list.isEmpty()) {
                listener.onSelected(list);
            } else {
                listener.onCancel();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initView() {
        setTitleText("选择图片");
        setRightTitle(getString(R.string.common_confirm));
        setRightClickListener(v -> {
            // mSelectPhotos is declared as a List, and putStringArrayListExtra needs an ArrayList,
            // so a new one is built from it.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_KEY_OUT_PICTURE, new ArrayList<>(mSelectPhotos)));
            finish();
        });
        mMaxSelect = getInt(INTENT_KEY_IN_AMOUNT);
        mAdapter = new PhotoAdapter(this, mSelectPhotos);
        // With a cap of 2 and a, b already picked, tapping c toasts the limit and tapping a
        // removes it. contains and remove compare by equality, so a path is never picked twice.
        mAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            String path = mAllPhotos.get(position);
            if (mSelectPhotos.contains(path)) {
                mSelectPhotos.remove(path);
            } else if (mSelectPhotos.size() < mMaxSelect) {
                mSelectPhotos.add(path);
            } else {
                toast(String.format("最多只能选择 %d 张图片", mMaxSelect));
            }
            // Only the tapped cell is redrawn, because the grid order did not change.
            mAdapter.notifyItemChanged(position);
        });
        mRecyclerView.setAdapter(mAdapter);
        setOnClickListener(R.id.fab_photo_floating);
    }

    @Override
    protected void initData() {
        // try-with-resources closes the cursor. The query may return null, which the loop test
        // handles. The DATA column holds the file path, and sorting by DATE_MODIFIED descending
        // puts the newest first.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                mAllPhotos.add(cursor.getString(0));
            }
        }
        // Handed to the adapter only after the cursor is read, so the grid opens already filled.
        mAdapter.setData(mAllPhotos);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fab_photo_floating) {
            // The new file comes back through PhotoCameraCallback.
            CameraActivity.start(this, new PhotoCameraCallback(this));
        }
    }

    /**
     * A photo just taken goes to the top of the grid and, while there is room, into the selection.
     */
    public void handlePhoto(File file) {
        // Inserting at index 0 shifts every position by one, so the whole grid is refreshed rather
        // than a single item. With a cap of 1 already used, the photo appears but is not picked.
        mAllPhotos.add(0, file.getPath());
        if (mSelectPhotos.size() < mMaxSelect) {
            mSelectPhotos.add(file.getPath());
        }
        mAdapter.notifyDataSetChanged();
    }

    public interface PhotoSelectListener {

        /**
         * 选择回调
         *
         * @param data 选择的图片地址
         */
        void onSelected(List<String> data);

        /** 取消回调 */
        void onCancel();
    }
}
