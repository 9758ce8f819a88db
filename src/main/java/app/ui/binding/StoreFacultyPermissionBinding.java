/*
 * Holds typed references to the four required children of the activity_store_faculty_permission
 * layout, whose top view is a ConstraintLayout. inflate builds the layout and passes the top view
 * to bind. bind finds the app bar, list, toolbar and text in that order, throws with the resource
 * name of the first child that is missing, and otherwise hands all four to the constructor. The
 * constructor stores them unchecked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;

public final class StoreFacultyPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.app_bar_faculty_permission. The toolbar field is looked up separately, under
   * R.id.toolbar_faculty_permission, and is not taken from inside this bar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView permissionList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under R.id.tv_faculty_permission_text.
   */
  @NonNull
  public final TextView permissionText;

  public StoreFacultyPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView permissionList,
      @NonNull Toolbar toolbar, @NonNull TextView permissionText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.permissionList = permissionList;
    this.toolbar = toolbar;
    this.permissionText = permissionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFacultyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is unattached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFacultyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new view detached; the branch below attaches it. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_faculty_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFacultyPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id tracks the current lookup, so a break reports the missing view. For example, if the
    // toolbar is absent, the app bar and list have been found, the text is never searched, and the
    // message names toolbar_faculty_permission.
    missingId: {
      id = R.id.app_bar_faculty_permission;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rv_faculty_permission;
      RecyclerView permissionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (permissionList == null) {
        break missingId;
      }

      id = R.id.toolbar_faculty_permission;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_faculty_permission_text;
      TextView permissionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      // Reached only when all four children exist. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new StoreFacultyPermissionBinding((ConstraintLayout) rootView, appBar, permissionList,
          toolbar, permissionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
