/*
 * Gives typed access to a video resource row: a CardView with thumbnail, play, share, tag and
 * options icons, an options area, a tags area and several text labels. inflate creates the row
 * from the item layout, attaches it if asked, and calls bind. bind finds fourteen children under a
 * LinearLayout root and either returns a binding whose fields are all non-null or throws naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ResourceItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView tagIcon;

    @NonNull
    public final ImageView videoOptionsIcon;

    @NonNull
    public final ImageView thumbnailImage;

    /**
     * Same object as rootView; the card container is the root layout, not a separate child.
     */
    @NonNull
    public final LinearLayout cardContainer;

    @NonNull
    public final LinearLayout videoOptionsLayout;

    @NonNull
    public final LinearLayout videoTagsLayout;

    @NonNull
    public final TextView inactiveText;

    @NonNull
    public final TextView tagsText;

    @NonNull
    public final TextView videoByText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView liveText;

    @NonNull
    public final TextView titleText;

    /**
     * The constructor stores its parameters by position, so bind must pass views in exactly this
     * order. Swapping two views of the same type, such as two TextViews, would compile but wire
     * the wrong label.
     */
    public ResourceItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView, @NonNull ImageView playIcon,
            @NonNull ImageView shareIcon, @NonNull ImageView tagIcon, @NonNull ImageView videoOptionsIcon,
            @NonNull ImageView thumbnailImage, @NonNull LinearLayout cardContainer,
            @NonNull LinearLayout videoOptionsLayout, @NonNull LinearLayout videoTagsLayout,
            @NonNull TextView inactiveText, @NonNull TextView tagsText, @NonNull TextView videoByText,
            @NonNull TextView durationText, @NonNull TextView liveText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.playIcon = playIcon;
        this.shareIcon = shareIcon;
        this.tagIcon = tagIcon;
        this.videoOptionsIcon = videoOptionsIcon;
        this.thumbnailImage = thumbnailImage;
        this.cardContainer = cardContainer;
        this.videoOptionsLayout = videoOptionsLayout;
        this.videoTagsLayout = videoTagsLayout;
        this.inactiveText = inactiveText;
        this.tagsText = tagsText;
        this.videoByText = videoByText;
        this.durationText = durationText;
        this.liveText = liveText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResourceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while not attaching lets the inflater derive layout params from it. The
        // view joins parent only in the branch below, when attachToParent is true.
        View root = inflater.inflate(R.layout.item_resources, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResourceItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the failing id behind. With fourteen
        // ordered lookups, only the earliest missing one is reported: a layout lacking both
        // ivShare and tv_tags yields a message for ivShare.
        missingId:
                {
            id = R.id.card_view;
            // findChildViewById returns null when no view below rootView has the id, which
            // triggers the break. A view found with the id but of another class instead fails the
            // cast in this assignment.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
            if (tagIcon == null) {
                break missingId;
            }

            id = R.id.iv_video_options;
            ImageView videoOptionsIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoOptionsIcon == null) {
                break missingId;
            }

            id = R.id.iv_video_thumbnail;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            // No lookup here: the container is the root cast to LinearLayout. A root of another
            // type throws ClassCastException at this line, after the six card and icon lookups
            // have passed.
            LinearLayout cardContainer = (LinearLayout) rootView;

            id = R.id.ll_video_options;
            LinearLayout videoOptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoOptionsLayout == null) {
                break missingId;
            }

            id = R.id.ll_video_tags;
            LinearLayout videoTagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoTagsLayout == null) {
                break missingId;
            }

            id = R.id.tv_inactive;
            TextView inactiveText = ViewBindings.findChildViewById(rootView, id);
            if (inactiveText == null) {
                break missingId;
            }

            id = R.id.tv_tags;
            TextView tagsText = ViewBindings.findChildViewById(rootView, id);
            if (tagsText == null) {
                break missingId;
            }

            id = R.id.tv_video_by;
            TextView videoByText = ViewBindings.findChildViewById(rootView, id);
            if (videoByText == null) {
                break missingId;
            }

            id = R.id.tv_video_duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.tv_video_live;
            TextView liveText = ViewBindings.findChildViewById(rootView, id);
            if (liveText == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ResourceItemBinding((LinearLayout) rootView, cardView, playIcon, shareIcon, tagIcon,
                    videoOptionsIcon, thumbnailImage, cardContainer, videoOptionsLayout, videoTagsLayout, inactiveText,
                    tagsText, videoByText, durationText, liveText, titleText);
        }
        // getResourceName gives a name of the form package:id/entry, so the message names the id
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
