/*
 * Binds the announcement history preview screen. inflate builds the view tree from its layout
 * resource, and a caller can also pass an existing root straight to bind. bind finds each required
 * child by ID and wraps the nested item view in its own AnnouncementItemBinding. It stores every
 * reference in a final field, so callers reach the views without further lookups. If any of the
 * four children is absent, bind throws instead of returning a partial binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

public final class AnnouncementHistoryPreviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The included item is exposed as its own binding rather than as a raw View, so its children
     * are reached through this field.
     */
    @NonNull
    public final AnnouncementItemBinding itemNoticeHistoryDetails;

    @NonNull
    public final RecyclerView rvAttachments;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvNoAttachments;

    public AnnouncementHistoryPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull AnnouncementItemBinding itemNoticeHistoryDetails,
            @NonNull RecyclerView rvAttachments, @NonNull Toolbar toolbar,
            @NonNull TextView tvNoAttachments) {
        this.rootView = rootView;
        this.itemNoticeHistoryDetails = itemNoticeHistoryDetails;
        this.rvAttachments = rvAttachments;
        this.toolbar = toolbar;
        this.tvNoAttachments = tvNoAttachments;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnnouncementHistoryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload uses no parent and never attaches, so no parent layout params are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnouncementHistoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added afterwards. That way the view handed
        // to bind is the layout's own root, not the parent that LayoutInflater returns when it
        // attaches.
        View root = inflater.inflate(R.layout.activity_announcement_history_preview, parent, false);
        // Attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnouncementHistoryPreviewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.item_notice_history_details;
            View itemNoticeHistoryDetails = ViewBindings.findChildViewById(rootView, id);
            if (itemNoticeHistoryDetails == null) {
                break missingId;
            }
            AnnouncementItemBinding binding_itemNoticeHistoryDetails = AnnouncementItemBinding.bind(itemNoticeHistoryDetails);

            id = R.id.rv_attachments;
            RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
            if (rvAttachments == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_no_attachments;
            TextView tvNoAttachments = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAttachments == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new AnnouncementHistoryPreviewBinding((LinearLayout) rootView,
                    binding_itemNoticeHistoryDetails, rvAttachments, toolbar, tvNoAttachments);
        }
        // id still holds the ID of the lookup that failed, and getResourceName turns it into its
        // full name. For example, a layout without the toolbar gives a message ending in
        // id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
