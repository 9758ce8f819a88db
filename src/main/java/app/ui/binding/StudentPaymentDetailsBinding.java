/*
 * Binds the activity_student_payment_details layout, exposing the student's picture and name, a
 * filter container, a transactions list, a swipe-refresh container, the toolbar and three text
 * views. inflate creates the root detached, attaches it to parent only on request, and then calls
 * bind. bind looks up nine children by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. When all nine are present, it wraps the root, which must be
 * a RelativeLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmera.app.R;

public final class StudentPaymentDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field is typed as a plain ImageView although its id is civ_student_dp; the cast accepts
   * any ImageView subclass.
   */
  @NonNull
  public final ImageView ivStudentDp;

  @NonNull
  public final LinearLayout llFilterType;

  @NonNull
  public final RecyclerView rvTransactions;

  /**
   * Unlike the student courses binding, this swipe container is a child found by id, not the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoTransactions;

  @NonNull
  public final TextView tvOutstandingAmount;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvStudentName;

  public StudentPaymentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStudentDp, @NonNull LinearLayout llFilterType,
      @NonNull RecyclerView rvTransactions, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoTransactions,
      @NonNull TextView tvOutstandingAmount, @NonNull TextView tvPaidAmount,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.ivStudentDp = ivStudentDp;
    this.llFilterType = llFilterType;
    this.rvTransactions = rvTransactions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvNoTransactions = tvNoTransactions;
    this.tvOutstandingAmount = tvOutstandingAmount;
    this.tvPaidAmount = tvPaidAmount;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; use the three-argument form to attach it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the layout's own root; with true
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_student_payment_details, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentPaymentDetailsBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id on the view that could not be found.
    int id;
    missingId: {
      id = R.id.civ_student_dp;
      ImageView ivStudentDp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStudentDp == null) {
        break missingId;
      }

      id = R.id.ll_filter_type;
      LinearLayout llFilterType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFilterType == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // If the view found here is not a SwipeRefreshLayout, the cast throws a ClassCastException
      // instead of the missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_transactions;
      TextView tvNoTransactions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactions == null) {
        break missingId;
      }

      id = R.id.tv_outstanding_amount;
      TextView tvOutstandingAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingAmount == null) {
        break missingId;
      }

      id = R.id.tv_paid_amount;
      TextView tvPaidAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new StudentPaymentDetailsBinding((RelativeLayout) rootView, ivStudentDp, llFilterType,
          rvTransactions, swipeRefreshLayout, toolbar, tvNoTransactions, tvOutstandingAmount,
          tvPaidAmount, tvStudentName);
    }
    // For example, if ll_filter_type is absent, civ_student_dp has already been found, the break
    // leaves id at R.id.ll_filter_type, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
