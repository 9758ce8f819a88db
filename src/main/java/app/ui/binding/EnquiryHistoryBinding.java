/*
 * Gives typed access to the enquiry history screen: a LinearLayout root holding a RecyclerView
 * list, a toolbar and a heading text view. The inflate overloads build activity_enquiry_history
 * and pass its root to bind, which checks each required child by id before building the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class EnquiryHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEnquiryHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEnquiryHistory;

  public EnquiryHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEnquiryHistory, @NonNull Toolbar toolbar,
      @NonNull TextView tvEnquiryHistory) {
    this.rootView = rootView;
    this.rvEnquiryHistory = rvEnquiryHistory;
    this.toolbar = toolbar;
    this.tvEnquiryHistory = tvEnquiryHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnquiryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached, and the caller must place
    // getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnquiryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so bind always receives the layout root rather than
    // the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_enquiry_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnquiryHistoryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups run list, toolbar, heading; the first null jumps out with id naming that view, and
    // the later lookups are skipped.
    missingId: {
      id = R.id.rv_enquiry_history;
      RecyclerView rvEnquiryHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvEnquiryHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_enquiry_history;
      TextView tvEnquiryHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiryHistory == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-LinearLayout root fails here
      // with ClassCastException.
      return new EnquiryHistoryBinding((LinearLayout) rootView, rvEnquiryHistory, toolbar,
          tvEnquiryHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
