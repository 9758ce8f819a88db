/*
 * Wraps one free-test list item inflated from item_study_material_free_test. inflate builds the
 * tree, bind resolves sixteen children by id, and the constructor stores them alongside the root.
 * The root is stored twice, as rootView and as rootLayout, because rootLayout is the root itself
 * cast to ConstraintLayout rather than a looked-up child. Every other lookup must succeed, in the
 * order written. If one fails, bind stops and throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * All fields are final. rootView and rootLayout refer to the same object.
 */
public final class FreeTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootView. It is never looked up by id, so it can never cause a missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivMoreOptions;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final LinearLayout llAttemptsView;

  @NonNull
  public final LinearLayout llMainContainer;

  @NonNull
  public final LinearLayout llTestContainer;

  @NonNull
  public final LinearLayout llUpcomingView;

  @NonNull
  public final RadioButton rbSelectTest;

  @NonNull
  public final TextView tvAttemptCta;

  @NonNull
  public final TextView tvAttempts;

  @NonNull
  public final TextView tvAttemptsAllowed;

  @NonNull
  public final TextView tvPreviewTest;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvTestTitle;

  /**
   * Typed as a plain View, so no cast is made and any view type with the id view_divider_1 is
   * accepted.
   */
  @NonNull
  public final View viewDivider1;

  /**
   * Takes eighteen arguments in field order: the root twice, then the sixteen looked-up children.
   */
  public FreeTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivClock,
      @NonNull ImageView ivMoreOptions, @NonNull ImageView ivShare, @NonNull ImageView ivTest,
      @NonNull LinearLayout llAttemptsView, @NonNull LinearLayout llMainContainer,
      @NonNull LinearLayout llTestContainer, @NonNull LinearLayout llUpcomingView,
      @NonNull RadioButton rbSelectTest, @NonNull TextView tvAttemptCta,
      @NonNull TextView tvAttempts, @NonNull TextView tvAttemptsAllowed,
      @NonNull TextView tvPreviewTest, @NonNull TextView tvTestTime, @NonNull TextView tvTestTitle,
      @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivClock = ivClock;
    this.ivMoreOptions = ivMoreOptions;
    this.ivShare = ivShare;
    this.ivTest = ivTest;
    this.llAttemptsView = llAttemptsView;
    this.llMainContainer = llMainContainer;
    this.llTestContainer = llTestContainer;
    this.llUpcomingView = llUpcomingView;
    this.rbSelectTest = rbSelectTest;
    this.tvAttemptCta = tvAttemptCta;
    this.tvAttempts = tvAttempts;
    this.tvAttemptsAllowed = tvAttemptsAllowed;
    this.tvPreviewTest = tvPreviewTest;
    this.tvTestTime = tvTestTime;
    this.tvTestTitle = tvTestTitle;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is used only for layout params. The root is added by hand when attachToParent is
   * true, which needs a non-null parent, and the item root is always what gets bound.
   */
  @NonNull
  public static FreeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_material_free_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeTestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Sixteen lookups follow, all required. Each one sets id first, so a break leaves id on the
    // view that was not found.
    missingId: {
      // The root needs no lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any child is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_clock;
      ImageView ivClock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_more_options;
      ImageView ivMoreOptions = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptions == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.ll_attempts_view;
      LinearLayout llAttemptsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAttemptsView == null) {
        break missingId;
      }

      id = R.id.ll_main_container;
      LinearLayout llMainContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMainContainer == null) {
        break missingId;
      }

      id = R.id.ll_test_container;
      LinearLayout llTestContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTestContainer == null) {
        break missingId;
      }

      id = R.id.ll_upcoming_view;
      LinearLayout llUpcomingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUpcomingView == null) {
        break missingId;
      }

      id = R.id.rb_select_test;
      RadioButton rbSelectTest = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSelectTest == null) {
        break missingId;
      }

      id = R.id.tv_attempt_cta;
      TextView tvAttemptCta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptCta == null) {
        break missingId;
      }

      id = R.id.tv_attempts;
      TextView tvAttempts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttempts == null) {
        break missingId;
      }

      id = R.id.tv_attempts_allowed;
      TextView tvAttemptsAllowed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptsAllowed == null) {
        break missingId;
      }

      id = R.id.tv_preview_test;
      TextView tvPreviewTest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTest == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tv_test_title;
      TextView tvTestTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      // No cast is applied, because viewDivider1 is declared as View.
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The same cast already succeeded for rootLayout, so it cannot fail at this point.
      return new FreeTestBinding((ConstraintLayout) rootView, rootLayout, ivClock, ivMoreOptions,
          ivShare, ivTest, llAttemptsView, llMainContainer, llTestContainer, llUpcomingView,
          rbSelectTest, tvAttemptCta, tvAttempts, tvAttemptsAllowed, tvPreviewTest, tvTestTime,
          tvTestTitle, viewDivider1);
    }
    // Example: if iv_share is absent, iv_clock and iv_more_options are found, the break leaves id
    // at R.id.iv_share, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
