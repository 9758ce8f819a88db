/*
 * Data-binding class for the item_recommend_course layout. The constructor hands the binding
 * component, root and local field count to ViewDataBinding and keeps twenty typed views. setKey is
 * left to a concrete subclass, and getKey returns mKey. The static bind methods ask
 * ViewDataBinding to build the binding for an existing view tree and cast the result to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.R;
import co.valmera.app.data.model.bundlerecommendation.Key;

/**
 * Abstract: subclasses must implement setKey.
 */
public abstract class SelectedCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout llRow2;

  @NonNull
  public final LinearLayout llRow3;

  @NonNull
  public final LinearLayout llRow4;

  @NonNull
  public final LinearLayout llRow5;

  @NonNull
  public final LinearLayout llRow6;

  @NonNull
  public final LinearLayout llRow7;

  @NonNull
  public final RelativeLayout rlBadge;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Starts as null and is never written in this class. getKey returns it as is, so callers must
   * handle null.
   */
  public Key mKey;

  /**
   * The view arguments come in a different order from the field declarations, so callers must
   * match them by position in this signature, not by field order.
   */
  public SelectedCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvTitle, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3, @NonNull ImageView ivIcon4,
      @NonNull LinearLayout llRow2, @NonNull LinearLayout llRow3, @NonNull LinearLayout llRow4,
      @NonNull LinearLayout llRow5, @NonNull LinearLayout llRow6, @NonNull LinearLayout llRow7,
      @NonNull RelativeLayout rlBadge, @NonNull TextView tvCourseName, @NonNull TextView tvPrice,
      @NonNull TextView tvDiscount, @NonNull TextView tvSubtitle, @NonNull TextView tvDuration,
      @NonNull TextView tvRating, @NonNull TextView tvLabel) {
    // Java requires the super call first. Only the three non-view arguments go to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.llRow2 = llRow2;
    this.llRow3 = llRow3;
    this.llRow4 = llRow4;
    this.llRow5 = llRow5;
    this.llRow6 = llRow6;
    this.llRow7 = llRow7;
    this.rlBadge = rlBadge;
    this.tvCourseName = tvCourseName;
    this.tvPrice = tvPrice;
    this.tvDiscount = tvDiscount;
    this.tvSubtitle = tvSubtitle;
    this.tvDuration = tvDuration;
    this.tvRating = tvRating;
    this.tvLabel = tvLabel;
  }

  /**
   * Implemented by a subclass. Nothing in this class assigns mKey.
   */
  public abstract void setKey(@Nullable Key key);

  @Nullable
  public Key getKey() {
    return mKey;
  }

  @NonNull
  public static SelectedCourseBinding bind(@NonNull View view) {
    // The call below passes the app's default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the item_recommend_course layout id with the view so the matching binding can be built,
   * then casts the result to this abstract type.
   */
  @Nullable
  public static SelectedCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectedCourseBinding) ViewDataBinding.bind(component, view, R.layout.item_recommend_course);
  }
}
