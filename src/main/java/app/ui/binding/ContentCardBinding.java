/*
 * Holds the views of one content card built from layout_free_contents_horizontal. inflate creates
 * the tree, bind finds six children by id, and the constructor stores them with the
 * ConstraintLayout root. Lookups stop at the first missing view and report it by its resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Field names do not always match ids: the field cardView is found under the id cardView3.
 */
public final class ContentCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivContentPreview;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvShowContent;

  public ContentCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivContentPreview, @NonNull ImageView ivPlayIcon,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDuration,
      @NonNull TextView tvShowContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivContentPreview = ivContentPreview;
    this.ivPlayIcon = ivPlayIcon;
    this.tvContentTitle = tvContentTitle;
    this.tvDuration = tvDuration;
    this.tvShowContent = tvShowContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout params only. The root is added by hand when attachToParent is true,
   * so parent must then be non-null, and the result is always the card's root.
   */
  @NonNull
  public static ContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_free_contents_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups go in the order shown. A break leaves id on the first missing view, and the rest are
    // skipped.
    missingId: {
      // If this view is absent, the error names the id cardView3, not the field name cardView.
      id = R.id.cardView3;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivContentPreview;
      ImageView ivContentPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContentPreview == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvShowContent;
      TextView tvShowContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root fails with
      // ClassCastException.
      return new ContentCardBinding((ConstraintLayout) rootView, cardView, ivContentPreview,
          ivPlayIcon, tvContentTitle, tvDuration, tvShowContent);
    }
    // The id becomes its full resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
