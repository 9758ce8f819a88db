/*
 * Storage contract for attachment file paths keyed by message id, letting callers clear, read and
 * record paths without touching Room directly.
 */
package co.valmera.app.data.db.chat;

public interface MessageAttachmentHelper {

    void deleteAllLocalPath();
    String getAttachmentLocalPath(String messageId);
    void insertAttachmentLocalPath(String messageId, String localPath);
}
