/*
 * Gives typed access to an inflated header: its add and info text views. inflate builds
 * R.layout.layout_header unattached, adds it to parent on request and calls bind. bind finds
 * tv_add and then tv_info, and throws NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding for the {@code layout_header} layout. */
public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView tvAdd;

  @NonNull public final TextView tvInfo;

  public LayoutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdd,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the header comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the header itself, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block name whichever view broke out.
    // When tv_add is absent, tv_info is never looked up.
    missingId: {
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires the header root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new LayoutHeaderBinding((LinearLayout) rootView,
          tvAdd,
          tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
