/*
 * Holds typed references to a filter, sort and select bar whose root is a LinearLayout. Only bind
 * is offered, so callers must pass a view that is already inflated. bind first takes the root
 * itself as filterSort, then looks up nine children in a fixed order and constructs the holder. It
 * throws a NullPointerException naming the first ID it cannot find, so every field of a returned
 * instance is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class FilterSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root and does no lookup for it.
   */
  @NonNull
  public final LinearLayout filterSort;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSortType;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSortType;

  /**
   * The only RelativeLayout among the bound views; a view with this ID that has a different type
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlSelected;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSortType;

  public FilterSortBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterSort,
      @NonNull ImageView ivFilter, @NonNull ImageView ivSortType, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llSortType,
      @NonNull RelativeLayout rlSelected, @NonNull TextView tvFilter, @NonNull TextView tvSelect,
      @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.filterSort = filterSort;
    this.ivFilter = ivFilter;
    this.ivSortType = ivSortType;
    this.llFilter = llFilter;
    this.llSelect = llSelect;
    this.llSortType = llSortType;
    this.rlSelected = rlSelected;
    this.tvFilter = tvFilter;
    this.tvSelect = tvSelect;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This step does no lookup and cannot fail with a missing ID, but it does cast the root. A
      // root that is not a LinearLayout therefore fails here with ClassCastException, before any
      // child is searched.
      LinearLayout filterSort = (LinearLayout) rootView;

      // Each lookup stores its ID in id first, so a break leaves id naming the failing view; e.g.
      // if rl_selected is missing, the five earlier lookups succeed and the message names
      // rl_selected.
      id = R.id.iv_filter;
      ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      // This ID is mixed case, unlike the other snake-case IDs here, so a layout that spells it
      // differently will fail this lookup.
      id = R.id.iv_sortType;
      ImageView ivSortType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSortType == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout llSortType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSortType == null) {
        break missingId;
      }

      id = R.id.rl_selected;
      RelativeLayout rlSelected = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSelected == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      // rootView and filterSort are given the same object.
      return new FilterSortBinding((LinearLayout) rootView, filterSort, ivFilter, ivSortType,
          llFilter, llSelect, llSortType, rlSelected, tvFilter, tvSelect, tvSortType);
    }
    // Converts the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
