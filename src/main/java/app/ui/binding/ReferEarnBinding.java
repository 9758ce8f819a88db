/*
 * Binds the refer-and-earn screen layout to three typed child fields plus its RelativeLayout root.
 * inflate creates the view tree and passes its root to bind, which finds each child by id and
 * throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ReferEarnBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnReferEarn;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final Toolbar toolbar;

  public ReferEarnBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReferEarn,
      @NonNull LinearLayout llBtnDone, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnReferEarn = btnReferEarn;
    this.llBtnDone = llBtnDone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent shapes the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_refer_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferEarnBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with id holding that view's id.
    int id;
    // Checks run button, then container, then toolbar, so if both ll_btn_done and toolbar are
    // missing, the message names ll_btn_done.
    missingId: {
      id = R.id.btn_refer_earn;
      Button btnReferEarn = ViewBindings.findChildViewById(rootView, id);
      if (btnReferEarn == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a RelativeLayout fails
      // this cast.
      return new ReferEarnBinding((RelativeLayout) rootView, btnReferEarn, llBtnDone, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
