/*
 * Wraps the inflated filter-option row and exposes its root and its text view as typed fields.
 * inflate builds the view and hands it to bind, which checks for the one required child before
 * constructing the holder.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.valmera.app.R;

/**
 * Binding class for item_appdownloads_filter.xml
 */
public final class AppDownloadsFilterItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final LinearLayout optionRoot;
    public final TextView tvOptionText;

    public AppDownloadsFilterItemBinding(LinearLayout root,
            LinearLayout optionRoot,
            TextView tvOptionText) {
        this.root = root;
        this.optionRoot = optionRoot;
        this.tvOptionText = tvOptionText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
     * the view itself when asked; parent must be non-null whenever attachToParent is true, or
     * addView throws.
     */
    public static AppDownloadsFilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_appdownloads_filter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AppDownloadsFilterItemBinding bind(View view) {
        int id;
        missingId: {
            // The root layout doubles as the option container
            LinearLayout optionRoot = (LinearLayout) view;
            
            // id is assigned before the lookup so that, on break, it still names the view that was
            // not found and the error message can report it.
            id = R.id.tv_option_text;
            TextView tvOptionText = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvOptionText == null) {
                break missingId;
            }
            // optionRoot and root are the same view object, so changes through either field affect
            // one view.
            return new AppDownloadsFilterItemBinding((LinearLayout) view,
                    optionRoot, tvOptionText);
        }
        // Reached only through break; getResourceName turns the numeric id into its resource name
        // for the exception text.
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
