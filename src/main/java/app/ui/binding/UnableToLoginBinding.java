/*
 * Binds layout layout_unable_to_login to its LinearLayout root and four children: a Button, an
 * ImageView and two TextViews. inflate creates the tree and passes it to bind. bind looks up
 * btn_action, iv_back, tv_desc and tv_title in that order and throws naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class UnableToLoginBinding implements ViewBinding {
  /**
   * bind casts the root to android.widget.LinearLayout, not a compat class, so the layout's top
   * element must be that type or a subclass of it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public UnableToLoginBinding(@NonNull LinearLayout root, @NonNull Button btnAction,
      @NonNull ImageView ivBack, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnAction = btnAction;
    this.ivBack = ivBack;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UnableToLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_unable_to_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnableToLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_action;
      // Typed as Button, so a view with this id of a class outside Button's hierarchy fails the
      // cast here.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new UnableToLoginBinding((LinearLayout) rootView, btnAction, ivBack, tvDesc, tvTitle);
    }
    // id still holds the lookup that failed. For example, it is R.id.tv_desc when btn_action and
    // iv_back exist but tv_desc does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
