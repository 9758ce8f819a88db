/*
 * Binds the activity_payment_notifications layout, which has a toolbar and three checkboxes named
 * for one, seven and three days under a LinearLayout root. inflate builds the view tree and passes
 * its root to bind. bind looks up the four children in order and returns a binding whose fields
 * are all non-null. If a child is absent it throws a NullPointerException naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class PaymentNotificationsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CheckBox checkboxOneDay;

  public final CheckBox checkboxSevenDay;

  public final CheckBox checkboxThreeDay;

  public final Toolbar toolbar;

  /**
   * The parameters list seven before three, matching the alphabetical order of the ids that bind
   * checks; swapping two CheckBox arguments still compiles but binds the wrong checkbox.
   */
  public PaymentNotificationsBinding(LinearLayout rootView,
      CheckBox checkboxOneDay, CheckBox checkboxSevenDay,
      CheckBox checkboxThreeDay, Toolbar toolbar) {
    this.rootView = rootView;
    this.checkboxOneDay = checkboxOneDay;
    this.checkboxSevenDay = checkboxSevenDay;
    this.checkboxThreeDay = checkboxThreeDay;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PaymentNotificationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentNotificationsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns this layout's root; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_payment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentNotificationsBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox_one_day;
      CheckBox checkboxOneDay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOneDay == null) {
        break missingId;
      }

      id = R.id.checkbox_seven_day;
      CheckBox checkboxSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSevenDay == null) {
        break missingId;
      }

      id = R.id.checkbox_three_day;
      CheckBox checkboxThreeDay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxThreeDay == null) {
        break missingId;
      }

      // The toolbar is checked last, so if it and a checkbox are both absent the message names the
      // checkbox.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PaymentNotificationsBinding((LinearLayout) rootView, checkboxOneDay,
          checkboxSevenDay, checkboxThreeDay, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
