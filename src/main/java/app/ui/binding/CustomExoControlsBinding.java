/*
 * Gives typed access to the views of the custom_exo_controls_b layout, among them a media3
 * DefaultTimeBar, an ImageButton and several image, text and linear-layout children. inflate hands
 * the new tree to bind, which finds each required child by id in a fixed order. The object is
 * built only when all of them are present; otherwise bind throws a NullPointerException naming the
 * first missing id. The instance holds references only, and rootLayout and rootLayoutDup are the
 * same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class CustomExoControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout; bind assigns both from the one rootView, so either field reaches
   * the root.
   */
  @NonNull
  public final ConstraintLayout rootLayoutDup;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoForward;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  /**
   * media3's DefaultTimeBar, so the view under exo_progress must be that class or a subclass, or
   * the typed lookup throws ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRewind;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final LinearLayout llFullscreen;

  @NonNull
  public final LinearLayout llQuality;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDcrVal;

  @NonNull
  public final TextView tvFullscreenState;

  @NonNull
  public final TextView tvIncrVal;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Stores references with no checks; only bind guarantees that every argument was found and that
   * the two root arguments are one view.
   */
  public CustomExoControlsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout rootLayoutDup, @NonNull TextView exoDuration,
      @NonNull ImageView exoForward, @NonNull ImageButton exoPlayPause,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView exoRewind, @NonNull ImageView ivBack, @NonNull ImageView ivFullscreen,
      @NonNull LinearLayout llFullscreen, @NonNull LinearLayout llQuality,
      @NonNull LinearLayout llSpeed, @NonNull TextView tv1, @NonNull TextView tvDcrVal,
      @NonNull TextView tvFullscreenState, @NonNull TextView tvIncrVal,
      @NonNull TextView tvLeftTime, @NonNull TextView tvSpeed, @NonNull TextView tvVideoTitle) {
    this.rootLayout = rootLayout;
    this.rootLayoutDup = rootLayoutDup;
    this.exoDuration = exoDuration;
    this.exoForward = exoForward;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRewind = exoRewind;
    this.ivBack = ivBack;
    this.ivFullscreen = ivFullscreen;
    this.llFullscreen = llFullscreen;
    this.llQuality = llQuality;
    this.llSpeed = llSpeed;
    this.tv1 = tv1;
    this.tvDcrVal = tvDcrVal;
    this.tvFullscreenState = tvFullscreenState;
    this.tvIncrVal = tvIncrVal;
    this.tvLeftTime = tvLeftTime;
    this.tvSpeed = tvSpeed;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CustomExoControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params and attaching is done by hand after inflating; parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static CustomExoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.custom_exo_controls_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree without inflating; failure leaves no partial object.
   */
  @NonNull
  public static CustomExoControlsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException even when every child is present.
      ConstraintLayout rootLayoutDup = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it names the failing one. Example: if
      // only exo_rewind is absent, the five lookups above it succeed and the message names
      // exo_rewind.
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_forward;
      ImageView exoForward = ViewBindings.findChildViewById(rootView, id);
      if (exoForward == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rewind;
      ImageView exoRewind = ViewBindings.findChildViewById(rootView, id);
      if (exoRewind == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.ll_fullscreen;
      LinearLayout llFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (llFullscreen == null) {
        break missingId;
      }

      id = R.id.ll_quality;
      LinearLayout llQuality = ViewBindings.findChildViewById(rootView, id);
      if (llQuality == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_dcr_val;
      TextView tvDcrVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDcrVal == null) {
        break missingId;
      }

      id = R.id.tv_fullscreen_state;
      TextView tvFullscreenState = ViewBindings.findChildViewById(rootView, id);
      if (tvFullscreenState == null) {
        break missingId;
      }

      id = R.id.tv_incr_val;
      TextView tvIncrVal = ViewBindings.findChildViewById(rootView, id);
      if (tvIncrVal == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; rootView is passed twice, once cast for
      // rootLayout and once as the already cast rootLayoutDup.
      return new CustomExoControlsBinding((ConstraintLayout) rootView, rootLayoutDup, exoDuration,
          exoForward, exoPlayPause, exoPosition, exoProgress, exoRewind, ivBack, ivFullscreen,
          llFullscreen, llQuality, llSpeed, tv1, tvDcrVal, tvFullscreenState, tvIncrVal, tvLeftTime,
          tvSpeed, tvVideoTitle);
    }
    // Resolves the numeric id to its resource name only on the failure path, so the message reads
    // as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
