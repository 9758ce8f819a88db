/*
 * Binds the item_notice_history_header layout: a LinearLayout root holding a Button and a plain
 * View. inflate produces the tree and passes its root to bind, which finds the two children by id
 * and throws naming the first one missing. headerContainer is taken from the root rather than
 * looked up, so it and rootView refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNoticeHistoryHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonAddNotice;

  @NonNull
  public final View dummyView;

  @NonNull
  public final LinearLayout headerContainer;

  public ItemNoticeHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddNotice, @NonNull View dummyView,
      @NonNull LinearLayout headerContainer) {
    this.rootView = rootView;
    this.buttonAddNotice = buttonAddNotice;
    this.dummyView = dummyView;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params are generated; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.item_notice_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeHistoryHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the error: if both views are absent, button_add_notice is the one
      // reported.
      id = R.id.button_add_notice;
      Button buttonAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNotice == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      // findChildViewById skips the view it starts from, so the root's own id could never match;
      // the root is cast and reused instead.
      LinearLayout headerContainer = (LinearLayout) rootView;

      // The first and last arguments are the same LinearLayout instance.
      return new ItemNoticeHistoryHeaderBinding((LinearLayout) rootView, buttonAddNotice, dummyView,
          headerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
