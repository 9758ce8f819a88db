/*
 * Gives each view in a slide transition its own start delay, based on how far the view sits from
 * the slide edge. getStartDelay first picks the start or end values and finds the scene root on
 * screen. It then chooses an epicenter, asks computeSlideDistance for a distance, and scales that
 * by the span from getSlideSpan. The mutable fields slideEdge and speedFactor are read by all
 * three methods.
 */
package app.transition;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import androidx.transition.VisibilityPropagation;

public class Slide extends VisibilityPropagation {

    /**
     * Divides the duration before scaling. For example, 3 turns a 300 ms duration into 100 ms,
     * which fraction then scales.
     */
    public float speedFactor = 3f;
    /**
     * Edge the views slide from. START and END are resolved against layout direction in
     * computeSlideDistance.
     */
    public int slideEdge = Gravity.BOTTOM;

    @Override
    public long getStartDelay(
            @NonNull ViewGroup sceneRoot,
            @NonNull Transition transition,
            @Nullable TransitionValues startValues,
            @Nullable TransitionValues endValues) {


        // With neither state captured there is no view to place, so the delay is zero.
        if (startValues == null && endValues == null) {
            return 0;
        }

        Rect sceneBounds = transition.getEpicenter();

        // Defaults to the start values and a negative direction. It switches to the end values and
        // a positive direction when end values exist and the start visibility isn't View.VISIBLE
        // (0).
        int direction = -1;
        TransitionValues values = startValues;
        if (endValues != null && getViewVisibility(startValues) != 0) {
            values = endValues;
            direction = 1;
        }

        int viewPosX = getViewX(values);
        int viewPosY = getViewY(values);

        final int[] loc = new int[2];
        sceneRoot.getLocationOnScreen(loc);

        // Scene bounds in screen coordinates, including the root's current translation.
        int left = loc[0] + Math.round(sceneRoot.getTranslationX());
        int top = loc[1] + Math.round(sceneRoot.getTranslationY());
        int right = left + sceneRoot.getWidth();
        int bottom = top + sceneRoot.getHeight();

        int epicenterX;
        int epicenterY;
        // Uses the centre of the transition's epicenter when one is set, otherwise the centre of
        // the scene root.
        if (sceneBounds != null) {
            epicenterX = sceneBounds.centerX();
            epicenterY = sceneBounds.centerY();
        } else {
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }
        float distance = computeSlideDistance(sceneRoot, viewPosX, viewPosY,
                epicenterX, epicenterY, left, top, right, bottom);

        float maxDistance = getSlideSpan(sceneRoot);
        // Example with BOTTOM: root at top 0 with height 1000, view at (100, 800), epicenter at
        // (250, 500). The distance is 800 + 150 = 950, so fraction is 0.95.
        float fraction = distance / maxDistance;

        long duration = transition.getDuration();
        // A negative duration means none was set, so 300 ms is used instead.
        if (duration < 0) {
            duration = 300;
        }
        // Continuing the example for a disappearing view: -1 * 300 / 3 * 0.95 gives -95 ms.
        return Math.round(direction * duration / speedFactor * fraction);
    }

    /**
     * Horizontal edges normalise by the root's width; every other edge value, including
     * unsupported ones, uses its height.
     */
    public final int getSlideSpan(ViewGroup sceneRoot) {
        switch (slideEdge) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
            case Gravity.START:
            case Gravity.END:
                return sceneRoot.getWidth();
            default:
                return sceneRoot.getHeight();
        }
    }

    public final int computeSlideDistance(View sceneRoot, int viewPosX, int viewPosY,
                                          int epicenterX, int epicenterY, int left, int top, int right, int bottom) {
        int distance;

        // Resolve relative edges against the layout direction.
        int edge = slideEdge;
        if (edge == Gravity.START) {
            edge = sceneRoot.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                    ? Gravity.RIGHT : Gravity.LEFT;
        } else if (edge == Gravity.END) {
            edge = sceneRoot.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                    ? Gravity.LEFT : Gravity.RIGHT;
        }

        // Along the slide axis, distance runs from the scene's far side to the view, plus the
        // view's offset from the epicenter on the other axis. Example with LEFT: right 500,
        // viewPosX 100, epicenterY 400 and viewPosY 300 give 400 + 100 = 500.
        switch (edge) {
            case Gravity.LEFT:
                distance = right - viewPosX + Math.abs(epicenterY - viewPosY);
                break;
            case Gravity.RIGHT:
                distance = viewPosX - left + Math.abs(epicenterY - viewPosY);
                break;
            case Gravity.BOTTOM:
                distance = viewPosY - top + Math.abs(epicenterX - viewPosX);
                break;
            case Gravity.TOP:
                distance = bottom - viewPosY + Math.abs(epicenterX - viewPosX);
                break;
            // Any other edge value gives zero distance and so a zero delay.
            default:
                distance = 0;
                break;
        }
        return distance;
    }

    /**
     * Takes effect on the next getStartDelay call. The value is not checked; unsupported values
     * reach the zero-distance default.
     */
    public void setSlideEdge(int slideEdge) {
        this.slideEdge = slideEdge;
    }

}
