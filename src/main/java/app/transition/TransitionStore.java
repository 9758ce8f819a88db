/*
 * Holds four empty containers as final public fields. They are never reassigned, so users fill and
 * clear them in place. The raw types allow any values, keyed by object, int or long.
 */
package app.transition;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

public class TransitionStore {

    @NonNull
    public final ArrayMap runningAnimators = new ArrayMap();

    @NonNull
    public final SparseArray viewTransitions = new SparseArray();

    @NonNull
    public final LongSparseArray pendingTransitions = new LongSparseArray();

    @NonNull
    public final ArrayMap sceneTransitions = new ArrayMap();
}
