/*
 * Binds the activity_select_homework_student layout, which has a RelativeLayout root with eleven
 * required children. One of those children, search_layout, is stored wrapped in a
 * SearchBarBinding. inflate produces the view tree and defers to bind. bind resolves the ids in a
 * fixed sequence and builds the holder once all are found; otherwise it throws a
 * NullPointerException naming the first absent id. The fields are final and assigned only in the
 * constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class SelectHomeworkStudentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView buttonContainer;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSelectionHeader;

  @NonNull
  public final RecyclerView rvSelectStudents;

  /**
   * This field holds the SearchBarBinding built from the search_layout view, not the view itself.
   */
  @NonNull
  public final SearchBarBinding searchLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelectUnselectAll;

  @NonNull
  public final TextView tvStudentsCount;

  public SelectHomeworkStudentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull CardView buttonContainer, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llHint, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llSelectionHeader, @NonNull RecyclerView rvSelectStudents,
      @NonNull SearchBarBinding searchLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvSelectUnselectAll, @NonNull TextView tvStudentsCount) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.buttonContainer = buttonContainer;
    this.llHeader = llHeader;
    this.llHint = llHint;
    this.llNoData = llNoData;
    this.llSelectionHeader = llSelectionHeader;
    this.rvSelectStudents = rvSelectStudents;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.tvSelectUnselectAll = tvSelectUnselectAll;
    this.tvStudentsCount = tvStudentsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectHomeworkStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // The delegate gets a null parent and no attaching, so the root is created standalone without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectHomeworkStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, because attachToRoot stays false. Attaching
    // happens through addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_homework_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectHomeworkStudentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The labelled block acts as a single exit for all eleven checks. Each break skips the return
    // and lands on the error path with id still set to the failed lookup.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.button_container;
      CardView buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llSelectionHeader;
      LinearLayout llSelectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (llSelectionHeader == null) {
        break missingId;
      }

      id = R.id.rv_select_students;
      RecyclerView rvSelectStudents = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectStudents == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // This view is kept as a plain View because only the binding built from it is stored.
      // SearchBarBinding.bind runs only after this null check passes.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      SearchBarBinding binding_searchLayout = SearchBarBinding.bind(searchLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelectUnselectAll;
      TextView tvSelectUnselectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectUnselectAll == null) {
        break missingId;
      }

      id = R.id.tvStudentsCount;
      TextView tvStudentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsCount == null) {
        break missingId;
      }

      // Every local passed here was checked for null above. The RelativeLayout cast is the one
      // check left and fails with ClassCastException for any other root type.
      return new SelectHomeworkStudentBinding((RelativeLayout) rootView, btnDone, buttonContainer,
          llHeader, llHint, llNoData, llSelectionHeader, rvSelectStudents, binding_searchLayout,
          toolbar, tvSelectUnselectAll, tvStudentsCount);
    }
    // If both ll_hint and toolbar were missing, ll_hint is checked first. In that case id is
    // R.id.ll_hint and the message names only that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
