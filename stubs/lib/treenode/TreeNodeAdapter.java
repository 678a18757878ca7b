// Replacement for TreeNodeLibrary (package treenode), written for this project: only the members the
// app calls. Lists the root nodes and, under each expanded node, its children; each row shows the
// node's value indented by its level.
package treenode;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TreeNodeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected final Context context;
    private final List<TreeNode<T>> roots;
    private final List<TreeNode<T>> shown = new ArrayList<>();

    public TreeNodeAdapter(Context context, List<TreeNode<T>> roots) {
        this.context = context;
        this.roots = roots;
    }

    /** Opens a closed node or closes an open one; a leaf stays as it is. */
    public void expandOrCollapseTreeNode(TreeNode<T> node) {
        if (node.getChildren() != null) {
            node.setExpand(!node.isExpand());
            notifyDataSetChanged();
        }
    }

    protected TreeNode<T> getNode(int position) {
        return shown.get(position);
    }

    private void addShown(List<TreeNode<T>> nodes) {
        for (TreeNode<T> node : nodes) {
            shown.add(node);
            if (node.isExpand() && node.getChildren() != null) {
                addShown(node.getChildren());
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TreeNode<T> node = getNode(position);
        holder.itemView.setPadding(node.getLevel() * 50, 0, 0, 0);
        ((TextView) holder.itemView).setText(String.valueOf(node.getValue()));
    }

    @Override
    public int getItemCount() {
        shown.clear();
        addShown(roots);
        return shown.size();
    }
}
