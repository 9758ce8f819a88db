/*
 * Callback that draws onto a Canvas around a center point at an angle.
 */
package app.widget.gesture;

import android.graphics.Canvas;

public interface DrawCallback
{

    void draw(Canvas surface, float centerX, float centerY, int angle);
}
