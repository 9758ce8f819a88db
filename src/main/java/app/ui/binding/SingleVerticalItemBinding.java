/*
 * Binds a vertical list item made of a name label and a radio group. inflate creates the item
 * layout without attaching it during inflation, adds it to the parent when asked, and hands the
 * root to bind. bind finds both children by ID and throws a NullPointerException naming the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleVerticalItemBinding implements ViewBinding {

    public final LinearLayout root;

    public final RadioGroup urlGroup;

    public final TextView name;

    public SingleVerticalItemBinding(LinearLayout rootView, RadioGroup urlGroup, TextView name) {
        this.root = rootView;
        this.urlGroup = urlGroup;
        this.name = name;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SingleVerticalItemBinding bind(View rootView) {
        int id;
        // rg_url_group is checked before tv_name, so when both are absent the error names
        // rg_url_group.
        missingId: {
            id = R.id.rg_url_group;
            RadioGroup urlGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (urlGroup == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            return new SingleVerticalItemBinding((LinearLayout) rootView, urlGroup, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SingleVerticalItemBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root that bind expects; the
        // parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.item_single_vertical, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
