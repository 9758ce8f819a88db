/*
 * Callback that receives a Throwable when an error is reported.
 */
package app.widget.gesture;

public interface ErrorListener
{
    void onError(Throwable exceptionReference);
}
