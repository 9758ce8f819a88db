/*
 * Draws ten dots in equal slots across the view's width; each call to the setter clamps the value
 * and redraws.
 */
package co.valmera.app.ui.antmedia.ui.session.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The voice-strength bar of the session preview and settings: a row of dots, those up to the
 * current one lit (-1 lights none).
 */
public class StepProgressBar extends View {

    private static final int DOTS = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentProgressDot = -1;

    public StepProgressBar(Context context) {
        super(context);
    }

    public StepProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentProgressDot() {
        return currentProgressDot;
    }

    public void setCurrentProgressDot(int dot) {
        // Capping at the last index makes any larger value light all ten dots; -1 or lower lights
        // none.
        currentProgressDot = Math.min(dot, DOTS - 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / (float) DOTS;
        // A third of the smaller of slot width and height leaves a gap around each dot: a 200×30
        // view gives step 20 and radius 6.67.
        float radius = Math.min(step, getHeight()) / 3f;
        for (int i = 0; i < DOTS; i++) {
            paint.setColor(i <= currentProgressDot ? 0xFF2F80ED : 0xFFDDDDDD);
            canvas.drawCircle(step * i + step / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
