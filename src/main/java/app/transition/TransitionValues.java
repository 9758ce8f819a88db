/*
 * Holds a view and a name-keyed map of captured values. Equality is view identity plus equal map
 * contents. targetedTransitions is kept alongside but takes no part in equals, hashCode or
 * toString.
 */
package app.transition;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {

    /**
     * The values tracked for the view, keyed by name.
     */

    public final Map<String, Object> values = new HashMap<String, Object>();

    /**
     * The View with these values
     */
    public View view;

    public final ArrayList targetedTransitions = new ArrayList<>();

    /**
     * Leaves view null. It must be set before hashCode or toString, because both end up calling
     * view.hashCode().
     */
    @Deprecated
    public TransitionValues() {
    }

    public TransitionValues(@NonNull View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TransitionValues) {
            TransitionValues that = (TransitionValues) o;
            // The view is compared by reference, so only snapshots of the same view instance with
            // equal maps are equal.
            return view == that.view && values.equals(that.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the same view instance and equal maps always produce the same
        // hash.
        int result = view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("TransitionValues@")
                .append(Integer.toHexString(hashCode()))
                .append(":\n");
        result.append("    view = ").append(view).append("\n");
        // No newline follows here, so the first entry shares the line. For example, {alpha=1.0}
        // prints "    values:    alpha: 1.0".
        result.append("    values:");
        for (String s : values.keySet()) {
            result.append("    ").append(s).append(": ").append(values.get(s)).append("\n");
        }
        return result.toString();
    }
}
