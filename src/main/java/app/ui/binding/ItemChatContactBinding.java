/*
 * Holds the views of one item_chat_contact row: a user image and its container, a conversation
 * layout, name and batches texts and a divider. inflate builds the row and hands it to bind, which
 * finds each child by id in turn or throws. The root LinearLayout is exposed twice, as rootView
 * and rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * View binding for {@code R.layout.item_chat_contact}.
 */
public final class ItemChatContactBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout layoutConversation;
    /**
     * Refers to the same LinearLayout as rootView, because bind passes its root for both
     * constructor parameters.
     */
    public final LinearLayout rootLayout;
    public final ImageView imageViewUser;
    public final LinearLayout layoutImage;
    public final TextView tvName;
    public final TextView tvBatches;
    /**
     * Typed only as View, and filled from the id R.id.view rather than an id named after the
     * field.
     */
    public final View divider;

    public ItemChatContactBinding(
            LinearLayout rootView,
            ImageView imageViewUser,
            LinearLayout layoutConversation,
            LinearLayout layoutImage,
            LinearLayout rootLayout,
            TextView tvBatches,
            TextView tvName,
            View divider) {
        this.rootView           = rootView;
        this.layoutConversation = layoutConversation;
        this.rootLayout         = rootLayout;
        this.imageViewUser      = imageViewUser;
        this.layoutImage        = layoutImage;
        this.tvName             = tvName;
        this.tvBatches          = tvBatches;
        this.divider            = divider;
    }

    /**
     * i tracks the id being searched, so the exception names the first missing child. For example,
     * if layoutImage is absent, imageViewUser and layoutConversation are found, then i stays
     * R.id.layoutImage and the last three ids are never searched.
     */
    public static ItemChatContactBinding bind(View rootView) {
        int i = R.id.imageViewUser;
        ImageView user = ViewBindings.findChildViewById(rootView, i);
        if (user != null) {
            i = R.id.layoutConversation;
            LinearLayout conversation = ViewBindings.findChildViewById(rootView, i);
            if (conversation != null) {
                i = R.id.layoutImage;
                LinearLayout image = ViewBindings.findChildViewById(rootView, i);
                if (image != null) {
                    // The cast sits mid-chain, so a root that is not a LinearLayout throws
                    // ClassCastException once the first three children are found, before
                    // tv_batches, tv_name and view are checked.
                    LinearLayout root = (LinearLayout) rootView;
                    i = R.id.tv_batches;
                    TextView batches = ViewBindings.findChildViewById(rootView, i);
                    if (batches != null) {
                        i = R.id.tv_name;
                        TextView name = ViewBindings.findChildViewById(rootView, i);
                        if (name != null) {
                            i = R.id.view;
                            View divider = ViewBindings.findChildViewById(rootView, i);
                            if (divider != null) {
                                // root fills both the rootView and rootLayout slots; the other
                                // arguments follow the constructor's alphabetical parameter order,
                                // not the field order.
                                return new ItemChatContactBinding(
                                        root,
                                        user,
                                        conversation,
                                        image,
                                        root,
                                        batches,
                                        name,
                                        divider);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    /**
     * Inflates with attach off so the returned view is the row itself, then adds it to parent only
     * when asked; parent must be non-null in that case.
     */
    public static ItemChatContactBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
