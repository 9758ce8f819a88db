package app.transition;

import android.util.SparseArray;

import androidx.annotation.NonNull;

/**
 * Bookkeeping collections. All of them are final and created eagerly, so they are never null.
 */
public class TransitionStore {

    @NonNull
    public final m0.a_2 runningAnimators = new m0.a_2();

    @NonNull
    public final SparseArray viewTransitions = new SparseArray();

    @NonNull
    public final m0.f_2 pendingTransitions = new m0.f_2();

    @NonNull
    public final m0.a_2 sceneTransitions = new m0.a_2();
}
