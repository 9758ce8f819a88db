package co.valmera.app.data.db.chat;

import androidx.room.RoomDatabase;

/**
 * The chat attachment database (MessageAttachmentHelperImpl builds it as "message-attachment-db"):
 * one table, MessageAttachment, at schema version 2, the step MessageAttachmentHelperImpl migrates
 * to.
 */
public abstract class MessageAttachmentDatabase extends RoomDatabase {

    public static final int VERSION = 2;

    public abstract MessageAttachmentDao messageAttachmentDao();
}
