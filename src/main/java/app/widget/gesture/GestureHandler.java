/*
 * Base handler that keeps optional listeners and forwards notifications to them. It also declares
 * lifecycle, drawing and touch hooks that do nothing here. Each set method replaces the stored
 * listener, and each notify method checks for null and drops the call when nothing is set. The
 * listener fields are public, so they can also be assigned directly without the setters.
 */
package app.widget.gesture;

import android.view.MotionEvent;

import app.hms.RtcErrorType;
import handler.EventListener;
import model.LinkClickEvent;

public class GestureHandler
{
    /**
     * All five listeners start null until they are set.
     */
    public ProgressListener progressListener;
    public ErrorListener errorListener;
    public FailureListener failureListener;
    public StateListener stateListener;
    public EventListener eventListener;

    /**
     * This hook and the other empty hooks below have no effect unless overridden.
     */
    public void onAttach(PresenterContract builder)
    {
    }

    public void setEventListener(EventListener sysListener)
    {
        eventListener = sysListener;
    }

    public void onDetach(FilePickerHelper renderer)
    {
    }

    public void onPrepare(DrawCallback x1Brush)
    {
    }

    /**
     * Always declines, so no touch is intercepted at this level.
     */
    public boolean onInterceptTouch(MotionEvent event)
    {
        return false;
    }

    public void onRelease(DrawCallback x1Brush)
    {
    }

    /**
     * Both brush getters return null here.
     */
    public DrawCallback getPrimaryBrush()
    {
        return null;
    }

    public void onDimensionsChanged(int surfaceWidth, int surfaceHeight)
    {
    }

    public DrawCallback getSecondaryBrush()
    {
        return null;
    }

    public void onMotionEvent(MotionEvent event)
    {
    }

    public void onValueChanged(int index, float percent)
    {
    }

    /**
     * Returns the listener stored by setErrorListener, or null if none was set.
     */
    public ErrorListener getRenderer()
    {
        return errorListener;
    }

    public void onReset(RtcErrorType rtcErrorType)
    {
    }

    public void setErrorListener(ErrorListener errorListener)
    {
        this.errorListener = errorListener;
    }

    public void notifyEvent(LinkClickEvent systemEvent)
    {
        // The event is silently dropped when no event listener is set.
        if (eventListener != null) {
            eventListener.onEvent(systemEvent);
        }
    }

    public void setStateListener(StateListener stateListener)
    {
        this.stateListener = stateListener;
    }

    public void notifyStateChanged(int state)
    {
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    public void setProgressListener(ProgressListener progressListener)
    {
        this.progressListener = progressListener;
    }

    public void notifyProgress(int progress)
    {
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
    }

    public void setFailureListener(FailureListener failureListener)
    {
        this.failureListener = failureListener;
    }

    /**
     * Returns true only when a failure listener received the call, so on false the caller still
     * has to handle the failure.
     */
    public boolean notifyFailure(int r, Throwable exception)
    {
        if (failureListener != null) {
            failureListener.onFailure(r, exception);
            return true;
        } else {
            return false;
        }
    }

    public void onRecycle(Interceptor entityResolver)
    {
    }
}
