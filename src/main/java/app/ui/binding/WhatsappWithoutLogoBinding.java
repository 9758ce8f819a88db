/*
 * Gives typed access to the views of a layout whose ConstraintLayout root holds a LinearLayout and
 * five text views: heading, organisation name, two titles and a WhatsApp text. There is no inflate
 * method here, so a binding comes from bind, given a view tree that was inflated elsewhere, or
 * from the constructor directly. bind checks the six children in a fixed order and stops at the
 * first missing one. It throws a NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class WhatsappWithoutLogoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWhatsappWithoutLogo;

  @NonNull
  public final TextView tvHeadingWithoutLogo;

  @NonNull
  public final TextView tvOrgNameWithoutLogo;

  @NonNull
  public final TextView tvTitle1WithoutLogo;

  @NonNull
  public final TextView tvTitle2WithoutLogo;

  @NonNull
  public final TextView tvWhatsappWithoutLogo;

  public WhatsappWithoutLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llWhatsappWithoutLogo, @NonNull TextView tvHeadingWithoutLogo,
      @NonNull TextView tvOrgNameWithoutLogo, @NonNull TextView tvTitle1WithoutLogo,
      @NonNull TextView tvTitle2WithoutLogo, @NonNull TextView tvWhatsappWithoutLogo) {
    this.rootView = rootView;
    this.llWhatsappWithoutLogo = llWhatsappWithoutLogo;
    this.tvHeadingWithoutLogo = tvHeadingWithoutLogo;
    this.tvOrgNameWithoutLogo = tvOrgNameWithoutLogo;
    this.tvTitle1WithoutLogo = tvTitle1WithoutLogo;
    this.tvTitle2WithoutLogo = tvTitle2WithoutLogo;
    this.tvWhatsappWithoutLogo = tvWhatsappWithoutLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, cast to ConstraintLayout once at construction.
    return rootView;
  }

  @NonNull
  public static WhatsappWithoutLogoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name it.
    int id;
    // A failed lookup breaks to the throw, and the return runs only when all six ids resolve. With
    // tv_orgName_without_logo absent, the first two checks pass, and that id is the one reported.
    missingId: {
      id = R.id.ll_whatsapp_without_logo;
      // The cast throws ClassCastException if the view with this id is not a LinearLayout; the
      // TextView lookups below behave the same way.
      LinearLayout llWhatsappWithoutLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWhatsappWithoutLogo == null) {
        break missingId;
      }

      id = R.id.tv_heading_without_logo;
      TextView tvHeadingWithoutLogo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingWithoutLogo == null) {
        break missingId;
      }

      id = R.id.tv_orgName_without_logo;
      TextView tvOrgNameWithoutLogo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrgNameWithoutLogo == null) {
        break missingId;
      }

      id = R.id.tv_title1_without_logo;
      TextView tvTitle1WithoutLogo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1WithoutLogo == null) {
        break missingId;
      }

      id = R.id.tv_title2_without_logo;
      TextView tvTitle2WithoutLogo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2WithoutLogo == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp_without_logo;
      TextView tvWhatsappWithoutLogo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappWithoutLogo == null) {
        break missingId;
      }

      // The root cast runs only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new WhatsappWithoutLogoBinding((ConstraintLayout) rootView, llWhatsappWithoutLogo,
          tvHeadingWithoutLogo, tvOrgNameWithoutLogo, tvTitle1WithoutLogo, tvTitle2WithoutLogo,
          tvWhatsappWithoutLogo);
    }
    // getResourceName converts id to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
