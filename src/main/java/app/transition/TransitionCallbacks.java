/*
 * Static helpers that forward pause, resume and cancel to a transition listener. Each accepts an
 * isReverse flag but calls the one-argument listener method, so the flag has no effect on what the
 * listener receives.
 */
package app.transition;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

public abstract class TransitionCallbacks {

    public static void notifyPause(@NonNull Transition.TransitionListener listener,
                                   @NonNull Transition transition, boolean isReverse) {
        listener.onTransitionPause(transition);
    }

    public static void notifyResume(@NonNull Transition.TransitionListener listener,
                                    @NonNull Transition transition, boolean isReverse) {
        listener.onTransitionResume(transition);
    }

    public static void notifyCancel(@NonNull Transition.TransitionListener listener,
                                    @NonNull Transition transition, boolean isReverse) {
        listener.onTransitionCancel(transition);
    }
}
