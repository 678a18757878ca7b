// Replacement for Luban (top.zibin.luban), written for this project: only the members the app calls.
package top.zibin.luban;

public interface OnRenameListener {

    /** The name of the compressed file for the image at filePath. */
    String rename(String filePath);
}
