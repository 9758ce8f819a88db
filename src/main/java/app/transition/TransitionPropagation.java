/*
 * Abstract contract for propagation: capture values into this package's TransitionValues, name the
 * captured properties (possibly null), and compute a start delay from start and end values that
 * may be null.
 */
package app.transition;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Transition;

public abstract class TransitionPropagation {

    public abstract void captureValues(@NonNull TransitionValues transitionValues);

    @Nullable
    public abstract String[] getTransitionProperties();

    public abstract long getStartDelay(
            @NonNull ViewGroup sceneRoot,
            @NonNull Transition transition,
            @Nullable TransitionValues startValues,
            @Nullable TransitionValues endValues
    );

}
