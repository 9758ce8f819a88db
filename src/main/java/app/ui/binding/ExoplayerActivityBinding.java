/*
 * Wraps the exoplayer_activity layout: a ConstraintLayout root holding a media3 PlayerView, a
 * watermark image, a blank view and a rotation text view. The inflate overloads create the tree
 * and pass its root to bind. bind finds the four children by id in order and throws on the first
 * one that is absent. The root is stored twice, as rootView and as containerLayout, so both fields
 * refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class ExoplayerActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View blankView;

    public final AppCompatImageView ivExoWatermark;

    public final PlayerView playerView;

    public final ConstraintLayout containerLayout;

    public final TextView rotationView;

    public ExoplayerActivityBinding(ConstraintLayout rootView1, View blankView,
            AppCompatImageView ivExoWatermark, PlayerView playerView,
            ConstraintLayout containerLayout, TextView rotationView) {
        this.rootView = rootView1;
        this.blankView = blankView;
        this.ivExoWatermark = ivExoWatermark;
        this.playerView = playerView;
        this.containerLayout = containerLayout;
        this.rotationView = rotationView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ExoplayerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExoplayerActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view is added manually when requested,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.exoplayer_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExoplayerActivityBinding bind(View rootView) {
        // A missing view leaves the block with its id still held in id.
        int id;
        missingId: {
            id = R.id.blank_view;
            // Kept as a plain View with no cast, so a view of any type with this id passes.
            View blankView = ViewBindings.findChildViewById(rootView, id);
            if (blankView == null) {
                break missingId;
            }

            id = R.id.iv_exo_watermark;
            AppCompatImageView ivExoWatermark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivExoWatermark == null) {
                break missingId;
            }

            id = R.id.player_view;
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it can never be reported missing. A
            // root of another type throws ClassCastException here, after player_view was already
            // found, and the missing-view message is not produced.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.rotationView;
            TextView rotationView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rotationView == null) {
                break missingId;
            }

            // containerLayout fills both the rootView and the containerLayout parameters.
            return new ExoplayerActivityBinding(containerLayout, blankView,
                    ivExoWatermark, playerView, containerLayout, rotationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
