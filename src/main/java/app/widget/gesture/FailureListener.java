/*
 * Callback that receives a result code and a Throwable on failure.
 */
package app.widget.gesture;

public interface FailureListener
{
    void onFailure(int resultCode, Throwable ex);
}
