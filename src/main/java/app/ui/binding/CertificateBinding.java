/*
 * Gives typed access to a certificate row: two image views, an inner LinearLayout, and a title and
 * subtitle text view under a LinearLayout root. bind looks up each child by resource ID in a fixed
 * order and builds the binding only when all five are found. Otherwise it throws, naming the first
 * ID that was absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding for the {@code certificate} layout. */
public final class CertificateBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView ivCertificate;

  @NonNull public final ImageView ivCertificateNext;

  @NonNull public final LinearLayout llCertificate;

  @NonNull public final TextView tvCertificateSubtitle;

  @NonNull public final TextView tvCertificateTitle;

  public CertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCertificate,
      @NonNull ImageView ivCertificateNext,
      @NonNull LinearLayout llCertificate,
      @NonNull TextView tvCertificateSubtitle,
      @NonNull TextView tvCertificateTitle) {
    this.rootView = rootView;
    this.ivCertificate = ivCertificate;
    this.ivCertificateNext = ivCertificateNext;
    this.llCertificate = llCertificate;
    this.tvCertificateSubtitle = tvCertificateSubtitle;
    this.tvCertificateTitle = tvCertificateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path below. id
    // always holds the ID last tried, so that path names the missing view. For example, if
    // iv_certificate is found but iv_certificate_next is not, id is still iv_certificate_next when
    // the block breaks.
    missingId: {
      id = R.id.iv_certificate;
      ImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.iv_certificate_next;
      ImageView ivCertificateNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateNext == null) {
        break missingId;
      }

      id = R.id.ll_certificate;
      LinearLayout llCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llCertificate == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new CertificateBinding((LinearLayout) rootView,
          ivCertificate,
          ivCertificateNext,
          llCertificate,
          tvCertificateSubtitle,
          tvCertificateTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
