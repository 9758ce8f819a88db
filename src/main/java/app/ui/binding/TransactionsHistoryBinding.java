/*
 * Binds the transactions history screen: a list of transactions, a toolbar and an included
 * empty-state layout. inflate builds R.layout.activity_transactions_history and calls bind on its
 * root. bind finds the empty-state root by id and wraps it in a RootLinearLayoutBinding, then
 * finds the list and the toolbar. A NullPointerException names the first id whose view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TransactionsHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding around the view with id ll_no_transactions rather than a bare view.
   */
  @NonNull
  public final RootLinearLayoutBinding noTransactions;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final Toolbar toolbar;

  public TransactionsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RootLinearLayoutBinding noTransactions, @NonNull RecyclerView rvTransactions,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootView;
    this.noTransactions = noTransactions;
    this.rvTransactions = rvTransactions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the layout root is returned; the next lines attach it only
    // on request.
    View root = inflater.inflate(R.layout.activity_transactions_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks with id set to the failing id, skipping the return and reaching the
    // throw.
    missingId: {
      id = R.id.ll_no_transactions;
      View llNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llNoTransactions == null) {
        break missingId;
      }
      // Runs before the list and toolbar lookups, so an exception from the nested bind is raised
      // before those ids are checked.
      RootLinearLayoutBinding noTransactions = RootLinearLayoutBinding.bind(llNoTransactions);

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TransactionsHistoryBinding((ConstraintLayout) rootView, noTransactions,
          rvTransactions, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
