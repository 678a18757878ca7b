package app.adapter;

import com.mibevik.release.ui.activity.PhotoActivity;

import java.util.ArrayList;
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
        // Uploading starts before the selection is merged into the grid list.
        if(owner.uploadOnSelect){
            owner.uploadImages(list, position);
        }

        // Picking more photos than the remaining quota clamps it at 0 instead of going negative.
        owner.remaining = owner.remaining - list.size();
        if(owner.remaining < 0){
            owner.remaining = 0;
        }
        owner.paths.addAll(list);
        // Removing then appending keeps the single "add_image" placeholder as the last cell.
        owner.paths.remove("add_image");
        owner.paths.add("add_image");
        // Truncates the list to remaining - 1 entries; once remaining is 0 or 1 the loop adds
        // nothing and the grid is emptied.
        if(owner.paths.size() >= owner.remaining - 1){
            List<String> tempList = new ArrayList<>();
            for(int i = 0; i < owner.remaining - 1; i++){
                tempList.add(owner.paths.get(i));
            }
            owner.paths.clear();
            owner.paths.addAll(tempList);
        }
        owner.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {
    }
}
