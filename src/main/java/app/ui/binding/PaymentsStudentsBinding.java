/*
 * Gives typed access to R.layout.fragment_payments_students: a RecyclerView, two LinearLayouts and
 * two included sub-layouts, which are exposed as nested bindings. inflate creates the tree,
 * optionally adds it to a parent, and passes the root to bind. bind checks the ids in a fixed
 * order and fails with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class PaymentsStudentsBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * This is a nested binding wrapping the view with id layout_section, not the raw view.
   */
  public final ItemHomeworkDateBinding layoutSection;

  public final LinearLayout llNoStudents;

  public final LinearLayout llStudentsPresent;

  public final RecyclerView rvStudents;

  public final SearchBarBinding searchLayout;

  public PaymentsStudentsBinding(RelativeLayout rootView,
      ItemHomeworkDateBinding layoutSection, LinearLayout llNoStudents,
      LinearLayout llStudentsPresent, RecyclerView rvStudents, SearchBarBinding searchLayout) {
    this.rootView = rootView;
    this.layoutSection = layoutSection;
    this.llNoStudents = llNoStudents;
    this.llStudentsPresent = llStudentsPresent;
    this.rvStudents = rvStudents;
    this.searchLayout = searchLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PaymentsStudentsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // There is no single-argument overload here, so callers always supply parent and
    // attachToParent. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_payments_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentsStudentsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.layout_section;
      // layout_section is looked up first. If it is absent, it is the id reported, even when other
      // ids are missing too.
      View layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }
      ItemHomeworkDateBinding layoutSectionBinding = ItemHomeworkDateBinding.bind(layoutSection);

      id = R.id.ll_no_students;
      LinearLayout llNoStudents = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoStudents == null) {
        break missingId;
      }

      id = R.id.ll_students_present;
      LinearLayout llStudentsPresent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStudentsPresent == null) {
        break missingId;
      }

      id = R.id.rv_students;
      RecyclerView rvStudents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStudents == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // This is the root of an included layout, fetched untyped and then wrapped by
      // SearchBarBinding.bind.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      SearchBarBinding searchLayoutBinding = SearchBarBinding.bind(searchLayout);

      // The constructor receives both nested bindings rather than the raw included views, and the
      // root cast requires a RelativeLayout.
      return new PaymentsStudentsBinding((RelativeLayout) rootView, layoutSectionBinding,
          llNoStudents, llStudentsPresent, rvStudents, searchLayoutBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
