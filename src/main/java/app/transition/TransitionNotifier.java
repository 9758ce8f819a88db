/*
 * Static helpers that forward start and end to a transition listener. The isReverse flag is
 * accepted but not passed on; the one-argument callback is always used.
 */
package app.transition;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

public abstract class TransitionNotifier {

    public static void notifyStart(@NonNull Transition.TransitionListener listener,
                                   @NonNull Transition transition, boolean isReverse) {
        listener.onTransitionStart(transition);
    }

    public static void notifyEnd(@NonNull Transition.TransitionListener listener,
                                 @NonNull Transition transition,
                                 boolean isReverse) {
        listener.onTransitionEnd(transition);
    }

}
