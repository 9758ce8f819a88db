/*
 * Binds a batch students screen: a button, two dividers, several linear layouts, tabs, a view
 * pager and two included sub-layouts. Only the three-argument inflate exists, and it inflates the
 * layout and calls bind. bind resolves each child by ID in order. For the two included layouts it
 * finds the included root and hands it to that layout's own binding class, storing the nested
 * binding rather than the raw view. A missing child, a failure inside a nested bind, or a root
 * that is not a RelativeLayout ends in an exception rather than a partial object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;
import co.valmera.app.ui.custom.NonHorizontalSwipableViewPager;

import com.google.android.material.tabs.TabLayout;

public final class FragmentBatchStudentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonAddStudents;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final LinearLayout llAddStudent;

  @NonNull
  public final LinearLayout llBtnAdd;

  /**
   * Holds the nested binding for the included help videos layout, not the view itself. Its root is
   * the child found under the ll_help_videos ID.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llStudentsPresent;

  @NonNull
  public final LinearLayout llStudentsType;

  /**
   * Holds the nested binding for the included search bar, built from the child found under the
   * search_layout ID.
   */
  @NonNull
  public final SearchBarBinding searchLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvStudentsType;

  @NonNull
  public final NonHorizontalSwipableViewPager viewPager;

  public FragmentBatchStudentsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAddStudents, @NonNull View dividerView, @NonNull View dividerView2,
      @NonNull LinearLayout llAddStudent, @NonNull LinearLayout llBtnAdd,
      @NonNull HelpVideosBinding llHelpVideos, @NonNull LinearLayout llStudentsPresent,
      @NonNull LinearLayout llStudentsType, @NonNull SearchBarBinding searchLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvStudentsType,
      @NonNull NonHorizontalSwipableViewPager viewPager) {
    this.rootView = rootView;
    this.buttonAddStudents = buttonAddStudents;
    this.dividerView = dividerView;
    this.dividerView2 = dividerView2;
    this.llAddStudent = llAddStudent;
    this.llBtnAdd = llBtnAdd;
    this.llHelpVideos = llHelpVideos;
    this.llStudentsPresent = llStudentsPresent;
    this.llStudentsType = llStudentsType;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.tvStudentsType = tvStudentsType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachment happens manually below.
    // Passing attachToParent true with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.fragment_batch_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchStudentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // Any null lookup breaks out of this block, leaving id at the failed ID for the message below.
    missingId: {
      id = R.id.button_add_students;
      Button buttonAddStudents = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddStudents == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.dividerView2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.ll_add_student;
      LinearLayout llAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (llAddStudent == null) {
        break missingId;
      }

      id = R.id.ll_btn_add;
      LinearLayout llBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (llBtnAdd == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // Looked up as a plain View because the included layout is handled by its own binding class.
      // HelpVideosBinding.bind then works on this child.
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates out of this method directly,
      // bypassing the missing-ID path below.
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_students_present;
      LinearLayout llStudentsPresent = ViewBindings.findChildViewById(rootView, id);
      if (llStudentsPresent == null) {
        break missingId;
      }

      id = R.id.ll_students_type;
      LinearLayout llStudentsType = ViewBindings.findChildViewById(rootView, id);
      if (llStudentsType == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Follows the same pattern as the help videos include: the raw child becomes a
      // SearchBarBinding before the remaining lookups continue.
      SearchBarBinding binding_searchLayout = SearchBarBinding.bind(searchLayout);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_students_type;
      TextView tvStudentsType = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonHorizontalSwipableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Stores the two nested bindings, not the raw include roots. The root cast requires a
      // RelativeLayout.
      return new FragmentBatchStudentsBinding((RelativeLayout) rootView, buttonAddStudents,
          dividerView, dividerView2, llAddStudent, llBtnAdd, binding_llHelpVideos, llStudentsPresent,
          llStudentsType, binding_searchLayout, tabLayout, tvStudentsType, viewPager);
    }
    // Resolves the numeric ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
