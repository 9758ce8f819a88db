/*
 * Binds a store footer item with a header label, a view-all label and a RecyclerView, all inside a
 * LinearLayout root. Only the three-argument inflate exists. It inflates unattached, adds the row
 * to the parent when asked, and passes it to bind. bind looks up the three children in order and
 * throws naming the first one that is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

public final class StoreFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvCourse;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvViewAll;

    public StoreFooterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCourse,
            @NonNull TextView tvHeader, @NonNull TextView tvViewAll) {
        this.rootView = rootView;
        this.rvCourse = rvCourse;
        this.tvHeader = tvHeader;
        this.tvViewAll = tvViewAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root as the footer's own LinearLayout, which bind casts.
        View root = inflater.inflate(R.layout.item_store_footer, parent, false);
        // Attaching calls addView on parent, so parent must be non-null when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreFooterBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // The order is rv_course, tv_header, tv_view_all. A layout lacking tv_header and
            // tv_view_all reports tv_header.
            id = R.id.rv_course;
            RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
            if (rvCourse == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tv_view_all;
            TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            // The cast requires the footer root to be a LinearLayout.
            return new StoreFooterBinding((LinearLayout) rootView, rvCourse, tvHeader, tvViewAll);
        }
        // getResourceName turns the failing integer ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
