/*
 * Gives typed access to the views of the fragment_sms_recharge_bottom_sheet layout. Under its
 * ConstraintLayout root are a redeem button, close and redeem images, a Slider with start and max
 * labels, count, title, info and share texts, and a divider. inflate creates the tree unattached
 * and passes the root to bind. bind checks the thirteen required children in a fixed order. It
 * returns a binding only if every one is present, and otherwise throws a NullPointerException
 * naming the first id that could not be found. The binding only stores references and sets no
 * text, values or listeners.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.slider.Slider;

public final class FragmentSmsRechargeBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ivRedeem;

  @NonNull
  public final TextView shareText;

  /**
   * The Material Slider from the layout; this class reads no value from it and changes none of its
   * range or step settings.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tvInfo;

  /**
   * tvSliderMaxValue and tvSliderMaxView, like the StartValue and StartView pair, are separate
   * required views with separate ids; a layout that lacks either one of a pair fails in bind.
   */
  @NonNull
  public final TextView tvSliderMaxValue;

  @NonNull
  public final TextView tvSliderMaxView;

  @NonNull
  public final TextView tvSliderStartValue;

  @NonNull
  public final TextView tvSliderStartView;

  @NonNull
  public final TextView tvSmsCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  public FragmentSmsRechargeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRedeem, @NonNull ImageView closeButton, @NonNull ImageView ivRedeem,
      @NonNull TextView shareText, @NonNull Slider slider, @NonNull TextView tvInfo,
      @NonNull TextView tvSliderMaxValue, @NonNull TextView tvSliderMaxView,
      @NonNull TextView tvSliderStartValue, @NonNull TextView tvSliderStartView,
      @NonNull TextView tvSmsCount, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.closeButton = closeButton;
    this.ivRedeem = ivRedeem;
    this.shareText = shareText;
    this.slider = slider;
    this.tvInfo = tvInfo;
    this.tvSliderMaxValue = tvSliderMaxValue;
    this.tvSliderMaxView = tvSliderMaxView;
    this.tvSliderStartValue = tvSliderStartValue;
    this.tvSliderStartView = tvSliderStartView;
    this.tvSmsCount = tvSmsCount;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, cast once when the binding was built.
    return rootView;
  }

  @NonNull
  public static FragmentSmsRechargeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout root itself, not the parent;
    // bind needs that root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_sms_recharge_bottom_sheet, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsRechargeBottomSheetBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name it.
    int id;
    // Every null lookup breaks out of this block to the throw, so the constructor call is reached
    // only after all thirteen checks pass. Since id is reassigned before each lookup, it
    // identifies the first missing view. For example, if tv_sliderMaxView and tv_title are both
    // absent, the checks stop at tv_sliderMaxView, and that is the id reported.
    missingId: {
      id = R.id.btn_redeem;
      // The cast throws ClassCastException if the view with this id is not a Button; each typed
      // lookup below behaves the same way.
      Button btnRedeem = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_redeem;
      ImageView ivRedeem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRedeem == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_sliderMaxValue;
      TextView tvSliderMaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSliderMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_sliderMaxView;
      TextView tvSliderMaxView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSliderMaxView == null) {
        break missingId;
      }

      id = R.id.tv_sliderStartValue;
      TextView tvSliderStartValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSliderStartValue == null) {
        break missingId;
      }

      id = R.id.tv_sliderStartView;
      TextView tvSliderStartView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSliderStartView == null) {
        break missingId;
      }

      id = R.id.tv_smsCount;
      TextView tvSmsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Not cast, so any View type satisfies this check; only its absence fails.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found; a different root
      // type throws ClassCastException here.
      return new FragmentSmsRechargeBottomSheetBinding((ConstraintLayout) rootView, btnRedeem,
          closeButton, ivRedeem, shareText, slider, tvInfo, tvSliderMaxValue, tvSliderMaxView,
          tvSliderStartValue, tvSliderStartView, tvSmsCount, tvTitle, viewDivider);
    }
    // getResourceName converts id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
