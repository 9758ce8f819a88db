/*
 * Collects the views of an item_offline_download_video row so code can reach its thumbnail, title,
 * duration, views, video time and status texts, two progress bars, play icons and delete button.
 * inflate creates the layout detached, optionally adds it to a parent, and passes it to bind. bind
 * looks up fourteen children in a fixed order and throws on the first one not found. The root is a
 * ConstraintLayout, cast only after every child lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * View binding for {@code R.layout.item_offline_download_video}.
 */
public final class ItemOfflineDownloadVideoBinding implements ViewBinding {
    /**
     * The layout's root; bind obtains it by casting its argument, and getRoot returns it.
     */
    public final ConstraintLayout rootView;
    public final LinearLayout llInfo;
    public final ImageView ivThumbnail;
    /**
     * Typed as the androidx CardView, so a view of another class under cv_icon fails with
     * ClassCastException in bind.
     */
    public final CardView cvIcon;
    public final ImageView ivPlayIcon;
    public final TextView tvTitle;
    public final TextView tvDuration;
    public final ProgressBar pbLastSeek;
    public final ProgressBar pbLoading;
    public final ImageView ivPlayPause;
    public final TextView tvViews;
    public final TextView tvExhausted;
    public final TextView tvVideoTime;
    public final ImageView ivDeleteButton;
    public final TextView tvLicenseExpired;

    /**
     * Parameters follow alphabetical order after rootView. They place four ImageViews, two
     * ProgressBars and six TextViews side by side. bind must pass arguments in exactly this order,
     * because a swapped pair of the same type, such as pbLastSeek and pbLoading or tvTitle and
     * tvViews, still compiles but binds the wrong views.
     */
    public ItemOfflineDownloadVideoBinding(
            ConstraintLayout rootView,
            CardView cvIcon,
            ImageView ivDeleteButton,
            ImageView ivPlayIcon,
            ImageView ivPlayPause,
            ImageView ivThumbnail,
            LinearLayout llInfo,
            ProgressBar pbLastSeek,
            ProgressBar pbLoading,
            TextView tvDuration,
            TextView tvExhausted,
            TextView tvLicenseExpired,
            TextView tvTitle,
            TextView tvVideoTime,
            TextView tvViews) {
        this.rootView          = rootView;
        this.llInfo            = llInfo;
        this.ivThumbnail       = ivThumbnail;
        this.cvIcon            = cvIcon;
        this.ivPlayIcon        = ivPlayIcon;
        this.tvTitle           = tvTitle;
        this.tvDuration        = tvDuration;
        this.pbLastSeek        = pbLastSeek;
        this.pbLoading         = pbLoading;
        this.ivPlayPause       = ivPlayPause;
        this.tvViews           = tvViews;
        this.tvExhausted       = tvExhausted;
        this.tvVideoTime       = tvVideoTime;
        this.ivDeleteButton    = ivDeleteButton;
        this.tvLicenseExpired  = tvLicenseExpired;
    }

    /**
     * Every step assigns the next id to i before searching, so the exception at the end always
     * reports the id that failed, and nothing after it is looked up. The ids are checked in this
     * order: cv_icon, iv_delete_button, ivPlayIcon, iv_play_pause, iv_thumbnail, ll_info,
     * pb_last_seek, pb_loading, tv_duration, tv_exhausted, tv_license_expired, tv_title,
     * tv_video_time, tv_views.
     */
    public static ItemOfflineDownloadVideoBinding bind(View rootView) {
        int i = R.id.cv_icon;
        CardView icon = ViewBindings.findChildViewById(rootView, i);
        if (icon != null) {
            i = R.id.iv_delete_button;
            ImageView delete = ViewBindings.findChildViewById(rootView, i);
            if (delete != null) {
                i = R.id.ivPlayIcon;
                ImageView playIcon = ViewBindings.findChildViewById(rootView, i);
                if (playIcon != null) {
                    i = R.id.iv_play_pause;
                    ImageView playPause = ViewBindings.findChildViewById(rootView, i);
                    if (playPause != null) {
                        i = R.id.iv_thumbnail;
                        ImageView thumbnail = ViewBindings.findChildViewById(rootView, i);
                        if (thumbnail != null) {
                            i = R.id.ll_info;
                            LinearLayout info = ViewBindings.findChildViewById(rootView, i);
                            if (info != null) {
                                i = R.id.pb_last_seek;
                                ProgressBar lastSeek = ViewBindings.findChildViewById(rootView, i);
                                if (lastSeek != null) {
                                    i = R.id.pb_loading;
                                    ProgressBar loading = ViewBindings.findChildViewById(rootView, i);
                                    if (loading != null) {
                                        // Example: if the first eight views are present but
                                        // tv_duration is not, i holds R.id.tv_duration when
                                        // control reaches the throw. The five later TextViews are
                                        // never searched.
                                        i = R.id.tv_duration;
                                        TextView duration = ViewBindings.findChildViewById(rootView, i);
                                        if (duration != null) {
                                            i = R.id.tv_exhausted;
                                            TextView exhausted = ViewBindings.findChildViewById(rootView, i);
                                            if (exhausted != null) {
                                                i = R.id.tv_license_expired;
                                                TextView licenseExpired = ViewBindings.findChildViewById(rootView, i);
                                                if (licenseExpired != null) {
                                                    i = R.id.tv_title;
                                                    TextView title = ViewBindings.findChildViewById(rootView, i);
                                                    if (title != null) {
                                                        i = R.id.tv_video_time;
                                                        TextView videoTime = ViewBindings.findChildViewById(rootView, i);
                                                        if (videoTime != null) {
                                                            i = R.id.tv_views;
                                                            TextView views = ViewBindings.findChildViewById(rootView, i);
                                                            if (views != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null; a root that is not a ConstraintLayout
                                                                // fails here with ClassCastException rather than
                                                                // with the missing-view exception.
                                                                return new ItemOfflineDownloadVideoBinding(
                                                                        (ConstraintLayout) rootView,
                                                                        icon,
                                                                        delete,
                                                                        playIcon,
                                                                        playPause,
                                                                        thumbnail,
                                                                        info,
                                                                        lastSeek,
                                                                        loading,
                                                                        duration,
                                                                        exhausted,
                                                                        licenseExpired,
                                                                        title,
                                                                        videoTime,
                                                                        views);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id left in i into its full resource name so the message
        // identifies the missing view in readable form.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    /**
     * Inflates without attaching so the call returns the row itself; parent, when given, only
     * supplies layout params.
     */
    public static ItemOfflineDownloadVideoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_offline_download_video, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
