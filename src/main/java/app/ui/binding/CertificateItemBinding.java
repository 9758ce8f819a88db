/*
 * Wraps an already inflated certificate list item and exposes its two images, two text views and
 * root layout as typed fields. Only bind is offered, so callers inflate the layout elsewhere and
 * hand in its root. bind looks up each child by ID in order and throws if any one is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class CertificateItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView certificateRightArrow;

  @NonNull
  public final AppCompatImageView ivCertificateIcon;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView tvCertificateSubtitle;

  @NonNull
  public final TextView tvCertificateTitle;

  /**
   * When the instance is built by bind, containerLayout and rootView receive the same view object.
   */
  public CertificateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView certificateRightArrow,
      @NonNull AppCompatImageView ivCertificateIcon, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView tvCertificateSubtitle, @NonNull TextView tvCertificateTitle) {
    this.rootView = rootView;
    this.certificateRightArrow = certificateRightArrow;
    this.ivCertificateIcon = ivCertificateIcon;
    this.containerLayout = containerLayout;
    this.tvCertificateSubtitle = tvCertificateSubtitle;
    this.tvCertificateTitle = tvCertificateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.certificate_right_arrow;
      AppCompatImageView certificateRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (certificateRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_certificate_icon;
      AppCompatImageView ivCertificateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateIcon == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and no ID check. The cast requires
      // the root to be a ConstraintLayout, and id keeps its previous value because this step
      // cannot fail on a missing view.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_certificate_subtitle;
      TextView tvCertificateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_certificate_title;
      TextView tvCertificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as containerLayout. It is reached only
      // after all four lookups have succeeded.
      return new CertificateItemBinding((ConstraintLayout) rootView, certificateRightArrow,
          ivCertificateIcon, containerLayout, tvCertificateSubtitle, tvCertificateTitle);
    }
    // Reports the ID assigned just before the break, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
