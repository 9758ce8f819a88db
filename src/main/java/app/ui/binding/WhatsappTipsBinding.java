/*
 * Gives typed access to the children of a view tree rooted in a ConstraintLayout: one LinearLayout
 * and seven TextViews. Instances come only through bind on a tree that was built elsewhere, which
 * finds each of the eight required children by ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class WhatsappTipsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  public final ConstraintLayout rootView;

  public final LinearLayout llWhatsapp;

  public final TextView tvHeadingWithTips;

  public final TextView tvOrgName;

  public final TextView tvTip1;

  public final TextView tvTip2;

  public final TextView tvTip3;

  public final TextView tvTip4;

  public final TextView tvWhatsapp;

  public WhatsappTipsBinding(ConstraintLayout rootView, LinearLayout llWhatsapp,
      TextView tvHeadingWithTips, TextView tvOrgName, TextView tvTip1,
      TextView tvTip2, TextView tvTip3, TextView tvTip4,
      TextView tvWhatsapp) {
    this.rootView = rootView;
    this.llWhatsapp = llWhatsapp;
    this.tvHeadingWithTips = tvHeadingWithTips;
    this.tvOrgName = tvOrgName;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already built tree; inflating and attaching it is the caller's job, and rootView must
   * be that tree's ConstraintLayout root.
   */
  public static WhatsappTipsBinding bind(View rootView) {
    // Tracks the ID being checked so the failure path can name it after a break.
    int id;
    missingId: {
      id = R.id.ll_whatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_heading_with_tips;
      TextView tvHeadingWithTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingWithTips == null) {
        break missingId;
      }

      id = R.id.tv_orgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      // The four tip views are checked in order 1 to 4; if tv_tip3 is the first absent one, the
      // message names tv_tip3 even when tv_tip4 is also missing.
      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip4;
      TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all eight children were found.
      return new WhatsappTipsBinding((ConstraintLayout) rootView, llWhatsapp, tvHeadingWithTips,
          tvOrgName, tvTip1, tvTip2, tvTip3, tvTip4, tvWhatsapp);
    }
    // Reached only through a break; getResourceName converts the stored numeric ID into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
