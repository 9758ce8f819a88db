/*
 * Holds typed references to the views of a counselling video card so callers can reach them
 * without repeated lookups. inflate creates the item layout, adds it to the parent when asked, and
 * passes it to bind. bind looks up each required child by ID inside a labeled block. The first
 * absent child breaks out of the block and its resource name goes into a NullPointerException;
 * when every child is found, the constructor stores them all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CounsellingVideoItemBinding implements ViewBinding {

    public final CardView root;

    public final RelativeLayout containerThumbnail;

    public final ImageView ivShare;

    public final ImageView ivThumbnail;

    /**
     * Same object as root, because bind casts the root view itself instead of searching for a
     * child.
     */
    public final CardView cardRoot;

    public final TextView tvDesc;

    public final TextView tvTitle;

    public final TextView tvVideoDuration;

    public CounsellingVideoItemBinding(CardView rootView, RelativeLayout containerThumbnail, ImageView ivShare, ImageView ivThumbnail, CardView cardRoot, TextView tvDesc, TextView tvTitle, TextView tvVideoDuration) {
        this.root = rootView;
        this.containerThumbnail = containerThumbnail;
        this.ivShare = ivShare;
        this.ivThumbnail = ivThumbnail;
        this.cardRoot = cardRoot;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvVideoDuration = tvVideoDuration;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static CounsellingVideoItemBinding bind(View rootView) {
        int id;
        // Each break leaves id holding the ID that failed, which the code after the block names in
        // the error.
        missingId: {
            id = R.id.container_thumbnail;
            RelativeLayout containerThumbnail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerThumbnail == null) {
                break missingId;
            }
            id = R.id.iv_share;
            ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }
            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }
            // There is no lookup here, so this step cannot fail on a missing ID; a root that is
            // not a CardView throws ClassCastException instead.
            CardView cardRoot = (CardView) rootView;

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_video_duration;
            TextView tvVideoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDuration == null) {
                break missingId;
            }
            return new CounsellingVideoItemBinding((CardView) rootView, containerThumbnail, ivShare, ivThumbnail,
                    cardRoot, tvDesc, tvTitle, tvVideoDuration);
        }
        // Reached only through a break; getResourceName turns the failing ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CounsellingVideoItemBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the card root that bind
        // expects; the parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.item_counselling_video, parent, false);
        // When this is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
