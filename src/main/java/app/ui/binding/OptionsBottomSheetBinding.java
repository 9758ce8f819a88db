/*
 * Binds the options bottom sheet layout: a RelativeLayout root with two linear layouts, a back
 * image, a progress bar, a recycler list, two text views and an apply button next to a card.
 * inflate creates the tree from its layout resource and hands the root to bind. bind looks up nine
 * children by id in order and builds the binding only when all of them are present. Otherwise it
 * throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class OptionsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final CardView buttonCardview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView subTitle;

  /**
   * Bound from the view with id title, not tv_title, so renaming either the field or the id must
   * keep the two in step.
   */
  @NonNull
  public final TextView tvTitle;

  public OptionsBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull CardView buttonCardview, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llHeader,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCategories,
      @NonNull TextView subTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.buttonCardview = buttonCardview;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.llHeader = llHeader;
    this.progressBar = progressBar;
    this.rvCategories = rvCategories;
    this.subTitle = subTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the parent only shapes layout parameters.
    // addView is done separately when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_options_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id available for the message below.
    // No lookups are attempted after a miss.
    missingId: {
      id = R.id.btn_apply_filter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.button_cardview;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // CardView throws ClassCastException instead of being reported as missing.
      CardView buttonCardview = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardview == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child lookup has succeeded. A
      // wrong root type is therefore reported only when all nine children exist.
      return new OptionsBottomSheetBinding((RelativeLayout) rootView, btnApplyFilter, buttonCardview,
          ivBack, llContent, llHeader, progressBar, rvCategories, subTitle, tvTitle);
    }
    // Example: if rvCategories is absent, id equals R.id.rvCategories, and the exception message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
