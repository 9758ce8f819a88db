/*
 * Holds the bottom dialog layout's root LinearLayout, its header and its three text views, built
 * by inflating the layout or from an existing view. Both inflate overloads funnel into bind, which
 * looks up the children in the order header, cancel, option one, option two. The first child that
 * cannot be found stops the lookup, and bind throws NullPointerException naming that child's
 * resource name. Callers read the public fields and the root from the returned object.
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

/**
 * Binds R.layout.layout_resources_bottom_dialog, the sheet of a resources list's add button: its
 * header, two options and cancel.
 */
public final class LayoutResourcesBottomDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  public LayoutResourcesBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull TextView tvCancel, @NonNull TextView tvOption1,
      @NonNull TextView tvOption2) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvCancel = tvCancel;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResourcesBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached, so the caller adds the root
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResourcesBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the inflater never attaches the root; attachment happens below only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_resources_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResourcesBottomDialogBinding bind(@NonNull View rootView) {
    // id holds the ID currently being checked, so the report after the labeled block names the
    // first missing view; for example, if only tv_option_2 is absent, the three earlier lookups
    // succeed and the message names tv_option_2.
    int id;
    missingId: {
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_option_1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tv_option_2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the cast requires a LinearLayout root.
      return new LayoutResourcesBottomDialogBinding((LinearLayout) rootView, llHeader, tvCancel,
          tvOption1, tvOption2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
