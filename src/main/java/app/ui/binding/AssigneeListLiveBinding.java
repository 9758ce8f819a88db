/*
 * Holds typed references to the views of the item_assignee_list_live layout so callers can skip
 * repeated view lookups. inflate builds the view tree and hands its root to bind. bind finds each
 * required child by id, builds the binding, and can also wrap a tree inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssigneeListLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAssigneeProfile;

  @NonNull
  public final ImageView ivAssigneeSelected;

  @NonNull
  public final LinearLayout assigneeItem;

  @NonNull
  public final TextView tvAssigneeName;

  public AssigneeListLiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAssigneeProfile, @NonNull ImageView ivAssigneeSelected,
      @NonNull LinearLayout assigneeItem, @NonNull TextView tvAssigneeName) {
    this.rootView = rootView;
    this.ivAssigneeProfile = ivAssigneeProfile;
    this.ivAssigneeSelected = ivAssigneeSelected;
    this.assigneeItem = assigneeItem;
    this.tvAssigneeName = tvAssigneeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssigneeListLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching, so the parent only supplies layout params and the
    // view is added by hand below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_assignee_list_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssigneeListLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first missing view
    // in lookup order.
    missingId: {
      id = R.id.iv_assignee_profile;
      ImageView ivAssigneeProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAssigneeProfile == null) {
        break missingId;
      }

      id = R.id.iv_assignee_selected;
      ImageView ivAssigneeSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAssigneeSelected == null) {
        break missingId;
      }

      // The item container is the root itself, so assigneeItem and rootView hold the same object.
      // A root that is not a LinearLayout fails the cast with ClassCastException.
      LinearLayout assigneeItem = (LinearLayout) rootView;

      id = R.id.tv_assignee_name;
      TextView tvAssigneeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssigneeName == null) {
        break missingId;
      }

      return new AssigneeListLiveBinding((LinearLayout) rootView, ivAssigneeProfile,
          ivAssigneeSelected, assigneeItem, tvAssigneeName);
    }
    // Converts the numeric id to its resource name so the exception names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
