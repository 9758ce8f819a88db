/*
 * Gives typed access to a list row with an icon, a thumbnail, dots, a label block, a right-side
 * action area and several text views, including live, go-live and credits-warning texts. bind
 * resolves eleven children under a LinearLayout root in a fixed order, then passes them with the
 * root to the constructor, which stores every view in a final field. A missing child aborts
 * binding with a NullPointerException naming that id, so bind never builds an instance with a null
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class BottomTextItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView bottomTextIcon;

    @NonNull
    public final ImageView dotsIcon;

    @NonNull
    public final ImageView thumbnailIcon;

    @NonNull
    public final LinearLayout labelLayout;

    /**
     * Same object as rootView; bind passes the root, cast to LinearLayout, for both parameters.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearLayout rightActionLayout;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final TextView creditsWarningText;

    @NonNull
    public final TextView goLiveText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView liveText;

    /**
     * The constructor does no checks of its own. Non-null views are the caller's duty, which bind
     * meets by leaving before this call whenever a lookup yields null.
     */
    public BottomTextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomTextIcon,
            @NonNull ImageView dotsIcon, @NonNull ImageView thumbnailIcon, @NonNull LinearLayout labelLayout,
            @NonNull LinearLayout containerLayout, @NonNull LinearLayout rightActionLayout,
            @NonNull TextView bottomText, @NonNull TextView centerText, @NonNull TextView creditsWarningText,
            @NonNull TextView goLiveText, @NonNull TextView labelText, @NonNull TextView liveText) {
        this.rootView = rootView;
        this.bottomTextIcon = bottomTextIcon;
        this.dotsIcon = dotsIcon;
        this.thumbnailIcon = thumbnailIcon;
        this.labelLayout = labelLayout;
        this.containerLayout = containerLayout;
        this.rightActionLayout = rightActionLayout;
        this.bottomText = bottomText;
        this.centerText = centerText;
        this.creditsWarningText = creditsWarningText;
        this.goLiveText = goLiveText;
        this.labelText = labelText;
        this.liveText = liveText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomTextItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a lookup returns null, breaking out of this
        // block leaves id naming exactly the child that was not found. For example, a row without
        // tv_go_live passes the first eight checks and then breaks with id equal to
        // R.id.tv_go_live.
        missingId:
                {
            id = R.id.iv_bottom_text;
            ImageView bottomTextIcon = ViewBindings.findChildViewById(rootView, id);
            if (bottomTextIcon == null) {
                break missingId;
            }

            id = R.id.iv_dots;
            ImageView dotsIcon = ViewBindings.findChildViewById(rootView, id);
            if (dotsIcon == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail;
            ImageView thumbnailIcon = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailIcon == null) {
                break missingId;
            }

            // Resource ids here mix camel case and underscores (llLabel, tvCreditsWarning); each
            // must match the layout's id exactly, or its lookup returns null.
            id = R.id.llLabel;
            LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelLayout == null) {
                break missingId;
            }

            // No lookup for the container: it is the root itself, cast again to LinearLayout.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.ll_right_action;
            LinearLayout rightActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightActionLayout == null) {
                break missingId;
            }

            id = R.id.tv_bottom_text;
            TextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView centerText = ViewBindings.findChildViewById(rootView, id);
            if (centerText == null) {
                break missingId;
            }

            id = R.id.tvCreditsWarning;
            TextView creditsWarningText = ViewBindings.findChildViewById(rootView, id);
            if (creditsWarningText == null) {
                break missingId;
            }

            id = R.id.tv_go_live;
            TextView goLiveText = ViewBindings.findChildViewById(rootView, id);
            if (goLiveText == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tv_live_text;
            TextView liveText = ViewBindings.findChildViewById(rootView, id);
            if (liveText == null) {
                break missingId;
            }

            return new BottomTextItemBinding((LinearLayout) rootView, bottomTextIcon, dotsIcon, thumbnailIcon, labelLayout,
                    containerLayout, rightActionLayout, bottomText, centerText, creditsWarningText, goLiveText,
                    labelText, liveText);
        }
        // Only reached via break; the message carries the resource name of the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
