/*
 * Holds typed references to the views of the bottom_sheet_categories layout, so callers need no
 * repeated id lookups. inflate builds the layout from resources and passes its top view to bind.
 * bind finds each required child by id, checks that it is present, and only then calls the
 * constructor, which just stores the references. If any listed child is absent, bind throws before
 * a binding exists, so a binding obtained through bind never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;

public final class BottomSheetCategoriesBinding implements ViewBinding {
  /**
   * Top view of the layout, also returned by getRoot. bind fills it by casting the view it was
   * given, so that view must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under R.id.btn_save; it is typed as a TextView, not a Button.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * List found under R.id.rv_categories. Nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final TextView subCategoryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Second divider, found under R.id.viewDivider1. It is a separate view from the one under
   * R.id.view_divider.
   */
  @NonNull
  public final View dividerView1;

  public BottomSheetCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView saveButton, @NonNull ImageView closeButton,
      @NonNull LinearLayout saveLayout, @NonNull LinearLayout titleLayout,
      @NonNull RecyclerView categoriesList, @NonNull TextView subCategoryText,
      @NonNull TextView titleText, @NonNull View dividerView,
      @NonNull View dividerView1) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.closeButton = closeButton;
    this.saveLayout = saveLayout;
    this.titleLayout = titleLayout;
    this.categoriesList = categoriesList;
    this.subCategoryText = subCategoryText;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.dividerView1 = dividerView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a given parent supply layout parameters for the new view, but
    // leaves the view unattached. addView below then attaches it exactly once. So a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout with a missing child throws while the view is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetCategoriesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id always holds the last id tried, so a break leaves it naming the view that was missing.
    // For example, if close_button is absent, the break happens with id set to R.id.close_button,
    // and the btn_save view already found is dropped. Only the first missing view is ever
    // reported.
    missingId: {
      id = R.id.btn_save;
      TextView saveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout saveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView categoriesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      TextView subCategoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subCategoryText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // Reached only after all nine children were found. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new BottomSheetCategoriesBinding((LinearLayout) rootView, saveButton, closeButton,
          saveLayout, titleLayout, categoriesList, subCategoryText, titleText, viewDivider,
          viewDivider1);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with the
    // entry of the missing id, such as ll_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
