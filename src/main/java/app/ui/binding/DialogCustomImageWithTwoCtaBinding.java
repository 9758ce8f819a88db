/*
 * Binds a dialog layout made of an image, a title, a description and two action buttons into typed
 * fields. The inflate overloads create the layout and route it through bind. bind finds each of
 * the five children by ID in order and throws, naming the first one missing. The root must be a
 * RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class DialogCustomImageWithTwoCtaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AppCompatButton primaryCta;

  @NonNull
  public final AppCompatButton secondaryCta;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public DialogCustomImageWithTwoCtaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull AppCompatButton primaryCta,
      @NonNull AppCompatButton secondaryCta, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.primaryCta = primaryCta;
    this.secondaryCta = secondaryCta;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomImageWithTwoCtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated detached and without layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomImageWithTwoCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters. Attaching happens manually below, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_image_with_two_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomImageWithTwoCtaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // Breaking out of this block skips the return, so control reaches the error path with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.primaryCTA;
      AppCompatButton primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.secondaryCTA;
      AppCompatButton secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all five lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new DialogCustomImageWithTwoCtaBinding((RelativeLayout) rootView, ivImage, primaryCta,
          secondaryCta, tvDescription, tvTitle);
    }
    // Converts the numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
