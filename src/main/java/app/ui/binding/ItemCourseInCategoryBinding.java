/*
 * Holds typed references to a category row made of an icon, a selection image and a title, whose
 * root is a ConstraintLayout. inflate creates the row and calls bind, which finds the three
 * children in order and builds the holder. A missing child makes bind throw a NullPointerException
 * naming the first absent ID.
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

public final class ItemCourseInCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final ImageView selectedItem;

  @NonNull
  public final TextView tvCategory;

  public ItemCourseInCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCategoryIcon, @NonNull ImageView selectedItem,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivCategoryIcon = ivCategoryIcon;
    this.selectedItem = selectedItem;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseInCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row's root; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_in_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseInCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so an early exit leaves it naming the failing view; e.g. if
    // only tv_category is missing, the message names tv_category.
    missingId: {
      id = R.id.iv_category_icon;
      ImageView ivCategoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.selected_item;
      ImageView selectedItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCourseInCategoryBinding((ConstraintLayout) rootView, ivCategoryIcon,
          selectedItem, tvCategory);
    }
    // Converts the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
