package co.valmera.app.ui.antmedia.ui.session.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The voice-strength bar of the session preview. */
public class StepProgressBar extends View {

    public StepProgressBar(Context context) {
        super(context);
    }

    public StepProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
