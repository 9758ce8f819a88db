/*
 * Scroller that multiplies the duration passed to startScroll by a settable factor. The default of
 * 1.0 leaves durations unchanged, and values below 1 shorten them.
 */
package scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {
    public double scrollFactor;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
        scrollFactor = 1.0d;
    }

    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    // Stretches the scroll duration by the configured factor
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // For example, a duration of 250 with a factor of 1.5 gives 375. The cast truncates, so
        // 333 × 0.5 = 166.5 becomes 166.
        super.startScroll(startX, startY, dx, dy, (int) (((double) duration) * this.scrollFactor));
    }
}
