/*
 * Holds typed references to the course resell permissions screen, whose root is a ConstraintLayout
 * with a toolbar, a header, a list and a done button. inflate creates the layout and hands its
 * root to bind, which looks up the four children in turn and constructs the holder. A missing
 * child makes bind throw a NullPointerException that names the first ID it could not find, so a
 * returned instance never has an unset field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class CourseResellPermissionsBinding implements ViewBinding {
  /**
   * The passed root view itself; bind casts it to ConstraintLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rvCoursePermissions;

  @NonNull
  public final Toolbar toolbarPermissionResell;

  @NonNull
  public final TextView tvHeader;

  public CourseResellPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDone, @NonNull RecyclerView rvCoursePermissions,
      @NonNull Toolbar toolbarPermissionResell, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvCoursePermissions = rvCoursePermissions;
    this.toolbarPermissionResell = toolbarPermissionResell;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseResellPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved against a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseResellPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root; attaching is
    // then done separately below.
    View root = inflater.inflate(R.layout.activity_course_resell_permissions, parent, false);
    // When attachToParent is true, the parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseResellPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the failing ID; e.g. a
    // missing tv_header means the three earlier lookups succeeded and the message names tv_header.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rv_course_permissions;
      RecyclerView rvCoursePermissions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCoursePermissions == null) {
        break missingId;
      }

      id = R.id.toolbar_permission_resell;
      Toolbar toolbarPermissionResell = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarPermissionResell == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new CourseResellPermissionsBinding((ConstraintLayout) rootView, btnDone,
          rvCoursePermissions, toolbarPermissionResell, tvHeader);
    }
    // Converts the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
