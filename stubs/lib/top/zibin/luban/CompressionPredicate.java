// Replacement for Luban (top.zibin.luban), written for this project: only the members the app calls.
package top.zibin.luban;

public interface CompressionPredicate {

    /** false leaves the file as it is. */
    boolean apply(String path);
}
