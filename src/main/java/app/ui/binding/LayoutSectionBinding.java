/*
 * Holds a section layout's root LinearLayout and seven child views: the sort order icon, the sort
 * option container, a banner, the item count and sort label texts, and a filter row with its icon.
 * The class has no inflate method, so a binding is built only by bind from a view that already
 * exists. bind searches for the children in the order of the fields. It returns only when all
 * seven are found and otherwise throws NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding for the {@code layout_section} layout. */
public final class LayoutSectionBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView ivSortOrderOptions;

  @NonNull public final ConstraintLayout clSortOption;

  @NonNull public final LinearLayout banner;

  @NonNull public final TextView tvItemCount;

  @NonNull public final TextView tvSortLabel;

  @NonNull public final LinearLayout llFilter;

  @NonNull public final ImageView ivFilter;

  public LayoutSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSortOrderOptions,
      @NonNull ConstraintLayout clSortOption,
      @NonNull LinearLayout banner,
      @NonNull TextView tvItemCount,
      @NonNull TextView tvSortLabel,
      @NonNull LinearLayout llFilter,
      @NonNull ImageView ivFilter) {
    this.rootView = rootView;
    this.ivSortOrderOptions = ivSortOrderOptions;
    this.clSortOption = clSortOption;
    this.banner = banner;
    this.tvItemCount = tvItemCount;
    this.tvSortLabel = tvSortLabel;
    this.llFilter = llFilter;
    this.ivFilter = ivFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so the message built after the labeled block names the
    // first missing ID in this order; if both tv_item_count and iv_filter are absent, only
    // tv_item_count is reported.
    int id;
    missingId: {
      id = R.id.iv_sort_order_options;
      ImageView ivSortOrderOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivSortOrderOptions == null) {
        break missingId;
      }

      id = R.id.cl_sort_option;
      ConstraintLayout clSortOption = ViewBindings.findChildViewById(rootView, id);
      if (clSortOption == null) {
        break missingId;
      }

      // The banner field is looked up under ll_banner, so the field's name and the layout ID
      // differ.
      id = R.id.ll_banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_sort_label;
      TextView tvSortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSortLabel == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutSectionBinding((LinearLayout) rootView,
          ivSortOrderOptions,
          clSortOption,
          banner,
          tvItemCount,
          tvSortLabel,
          llFilter,
          ivFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
