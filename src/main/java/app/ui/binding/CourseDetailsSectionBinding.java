package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code course_details_section} layout. */
public final class CourseDetailsSectionBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public CourseDetailsSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailsSectionBinding bind(@NonNull View rootView) {
    return new CourseDetailsSectionBinding((LinearLayout) rootView);
  }
}
