/*
 * Binds the activity_sms_recharge layout, giving typed access to its twenty-one child views under
 * a LinearLayout root: a pay button, a toolbar, a CardView, two LinearLayouts and many text views.
 * Callers use inflate to build and bind a new tree, or bind on a root that is already inflated.
 * bind checks each id in a fixed sequence and constructs the binding only after every lookup has
 * succeeded, so a returned binding never holds a null view. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class SmsRechargeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button btnPay;

  public final TextView gstText;

  public final LinearLayout layoutHeader;

  public final LinearLayout llGst;

  /**
   * Held as a CardView, so the view with id llPay must be a CardView in the layout or the
   * assignment in bind fails at runtime.
   */
  public final CardView llPay;

  public final TextView subtotalText;

  public final Toolbar toolbar;

  public final TextView totalText;

  public final TextView tvClear;

  public final TextView tvGstSms;

  public final TextView tvMinSms;

  public final TextView tvMinSms2x;

  public final TextView tvMinSms5x;

  public final TextView tvNote;

  public final TextView tvPrice;

  public final TextView tvSmsDaysLeft;

  public final TextView tvSmsLeft;

  public final TextView tvSmsLeftText;

  public final TextView tvSmsUnits;

  public final TextView tvSubtotalSms;

  public final TextView tvTotalSms;

  /**
   * Twenty-two parameters: the root, then the children in the same order bind looks them up; since
   * many TextView parameters sit side by side, a swapped argument still compiles and binds the
   * wrong view.
   */
  public SmsRechargeBinding(LinearLayout rootView, Button btnPay,
      TextView gstText, LinearLayout layoutHeader, LinearLayout llGst,
      CardView llPay, TextView subtotalText, Toolbar toolbar,
      TextView totalText, TextView tvClear, TextView tvGstSms,
      TextView tvMinSms, TextView tvMinSms2x, TextView tvMinSms5x,
      TextView tvNote, TextView tvPrice, TextView tvSmsDaysLeft,
      TextView tvSmsLeft, TextView tvSmsLeftText, TextView tvSmsUnits,
      TextView tvSubtotalSms, TextView tvTotalSms) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.gstText = gstText;
    this.layoutHeader = layoutHeader;
    this.llGst = llGst;
    this.llPay = llPay;
    this.subtotalText = subtotalText;
    this.toolbar = toolbar;
    this.totalText = totalText;
    this.tvClear = tvClear;
    this.tvGstSms = tvGstSms;
    this.tvMinSms = tvMinSms;
    this.tvMinSms2x = tvMinSms2x;
    this.tvMinSms5x = tvMinSms5x;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvSmsDaysLeft = tvSmsDaysLeft;
    this.tvSmsLeft = tvSmsLeft;
    this.tvSmsLeftText = tvSmsLeftText;
    this.tvSmsUnits = tvSmsUnits;
    this.tvSubtotalSms = tvSubtotalSms;
    this.tvTotalSms = tvTotalSms;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the XML root's layout_ attributes have no parent to produce layout
   * params, and the view is returned unattached.
   */
  public static SmsRechargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SmsRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root for bind; when attaching is
    // asked for, it happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sms_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below rootView, and the
   * generic result is cast to the declared type at assignment, so a view of the wrong class fails
   * with ClassCastException rather than null.
   */
  public static SmsRechargeBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The reported id is whichever was stored last: if btn_pay is present but gstText is not, id
      // holds R.id.gstText when the block is left.
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.gstText;
      TextView gstText = ViewBindings.findChildViewById(rootView, id);
      if (gstText == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.llGst;
      LinearLayout llGst = ViewBindings.findChildViewById(rootView, id);
      if (llGst == null) {
        break missingId;
      }

      id = R.id.llPay;
      CardView llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.subtotalText;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      // The same id name, R.id.toolbar, is used by the coupon and payment bindings too; only views
      // below this root are searched, so a toolbar in another layout is never picked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_gst_sms;
      TextView tvGstSms = ViewBindings.findChildViewById(rootView, id);
      if (tvGstSms == null) {
        break missingId;
      }

      id = R.id.tv_min_sms;
      TextView tvMinSms = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms == null) {
        break missingId;
      }

      id = R.id.tv_min_sms_2x;
      TextView tvMinSms2x = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms2x == null) {
        break missingId;
      }

      id = R.id.tv_min_sms_5x;
      TextView tvMinSms5x = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms5x == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sms_days_left;
      TextView tvSmsDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_sms_left;
      TextView tvSmsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLeft == null) {
        break missingId;
      }

      id = R.id.tv_sms_left_text;
      TextView tvSmsLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLeftText == null) {
        break missingId;
      }

      id = R.id.tv_sms_units;
      TextView tvSmsUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsUnits == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_sms;
      TextView tvSubtotalSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalSms == null) {
        break missingId;
      }

      id = R.id.tv_total_sms;
      TextView tvTotalSms = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSms == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups pass; the root cast to LinearLayout comes last.
      return new SmsRechargeBinding((LinearLayout) rootView, btnPay, gstText, layoutHeader, llGst,
          llPay, subtotalText, toolbar, totalText, tvClear, tvGstSms, tvMinSms, tvMinSms2x,
          tvMinSms5x, tvNote, tvPrice, tvSmsDaysLeft, tvSmsLeft, tvSmsLeftText, tvSmsUnits,
          tvSubtotalSms, tvTotalSms);
    }
    // getResourceName yields the package:type/entry name, for example one ending in id/tv_clear
    // when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a partly bound screen from reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
