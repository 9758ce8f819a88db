/*
 * Binds a small layout holding one toolbar image inside a LinearLayout root. bind finds the image
 * by ID and throws a NullPointerException with its resource name if it is absent. The inflate
 * overloads inflate the layout unattached, optionally add it to a parent, and then bind it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarImageItemBinding implements ViewBinding {

    public final LinearLayout root;

    public final ImageView toolbarImage;

    public ToolbarImageItemBinding(LinearLayout rootView, ImageView toolbarImage) {
        this.root = rootView;
        this.toolbarImage = toolbarImage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ToolbarImageItemBinding bind(View rootView) {
        int id;
        // With a single lookup, toolbarImage is the only ID this path can report.
        missingId: {
            id = R.id.toolbarImage;
            ImageView toolbarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarImage == null) {
                break missingId;
            }
            return new ToolbarImageItemBinding((LinearLayout) rootView, toolbarImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ToolbarImageItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout's own layout params are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ToolbarImageItemBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // Attaching afterwards keeps the returned view as the layout root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.toolbar_image_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
