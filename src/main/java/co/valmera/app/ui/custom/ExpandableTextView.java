package co.valmera.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A course description text. Set with a text, it shows the first {@link #getTrimLength()}
 * characters (trim mode) until {@link #toggle()} shows the whole text, and back.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int TRIM_LENGTH = 200;

    private CharSequence originalText;
    private boolean trimMode = true;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        super.setText(shown(text), type);
    }

    private CharSequence shown(CharSequence text) {
        if (text == null || !trimMode || text.length() <= TRIM_LENGTH) return text;
        return text.subSequence(0, TRIM_LENGTH) + "…";
    }

    /** How many characters the trimmed text shows. */
    public int getTrimLength() {
        return TRIM_LENGTH;
    }

    /** The length of the whole text. */
    public int getOriginalLength() {
        return originalText == null ? 0 : originalText.length();
    }

    public boolean isTrimMode() {
        return trimMode;
    }

    public boolean isExpanded() {
        return !trimMode;
    }

    /** Shows the whole text when trimmed, the trimmed text when whole. */
    public void toggle() {
        trimMode = !trimMode;
        super.setText(shown(originalText), BufferType.NORMAL);
    }
}
