/*
 * Binds the fragment_attendance layout's list and its no-items text view into final fields.
 * inflate creates the layout and bind looks each view up by id. A missing view makes bind throw a
 * NullPointerException naming its resource, and the root must be a RelativeLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

public final class FragmentAttendanceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAttendance;

  @NonNull
  public final TextView tvNoItems;

  public FragmentAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAttendance, @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.rvAttendance = rvAttendance;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here; a caller with no parent passes null and false.
   */
  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attendance, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id on the view that could not be found.
    int id;
    missingId: {
      id = R.id.rv_attendance;
      RecyclerView rvAttendance = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAttendance == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      TextView tvNoItems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed. For example, if rv_attendance is missing,
      // the first break skips the tv_no_items lookup and the error names rv_attendance.
      return new FragmentAttendanceBinding((RelativeLayout) rootView, rvAttendance, tvNoItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
