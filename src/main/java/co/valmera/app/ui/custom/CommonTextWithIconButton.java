package co.valmera.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A tappable row of the batch overview (add timings, edit details, add faculty or student). */
public class CommonTextWithIconButton extends LinearLayout {

    public CommonTextWithIconButton(Context context) {
        super(context);
    }

    public CommonTextWithIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
