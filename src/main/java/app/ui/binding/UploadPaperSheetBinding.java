/*
 * Holds typed references to the views of the layout_bottomsheet_upload_que_paper layout. inflate
 * creates the tree, adds it to a parent only when asked, and passes the root to bind. bind looks
 * up eleven required children in a fixed order. It casts text, image and layout views to their
 * types and keeps the three dividers as plain Views. If one is missing, the sequence stops there
 * and throws an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class UploadPaperSheetBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView addImages;

  public final ImageView closeButton;

  public final LinearLayout infoLayout;

  public final TextView shareText;

  public final TextView takePictures;

  public final TextView tvAddImageInfo;

  public final TextView tvFilesCountInfo;

  public final TextView uploadPdfs;

  /**
   * This and the two fields below are plain Views, so the layout may use any widget type under
   * these ids.
   */
  public final View viewDivider;

  public final View viewDivider1;

  public final View viewDivider2;

  /**
   * Takes views that bind has already resolved. The constructor performs no checks of its own, so
   * direct callers must supply non-null views themselves.
   */
  public UploadPaperSheetBinding(ConstraintLayout rootView, TextView addImages,
      ImageView closeButton, LinearLayout infoLayout, TextView shareText, TextView takePictures,
      TextView tvAddImageInfo, TextView tvFilesCountInfo, TextView uploadPdfs, View viewDivider,
      View viewDivider1, View viewDivider2) {
    this.rootView = rootView;
    this.addImages = addImages;
    this.closeButton = closeButton;
    this.infoLayout = infoLayout;
    this.shareText = shareText;
    this.takePictures = takePictures;
    this.tvAddImageInfo = tvAddImageInfo;
    this.tvFilesCountInfo = tvFilesCountInfo;
    this.uploadPdfs = uploadPdfs;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UploadPaperSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the ConstraintLayout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_bottomsheet_upload_que_paper, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UploadPaperSheetBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.add_images;
      // Four of the fields here, including add_images, are cast to TextView, so any TextView
      // subclass in the layout is accepted.
      TextView addImages = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addImages == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.take_pictures;
      TextView takePictures = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (takePictures == null) {
        break missingId;
      }

      id = R.id.tvAddImageInfo;
      TextView tvAddImageInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddImageInfo == null) {
        break missingId;
      }

      // The id tv_FilesCountInfo is mixed case, and resource ids are case-sensitive, so the id
      // must keep that exact spelling here.
      id = R.id.tv_FilesCountInfo;
      TextView tvFilesCountInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilesCountInfo == null) {
        break missingId;
      }

      id = R.id.upload_pdfs;
      TextView uploadPdfs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadPdfs == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // There is no cast, so only absence can fail this lookup and the two that follow.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new UploadPaperSheetBinding((ConstraintLayout) rootView, addImages, closeButton,
          infoLayout, shareText, takePictures, tvAddImageInfo, tvFilesCountInfo, uploadPdfs,
          viewDivider, viewDivider1, viewDivider2);
    }
    // If only viewDivider2 is missing, the ten earlier lookups succeed, id is R.id.viewDivider2,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
