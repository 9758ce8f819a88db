/*
 * Binds a statistics panel made of a close image and twenty text views grouped by name into label
 * and value pairs for bitrate, downlink, frame rate, height, width, jitter and packets lost.
 * inflate builds the tree and hands its root to bind, which checks all twenty-one children in a
 * fixed order, throws on the first missing one and passes them to the constructor by position.
 * Five fields are renamed relative to their IDs and constructor parameters, so position, not name,
 * ties each view to its field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * ViewBinding implementation for {@code R.layout.fragment_stats_for_nerds}.
 *
 * <p>Uses {@link ConstraintLayout} as the root view because the XML root is a ConstraintLayout.</p>
 */
public final class StatsForNerdsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * closeImage is the view found under ivOptionClose; the constructor parameter keeps the ID's
     * name while the field does not.
     */
    @NonNull
    public final ImageView closeImage;
    /**
     * bitrateAudioLabel and bitrateAudioValue hold the views found under tvBitrateA and
     * tvBitrateAValue.
     */
    @NonNull
    public final TextView bitrateAudioLabel;
    @NonNull
    public final TextView bitrateAudioValue;
    /**
     * tvBitrateV and tvBitrateVValue keep their ID names, unlike the tvBitrateA pair above.
     */
    @NonNull
    public final TextView tvBitrateV;
    @NonNull
    public final TextView tvBitrateVValue;
    @NonNull
    public final TextView tvDownLink;
    @NonNull
    public final TextView tvDownLinkValue;
    /**
     * tvFPSValue comes before tvFps in both the field list and the constructor, the reverse of the
     * label-then-value order used by the other pairs, so bind passes them in that order too.
     */
    @NonNull
    public final TextView tvFPSValue;
    @NonNull
    public final TextView tvFps;
    @NonNull
    public final TextView tvHeight;
    /**
     * heightValue holds the view found under tvHeightValue; widthValue below likewise holds
     * tvWidthValue.
     */
    @NonNull
    public final TextView heightValue;
    @NonNull
    public final TextView tvJitterA;
    @NonNull
    public final TextView tvJitterAValue;
    @NonNull
    public final TextView tvJitterV;
    @NonNull
    public final TextView tvJitterVValue;
    /**
     * Packets lost, jitter and bitrate each have an A pair and a V pair, four views per metric,
     * while downlink, frame rate, height and width have one pair each.
     */
    @NonNull
    public final TextView tvPacketsLostA;
    @NonNull
    public final TextView tvPacketsLostAValue;
    @NonNull
    public final TextView tvPacketsLostV;
    @NonNull
    public final TextView tvPacketsLostVValue;
    @NonNull
    public final TextView tvWidth;
    @NonNull
    public final TextView widthValue;

    /**
     * Besides rootView, twenty of the twenty-one view parameters are TextView, so the compiler
     * cannot catch a swapped pair; for example, passing tvJitterAValue where tvJitterA belongs
     * would put the value view into the label field.
     */
    public StatsForNerdsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivOptionClose,
            @NonNull TextView tvBitrateA,
            @NonNull TextView tvBitrateAValue,
            @NonNull TextView tvBitrateV,
            @NonNull TextView tvBitrateVValue,
            @NonNull TextView tvDownLink,
            @NonNull TextView tvDownLinkValue,
            @NonNull TextView tvFPSValue,
            @NonNull TextView tvFps,
            @NonNull TextView tvHeight,
            @NonNull TextView tvHeightValue,
            @NonNull TextView tvJitterA,
            @NonNull TextView tvJitterAValue,
            @NonNull TextView tvJitterV,
            @NonNull TextView tvJitterVValue,
            @NonNull TextView tvPacketsLostA,
            @NonNull TextView tvPacketsLostAValue,
            @NonNull TextView tvPacketsLostV,
            @NonNull TextView tvPacketsLostVValue,
            @NonNull TextView tvWidth,
            @NonNull TextView tvWidthValue) {
        this.rootView = rootView;
        // Parameter names follow the layout IDs; these assignments are where closeImage,
        // bitrateAudioLabel, bitrateAudioValue, heightValue and widthValue pick up their views.
        this.closeImage = ivOptionClose;
        this.bitrateAudioLabel = tvBitrateA;
        this.bitrateAudioValue = tvBitrateAValue;
        this.tvBitrateV = tvBitrateV;
        this.tvBitrateVValue = tvBitrateVValue;
        this.tvDownLink = tvDownLink;
        this.tvDownLinkValue = tvDownLinkValue;
        this.tvFPSValue = tvFPSValue;
        this.tvFps = tvFps;
        this.tvHeight = tvHeight;
        this.heightValue = tvHeightValue;
        this.tvJitterA = tvJitterA;
        this.tvJitterAValue = tvJitterAValue;
        this.tvJitterV = tvJitterV;
        this.tvJitterVValue = tvJitterVValue;
        this.tvPacketsLostA = tvPacketsLostA;
        this.tvPacketsLostAValue = tvPacketsLostAValue;
        this.tvPacketsLostV = tvPacketsLostV;
        this.tvPacketsLostVValue = tvPacketsLostVValue;
        this.tvWidth = tvWidth;
        this.widthValue = tvWidthValue;
    }

    /**
     * Inflates unattached even when a parent is given; with attachToParent true the method adds
     * the view itself, and a null parent then throws NullPointerException from addView.
     */
    @NonNull
    public static StatsForNerdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_stats_for_nerds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatsForNerdsBinding bind(@NonNull View view) {
        int id;

        // The close image is looked up first, so if it and any text view are both missing, the
        // message names ivOptionClose.
        id = R.id.ivOptionClose;
        // The lookup infers ImageView, so a view of another class under this ID throws
        // ClassCastException here.
        ImageView ivOptionClose = ViewBindings.findChildViewById(view, id);
        if (ivOptionClose == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvBitrateA;
        TextView tvBitrateA = ViewBindings.findChildViewById(view, id);
        if (tvBitrateA == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvBitrateAValue;
        TextView tvBitrateAValue = ViewBindings.findChildViewById(view, id);
        if (tvBitrateAValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvBitrateV;
        TextView tvBitrateV = ViewBindings.findChildViewById(view, id);
        if (tvBitrateV == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvBitrateVValue;
        TextView tvBitrateVValue = ViewBindings.findChildViewById(view, id);
        if (tvBitrateVValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvDownLink;
        TextView tvDownLink = ViewBindings.findChildViewById(view, id);
        if (tvDownLink == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvDownLinkValue;
        TextView tvDownLinkValue = ViewBindings.findChildViewById(view, id);
        if (tvDownLinkValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The FPS IDs are checked value first, then label, matching the constructor order.
        id = R.id.tvFPSValue;
        TextView tvFPSValue = ViewBindings.findChildViewById(view, id);
        if (tvFPSValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvFps;
        TextView tvFps = ViewBindings.findChildViewById(view, id);
        if (tvFps == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvHeight;
        TextView tvHeight = ViewBindings.findChildViewById(view, id);
        if (tvHeight == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvHeightValue;
        TextView tvHeightValue = ViewBindings.findChildViewById(view, id);
        if (tvHeightValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvJitterA;
        TextView tvJitterA = ViewBindings.findChildViewById(view, id);
        if (tvJitterA == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvJitterAValue;
        TextView tvJitterAValue = ViewBindings.findChildViewById(view, id);
        if (tvJitterAValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvJitterV;
        TextView tvJitterV = ViewBindings.findChildViewById(view, id);
        if (tvJitterV == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvJitterVValue;
        TextView tvJitterVValue = ViewBindings.findChildViewById(view, id);
        if (tvJitterVValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvPacketsLostA;
        TextView tvPacketsLostA = ViewBindings.findChildViewById(view, id);
        if (tvPacketsLostA == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvPacketsLostAValue;
        TextView tvPacketsLostAValue = ViewBindings.findChildViewById(view, id);
        if (tvPacketsLostAValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvPacketsLostV;
        TextView tvPacketsLostV = ViewBindings.findChildViewById(view, id);
        if (tvPacketsLostV == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvPacketsLostVValue;
        TextView tvPacketsLostVValue = ViewBindings.findChildViewById(view, id);
        if (tvPacketsLostVValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvWidth;
        TextView tvWidth = ViewBindings.findChildViewById(view, id);
        if (tvWidth == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Last of twenty-one lookups; once it passes, only the root cast can still fail.
        id = R.id.tvWidthValue;
        TextView tvWidthValue = ViewBindings.findChildViewById(view, id);
        if (tvWidthValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException, after every
        // child lookup has already succeeded.
        return new StatsForNerdsBinding((ConstraintLayout) view,
                ivOptionClose,
                tvBitrateA,
                tvBitrateAValue,
                tvBitrateV,
                tvBitrateVValue,
                tvDownLink,
                tvDownLinkValue,
                tvFPSValue,
                tvFps,
                tvHeight,
                tvHeightValue,
                tvJitterA,
                tvJitterAValue,
                tvJitterV,
                tvJitterVValue,
                tvPacketsLostA,
                tvPacketsLostAValue,
                tvPacketsLostV,
                tvPacketsLostVValue,
                tvWidth,
                tvWidthValue);
    }

    /**
     * Returns rootView as its ConstraintLayout type.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
