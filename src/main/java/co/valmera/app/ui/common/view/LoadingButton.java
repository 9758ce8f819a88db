/*
 * Holds a label and a spinner side by side and lets callers swap which one is visible while work
 * runs, and set the label, icon and enabled state in one call.
 */
package co.valmera.app.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A button row with a label and icon that shows a progress spinner in place of the label. */
public class LoadingButton extends LinearLayout {

    private final TextView label;
    private final ProgressBar progress;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        label = new TextView(context);
        progress = new ProgressBar(context);
        // The spinner starts hidden, so the row first shows only the label.
        progress.setVisibility(View.GONE);
        addView(label);
        addView(progress);
    }

    /**
     * Exactly one of the two children is visible after each call.
     */
    public void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        label.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * An iconRes of 0 leaves the label without a left icon. The enabled state is set on the row
     * itself, not on its children.
     */
    public void setText(boolean enabled, String text, int iconRes) {
        setEnabled(enabled);
        label.setText(text);
        label.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }
}
