/*
 * Callback for an int progress value, forwarded by GestureHandler.notifyProgress.
 */
package app.widget.gesture;

public interface ProgressListener
{

    void onProgress(int value);
}
