/*
 * Gives typed access to the activity_play_video layout: its RelativeLayout root, a play/pause
 * ImageView, a controls LinearLayout, a SeekBar, a nested ShareBarBinding and a YouTubePlayerView.
 * inflate builds the layout and calls bind. bind casts the root, finds five views by ID in order,
 * and throws naming the first missing one. The share-bar view is wrapped with ShareBarBinding.bind
 * before the player lookup, so anything that call throws leaves this bind unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.youtube.player.YouTubePlayerView;

public final class PlayVideoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, since bind casts the one root view for both fields.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView playPauseButton;

    @NonNull
    public final LinearLayout layoutControls;

    @NonNull
    public final SeekBar seekbar;

    /**
     * Holds a nested binding rather than the share-bar view itself. Its root is the view found
     * under R.id.whatsAppShareBar.
     */
    @NonNull
    public final ShareBarBinding shareBar;

    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    public PlayVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
            @NonNull ImageView playPauseButton, @NonNull LinearLayout layoutControls,
            @NonNull SeekBar seekbar, @NonNull ShareBarBinding shareBar,
            @NonNull YouTubePlayerView youtubePlayerView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.playPauseButton = playPauseButton;
        this.layoutControls = layoutControls;
        this.seekbar = seekbar;
        this.shareBar = shareBar;
        this.youtubePlayerView = youtubePlayerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters derived from
     * a parent.
     */
    @NonNull
    public static PlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is off here, so the inflater returns the layout root. When attachToParent is
        // true, the root is added manually below and parent must be non-null.
        View root = inflater.inflate(R.layout.activity_play_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayVideoBinding bind(@NonNull View rootView) {

        // This cast runs before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even when every child view exists.
        RelativeLayout rootLayout = (RelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.iv_play_pause;
            ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
            if (playPauseButton == null) {
                break missingId;
            }

            id = R.id.layout_controls;
            LinearLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
            if (layoutControls == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.whatsAppShareBar;
            // Looked up as a plain View first, so its absence is reported as whatsAppShareBar
            // through the shared failure path.
            View shareBarView = ViewBindings.findChildViewById(rootView, id);
            if (shareBarView == null) {
                break missingId;
            }
            // Runs before the player lookup. If it throws, the exception leaves this method
            // directly and the message below is never built.
            ShareBarBinding shareBar = ShareBarBinding.bind(shareBarView);

            id = R.id.youtube_player_view;
            YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
            if (youtubePlayerView == null) {
                break missingId;
            }

            // rootView is cast a second time here, so both RelativeLayout arguments are the same
            // object.
            return new PlayVideoBinding((RelativeLayout) rootView, rootLayout, playPauseButton,
                    layoutControls, seekbar, shareBar, youtubePlayerView);
        }
        // id holds the last ID tried. For example, a layout lacking only youtube_player_view
        // arrives here with id equal to R.id.youtube_player_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
