/*
 * Keeps attachment paths in a Room database named message-attachment-db and forwards each
 * operation to MessageAttachmentDao. The database is built once in the constructor and reused by
 * every call. The @Singleton scope lets the injector keep one instance, so the database is not
 * opened again for each consumer.
 */
package co.valmera.app.data.db.chat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MessageAttachmentHelperImpl implements MessageAttachmentHelper {

    /**
     * Moves from version 1 to 2 in four steps: copy the rows into a new table whose primary key is
     * id, drop the old table, then rename the copy. The drop must come before the rename because
     * the old name has to be free.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE message_attachment_new (id INTEGER, message_id TEXT, local_path TEXT, PRIMARY KEY(id))");
            database.execSQL("INSERT INTO message_attachment_new (id, message_id, local_path) SELECT id, message_id, local_path FROM MessageAttachment");
            database.execSQL("DROP TABLE MessageAttachment");
            database.execSQL("ALTER TABLE message_attachment_new RENAME TO MessageAttachment");
        }
    };

    private final MessageAttachmentDatabase messageAttachmentDatabase;

    @Inject
    public MessageAttachmentHelperImpl(Context context) {
        // Room applies MIGRATION_1_2 for an upgrade from 1 to 2. For any version step without a
        // migration, it drops and recreates the tables, which loses every stored path.
        messageAttachmentDatabase = Room.databaseBuilder(context, MessageAttachmentDatabase.class, "message-attachment-db")
                .fallbackToDestructiveMigration()
                .addMigrations(MIGRATION_1_2)
                .build();
    }

    @Override
    public void deleteAllLocalPath() {
        messageAttachmentDatabase.messageAttachmentDao().deleAllLocalPath();
    }

    @Override
    public String getAttachmentLocalPath(String messageId) {
        // Null or empty ids return null without running a query, the same result the DAO gives for
        // an unknown id.
        if (messageId == null || messageId.isEmpty())
            return null;
        else
            return this.messageAttachmentDatabase.messageAttachmentDao().getLocalPath(messageId);
    }

    @Override
    public void insertAttachmentLocalPath(String messageId, String localPath) {
        messageAttachmentDatabase.messageAttachmentDao().insertAttachmentLocalPath(new MessageAttachment(messageId, localPath));
    }
}
