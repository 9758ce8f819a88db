package app.transition;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

/**
 * Forwards pause, resume and cancel notifications to the listener. Each method ignores isReverse.
 */
public abstract class TransitionCallbacks {

    // Forces initialization of Transition.g_2.
    static {
        // The local is never used. Only the read matters, and removing it drops the
        // initialization.
        Transition.g_2 instance = Transition.g_2.a;
    }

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
