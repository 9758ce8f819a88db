/*
 * Collects the course editor section's four parts from a bound LinearLayout: a name field, two
 * lists and a GST spinner. bind finds each by ID in the order name, validity list, GST spinner,
 * categories, and builds the binding only when all four exist. It sets no adapters, items or text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * View binding for the {@code course_details_section} layout: the course editor's name, its
 * validity plans, its GST rate and its categories.
 */
public final class CourseDetailsSectionBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final EditText etCourseName;

  @NonNull public final RecyclerView rvValidity;

  @NonNull public final Spinner spinnerGst;

  @NonNull public final RecyclerView rvCategories;

  public CourseDetailsSectionBinding(@NonNull LinearLayout rootView, @NonNull EditText etCourseName,
      @NonNull RecyclerView rvValidity, @NonNull Spinner spinnerGst, @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.etCourseName = etCourseName;
    this.rvValidity = rvValidity;
    this.spinnerGst = spinnerGst;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailsSectionBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view exits the block early and leaves id at the failed ID for the message below.
    // For example, if spinner_gst is absent, the name and validity lookups have already passed,
    // rv_categories is never searched, and the error names spinner_gst.
    missingId: {
      id = R.id.et_course_name;
      EditText etCourseName = ViewBindings.findChildViewById(rootView, id);
      if (etCourseName == null) {
        break missingId;
      }
      id = R.id.rv_validity;
      RecyclerView rvValidity = ViewBindings.findChildViewById(rootView, id);
      if (rvValidity == null) {
        break missingId;
      }
      id = R.id.spinner_gst;
      Spinner spinnerGst = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGst == null) {
        break missingId;
      }
      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }
      // Reached only with all four views found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new CourseDetailsSectionBinding((LinearLayout) rootView, etCourseName, rvValidity, spinnerGst, rvCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
