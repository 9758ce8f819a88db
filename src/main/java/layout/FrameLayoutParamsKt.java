/*
 * Creates FrameLayout layout params with width and height both match parent (-1); each call
 * returns a new instance.
 */
package layout;

import android.widget.FrameLayout;

public abstract class FrameLayoutParamsKt {
    public static final FrameLayout.LayoutParams matchParentParams() {
        return createMatchParentParams();
    }

    public static final FrameLayout.LayoutParams createMatchParentParams() {
        return new FrameLayout.LayoutParams(-1, -1);
    }
}
