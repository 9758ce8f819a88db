/*
 * Gives child drawing order and layout suppression for a ViewGroup across API levels. From API 29
 * both go through Api29Impl's public calls. Below that, drawing order comes from a reflected
 * method that is looked up once and cached in static fields. Layout suppression is tried directly
 * and switched off for good after a NoSuchMethodError. The static flags are shared by all callers,
 * and this class only moves each of them one way.
 */
package app.transition;

import android.os.Build;
import android.view.ViewGroup;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewGroupUtils {

    /**
     * Cleared after a NoSuchMethodError; once false, suppressLayoutCompat does nothing.
     */
    public static boolean sUseSuppressLayout = true;
    /**
     * Cached reflected method; stays null if the lookup failed.
     */
    public static Method sGetChildDrawingOrderMethod;
    /**
     * Set after the first lookup attempt, whether or not it succeeds, so the reflection lookup
     * isn't repeated.
     */
    public static boolean sGetChildDrawingOrderFetched = false;

    private ViewGroupUtils() {
    }

    /**
     * Returns the index of the child to draw for this iteration, or i when it
     * cannot be determined.
     *
     * @param group The ViewGroup that is querying this information.
     * @param i     The current iteration.
     * @return The index of the child to draw this iteration.
     */
    public static int getChildDrawingOrder(@NonNull ViewGroup group, int i) {
        if (Build.VERSION.SDK_INT >= 29) {
            return ViewGroupUtils.Api29Impl.getChildDrawingOrder(group, i);
        } else {
            // A missing method is swallowed here; the null cache then leads to the index fallback
            // below.
            if (!sGetChildDrawingOrderFetched) {
                try {
                    sGetChildDrawingOrderMethod = ViewGroup.class
                            .getDeclaredMethod("getChildDrawingOrder",
                                    new Class[]{Integer.TYPE, Integer.TYPE});
                    sGetChildDrawingOrderMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                }

                sGetChildDrawingOrderFetched = true;
            }

            if (sGetChildDrawingOrderMethod != null) {
                try {
                    // The reflected method takes the child count followed by the iteration index.
                    Integer order = (Integer) sGetChildDrawingOrderMethod
                            .invoke(group, new Object[]{
                                    group.getChildCount(), i
                            });
                    return order.intValue();
                } catch (IllegalAccessException e) {
                } catch (InvocationTargetException e) {
                }
            }

            // Fallback when the method is unavailable or the call fails: children are drawn in
            // plain index order.
            return i;
        }
    }

    public static void suppressLayoutCompat(ViewGroup group, boolean suppress) {
        if (sUseSuppressLayout) {
            try {
                // Called even below API 29; the error alone tells whether the runtime has the
                // method.
                ViewGroupUtils.Api29Impl.suppressLayout(group, suppress);
            } catch (NoSuchMethodError e) {
                sUseSuppressLayout = false;
            }
        }

    }

    /**
     * From API 29 it calls the public method directly; otherwise it takes the guarded path.
     */
    public static void suppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            ViewGroupUtils.Api29Impl.suppressLayout(group, suppress);
        } else {
            suppressLayoutCompat(group, suppress);
        }
    }

    /**
     * Holds the ViewGroup calls that are public from API 29.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public static class Api29Impl {

        private Api29Impl() {
        }

        @DoNotInline
        public static int getChildDrawingOrder(ViewGroup group, int i) {
            return group.getChildDrawingOrder(i);
        }

        @DoNotInline
        public static void suppressLayout(ViewGroup group, boolean suppress) {
            group.suppressLayout(suppress);
        }
    }
}
