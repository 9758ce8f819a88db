/*
 * Gives typed access to an inflated notice-history selection row: its accept and reject buttons
 * and its inner layout. Both inflate overloads inflate R.layout.item_notice_history_selection
 * unattached, add it to parent only on request and pass it to bind. bind resolves btn_accept,
 * btn_reject and root_layout in that order. It throws NullPointerException naming the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding for the {@code item_notice_history_selection} layout. */
public final class ItemNoticeHistorySelectionBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final Button btnAccept;

  @NonNull public final Button btnReject;

  /**
   * This differs from rootView. It is a child found under root_layout, while rootView is the
   * inflated root itself.
   */
  @NonNull public final LinearLayout rootLayout;

  public ItemNoticeHistorySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept,
      @NonNull Button btnReject,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeHistorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeHistorySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the row itself for bind, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_notice_history_selection, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeHistorySelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the missing view. For example, without
    // btn_reject, root_layout is never searched and btn_reject is reported.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ItemNoticeHistorySelectionBinding((LinearLayout) rootView,
          btnAccept,
          btnReject,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
