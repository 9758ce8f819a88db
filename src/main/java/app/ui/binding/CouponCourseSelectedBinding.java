/*
 * Holds typed references to the views of a course selection screen: a toolbar, a search row with
 * its text field and icon, a course list, labels and containers, plus a nested holder for an
 * empty-state block. The inflate overloads build the tree from coupon_course_selected and hand its
 * root to bind. bind checks ten required children in a fixed order and binds the empty-state child
 * through EmptyStateBinding2. It then either returns the filled holder or throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouponCourseSelectedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView editList;

  /**
   * A holder rather than a view, built by EmptyStateBinding2.bind from the child found under
   * R.id.emptyState.
   */
  @NonNull
  public final EmptyStateBinding2 emptyState;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout llCourseDetails;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final TextView titleEligible;

  @NonNull
  public final Toolbar toolbar;

  public CouponCourseSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView editList,
      @NonNull EmptyStateBinding2 emptyState, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout llCourseDetails, @NonNull RecyclerView rvCourses,
      @NonNull TextView titleEligible, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.editList = editList;
    this.emptyState = emptyState;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
    this.llCourseDetails = llCourseDetails;
    this.rvCourses = rvCourses;
    this.titleEligible = titleEligible;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCourseSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached, and the root's XML layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCourseSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new root itself, with parent used
    // only to build its layout params; attaching is done by hand below. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.coupon_course_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static CouponCourseSelectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editList;
      TextView editList = ViewBindings.findChildViewById(rootView, id);
      if (editList == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The empty-state child's own required views are checked inside this call. A failure there
      // leaves this method before et_search is looked up, and it is not reported through the
      // message at the end.
      EmptyStateBinding2 binding_emptyState = EmptyStateBinding2.bind(emptyState);

      id = R.id.et_search;
      // The result takes the type of the receiving variable, so a view of another class under
      // et_search throws ClassCastException here instead of reaching the missing-view message.
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.ll_course_details;
      LinearLayout llCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCourseDetails == null) {
        break missingId;
      }

      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.title_eligible;
      TextView titleEligible = ViewBindings.findChildViewById(rootView, id);
      if (titleEligible == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all ten lookups succeed, so a root of
      // another type fails with ClassCastException rather than being named by id.
      return new CouponCourseSelectedBinding((RelativeLayout) rootView, content, editList,
          binding_emptyState, etSearch, ivSearch, layoutSearch, llCourseDetails, rvCourses,
          titleEligible, toolbar);
    }
    // This is reached only through a break, with id set to the failed lookup. For example, when
    // the course list is absent id is R.id.rvCourses, and the message ends in id/rvCourses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
