/*
 * Gives typed access to the views of the activity_recommend_bundle_course layout. Under its
 * ConstraintLayout root are a toolbar, a scroll view, course and price lists, two embedded
 * layouts, price and terms texts, and a bottom button in a card. The inflate overloads create the
 * tree and pass its root to bind. bind resolves the children in a fixed order and wraps the two
 * embedded layouts in their own bindings as it reaches them. It throws a NullPointerException
 * naming the first id it cannot find. Two fields are set without any lookup: rootView and mainArea
 * both hold the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class RecommendBundleCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final ConstraintLayout clSectionItem;

  @NonNull
  public final CardView clSelectedCourse;

  /**
   * Not looked up by id: bind stores the root view here, so mainArea and rootView refer to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout mainArea;

  @NonNull
  public final CardView llBottomBtn;

  /**
   * Found through the main_area id, so it is a child of the root and a different view from
   * mainArea.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final RecyclerView rvPriceList;

  /**
   * Nested binding for the embedded section item. Its views are reached through this object, and
   * clSectionItem is a separate lookup.
   */
  @NonNull
  public final SectionItemBinding sectionItem;

  /**
   * Nested binding for the embedded selected-course layout, built by SelectedCourseBinding.bind
   * from the view with the selectedCourse id.
   */
  @NonNull
  public final SelectedCourseBinding selectedCourse;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTermsConditions;

  public RecommendBundleCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBottom, @NonNull ConstraintLayout clSectionItem,
      @NonNull CardView clSelectedCourse, @NonNull ConstraintLayout mainArea,
      @NonNull CardView llBottomBtn, @NonNull ConstraintLayout layoutMain,
      @NonNull RecyclerView rvCourseList, @NonNull RecyclerView rvPriceList,
      @NonNull SectionItemBinding sectionItem, @NonNull SelectedCourseBinding selectedCourse,
      @NonNull NestedScrollView svContent, @NonNull Toolbar toolbar, @NonNull TextView tvPrice,
      @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.clSectionItem = clSectionItem;
    this.clSelectedCourse = clSelectedCourse;
    this.mainArea = mainArea;
    this.llBottomBtn = llBottomBtn;
    this.layoutMain = layoutMain;
    this.rvCourseList = rvCourseList;
    this.rvPriceList = rvPriceList;
    this.sectionItem = sectionItem;
    this.selectedCourse = selectedCourse;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBundleCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must attach the returned root, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendBundleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent; bind needs
    // that root.
    View root = inflater.inflate(R.layout.activity_recommend_bundle_course, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendBundleCourseBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name it.
    int id;
    // Any missing child breaks to the throw below, with id holding that child's id. The return is
    // reached only when every lookup succeeds.
    missingId: {
      id = R.id.btn_bottom;
      Button btnBottom = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.cl_sectionItem;
      ConstraintLayout clSectionItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSectionItem == null) {
        break missingId;
      }

      id = R.id.cl_selectedCourse;
      CardView clSelectedCourse = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clSelectedCourse == null) {
        break missingId;
      }

      // This cast runs after only three lookups and sets no id. If the root is not a
      // ConstraintLayout, a ClassCastException is thrown here instead of the missing-view error,
      // even when later children are also absent.
      ConstraintLayout mainArea = (ConstraintLayout) rootView;

      id = R.id.ll_bottom_btn;
      CardView llBottomBtn = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.main_area;
      ConstraintLayout layoutMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.rv_courseList;
      RecyclerView rvCourseList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.rv_priceList;
      RecyclerView rvPriceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPriceList == null) {
        break missingId;
      }

      id = R.id.sectionItem;
      View sectionItem = ViewBindings.findChildViewById(rootView, id);
      if (sectionItem == null) {
        break missingId;
      }
      // SectionItemBinding.bind runs before selectedCourse is looked up, so an incomplete section
      // item fails here first, with its own error.
      SectionItemBinding binding_sectionItem = SectionItemBinding.bind(sectionItem);

      id = R.id.selectedCourse;
      View selectedCourse = ViewBindings.findChildViewById(rootView, id);
      if (selectedCourse == null) {
        break missingId;
      }
      // Same as above for the selected-course layout; its failure comes before any sv_content,
      // toolbar, tv_price or tv_terms_conditions check.
      SelectedCourseBinding binding_selectedCourse = SelectedCourseBinding.bind(selectedCourse);

      id = R.id.sv_content;
      NestedScrollView svContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_terms_conditions;
      TextView tvTermsConditions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already cast into mainArea.
      return new RecommendBundleCourseBinding((ConstraintLayout) rootView, btnBottom,
          clSectionItem, clSelectedCourse, mainArea, llBottomBtn, layoutMain, rvCourseList,
          rvPriceList, binding_sectionItem, binding_selectedCourse, svContent, toolbar, tvPrice,
          tvTermsConditions);
    }
    // getResourceName yields the package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
