/*
 * Wraps an already built hierarchy whose root is a RelativeLayout, exposing twenty-three views
 * beneath it, plus the root, as typed final fields. Only bind is offered, so the views must
 * already exist before this object can be made. bind looks the ids up one by one beneath the root,
 * stops at the first that is absent and throws with its name. When all are present it builds the
 * object through the constructor, which only stores what it receives. The root appears twice, as
 * rootView and as root, both holding the same view when built by bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class DrawerHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills both this field and root from the same rootView, so under bind
   * the two are one object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btSignUp;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView civDp;

  @NonNull
  public final ImageView civStudentDp;

  @NonNull
  public final ImageView ivShareOnFb;

  @NonNull
  public final ImageView ivUpdateIcon;

  @NonNull
  public final LinearLayout llChangeStudent;

  /**
   * The root itself, not a looked-up child, so no id check guards it; under bind it is the same
   * reference as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout llGuestLogin;

  @NonNull
  public final LinearLayout llShareOnFbHyperlink;

  @NonNull
  public final LinearLayout llTutorProInfo;

  @NonNull
  public final LinearLayout llUpdateLabel;

  @NonNull
  public final RelativeLayout rlPurchasePremium;

  @NonNull
  public final RelativeLayout rlShareOnFb;

  @NonNull
  public final RecyclerView rvDrawerOptions;

  @NonNull
  public final TextView tvAboutUser;

  @NonNull
  public final TextView tvAddStudent;

  @NonNull
  public final TextView tvAppUpdateAvailable;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPurchasePremium;

  @NonNull
  public final TextView tvRenewDate;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llGuestSignUp;

  /**
   * The parameter order must match the argument order of the call in bind. Many parameters share a
   * type (five ImageViews, six LinearLayouts, seven TextViews), so a swapped pair would still
   * compile and bind the wrong view.
   */
  public DrawerHeaderBinding(@NonNull RelativeLayout rootView, @NonNull Button btSignUp,
      @NonNull Button btnUpdate, @NonNull ImageView civDp, @NonNull ImageView civStudentDp,
      @NonNull ImageView ivShareOnFb, @NonNull ImageView ivUpdateIcon,
      @NonNull LinearLayout llChangeStudent, @NonNull RelativeLayout root,
      @NonNull LinearLayout llGuestLogin, @NonNull LinearLayout llShareOnFbHyperlink,
      @NonNull LinearLayout llTutorProInfo, @NonNull LinearLayout llUpdateLabel,
      @NonNull RelativeLayout rlPurchasePremium, @NonNull RelativeLayout rlShareOnFb,
      @NonNull RecyclerView rvDrawerOptions, @NonNull TextView tvAboutUser,
      @NonNull TextView tvAddStudent, @NonNull TextView tvAppUpdateAvailable,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvPurchasePremium,
      @NonNull TextView tvRenewDate, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout llGuestSignUp) {
    this.rootView = rootView;
    this.btSignUp = btSignUp;
    this.btnUpdate = btnUpdate;
    this.civDp = civDp;
    this.civStudentDp = civStudentDp;
    this.ivShareOnFb = ivShareOnFb;
    this.ivUpdateIcon = ivUpdateIcon;
    this.llChangeStudent = llChangeStudent;
    this.root = root;
    this.llGuestLogin = llGuestLogin;
    this.llShareOnFbHyperlink = llShareOnFbHyperlink;
    this.llTutorProInfo = llTutorProInfo;
    this.llUpdateLabel = llUpdateLabel;
    this.rlPurchasePremium = rlPurchasePremium;
    this.rlShareOnFb = rlShareOnFb;
    this.rvDrawerOptions = rvDrawerOptions;
    this.tvAboutUser = tvAboutUser;
    this.tvAddStudent = tvAddStudent;
    this.tvAppUpdateAvailable = tvAppUpdateAvailable;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPurchasePremium = tvPurchasePremium;
    this.tvRenewDate = tvRenewDate;
    this.ivAppIcon = ivAppIcon;
    this.llGuestSignUp = llGuestSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the layout's root itself, because the ids are searched beneath rootView and rootView
   * is then cast to RelativeLayout.
   */
  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // Last id attempted; the throw reports it, so it identifies the first view found missing in
    // the order below.
    int id;
    // Any null lookup breaks out of this block to the throw after it; the return inside runs only
    // when all twenty-three children were found.
    missingId: {
      id = R.id.bt_signUp;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than taking the missing-id path.
      Button btSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btSignUp == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.civ_dp;
      ImageView civDp = ViewBindings.findChildViewById(rootView, id);
      if (civDp == null) {
        break missingId;
      }

      id = R.id.civ_student_dp;
      ImageView civStudentDp = ViewBindings.findChildViewById(rootView, id);
      if (civStudentDp == null) {
        break missingId;
      }

      id = R.id.iv_share_on_fb;
      ImageView ivShareOnFb = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOnFb == null) {
        break missingId;
      }

      id = R.id.iv_update_icon;
      ImageView ivUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateIcon == null) {
        break missingId;
      }

      id = R.id.ll_change_student;
      LinearLayout llChangeStudent = ViewBindings.findChildViewById(rootView, id);
      if (llChangeStudent == null) {
        break missingId;
      }

      // This cast runs midway through the lookups. A root that is not a RelativeLayout therefore
      // throws ClassCastException before the ids after this point are checked, even if one of them
      // is absent.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.ll_guest_login;
      LinearLayout llGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (llGuestLogin == null) {
        break missingId;
      }

      id = R.id.ll_share_on_fb_hyperlink;
      LinearLayout llShareOnFbHyperlink = ViewBindings.findChildViewById(rootView, id);
      if (llShareOnFbHyperlink == null) {
        break missingId;
      }

      id = R.id.ll_tutor_pro_info;
      LinearLayout llTutorProInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTutorProInfo == null) {
        break missingId;
      }

      id = R.id.ll_update_label;
      LinearLayout llUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateLabel == null) {
        break missingId;
      }

      id = R.id.rl_purchase_premium;
      RelativeLayout rlPurchasePremium = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchasePremium == null) {
        break missingId;
      }

      id = R.id.rl_share_on_fb;
      RelativeLayout rlShareOnFb = ViewBindings.findChildViewById(rootView, id);
      if (rlShareOnFb == null) {
        break missingId;
      }

      id = R.id.rv_drawer_options;
      RecyclerView rvDrawerOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawerOptions == null) {
        break missingId;
      }

      id = R.id.tv_about_user;
      TextView tvAboutUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUser == null) {
        break missingId;
      }

      id = R.id.tv_add_student;
      TextView tvAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStudent == null) {
        break missingId;
      }

      id = R.id.tv_app_update_available;
      TextView tvAppUpdateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateAvailable == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_purchase_premium;
      TextView tvPurchasePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePremium == null) {
        break missingId;
      }

      id = R.id.tv_renew_date;
      TextView tvRenewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewDate == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_guest_sign_up;
      LinearLayout llGuestSignUp = ViewBindings.findChildViewById(rootView, id);
      if (llGuestSignUp == null) {
        break missingId;
      }

      // rootView is cast again here and passed next to root, giving both fields the same
      // reference.
      return new DrawerHeaderBinding((RelativeLayout) rootView, btSignUp, btnUpdate, civDp,
          civStudentDp, ivShareOnFb, ivUpdateIcon, llChangeStudent, root, llGuestLogin,
          llShareOnFbHyperlink, llTutorProInfo, llUpdateLabel, rlPurchasePremium, rlShareOnFb,
          rvDrawerOptions, tvAboutUser, tvAddStudent, tvAppUpdateAvailable, tvLabel, tvName,
          tvPurchasePremium, tvRenewDate, ivAppIcon, llGuestSignUp);
    }
    // Resolves the id to its resource name, such as package:id/tv_name. These names use
    // underscores while the fields are camel case, so search the layout by the underscore form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
