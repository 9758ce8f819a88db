/*
 * Gives typed access to the views of the coupon_help layout: a description, a heading, a title, a
 * toolbar, a card, a further container and four step groups, each made of a container, an info
 * container, a text view and two image buttons. Callers either inflate the layout, with or without
 * a parent, or bind an existing view; both paths end in bind. bind checks twenty-six required
 * children in a fixed order and constructs the holder only if all are present; otherwise it throws
 * a NullPointerException naming the first missing ID. The root must be a RelativeLayout, and the
 * references never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class CouponHelpBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Declared as the AppCompat text view, so the view under R.id.description must be that class or
   * a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  public final AppCompatTextView description;

  public final TextView heading;

  /**
   * The step fields form four parallel sets; each set appears in three places here, as fields,
   * constructor parameters and lookups in bind, and all three must agree with one another.
   */
  public final LinearLayout llStepFour;

  public final LinearLayout llStepFourInfo;

  public final LinearLayout llStepOne;

  public final LinearLayout llStepOneInfo;

  public final LinearLayout llStepThree;

  public final LinearLayout llStepThreeInfo;

  public final LinearLayout llStepTwo;

  public final LinearLayout llStepTwoInfo;

  public final TextView stepFour;

  public final ImageButton stepFourArrowDown;

  public final ImageButton stepFourArrowUp;

  public final TextView stepOne;

  public final ImageButton stepOneArrowDown;

  public final ImageButton stepOneArrowUp;

  public final TextView stepThree;

  public final ImageButton stepThreeArrowDown;

  public final ImageButton stepThreeArrowUp;

  public final TextView stepTwo;

  public final ImageButton stepTwoArrowDown;

  public final ImageButton stepTwoArrowUp;

  public final LinearLayout stepsHelp;

  public final Toolbar toolbar;

  public final TextView tvTitle;

  public final CardView videoHelp;

  /**
   * Parameter order must match the argument order in the constructor call inside bind; many
   * parameters share a type, so a swapped pair would still compile while binding views to the
   * wrong fields.
   */
  public CouponHelpBinding(RelativeLayout rootView,
      AppCompatTextView description, TextView heading,
      LinearLayout llStepFour, LinearLayout llStepFourInfo,
      LinearLayout llStepOne, LinearLayout llStepOneInfo,
      LinearLayout llStepThree, LinearLayout llStepThreeInfo,
      LinearLayout llStepTwo, LinearLayout llStepTwoInfo,
      TextView stepFour, ImageButton stepFourArrowDown,
      ImageButton stepFourArrowUp, TextView stepOne,
      ImageButton stepOneArrowDown, ImageButton stepOneArrowUp,
      TextView stepThree, ImageButton stepThreeArrowDown,
      ImageButton stepThreeArrowUp, TextView stepTwo,
      ImageButton stepTwoArrowDown, ImageButton stepTwoArrowUp,
      LinearLayout stepsHelp, Toolbar toolbar, TextView tvTitle,
      CardView videoHelp) {
    this.rootView = rootView;
    this.description = description;
    this.heading = heading;
    this.llStepFour = llStepFour;
    this.llStepFourInfo = llStepFourInfo;
    this.llStepOne = llStepOne;
    this.llStepOneInfo = llStepOneInfo;
    this.llStepThree = llStepThree;
    this.llStepThreeInfo = llStepThreeInfo;
    this.llStepTwo = llStepTwo;
    this.llStepTwoInfo = llStepTwoInfo;
    this.stepFour = stepFour;
    this.stepFourArrowDown = stepFourArrowDown;
    this.stepFourArrowUp = stepFourArrowUp;
    this.stepOne = stepOne;
    this.stepOneArrowDown = stepOneArrowDown;
    this.stepOneArrowUp = stepOneArrowUp;
    this.stepThree = stepThree;
    this.stepThreeArrowDown = stepThreeArrowDown;
    this.stepThreeArrowUp = stepThreeArrowUp;
    this.stepTwo = stepTwo;
    this.stepTwoArrowDown = stepTwoArrowDown;
    this.stepTwoArrowUp = stepTwoArrowUp;
    this.stepsHelp = stepsHelp;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.videoHelp = videoHelp;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For a view with no parent: inflate receives null and false, so the root gets no layout
   * parameters from a container and is attached nowhere.
   */
  public static CouponHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CouponHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the return value is the layout root rather than
    // parent; attaching, when requested, is done by hand just below.
    View root = inflater.inflate(R.layout.coupon_help, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CouponHelpBinding bind(View rootView) {
    int id;
    // A break from any check below skips the constructor call and lands on the exception after the
    // block, where id still holds the failing lookup's ID.
    missingId: {
      id = R.id.description;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view with the right ID but the wrong class fails here with ClassCastException instead of
      // reaching the null check.
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // The step groups are checked in the order Four, One, Three, Two, which is alphabetical by
      // name, so when several are absent the message names the first in this order; with both
      // ll_stepTwo and ll_stepFour missing it names ll_stepFour.
      id = R.id.ll_stepFour;
      LinearLayout llStepFour = ViewBindings.findChildViewById(rootView, id);
      if (llStepFour == null) {
        break missingId;
      }

      id = R.id.ll_stepFourInfo;
      LinearLayout llStepFourInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStepFourInfo == null) {
        break missingId;
      }

      id = R.id.ll_stepOne;
      LinearLayout llStepOne = ViewBindings.findChildViewById(rootView, id);
      if (llStepOne == null) {
        break missingId;
      }

      id = R.id.ll_stepOneInfo;
      LinearLayout llStepOneInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStepOneInfo == null) {
        break missingId;
      }

      id = R.id.ll_stepThree;
      LinearLayout llStepThree = ViewBindings.findChildViewById(rootView, id);
      if (llStepThree == null) {
        break missingId;
      }

      id = R.id.ll_stepThreeInfo;
      LinearLayout llStepThreeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStepThreeInfo == null) {
        break missingId;
      }

      id = R.id.ll_stepTwo;
      LinearLayout llStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (llStepTwo == null) {
        break missingId;
      }

      id = R.id.ll_stepTwoInfo;
      LinearLayout llStepTwoInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStepTwoInfo == null) {
        break missingId;
      }

      id = R.id.stepFour;
      TextView stepFour = ViewBindings.findChildViewById(rootView, id);
      if (stepFour == null) {
        break missingId;
      }

      id = R.id.stepFourArrowDown;
      ImageButton stepFourArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (stepFourArrowDown == null) {
        break missingId;
      }

      id = R.id.stepFourArrowUp;
      ImageButton stepFourArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (stepFourArrowUp == null) {
        break missingId;
      }

      id = R.id.stepOne;
      TextView stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.stepOneArrowDown;
      ImageButton stepOneArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (stepOneArrowDown == null) {
        break missingId;
      }

      id = R.id.stepOneArrowUp;
      ImageButton stepOneArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (stepOneArrowUp == null) {
        break missingId;
      }

      id = R.id.stepThree;
      TextView stepThree = ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.stepThreeArrowDown;
      ImageButton stepThreeArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeArrowDown == null) {
        break missingId;
      }

      id = R.id.stepThreeArrowUp;
      ImageButton stepThreeArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeArrowUp == null) {
        break missingId;
      }

      id = R.id.stepTwo;
      TextView stepTwo = ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.stepTwoArrowDown;
      ImageButton stepTwoArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoArrowDown == null) {
        break missingId;
      }

      id = R.id.stepTwoArrowUp;
      ImageButton stepTwoArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoArrowUp == null) {
        break missingId;
      }

      id = R.id.stepsHelp;
      LinearLayout stepsHelp = ViewBindings.findChildViewById(rootView, id);
      if (stepsHelp == null) {
        break missingId;
      }

      // The found view must be the androidx Toolbar, the declared type, not the platform Toolbar
      // class.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // R.id.tv_title is the same constant the bottom sheet binding looks up; the search is scoped
      // to rootView, so only this layout's view is found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoHelp;
      CardView videoHelp = ViewBindings.findChildViewById(rootView, id);
      if (videoHelp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CouponHelpBinding((RelativeLayout) rootView, description, heading, llStepFour,
          llStepFourInfo, llStepOne, llStepOneInfo, llStepThree, llStepThreeInfo, llStepTwo,
          llStepTwoInfo, stepFour, stepFourArrowDown, stepFourArrowUp, stepOne, stepOneArrowDown,
          stepOneArrowUp, stepThree, stepThreeArrowDown, stepThreeArrowUp, stepTwo, stepTwoArrowDown,
          stepTwoArrowUp, stepsHelp, toolbar, tvTitle, videoHelp);
    }
    // For an absent card, the message ends with the resource name of videoHelp, e.g. a string
    // ending in id/videoHelp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
