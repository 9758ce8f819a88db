/*
 * Gives typed access to the views of the rejected notice history item, whose root is a
 * LinearLayout. inflate builds the layout, optionally attaches it, and hands the root to bind.
 * bind finds six children by ID before calling the constructor, so a binding never holds a missing
 * view. The root is exposed twice, as rootView and as rootLayout, both pointing at the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ItemNoticeHistoryRejectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAnnouncementContainer;

  @NonNull
  public final LinearLayout llAnnouncementStatus;

  @NonNull
  public final LinearLayout llAttachmentStatus;

  @NonNull
  public final LinearLayout llImageContainer;

  /**
   * Not looked up by ID: bind sets it to the root itself, so it is the same view as rootView, and
   * changes made through either field affect that one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAnnouncementDetails;

  @NonNull
  public final TextView tvAnnouncementText;

  /**
   * Stores references without checks. bind passes the root twice, once for rootView and once for
   * rootLayout, and the argument order must follow this list because most parameters share a type.
   */
  public ItemNoticeHistoryRejectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAnnouncementContainer, @NonNull LinearLayout llAnnouncementStatus,
      @NonNull LinearLayout llAttachmentStatus, @NonNull LinearLayout llImageContainer,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvAnnouncementDetails,
      @NonNull TextView tvAnnouncementText) {
    this.rootView = rootView;
    this.llAnnouncementContainer = llAnnouncementContainer;
    this.llAnnouncementStatus = llAnnouncementStatus;
    this.llAttachmentStatus = llAttachmentStatus;
    this.llImageContainer = llImageContainer;
    this.rootLayout = rootLayout;
    this.tvAnnouncementDetails = tvAnnouncementDetails;
    this.tvAnnouncementText = tvAnnouncementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When
   * false, parent only informs the layout parameters.
   */
  @NonNull
  public static ItemNoticeHistoryRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the item root rather than parent, which bind
    // needs as its starting view.
    View root = inflater.inflate(R.layout.item_notice_history_rejected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeHistoryRejectedBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by its ID.
    int id;
    // For example, if ll_image_container is absent, the first three lookups succeed and the fourth
    // breaks out with id equal to R.id.ll_image_container. The exception then names that ID, and
    // no binding is built.
    missingId: {
      id = R.id.ll_announcement_container;
      LinearLayout llAnnouncementContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncementContainer == null) {
        break missingId;
      }

      id = R.id.ll_announcement_status;
      LinearLayout llAnnouncementStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncementStatus == null) {
        break missingId;
      }

      id = R.id.ll_attachment_status;
      LinearLayout llAttachmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentStatus == null) {
        break missingId;
      }

      id = R.id.ll_image_container;
      LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      // This cast runs partway through the lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before the two TextView lookups, rather than producing the
      // missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_announcement_details;
      TextView tvAnnouncementDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementDetails == null) {
        break missingId;
      }

      id = R.id.tv_announcement_text;
      TextView tvAnnouncementText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementText == null) {
        break missingId;
      }

      // The same root is cast again for the rootView argument. By this point it already passed the
      // earlier cast, so this one cannot fail.
      return new ItemNoticeHistoryRejectedBinding((LinearLayout) rootView,
          llAnnouncementContainer, llAnnouncementStatus, llAttachmentStatus, llImageContainer,
          rootLayout, tvAnnouncementDetails, tvAnnouncementText);
    }
    // Reached only by a break. id names the first lookup that returned null, turned into its
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
