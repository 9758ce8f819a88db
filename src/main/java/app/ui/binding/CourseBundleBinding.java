/*
 * Binds an already inflated course-bundle layout with a ConstraintLayout root and exposes its list
 * and title; bind looks up both children by id and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class CourseBundleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView courseBundleList;

  @NonNull
  public final TextView courseBundleTitle;

  public CourseBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView courseBundleList,
      @NonNull TextView courseBundleTitle) {
    this.rootView = rootView;
    this.container = container;
    this.courseBundleList = courseBundleList;
    this.courseBundleTitle = courseBundleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseBundleBinding bind(@NonNull View rootView) {
    // The root itself is stored as container, so the container and rootView fields refer to the
    // same view; this cast throws ClassCastException before any lookup runs if the root is another
    // type.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The layout ids rv_course_bundle and tv_course_bundle fill fields named courseBundleList
      // and courseBundleTitle, so the ids are what must match the layout file.
      id = R.id.rv_course_bundle;
      RecyclerView courseBundleList = ViewBindings.findChildViewById(rootView, id);
      if (courseBundleList == null) {
        break missingId;
      }

      id = R.id.tv_course_bundle;
      TextView courseBundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseBundleTitle == null) {
        break missingId;
      }

      return new CourseBundleBinding((ConstraintLayout) rootView, container, courseBundleList,
          courseBundleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
