/*
 * Holds typed references to every view in the activity_common_recharge layout, including an
 * included sub-layout that is exposed through ProgressBinding. inflate builds the view tree and
 * passes its root to bind. bind looks up each id in one fixed sequence and hands them all, in the
 * same order, to the constructor. The first id that cannot be found stops the sequence and raises
 * a NullPointerException naming that id, so no partly filled binding is ever returned. The fields
 * are final and public, so callers read views directly and cannot replace them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

/** View binding for the {@code activity_common_recharge} layout. */
public final class RechargeBinding implements ViewBinding {
  /**
   * This is the reference getRoot returns. bind casts the root to LinearLayout, and a root of
   * another type fails with ClassCastException before the constructor runs.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final Button buttonPay;

  @NonNull public final ConstraintLayout clMain;

  @NonNull public final TextView coinText;

  @NonNull public final TextView gstText;

  /**
   * These four LinearLayouts, along with llSecondaryChoice further down, share one type. The
   * constructor tells them apart only by position.
   */
  @NonNull public final LinearLayout llChoiceSelection;

  @NonNull public final LinearLayout llCoinDiscount;

  @NonNull public final LinearLayout llGst;

  @NonNull public final LinearLayout llLastChoice;

  @NonNull public final LinearLayout llPrimaryChoice;

  /**
   * This is a nested binding rather than a view. It is built by ProgressBinding.bind from the
   * included view with id llProgress, and that layout's children are reached through its fields.
   */
  @NonNull public final ProgressBinding llProgress;

  @NonNull public final LinearLayout llSecondaryChoice;

  /**
   * This is typed as the androidx NestedScrollView, and bind casts to that class. A plain
   * ScrollView in the layout would fail the cast.
   */
  @NonNull public final NestedScrollView parentScrollView;

  @NonNull public final TextView subtotalText;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView totalText;

  @NonNull public final TextView tvClear;

  @NonNull public final TextView tvCoinSms;

  @NonNull public final TextView tvGstSms;

  @NonNull public final TextView tvLastLeftText;

  @NonNull public final TextView tvLastText;

  /**
   * These three TextViews map to ids tv_min_sms, tv_min_sms_2x and tv_min_sms_5x. The field names
   * drop the underscores.
   */
  @NonNull public final TextView tvMinSms;

  @NonNull public final TextView tvMinSms2x;

  @NonNull public final TextView tvMinSms5x;

  @NonNull public final TextView tvNote;

  @NonNull public final TextView tvPrice;

  @NonNull public final TextView tvPrimaryLeftText;

  @NonNull public final TextView tvPrimaryText;

  @NonNull public final TextView tvSecondaryLeftText;

  @NonNull public final TextView tvSecondaryText;

  /**
   * The TextView fields from here to the end are read in the same order by bind. Adding a view
   * means adding it in the same place in the fields, the constructor parameters, the lookup
   * sequence and the final constructor call.
   */
  @NonNull public final TextView tvSmsDaysLeft;

  @NonNull public final TextView tvSmsUnits;

  @NonNull public final TextView tvSubtotalSms;

  @NonNull public final TextView tvTotalSms;

