/*
 * Holds the splash layout's root, its logo image and a nested holder for a retry block. bind looks
 * up the logo and the retry block's root by id and builds RetryLayoutBinding from the latter. It
 * reuses the root itself as containerLayout, so a holder returned by bind has rootView and
 * containerLayout pointing at the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RetryLayoutBinding retryLayout;

  /**
   * The parameter order differs from the field order, with containerLayout last, so positional
   * arguments must follow this signature.
   */
  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RetryLayoutBinding retryLayout, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.retryLayout = retryLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the new root comes back; if attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_retry_layout_new;
      View llRetryLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (llRetryLayoutNew == null) {
        break missingId;
      }
      // Views missing inside the retry block fail within RetryLayoutBinding.bind, not through the
      // message below.
      RetryLayoutBinding retryLayout = RetryLayoutBinding.bind(llRetryLayoutNew);

      // Taken from the root by cast rather than by an id lookup, so it can never be reported
      // missing; a root of another type throws ClassCastException here.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new SplashBinding((ConstraintLayout) rootView, ivLogo, retryLayout, containerLayout);
    }
    // Only ivLogo or ll_retry_layout_new can be named here, since those are the only two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
