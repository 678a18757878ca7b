/*
 * Receives a CountdownTask's tag each time its interval elapses.
 */
package app.ui.helper;

public interface TaskCallback {
    void onResult(Object tag);
}
