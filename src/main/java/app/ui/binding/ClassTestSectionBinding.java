/*
 * Binds the views of the fragment_class_test_section layout to typed final fields so callers can
 * reach them without repeated lookups. The static inflate builds the view tree and hands its root
 * to bind. bind finds fifteen child views by id, casts the root to ConstraintLayout and passes
 * everything to the constructor. A built instance only holds references and creates, changes or
 * listens to nothing, so all behavior lives in the code that reads these fields. If bind cannot
 * find a required view, construction stops with an exception that names that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

/**
 * Every field is final and set once in the constructor, and root is the same object that bind
 * received as rootView.
 */
public final class ClassTestSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button assignTestButton;

  @NonNull
  public final CheckBox cbClassTestEnableSections;

  @NonNull
  public final EditText etTestMarks;

  @NonNull
  public final LinearLayout llAddClassSection;

  @NonNull
  public final LinearLayout llClassSectionsEnabled;

  @NonNull
  public final LinearLayout llEditTestMarks;

  @NonNull
  public final LinearLayout llEnableSection;

  @NonNull
  public final LinearLayout llRvSections;

  @NonNull
  public final LinearLayout llTestMarks;

  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddSection;

  @NonNull
  public final TextView tvNoSectionsCreated;

  @NonNull
  public final TextView tvSectionsHeader;

  @NonNull
  public final TextView tvTestMarks;

  /**
   * Stores each reference as given without checking it; bind is the path that ensures every one
   * was actually found, so calling this directly skips that guarantee.
   */
  public ClassTestSectionBinding(@NonNull ConstraintLayout root,
      @NonNull Button assignTestButton, @NonNull CheckBox cbClassTestEnableSections,
      @NonNull EditText etTestMarks, @NonNull LinearLayout llAddClassSection,
      @NonNull LinearLayout llClassSectionsEnabled, @NonNull LinearLayout llEditTestMarks,
      @NonNull LinearLayout llEnableSection, @NonNull LinearLayout llRvSections,
      @NonNull LinearLayout llTestMarks, @NonNull RecyclerView rvSections,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAddSection,
      @NonNull TextView tvNoSectionsCreated, @NonNull TextView tvSectionsHeader,
      @NonNull TextView tvTestMarks) {
    this.root = root;
    this.assignTestButton = assignTestButton;
    this.cbClassTestEnableSections = cbClassTestEnableSections;
    this.etTestMarks = etTestMarks;
    this.llAddClassSection = llAddClassSection;
    this.llClassSectionsEnabled = llClassSectionsEnabled;
    this.llEditTestMarks = llEditTestMarks;
    this.llEnableSection = llEnableSection;
    this.llRvSections = llRvSections;
    this.llTestMarks = llTestMarks;
    this.rvSections = rvSections;
    this.scrollView = scrollView;
    this.tvAddSection = tvAddSection;
    this.tvNoSectionsCreated = tvNoSectionsCreated;
    this.tvSectionsHeader = tvSectionsHeader;
    this.tvTestMarks = tvTestMarks;
  }

  /**
   * Returns the object cast from rootView in bind, already narrowed to ConstraintLayout so callers
   * need no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the returned view is the
   * layout's own top view rather than the parent. The parent is still passed so the inflater can
   * build layout params from it. When attachToParent is true, addView attaches the view by hand,
   * which requires a non-null parent; with null it throws NullPointerException.
   */
  @NonNull
  public static ClassTestSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_class_test_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout that lacks a required view throws while its root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order and stops at the first one that is absent, so when
   * several are missing only the earliest in this order is reported. rootView must be a
   * ConstraintLayout, or the final cast throws ClassCastException even after every lookup has
   * succeeded.
   */
  @NonNull
  public static ClassTestSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding exactly the id that
    // failed; a run where all views are found never falls out of the block, because it returns
    // from inside it.
    missingId: {
      id = R.id.b_assign_test;
      Button assignTestButton = ViewBindings.findChildViewById(rootView, id);
      if (assignTestButton == null) {
        break missingId;
      }

      id = R.id.cb_class_test_enable_sections;
      CheckBox cbClassTestEnableSections = ViewBindings.findChildViewById(rootView, id);
      if (cbClassTestEnableSections == null) {
        break missingId;
      }

      id = R.id.et_test_marks;
      EditText etTestMarks = ViewBindings.findChildViewById(rootView, id);
      if (etTestMarks == null) {
        break missingId;
      }

      id = R.id.ll_add_class_section;
      LinearLayout llAddClassSection = ViewBindings.findChildViewById(rootView, id);
      if (llAddClassSection == null) {
        break missingId;
      }

      id = R.id.ll_class_sections_enabled;
      LinearLayout llClassSectionsEnabled = ViewBindings.findChildViewById(rootView, id);
      if (llClassSectionsEnabled == null) {
        break missingId;
      }

      id = R.id.ll_edit_test_marks;
      LinearLayout llEditTestMarks = ViewBindings.findChildViewById(rootView, id);
      if (llEditTestMarks == null) {
        break missingId;
      }

      id = R.id.ll_enable_section;
      LinearLayout llEnableSection = ViewBindings.findChildViewById(rootView, id);
      if (llEnableSection == null) {
        break missingId;
      }

      id = R.id.ll_rv_sections;
      LinearLayout llRvSections = ViewBindings.findChildViewById(rootView, id);
      if (llRvSections == null) {
        break missingId;
      }

      id = R.id.ll_test_marks;
      LinearLayout llTestMarks = ViewBindings.findChildViewById(rootView, id);
      if (llTestMarks == null) {
        break missingId;
      }

      id = R.id.rv_sections;
      RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
      if (rvSections == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add_section;
      TextView tvAddSection = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSection == null) {
        break missingId;
      }

      id = R.id.tv_no_sections_created;
      TextView tvNoSectionsCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSectionsCreated == null) {
        break missingId;
      }

      id = R.id.tv_sections_header;
      TextView tvSectionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionsHeader == null) {
        break missingId;
      }

      id = R.id.tv_test_marks;
      TextView tvTestMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvTestMarks == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups, and the same object becomes the root field
      // that getRoot returns.
      return new ClassTestSectionBinding((ConstraintLayout) rootView, assignTestButton,
          cbClassTestEnableSections, etTestMarks, llAddClassSection, llClassSectionsEnabled,
          llEditTestMarks, llEnableSection, llRvSections, llTestMarks, rvSections, scrollView,
          tvAddSection, tvNoSectionsCreated, tvSectionsHeader, tvTestMarks);
    }
    // Example: if et_test_marks is absent but the three ids before it are present, id still holds
    // R.id.et_test_marks, getResourceName turns it into a name of the form
    // package:id/et_test_marks, and the exception message is the fixed prefix followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
