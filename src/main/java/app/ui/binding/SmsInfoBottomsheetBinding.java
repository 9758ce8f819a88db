/*
 * Binds a LinearLayout-rooted tree holding a RecyclerView, an AppCompatTextView title and an apply
 * TextView. It can inflate R.layout.sms_info_bottomsheet_new or bind a tree that already exists.
 * inflate always ends in bind, which looks up the three IDs in order and throws, naming the first
 * one missing. There is no one-argument inflate, so callers always choose a parent and an attach
 * mode.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class SmsInfoBottomsheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView infoRv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final TextView tvApply;

  public SmsInfoBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView infoRv, @NonNull AppCompatTextView titleTv, @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.infoRv = infoRv;
    this.titleTv = titleTv;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsInfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build the root's LayoutParams. Attaching is done by hand below,
    // so the call returns the inflated root, not parent. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.sms_info_bottomsheet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsInfoBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_rv;
      RecyclerView infoRv = ViewBindings.findChildViewById(rootView, id);
      if (infoRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView is checked only after all three lookups succeed, so a
      // wrong root type surfaces as a ClassCastException, not a missing-ID error.
      return new SmsInfoBottomsheetBinding((LinearLayout) rootView, infoRv, titleTv, tvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
