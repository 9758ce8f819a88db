/*
 * Binds the update bottom sheet layout to typed references for its eleven views: the root
 * ConstraintLayout and ten children found by id. inflate builds the view tree from the layout,
 * adds it to a parent if asked, and then hands the inflated root to bind. bind looks up each child
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * of the tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.airbnb.lottie.LottieAnimationView;

public final class BottomSheetApkUpdateBinding implements ViewBinding {
  /**
   * The same object that bind received as rootView, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CardView cvStepsGif;

  @NonNull
  public final LottieAnimationView ivStepsGif;

  @NonNull
  public final LinearLayout llSaveBtn;

  @NonNull
  public final TextView tvBtnSave;

  @NonNull
  public final TextView tvDescriptionInfo;

  @NonNull
  public final TextView tvDescriptionSteps;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * bind calls this only after every lookup has returned a view, so a binding built through bind
   * holds no null field. Calling the constructor directly skips those lookups, and it stores
   * whatever it is given without checking.
   */
  public BottomSheetApkUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull CardView cvStepsGif,
      @NonNull LottieAnimationView ivStepsGif, @NonNull LinearLayout llSaveBtn,
      @NonNull TextView tvBtnSave, @NonNull TextView tvDescriptionInfo,
      @NonNull TextView tvDescriptionSteps, @NonNull TextView tvTitle, @NonNull View viewDivider1,
      @NonNull View viewDivider2) {
    this.root = rootView;
    this.closeButton = closeButton;
    this.cvStepsGif = cvStepsGif;
    this.ivStepsGif = ivStepsGif;
    this.llSaveBtn = llSaveBtn;
    this.tvBtnSave = tvBtnSave;
    this.tvDescriptionInfo = tvDescriptionInfo;
    this.tvDescriptionSteps = tvDescriptionSteps;
    this.tvTitle = tvTitle;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetApkUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater resolve the root's layout
    // parameters against parent without adding it. With attachToRoot true the inflater would
    // return parent instead of the new root, and bind would then search and cast the wrong view,
    // so the adding is done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_apk_update, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetApkUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, skipping the return, and id
    // still holds the id that failed. If several views are missing, only the first in this order
    // is reported: with both tv_title and view_divider_2 absent, the message names tv_title.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cv_steps_gif;
      CardView cvStepsGif = ViewBindings.findChildViewById(rootView, id);
      if (cvStepsGif == null) {
        break missingId;
      }

      id = R.id.iv_steps_gif;
      LottieAnimationView ivStepsGif = ViewBindings.findChildViewById(rootView, id);
      if (ivStepsGif == null) {
        break missingId;
      }

      id = R.id.ll_save_btn;
      LinearLayout llSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (llSaveBtn == null) {
        break missingId;
      }

      id = R.id.tv_btn_save;
      TextView tvBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSave == null) {
        break missingId;
      }

      id = R.id.tv_description_info;
      TextView tvDescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionInfo == null) {
        break missingId;
      }

      id = R.id.tv_description_steps;
      TextView tvDescriptionSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSteps == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The root itself is never looked up by id. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new BottomSheetApkUpdateBinding((ConstraintLayout) rootView, closeButton, cvStepsGif,
          ivStepsGif, llSaveBtn, tvBtnSave, tvDescriptionInfo, tvDescriptionSteps, tvTitle,
          viewDivider1, viewDivider2);
    }
    // getResourceName turns the numeric id back into its full name, in the form package:id/entry.
    // The message therefore names, for example, id/close_button rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
