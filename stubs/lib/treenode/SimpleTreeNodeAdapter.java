// Replacement for TreeNodeLibrary (package treenode), written for this project: only the members the
// app calls. A tree adapter whose rows are inflated from layoutId and bound by convert().
package treenode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class SimpleTreeNodeAdapter<T> extends TreeNodeAdapter<T> {

    private final int layoutId;

    public SimpleTreeNodeAdapter(Context context, int layoutId, List<TreeNode<T>> roots) {
        super(context, roots);
        this.layoutId = layoutId;
    }

    public abstract void convert(TreeNodeAdapter<T> adapter, ViewHolder holder, TreeNode<T> treeNode);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(this, holder, getNode(position));
    }
}
