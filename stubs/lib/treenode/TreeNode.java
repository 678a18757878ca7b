// Replacement for TreeNodeLibrary (package treenode), written for this project: only the members the
// app calls. A node of a tree; a leaf has no children list.
package treenode;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T> {

    private final T value;
    private TreeNode<T> parent;
    private List<TreeNode<T>> children;
    private boolean expand;

    public TreeNode(T value) {
        this.value = value;
    }

    public TreeNode<T> addChild(TreeNode<T> child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        child.parent = this;
        children.add(child);
        return this;
    }

    /** null for a leaf. */
    public List<TreeNode<T>> getChildren() {
        return children;
    }

    /** 0 for a root, one more for each step down. */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public T getValue() {
        return value;
    }

    public boolean isExpand() {
        return expand;
    }

    void setExpand(boolean expand) {
        this.expand = expand;
    }
}
