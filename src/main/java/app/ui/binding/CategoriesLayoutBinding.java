/*
 * Binds the categories panel. inflate builds layout_categories, and bind looks up twelve children
 * by id in a fixed order before handing them to the constructor. One of those children is an
 * included sub-layout. Instead of keeping its raw view, bind wraps it with
 * CategoryTitleBinding.bind and stores that nested binding, so callers reach its views through
 * categoryTitle. A lookup that finds nothing ends the search at once and raises an exception
 * naming the missing id. Otherwise the holder keeps the root and every found view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.button.MaterialButton;

/**
 * The fields are final and filled once. categoryTitle differs from the rest because it holds a
 * binding rather than a View.
 */
public final class CategoriesLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddCategories;

  @NonNull
  public final ImageView ivAddCategories;

  @NonNull
  public final ImageView ivAddSubCategories;

  @NonNull
  public final RelativeLayout llCategories;

  @NonNull
  public final RelativeLayout llSubCategories;

  @NonNull
  public final RecyclerView rvSubCategory;

  /**
   * Nested binding built from the view with id tv_category. The field name does not match that id.
   */
  @NonNull
  public final CategoryTitleBinding categoryTitle;

  @NonNull
  public final TextView tvEmptyCategories;

  @NonNull
  public final TextView tvEmptySubcategories;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTitleCategory;

  @NonNull
  public final TextView tvTitleSubCategory;

  public CategoriesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddCategories, @NonNull ImageView ivAddCategories,
      @NonNull ImageView ivAddSubCategories, @NonNull RelativeLayout llCategories,
      @NonNull RelativeLayout llSubCategories, @NonNull RecyclerView rvSubCategory,
      @NonNull CategoryTitleBinding categoryTitle, @NonNull TextView tvEmptyCategories,
      @NonNull TextView tvEmptySubcategories, @NonNull TextView tvRemove,
      @NonNull TextView tvTitleCategory, @NonNull TextView tvTitleSubCategory) {
    this.rootView = rootView;
    this.btnAddCategories = btnAddCategories;
    this.ivAddCategories = ivAddCategories;
    this.ivAddSubCategories = ivAddSubCategories;
    this.llCategories = llCategories;
    this.llSubCategories = llSubCategories;
    this.rvSubCategory = rvSubCategory;
    this.categoryTitle = categoryTitle;
    this.tvEmptyCategories = tvEmptyCategories;
    this.tvEmptySubcategories = tvEmptySubcategories;
    this.tvRemove = tvRemove;
    this.tvTitleCategory = tvTitleCategory;
    this.tvTitleSubCategory = tvTitleSubCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form here, so every caller must choose a parent. The root is inflated
   * unattached and then added by hand when attachToParent is true, which requires a non-null
   * parent. The return value is always the panel's own root.
   */
  @NonNull
  public static CategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order written. The first null breaks out with id still set to that view,
    // so later views are never searched.
    missingId: {
      id = R.id.btn_add_categories;
      MaterialButton btnAddCategories = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddCategories == null) {
        break missingId;
      }

      id = R.id.iv_add_categories;
      ImageView ivAddCategories = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddCategories == null) {
        break missingId;
      }

      id = R.id.iv_add_sub_categories;
      ImageView ivAddSubCategories = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddSubCategories == null) {
        break missingId;
      }

      id = R.id.ll_categories;
      RelativeLayout llCategories = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.ll_sub_categories;
      RelativeLayout llSubCategories = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSubCategories == null) {
        break missingId;
      }

      id = R.id.rv_sub_category;
      RecyclerView rvSubCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      // This view is fetched as a plain View and handed to CategoryTitleBinding.bind before the
      // search moves on. If tv_category itself is absent, the error names tv_category.
      id = R.id.tv_category;
      View categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }
      // The wrapped result, not the raw view, is what the constructor receives for categoryTitle.
      CategoryTitleBinding binding_categoryTitle = CategoryTitleBinding.bind(categoryTitle);

      id = R.id.tv_empty_categories;
      TextView tvEmptyCategories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCategories == null) {
        break missingId;
      }

      id = R.id.tv_empty_subcategories;
      TextView tvEmptySubcategories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubcategories == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_title_category;
      TextView tvTitleCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      id = R.id.tv_title_sub_category;
      TextView tvTitleSubCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubCategory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so binding a tree with any other root
      // type throws ClassCastException.
      return new CategoriesLayoutBinding((LinearLayout) rootView, btnAddCategories, ivAddCategories,
          ivAddSubCategories, llCategories, llSubCategories, rvSubCategory, binding_categoryTitle,
          tvEmptyCategories, tvEmptySubcategories, tvRemove, tvTitleCategory, tvTitleSubCategory);
    }
    // Reached only through a break. The missing id's resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
