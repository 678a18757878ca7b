/*
 * Applies a photo picker result to an ImageGridAdapter. It starts uploads when the grid uploads on
 * select, lowers the free-slot count, appends the picks and then rebuilds the trailing
 * placeholder.
 */
package app.adapter;

import com.mibevik.release.ui.activity.PhotoActivity;

import java.util.List;

class ImagePickCallback implements PhotoActivity.PhotoSelectListener {
    final ImageGridAdapter owner;
    final int position;

    ImagePickCallback(ImageGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSelected(List<String> list) {
        // The upload step runs first and strips any placeholder from the list before that same
        // list is appended to paths.
        if(owner.uploadOnSelect){
            owner.uploadImages(list, position);
        }

        // Clamped at zero: with remaining 2 and three picks, remaining becomes 0 and no
        // placeholder is added back.
        owner.remaining = owner.remaining - list.size();
        if(owner.remaining < 0){
            owner.remaining = 0;
        }
        owner.paths.addAll(list);
        // Removing then appending keeps the single "add_image" placeholder as the last cell, while
        // more may be picked.
        owner.paths.remove("add_image");
        if(owner.remaining > 0){
            owner.paths.add("add_image");
        }
        owner.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {
    }
}
