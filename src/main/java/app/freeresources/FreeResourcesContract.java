/*
 * Callbacks a view implements to react to attachments being added, removed or opened, and to show
 * an attachment or its download by list position.
 */
package app.freeresources;

import androidx.annotation.NonNull;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.BaseView2;

public interface FreeResourcesContract extends BaseView2 {

    void onAttachmentAdded(int type);

    void onAttachmentRemoved(int position);

    void onAttachmentOpened(int position);

    void showAttachmentDownload(int position, @NonNull Attachment attachment);

    void showAttachment(int position, @NonNull Attachment attachment);
}
