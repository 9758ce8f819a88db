/*
 * Exposes typed references to every view of the login screen layout, including a nested binding
 * for an included block. Both inflate overloads go through the three-argument one. It inflates the
 * layout unattached, optionally adds it to a parent, and passes the root to bind. bind searches
 * the tree for each required id in a fixed order, stopping at the first absent view and throwing a
 * NullPointerException that names its resource. Only after every lookup succeeds is the root cast
 * to ScrollView and all twenty-four children handed to the constructor, so an instance returned by
 * bind holds no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.valmera.app.R;

import com.google.android.material.tabs.TabLayout;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet still required: removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clGuestLogin;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout dotsLayout;

  /**
   * Declared as TextView, so code using this field sees only TextView methods whatever subclass
   * the layout places under this id.
   */
  @NonNull
  public final TextView etMobile;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBuildInfo;

  @NonNull
  public final ImageView ivSingleImage;

  @NonNull
  public final TextView label1;

  @NonNull
  public final ConstraintLayout layoutNormalLogin;

  /**
   * A binding over an included layout; its inner views are checked by that binding's own bind
   * while this one is being created.
   */
  @NonNull
  public final LayoutTruecallerWhatsappBinding layoutTruecallerWhatsapp;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llEnterNo;

  @NonNull
  public final LinearLayout llSingleImageLogin;

  @NonNull
  public final View shadowGradient;

  @NonNull
  public final TextView tvCcInitial;

  @NonNull
  public final TextView tvEnterNumberEmail;

  @NonNull
  public final TextView tvGuestLogin;

  @NonNull
  public final TextView tvLoginAsDifferentUser;

  @NonNull
  public final TextView tvLoginHeading;

  @NonNull
  public final TextView tvSingleImageText;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Stores the references as given without checking them; going through bind is what guarantees
   * that none is null.
   */
  public LoginBinding(@NonNull ScrollView rootView, @NonNull Barrier barrier,
      @NonNull Button btnContinue, @NonNull ConstraintLayout clGuestLogin, @NonNull View divider,
      @NonNull TabLayout dotsLayout, @NonNull TextView etMobile, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivBuildInfo, @NonNull ImageView ivSingleImage, @NonNull TextView label1,
      @NonNull ConstraintLayout layoutNormalLogin,
      @NonNull LayoutTruecallerWhatsappBinding layoutTruecallerWhatsapp, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llEnterNo, @NonNull LinearLayout llSingleImageLogin,
      @NonNull View shadowGradient, @NonNull TextView tvCcInitial,
      @NonNull TextView tvEnterNumberEmail, @NonNull TextView tvGuestLogin,
      @NonNull TextView tvLoginAsDifferentUser, @NonNull TextView tvLoginHeading,
      @NonNull TextView tvSingleImageText, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnContinue = btnContinue;
    this.clGuestLogin = clGuestLogin;
    this.divider = divider;
    this.dotsLayout = dotsLayout;
    this.etMobile = etMobile;
    this.frameLayout = frameLayout;
    this.ivBuildInfo = ivBuildInfo;
    this.ivSingleImage = ivSingleImage;
    this.label1 = label1;
    this.layoutNormalLogin = layoutNormalLogin;
    this.layoutTruecallerWhatsapp = layoutTruecallerWhatsapp;
    this.line1 = line1;
    this.line2 = line2;
    this.llEnterNo = llEnterNo;
    this.llSingleImageLogin = llSingleImageLogin;
    this.shadowGradient = shadowGradient;
    this.tvCcInitial = tvCcInitial;
    this.tvEnterNumberEmail = tvEnterNumberEmail;
    this.tvGuestLogin = tvGuestLogin;
    this.tvLoginAsDifferentUser = tvLoginAsDifferentUser;
    this.tvLoginHeading = tvLoginHeading;
    this.tvSingleImageText = tvSingleImageText;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the inflated root; attaching
    // happens separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with id holding that view's id.
    int id;
    // Only the earliest missing view in this sequence is reported: if both divider and viewPager2
    // are absent, the search stops at divider, the message names it, and viewPager2 stays
    // unchecked until divider is restored.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the children of rootView, not rootView itself, so an id placed
      // only on the root would count as missing.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cl_guest_login;
      ConstraintLayout clGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (clGuestLogin == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dotsLayout;
      TabLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      TextView etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_build_info;
      ImageView ivBuildInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBuildInfo == null) {
        break missingId;
      }

      id = R.id.ivSingleImage;
      ImageView ivSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleImage == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.layout_normal_login;
      ConstraintLayout layoutNormalLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalLogin == null) {
        break missingId;
      }

      id = R.id.layout_truecaller_whatsapp;
      View layoutTruecallerWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTruecallerWhatsapp == null) {
        break missingId;
      }
      // Binding right away means a child missing inside the included block throws from that nested
      // bind with its own message, before line_1 and the later ids are searched.
      LayoutTruecallerWhatsappBinding binding_layoutTruecallerWhatsapp = LayoutTruecallerWhatsappBinding.bind(layoutTruecallerWhatsapp);

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_enter_no;
      LinearLayout llEnterNo = ViewBindings.findChildViewById(rootView, id);
      if (llEnterNo == null) {
        break missingId;
      }

      id = R.id.llSingleImageLogin;
      LinearLayout llSingleImageLogin = ViewBindings.findChildViewById(rootView, id);
      if (llSingleImageLogin == null) {
        break missingId;
      }

      id = R.id.shadow_gradient;
      View shadowGradient = ViewBindings.findChildViewById(rootView, id);
      if (shadowGradient == null) {
        break missingId;
      }

      id = R.id.tv_cc_initial;
      TextView tvCcInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvCcInitial == null) {
        break missingId;
      }

      id = R.id.tv_enter_number_email;
      TextView tvEnterNumberEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterNumberEmail == null) {
        break missingId;
      }

      id = R.id.tv_guest_login;
      TextView tvGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_as_different_user;
      TextView tvLoginAsDifferentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAsDifferentUser == null) {
        break missingId;
      }

      id = R.id.tv_login_heading;
      TextView tvLoginHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHeading == null) {
        break missingId;
      }

      id = R.id.tvSingleImageText;
      TextView tvSingleImageText = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleImageText == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new LoginBinding((ScrollView) rootView, barrier, btnContinue, clGuestLogin, divider,
          dotsLayout, etMobile, frameLayout, ivBuildInfo, ivSingleImage, label1,
          layoutNormalLogin, binding_layoutTruecallerWhatsapp, line1, line2, llEnterNo,
          llSingleImageLogin, shadowGradient, tvCcInitial, tvEnterNumberEmail, tvGuestLogin,
          tvLoginAsDifferentUser, tvLoginHeading, tvSingleImageText, viewPager2);
    }
    // Resolves the int id of the first missing view into its full resource name, so the exception
    // text identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
