/*
 * Binds the dialog layout R.layout.dialog_lottie_animation_message, whose root is a CardView
 * holding a LottieAnimationView and a title TextView. inflate creates the view tree, and bind
 * finds the two children by id or throws a NullPointerException that names the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LottieAnimationView ivDialogLottie;

  @NonNull
  public final TextView tvDialogTitle;

  public LottieDialogBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView ivDialogLottie, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogLottie = ivDialogLottie;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, the parent is used only for layout params, and it must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_lottie_animation_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The animation view is looked up before the title, so if both are absent the error names
      // ivDialogLottie.
      id = R.id.ivDialogLottie;
      LottieAnimationView ivDialogLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogLottie == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of any other type throws ClassCastException once
      // both children have been found.
      return new LottieDialogBinding((CardView) rootView, ivDialogLottie, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
