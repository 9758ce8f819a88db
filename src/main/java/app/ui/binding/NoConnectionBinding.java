/*
 * Wraps an already inflated no-connection layout, a LinearLayout root containing the
 * tv_no_connection_msg text view. There is no inflate method; callers hand an existing view to
 * bind, which checks that single child and returns a holder of final references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Binding for a LinearLayout root that contains the TextView with ID tv_no_connection_msg.
 */
public final class NoConnectionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Not a child: bind fills it with the root, so it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout lrNoConnection;

    @NonNull
    public final TextView tvNoConnectionMsg;

    public NoConnectionBinding(@NonNull LinearLayout rootView,
                               @NonNull LinearLayout lrNoConnection,
                               @NonNull TextView tvNoConnectionMsg) {
        this.rootView = rootView;
        this.lrNoConnection = lrNoConnection;
        this.tvNoConnectionMsg = tvNoConnectionMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoConnectionBinding bind(@NonNull View rootView) {
        // The id is recorded before its lookup so a missing view can be named in the error.
        int id;
        missingId: {
            // Cast first, so a non-LinearLayout root throws ClassCastException before the message
            // view is looked up.
            LinearLayout root = (LinearLayout) rootView;
            id = R.id.tv_no_connection_msg;
            TextView tvNoConnectionMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvNoConnectionMsg == null) {
                break missingId;
            }

            return new NoConnectionBinding((LinearLayout) rootView, root, tvNoConnectionMsg);
        }
        // Only the message view can be missing, so id is always tv_no_connection_msg here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
