/*
 * Binds the controls overlay of a live video screen: a ConstraintLayout root that holds a media3
 * time bar, a row of play controls, many icon ImageViews, and TextViews for names, tags, durations
 * and counts. There is no inflate method, so an instance comes only from bind on an existing view
 * or from the public constructor. bind checks thirty-one descendants by ID in a fixed order, each
 * cast to its declared type, and builds the object with all of them plus the root. The first ID
 * not found stops the sequence and is thrown as a NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class LiveVideoControlsBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout, and returned by getRoot. It is a different
     * object from the constraintLayout field, which is a descendant found by ID.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier is a helper view, but it carries an ID and is required here like
     * any visible control. Removing it from the layout makes bind throw.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * A nested ConstraintLayout found by ID. bind throws if the view under this ID is a different
     * class.
     */
    @NonNull
    public final ConstraintLayout clChatPollNotificationContainer;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * The media3 DefaultTimeBar under R.id.exo_progress. The cast in bind requires that class or a
     * subclass.
     */
    @NonNull
    public final DefaultTimeBar exoProgress;

    @NonNull
    public final ImageView ivAspectRatio;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBackButton;

    @NonNull
    public final ImageView ivChatSignifier;

    @NonNull
    public final ImageView ivDots;

    @NonNull
    public final ImageView ivForward;

    @NonNull
    public final ImageView ivMuteStatus;

    @NonNull
    public final ImageView ivNetworkStrength;

    /**
     * Typed as TextView although the fields around it are ImageViews. bind casts the view under
     * R.id.ivNewEndCall to TextView, so turning that view into an ImageView in the layout would
     * throw ClassCastException.
     */
    @NonNull
    public final TextView ivNewEndCall;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final ImageView ivPollSignifier;

    @NonNull
    public final ImageView ivRotateCamera;

    @NonNull
    public final ImageView ivShareLiveClass;

    @NonNull
    public final ImageView ivSpeaker;

    @NonNull
    public final ImageView ivVideoQuality;

    @NonNull
    public final ImageView ivVideoStatus;

    @NonNull
    public final LinearLayout llPlayControls;

    @NonNull
    public final TextView tvAspectRatio;

    @NonNull
    public final TextView tvDuration;

    /**
     * Separate from tvDuration, with its own ID. Both views must be present.
     */
    @NonNull
    public final TextView tvDuration1;

    @NonNull
    public final TextView tvGoLiveTag;

    @NonNull
    public final TextView tvLiveClassName;

    @NonNull
    public final TextView tvLiveTag;

    @NonNull
    public final TextView tvMessageCount;

    /**
     * A TextView with its own ID, separate from the ivPollSignifier ImageView. Both are required.
     */
    @NonNull
    public final TextView tvPollSignifier;

    @NonNull
    public final TextView tvTotalParticipantCount;

    @NonNull
    public final TextView tvWifiQuality;

    /**
     * Takes all thirty-two views in field order, and bind passes them in that order. Several
     * neighbouring parameters share a type, so a swap here would still compile; any reordering
     * must be matched in bind.
     */
    public LiveVideoControlsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull ConstraintLayout clChatPollNotificationContainer,
            @NonNull ConstraintLayout constraintLayout, @NonNull DefaultTimeBar exoProgress,
            @NonNull ImageView ivAspectRatio, @NonNull ImageView ivBack,
            @NonNull ImageView ivBackButton, @NonNull ImageView ivChatSignifier,
            @NonNull ImageView ivDots, @NonNull ImageView ivForward,
            @NonNull ImageView ivMuteStatus, @NonNull ImageView ivNetworkStrength,
            @NonNull TextView ivNewEndCall, @NonNull ImageView ivPlayPause,
            @NonNull ImageView ivPollSignifier, @NonNull ImageView ivRotateCamera,
            @NonNull ImageView ivShareLiveClass, @NonNull ImageView ivSpeaker,
            @NonNull ImageView ivVideoQuality, @NonNull ImageView ivVideoStatus,
            @NonNull LinearLayout llPlayControls, @NonNull TextView tvAspectRatio,
            @NonNull TextView tvDuration, @NonNull TextView tvDuration1,
            @NonNull TextView tvGoLiveTag, @NonNull TextView tvLiveClassName,
            @NonNull TextView tvLiveTag, @NonNull TextView tvMessageCount,
            @NonNull TextView tvPollSignifier, @NonNull TextView tvTotalParticipantCount,
            @NonNull TextView tvWifiQuality) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.clChatPollNotificationContainer = clChatPollNotificationContainer;
        this.constraintLayout = constraintLayout;
        this.exoProgress = exoProgress;
        this.ivAspectRatio = ivAspectRatio;
        this.ivBack = ivBack;
        this.ivBackButton = ivBackButton;
        this.ivChatSignifier = ivChatSignifier;
        this.ivDots = ivDots;
        this.ivForward = ivForward;
        this.ivMuteStatus = ivMuteStatus;
        this.ivNetworkStrength = ivNetworkStrength;
        this.ivNewEndCall = ivNewEndCall;
        this.ivPlayPause = ivPlayPause;
        this.ivPollSignifier = ivPollSignifier;
        this.ivRotateCamera = ivRotateCamera;
        this.ivShareLiveClass = ivShareLiveClass;
        this.ivSpeaker = ivSpeaker;
        this.ivVideoQuality = ivVideoQuality;
        this.ivVideoStatus = ivVideoStatus;
        this.llPlayControls = llPlayControls;
        this.tvAspectRatio = tvAspectRatio;
        this.tvDuration = tvDuration;
        this.tvDuration1 = tvDuration1;
        this.tvGoLiveTag = tvGoLiveTag;
        this.tvLiveClassName = tvLiveClassName;
        this.tvLiveTag = tvLiveTag;
        this.tvMessageCount = tvMessageCount;
        this.tvPollSignifier = tvPollSignifier;
        this.tvTotalParticipantCount = tvTotalParticipantCount;
        this.tvWifiQuality = tvWifiQuality;
    }

    /**
     * Returns ConstraintLayout, narrowing the View return type of ViewBinding, so callers get
     * layout methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The given view must itself be a ConstraintLayout, because it is cast to one once every child
     * has been found.
     */
    @NonNull
    public static LiveVideoControlsBinding bind(@NonNull View rootView) {
        // Rewritten before every lookup, so after a break it names the view that was missing.
        int id;
        // A labelled block instead of nested ifs. Each failed lookup breaks out of it, skipping
        // the return and falling through to the throw.
        missingId: {
            // Lookups run in field order, barrier first and tvWifiQuality last. The first absent
            // ID decides the error, even if later ones are missing too.
            id = R.id.barrier;
            // findChildViewById searches the root's descendants and returns null when none has the
            // ID. If two share the ID, whichever it reaches first is used.
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.clChatPollNotificationContainer;
            ConstraintLayout clChatPollNotificationContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clChatPollNotificationContainer == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // Example: a layout with the first three views but no exo_progress leaves id at
            // R.id.exo_progress and breaks here. The thrown message then ends in id/exo_progress.
            id = R.id.exo_progress;
            DefaultTimeBar exoProgress = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
            if (exoProgress == null) {
                break missingId;
            }

            id = R.id.ivAspectRatio;
            ImageView ivAspectRatio = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAspectRatio == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBackButton;
            ImageView ivBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackButton == null) {
                break missingId;
            }

            id = R.id.ivChatSignifier;
            ImageView ivChatSignifier = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivChatSignifier == null) {
                break missingId;
            }

            id = R.id.ivDots;
            ImageView ivDots = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDots == null) {
                break missingId;
            }

            id = R.id.ivForward;
            ImageView ivForward = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivForward == null) {
                break missingId;
            }

            id = R.id.ivMuteStatus;
            ImageView ivMuteStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMuteStatus == null) {
                break missingId;
            }

            id = R.id.ivNetworkStrength;
            ImageView ivNetworkStrength = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNetworkStrength == null) {
                break missingId;
            }

            id = R.id.ivNewEndCall;
            TextView ivNewEndCall = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivNewEndCall == null) {
                break missingId;
            }

            id = R.id.ivPlayPause;
            ImageView ivPlayPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.ivPollSignifier;
            ImageView ivPollSignifier = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPollSignifier == null) {
                break missingId;
            }

            id = R.id.ivRotateCamera;
            ImageView ivRotateCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRotateCamera == null) {
                break missingId;
            }

            id = R.id.ivShareLiveClass;
            ImageView ivShareLiveClass = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShareLiveClass == null) {
                break missingId;
            }

            id = R.id.ivSpeaker;
            ImageView ivSpeaker = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSpeaker == null) {
                break missingId;
            }

            id = R.id.ivVideoQuality;
            ImageView ivVideoQuality = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoQuality == null) {
                break missingId;
            }

            id = R.id.ivVideoStatus;
            ImageView ivVideoStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoStatus == null) {
                break missingId;
            }

            // llPlayControls is the only LinearLayout looked up. If its container type changes in
            // the layout, the field, the parameter and this cast must change together.
            id = R.id.llPlayControls;
            LinearLayout llPlayControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPlayControls == null) {
                break missingId;
            }

            id = R.id.tvAspectRatio;
            TextView tvAspectRatio = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAspectRatio == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvDuration1;
            TextView tvDuration1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration1 == null) {
                break missingId;
            }

            id = R.id.tvGoLiveTag;
            TextView tvGoLiveTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoLiveTag == null) {
                break missingId;
            }

            id = R.id.tvLiveClassName;
            TextView tvLiveClassName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLiveClassName == null) {
                break missingId;
            }

            id = R.id.tvLiveTag;
            TextView tvLiveTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTag == null) {
                break missingId;
            }

            id = R.id.tvMessageCount;
            TextView tvMessageCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessageCount == null) {
                break missingId;
            }

            id = R.id.tvPollSignifier;
            TextView tvPollSignifier = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPollSignifier == null) {
                break missingId;
            }

            id = R.id.tvTotalParticipantCount;
            TextView tvTotalParticipantCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalParticipantCount == null) {
                break missingId;
            }

            // Last lookup. Passing it means all thirty-one descendants were found.
            id = R.id.tvWifiQuality;
            TextView tvWifiQuality = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWifiQuality == null) {
                break missingId;
            }

            // The root's ConstraintLayout cast happens only here, after every lookup. A wrong root
            // type therefore shows up as ClassCastException rather than the missing-view message.
            return new LiveVideoControlsBinding((ConstraintLayout) rootView, barrier,
                    clChatPollNotificationContainer, constraintLayout, exoProgress, ivAspectRatio,
                    ivBack, ivBackButton, ivChatSignifier, ivDots, ivForward, ivMuteStatus,
                    ivNetworkStrength, ivNewEndCall, ivPlayPause, ivPollSignifier, ivRotateCamera,
                    ivShareLiveClass, ivSpeaker, ivVideoQuality, ivVideoStatus, llPlayControls,
                    tvAspectRatio, tvDuration, tvDuration1, tvGoLiveTag, tvLiveClassName,
                    tvLiveTag, tvMessageCount, tvPollSignifier, tvTotalParticipantCount,
                    tvWifiQuality);
        }
        // Reached only through a break. getResourceName maps the ID to package:type/name, and a
        // number with no resource behind it would make this call throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
