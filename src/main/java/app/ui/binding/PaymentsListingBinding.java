/*
 * Holds typed references to the two required children of the activity_payments_listing layout: a
 * list under R.id.rvInstalments and a toolbar under R.id.toolbar. inflate builds the layout and
 * passes its top view to bind. bind checks both children, throws with the first missing id's name,
 * and otherwise builds the binding around the cast top view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;

public final class PaymentsListingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.rvInstalments; no adapter is set here.
   */
  @NonNull
  public final RecyclerView instalmentsList;

  @NonNull
  public final Toolbar toolbar;

  public PaymentsListingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView instalmentsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.instalmentsList = instalmentsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays unattached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves the view detached; the branch below attaches it. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_payments_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsListingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id names the lookup in progress. If the list is missing, the error names rvInstalments and
    // the toolbar is never searched.
    missingId: {
      id = R.id.rvInstalments;
      RecyclerView instalmentsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (instalmentsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new PaymentsListingBinding((LinearLayout) rootView, instalmentsList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
