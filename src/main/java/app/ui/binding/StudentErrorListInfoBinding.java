/*
 * Gives typed access to the views of the activity_student_error_list_info layout. Under its
 * ConstraintLayout root are a toolbar, header text, error count, a student error list, a footer
 * description, a background layout, a divider and an add-student button. The inflate overloads
 * create the tree and pass its root to bind. bind resolves the eight required children in
 * declaration order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class StudentErrorListInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddStudent;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView errorCount;

  @NonNull
  public final TextView footerDescription;

  /**
   * Typed as AppCompatTextView; a view with the headerText id that is a plain TextView but not an
   * AppCompatTextView fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final LinearLayout layoutForBackground;

  @NonNull
  public final RecyclerView rvStudentErrorList;

  @NonNull
  public final Toolbar toolbar;

  public StudentErrorListInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddStudent, @NonNull View divider1, @NonNull TextView errorCount,
      @NonNull TextView footerDescription, @NonNull AppCompatTextView headerText,
      @NonNull LinearLayout layoutForBackground, @NonNull RecyclerView rvStudentErrorList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAddStudent = btnAddStudent;
    this.divider1 = divider1;
    this.errorCount = errorCount;
    this.footerDescription = footerDescription;
    this.headerText = headerText;
    this.layoutForBackground = layoutForBackground;
    this.rvStudentErrorList = rvStudentErrorList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, not a looked-up child.
    return rootView;
  }

  @NonNull
  public static StudentErrorListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the returned root, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentErrorListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout root rather than the parent,
    // which is what bind requires.
    View root = inflater.inflate(R.layout.activity_student_error_list_info, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentErrorListInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name it.
    int id;
    // Each null lookup breaks out to the throw with id still set to the failed lookup. For
    // example, if errorCount is absent, the btnAddStudent and divider1 checks pass, and the
    // message names errorCount even if footerDescription is missing too.
    missingId: {
      id = R.id.btnAddStudent;
      Button btnAddStudent = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAddStudent == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Kept as a plain View, so any view type with the divider1 id passes; only its absence
      // fails.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.errorCount;
      TextView errorCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorCount == null) {
        break missingId;
      }

      id = R.id.footerDescription;
      TextView footerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerDescription == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.layoutForBackground;
      LinearLayout layoutForBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutForBackground == null) {
        break missingId;
      }

      id = R.id.rvStudentErrorList;
      RecyclerView rvStudentErrorList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStudentErrorList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, once all eight children were found.
      return new StudentErrorListInfoBinding((ConstraintLayout) rootView, btnAddStudent, divider1,
          errorCount, footerDescription, headerText, layoutForBackground, rvStudentErrorList,
          toolbar);
    }
    // getResourceName gives the package:type/entry form of id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
