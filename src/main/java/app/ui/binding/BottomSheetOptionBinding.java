/*
 * Holds the icon and title of one option row whose root is a LinearLayout. Only the three-argument
 * inflate exists, so every caller chooses the parent, which may be null, and whether to attach.
 * bind then looks up both children and throws if either is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.valmera.app.R;

public final class BottomSheetOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivOptionIcon;

    @NonNull
    public final TextView tvOptionTitle;

    public BottomSheetOptionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivOptionIcon, @NonNull TextView tvOptionTitle) {
        this.rootView = rootView;
        this.ivOptionIcon = ivOptionIcon;
        this.tvOptionTitle = tvOptionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards keeps the returned root as the row
        // itself, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetOptionBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // The icon is checked first, so a layout missing both children reports the icon's ID.
            id = R.id.ivOptionIcon;
            ImageView ivOptionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivOptionIcon == null) {
                break missingId;
            }

            id = R.id.tvOptionTitle;
            TextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionTitle == null) {
                break missingId;
            }

            return new BottomSheetOptionBinding((LinearLayout) rootView, ivOptionIcon, tvOptionTitle);
        }
        // getResourceName converts the integer ID back to its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
