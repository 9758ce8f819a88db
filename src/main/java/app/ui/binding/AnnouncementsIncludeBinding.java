/*
 * Binds the announcement layout's three child views by id into final fields, either inflating the
 * layout first or wrapping an existing view. inflate calls bind, and bind either returns a
 * complete binding or throws an exception naming the first id it could not find, so a caller never
 * holds a binding with a missing view.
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

/** View binding for the {@code announcements_include} layout: a notice's text, byline and attachment mark. */
public final class AnnouncementsIncludeBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout llAttachmentStatus;

  @NonNull public final TextView tvAnnouncementDetails;

  @NonNull public final TextView tvAnnouncementText;

  public AnnouncementsIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAttachmentStatus, @NonNull TextView tvAnnouncementDetails,
      @NonNull TextView tvAnnouncementText) {
    this.rootView = rootView;
    this.llAttachmentStatus = llAttachmentStatus;
    this.tvAnnouncementDetails = tvAnnouncementDetails;
    this.tvAnnouncementText = tvAnnouncementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementsIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent
    // instead of the layout's root. The root is added by hand afterwards, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.announcements_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementsIncludeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the view that
    // failed. For example, a missing tv_announcement_details stops the search there, and the
    // message names that id.
    missingId: {
      id = R.id.ll_attachment_status;
      LinearLayout llAttachmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentStatus == null) {
        break missingId;
      }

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

      // The root is cast without a check, so bind needs a LinearLayout as the layout root.
      return new AnnouncementsIncludeBinding((LinearLayout) rootView, llAttachmentStatus,
          tvAnnouncementDetails, tvAnnouncementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