  public RechargeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPay,
      @NonNull ConstraintLayout clMain, @NonNull TextView coinText, @NonNull TextView gstText,
      @NonNull LinearLayout llChoiceSelection, @NonNull LinearLayout llCoinDiscount,
      @NonNull LinearLayout llGst, @NonNull LinearLayout llLastChoice,
      @NonNull LinearLayout llPrimaryChoice, @NonNull ProgressBinding llProgress,
      @NonNull LinearLayout llSecondaryChoice, @NonNull NestedScrollView parentScrollView,
      @NonNull TextView subtotalText, @NonNull Toolbar toolbar, @NonNull TextView totalText,
      @NonNull TextView tvClear, @NonNull TextView tvCoinSms, @NonNull TextView tvGstSms,
      @NonNull TextView tvLastLeftText, @NonNull TextView tvLastText, @NonNull TextView tvMinSms,
      @NonNull TextView tvMinSms2x, @NonNull TextView tvMinSms5x, @NonNull TextView tvNote,
      @NonNull TextView tvPrice, @NonNull TextView tvPrimaryLeftText,
      @NonNull TextView tvPrimaryText, @NonNull TextView tvSecondaryLeftText,
      @NonNull TextView tvSecondaryText, @NonNull TextView tvSmsDaysLeft,
      @NonNull TextView tvSmsUnits, @NonNull TextView tvSubtotalSms,
      @NonNull TextView tvTotalSms) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.clMain = clMain;
    this.coinText = coinText;
    this.gstText = gstText;
    this.llChoiceSelection = llChoiceSelection;
    this.llCoinDiscount = llCoinDiscount;
    this.llGst = llGst;
    this.llLastChoice = llLastChoice;
    this.llPrimaryChoice = llPrimaryChoice;
    this.llProgress = llProgress;
    this.llSecondaryChoice = llSecondaryChoice;
    this.parentScrollView = parentScrollView;
    this.subtotalText = subtotalText;
    this.toolbar = toolbar;
    this.totalText = totalText;
    this.tvClear = tvClear;
    this.tvCoinSms = tvCoinSms;
    this.tvGstSms = tvGstSms;
    this.tvLastLeftText = tvLastLeftText;
    this.tvLastText = tvLastText;
    this.tvMinSms = tvMinSms;
    this.tvMinSms2x = tvMinSms2x;
    this.tvMinSms5x = tvMinSms5x;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvPrimaryLeftText = tvPrimaryLeftText;
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryLeftText = tvSecondaryLeftText;
    this.tvSecondaryText = tvSecondaryText;
    this.tvSmsDaysLeft = tvSmsDaysLeft;
    this.tvSmsUnits = tvSmsUnits;
    this.tvSubtotalSms = tvSubtotalSms;
    this.tvTotalSms = tvTotalSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and parent only helps build layout parameters.
    // Attaching is done by the addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block, skipping every later lookup and the return. id
    // keeps the value of the failed lookup for the message below.
    missingId: {
      id = R.id.button_pay;
      Button buttonPay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      // The ids in this layout mix camelCase (coinText, gstText, llCoinDiscount) with snake_case
      // (cl_main, ll_choice_selection). Each field name is the camelCase form of the id, so R.id
      // references must be spelled exactly as they appear in the layout.
      id = R.id.coinText;
      TextView coinText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.gstText;
      TextView gstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gstText == null) {
        break missingId;
      }

      id = R.id.ll_choice_selection;
      LinearLayout llChoiceSelection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChoiceSelection == null) {
        break missingId;
      }

      id = R.id.llCoinDiscount;
      LinearLayout llCoinDiscount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCoinDiscount == null) {
        break missingId;
      }

      id = R.id.llGst;
      LinearLayout llGst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGst == null) {
        break missingId;
      }

      id = R.id.ll_last_choice;
      LinearLayout llLastChoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLastChoice == null) {
        break missingId;
      }

      id = R.id.ll_primary_choice;
      LinearLayout llPrimaryChoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrimaryChoice == null) {
        break missingId;
      }

      id = R.id.llProgress;
      // The include is fetched as a plain View because only its presence is checked here. The
      // cast-free lookup lets any root type pass this step.
      View llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }
      // This is reached only after llProgress was found, so ProgressBinding.bind never receives
      // null. Any exception it raises is not caught here and passes straight out of this method.
      ProgressBinding binding_llProgress = ProgressBinding.bind(llProgress);

      id = R.id.ll_secondary_choice;
      LinearLayout llSecondaryChoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSecondaryChoice == null) {
        break missingId;
      }

      id = R.id.parent_scroll_view;
      NestedScrollView parentScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.subtotalText;
      TextView subtotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      // R.id.toolbar is shared by several layouts. The lookup only searches below this rootView,
      // so a toolbar in another layout does not collide.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_coin_sms;
      TextView tvCoinSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSms == null) {
        break missingId;
      }

      id = R.id.tv_gst_sms;
      TextView tvGstSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGstSms == null) {
        break missingId;
      }

      id = R.id.tvLastLeftText;
      TextView tvLastLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastLeftText == null) {
        break missingId;
      }

      id = R.id.tvLastText;
      TextView tvLastText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastText == null) {
        break missingId;
      }

      id = R.id.tv_min_sms;
      TextView tvMinSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms == null) {
        break missingId;
      }

      id = R.id.tv_min_sms_2x;
      TextView tvMinSms2x = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms2x == null) {
        break missingId;
      }

      id = R.id.tv_min_sms_5x;
      TextView tvMinSms5x = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms5x == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrimaryLeftText;
      TextView tvPrimaryLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryLeftText == null) {
        break missingId;
      }

      id = R.id.tvPrimaryText;
      TextView tvPrimaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryText == null) {
        break missingId;
      }

      id = R.id.tvSecondaryLeftText;
      TextView tvSecondaryLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryLeftText == null) {
        break missingId;
      }

      id = R.id.tvSecondaryText;
      TextView tvSecondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryText == null) {
        break missingId;
      }

      id = R.id.tv_sms_days_left;
      TextView tvSmsDaysLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmsDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_sms_units;
      TextView tvSmsUnits = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmsUnits == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_sms;
      TextView tvSubtotalSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalSms == null) {
        break missingId;
      }

      // This is the last lookup. If tv_total_sms alone were absent, the 32 earlier lookups would
      // all succeed, and the error would still name tv_total_sms, with no binding returned.
      id = R.id.tv_total_sms;
      TextView tvTotalSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSms == null) {
        break missingId;
      }

      // All arguments are positional, and many share a type: most are TextViews and several are
      // LinearLayouts. Two swapped arguments would compile and wire the wrong views, so the order
      // must match the constructor parameter list exactly.
      return new RechargeBinding((LinearLayout) rootView, buttonPay, clMain, coinText, gstText,
          llChoiceSelection, llCoinDiscount, llGst, llLastChoice, llPrimaryChoice,
          binding_llProgress, llSecondaryChoice, parentScrollView, subtotalText, toolbar, totalText,
          tvClear, tvCoinSms, tvGstSms, tvLastLeftText, tvLastText, tvMinSms, tvMinSms2x, tvMinSms5x,
          tvNote, tvPrice, tvPrimaryLeftText, tvPrimaryText, tvSecondaryLeftText, tvSecondaryText,
          tvSmsDaysLeft, tvSmsUnits, tvSubtotalSms, tvTotalSms);
    }
    // Only reachable through a break. getResourceName formats id as "package:type/entry", so the
    // message shows which of the lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
