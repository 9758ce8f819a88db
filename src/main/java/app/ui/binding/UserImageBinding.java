/*
 * Binds a layout whose LinearLayout root holds one ImageView found by the civUserImage ID; bind
 * throws naming that ID if it is absent, and the inflate methods inflate the layout, optionally
 * attach it to a parent, and pass the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserImageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView userImage;

    public UserImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView userImage) {
        this.rootView = rootView;
        this.userImage = userImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserImageBinding bind(@NonNull View rootView) {
        // With a single lookup, the error message can only ever name this ID.
        int id = R.id.civUserImage;
        missing: {
            ImageView userImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missing;
            }

            // The cast requires the layout root to be a LinearLayout, or a ClassCastException is
            // thrown.
            return new UserImageBinding((LinearLayout) rootView, userImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root for bind; attaching below needs a
        // non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_profile_picture_viewing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
