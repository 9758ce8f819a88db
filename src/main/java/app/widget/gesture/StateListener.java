/*
 * Callback for an int state, forwarded by GestureHandler.notifyStateChanged.
 */
package app.widget.gesture;

public interface StateListener
{
    void onStateChanged(int state);
}
