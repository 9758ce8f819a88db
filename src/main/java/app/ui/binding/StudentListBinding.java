/*
 * Gives typed access to the student list screen, combining plain views with two nested bindings
 * for included search and filter blocks. The three-argument inflate builds the layout, attaches it
 * to a parent only on request, and passes the root to bind. bind resolves each required id in a
 * fixed order and binds each included block as soon as it is found, so their own children are
 * checked too. It throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class StudentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnStudentsDone;

  /**
   * Both this field and the next are bindings over included layouts; their inner views are reached
   * through those bindings' fields, not directly from here.
   */
  @NonNull
  public final SearchBarBinding layoutCommonSearch;

  @NonNull
  public final FilterSortBinding layoutSection;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItems;

  @NonNull
  public final TextView tvSelectAllStudents;

  public StudentListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStudentsDone,
      @NonNull SearchBarBinding layoutCommonSearch, @NonNull FilterSortBinding layoutSection,
      @NonNull RecyclerView rvList, @NonNull Toolbar toolbar, @NonNull TextView tvNoItems,
      @NonNull TextView tvSelectAllStudents) {
    this.rootView = rootView;
    this.btnStudentsDone = btnStudentsDone;
    this.layoutCommonSearch = layoutCommonSearch;
    this.layoutSection = layoutSection;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvNoItems = tvNoItems;
    this.tvSelectAllStudents = tvSelectAllStudents;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the root itself; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with id holding that view's id.
    int id;
    // Only the first absent id is reported: if rv_list and tv_no_items are both missing, the
    // search stops at rv_list and names it.
    missingId: {
      id = R.id.btn_students_done;
      Button btnStudentsDone = ViewBindings.findChildViewById(rootView, id);
      if (btnStudentsDone == null) {
        break missingId;
      }

      id = R.id.layout_common_search;
      View layoutCommonSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonSearch == null) {
        break missingId;
      }
      // The search block is bound before layout_section is searched, so a broken search block
      // throws from its own bind even when later views here are also missing.
      SearchBarBinding binding_layoutCommonSearch = SearchBarBinding.bind(layoutCommonSearch);

      id = R.id.layout_section;
      View layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }
      FilterSortBinding binding_layoutSection = FilterSortBinding.bind(layoutSection);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      id = R.id.tv_selectAll_students;
      TextView tvSelectAllStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllStudents == null) {
        break missingId;
      }

      // All seven lookups have passed; a root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      return new StudentListBinding((RelativeLayout) rootView, btnStudentsDone,
          binding_layoutCommonSearch, binding_layoutSection, rvList, toolbar, tvNoItems,
          tvSelectAllStudents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
