/*
 * Holds typed references to the views of the attach-options bottom sheet layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads or pass
 * an existing view to bind. Both routes end in bind, which looks up each required child by ID and
 * then builds the holder. If a child is absent, bind stops at the first missing one and throws a
 * NullPointerException naming that resource, so a returned instance has every field filled.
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

public final class BottomSheetAttachNewBinding implements ViewBinding {
  /**
   * The root view itself; bind casts the passed view to LinearLayout, so a root of another type
   * fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCameraImage;

  @NonNull
  public final LinearLayout llDoc;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llVoiceMemo;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvOptionHeader;

  public BottomSheetAttachNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCameraImage, @NonNull LinearLayout llDoc,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llVoiceMemo, @NonNull Button tvCancel,
      @NonNull TextView tvOptionHeader) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCameraImage = llCameraImage;
    this.llDoc = llDoc;
    this.llHeader = llHeader;
    this.llImage = llImage;
    this.llVoiceMemo = llVoiceMemo;
    this.tvCancel = tvCancel;
    this.tvOptionHeader = tvOptionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAttachNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAttachNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, so the call returns the
    // layout's own root rather than the parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_attach_new, parent, false);
    // A true attachToParent needs a non-null parent despite the Nullable annotation, otherwise
    // addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAttachNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the ID that
    // failed; e.g. if ll_doc is absent, the first two lookups succeed, id equals R.id.ll_doc, and
    // the exception names it.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_camera_image;
      LinearLayout llCameraImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCameraImage == null) {
        break missingId;
      }

      id = R.id.ll_doc;
      LinearLayout llDoc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDoc == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_voice_memo;
      LinearLayout llVoiceMemo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVoiceMemo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_option_header;
      TextView tvOptionHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionHeader == null) {
        break missingId;
      }

      return new BottomSheetAttachNewBinding((LinearLayout) rootView, ivClose, llCameraImage, llDoc,
          llHeader, llImage, llVoiceMemo, tvCancel, tvOptionHeader);
    }
    // getResourceName turns the int ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
