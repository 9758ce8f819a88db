/*
 * Binds the fragment_students layout: a RelativeLayout root containing a student list inside a
 * SwipeRefreshLayout, an empty-state block, a divider, a floating action button with its frame,
 * and an included search bar. inflate creates the layout and calls bind. bind looks up eleven
 * children by id in a fixed order, wraps the search bar's root with SearchBarBinding.bind, and
 * throws at the first missing id. Here the refresh layout is not the root but a child found by its
 * own id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class StudentsBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Plain View; only its presence is checked.
   */
  public final View dividerView;

  public final FloatingActionButton fabWpShare;

  public final LinearLayout llNoStudents;

  public final LinearLayout llStudentsPresent;

  public final RecyclerView rvStudents;

  /**
   * Nested binding built from the view with id search_layout.
   */
  public final SearchBarBinding searchLayout;

  public final FrameLayout shareWhatsappFl;

  /**
   * A descendant found by id, not the root; bind throws if swipe_refresh_layout is absent.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvEmptyMsg;

  public final TextView tvEmptySubMsg;

  public final TextView tvShareWp;

  public StudentsBinding(@NonNull RelativeLayout rootView, @NonNull View dividerView,
      @NonNull FloatingActionButton fabWpShare, @NonNull LinearLayout llNoStudents,
      @NonNull LinearLayout llStudentsPresent, @NonNull RecyclerView rvStudents,
      @NonNull SearchBarBinding searchLayout, @NonNull FrameLayout shareWhatsappFl,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmptyMsg,
      @NonNull TextView tvEmptySubMsg, @NonNull TextView tvShareWp) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.fabWpShare = fabWpShare;
    this.llNoStudents = llNoStudents;
    this.llStudentsPresent = llStudentsPresent;
    this.rvStudents = rvStudents;
    this.searchLayout = searchLayout;
    this.shareWhatsappFl = shareWhatsappFl;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvShareWp = tvShareWp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root for bind; a non-null parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_students, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.fab_wp_share;
      // FloatingActionButton comes from the Material Components library; a view of any other class
      // under fab_wp_share throws ClassCastException at this assignment.
      FloatingActionButton fabWpShare = ViewBindings.findChildViewById(rootView, id);
      if (fabWpShare == null) {
        break missingId;
      }

      id = R.id.ll_no_students;
      LinearLayout llNoStudents = ViewBindings.findChildViewById(rootView, id);
      if (llNoStudents == null) {
        break missingId;
      }

      id = R.id.ll_students_present;
      LinearLayout llStudentsPresent = ViewBindings.findChildViewById(rootView, id);
      if (llStudentsPresent == null) {
        break missingId;
      }

      id = R.id.rv_students;
      RecyclerView rvStudents = ViewBindings.findChildViewById(rootView, id);
      if (rvStudents == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // Only checked for presence here; the included bar's own views are handled by
      // SearchBarBinding.bind, which runs next, before share_whatsapp_fl is looked up.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      SearchBarBinding binding_searchLayout = SearchBarBinding.bind(searchLayout);

      id = R.id.share_whatsapp_fl;
      FrameLayout shareWhatsappFl = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsappFl == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tv_share_wp;
      TextView tvShareWp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWp == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast needs a RelativeLayout.
      return new StudentsBinding((RelativeLayout) rootView, dividerView, fabWpShare, llNoStudents,
          llStudentsPresent, rvStudents, binding_searchLayout, shareWhatsappFl, swipeRefreshLayout,
          tvEmptyMsg, tvEmptySubMsg, tvShareWp);
    }
    // Example: if rv_students is missing, the four earlier lookups pass, id becomes
    // R.id.rv_students, the later six are skipped, and the message names rv_students.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
