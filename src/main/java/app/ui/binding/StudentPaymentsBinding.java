/*
 * Binds a payments layout whose root is a SwipeRefreshLayout to a RelativeLayout data container,
 * an included empty-state layout and a RecyclerView. inflate builds the views, attaches them on
 * request and then calls bind. bind checks datalayout, empty_view and rv_payements in that order
 * and throws naming the first one missing. The swipeRefresh field is the root itself, so rootView
 * and swipeRefresh are one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class StudentPaymentsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout dataLayout;

  /**
   * Holds the binding of the included layout under empty_view, not the raw view, so its children
   * are reached through this field.
   */
  @NonNull
  public final EmptyViewBinding2 emptyView;

  @NonNull
  public final RecyclerView paymentsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public StudentPaymentsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout dataLayout, @NonNull EmptyViewBinding2 emptyView,
      @NonNull RecyclerView paymentsList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.emptyView = emptyView;
    this.paymentsList = paymentsList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_student_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentPaymentsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.datalayout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      // Looked up as a plain View first, because only a found view may be passed on to
      // EmptyViewBinding2.bind.
      id = R.id.empty_view;
      View emptyView_;
      emptyView_ = ViewBindings.findChildViewById(rootView, id);
      if (emptyView_ == null) {
        break missingId;
      }
      // Runs only after the null check, since a missing empty_view has already jumped to the
      // throw.
      EmptyViewBinding2 emptyView = EmptyViewBinding2.bind(emptyView_);

      id = R.id.rv_payements;
      RecyclerView paymentsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentsList == null) {
        break missingId;
      }

      // Needs no lookup because it is the root cast to SwipeRefreshLayout. It throws
      // ClassCastException here if the root is of another type.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new StudentPaymentsBinding((SwipeRefreshLayout) rootView, dataLayout, emptyView,
          paymentsList, swipeRefresh);
    }
    // id holds whichever of the three lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
