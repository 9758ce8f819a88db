/*
 * Room entity for the MessageAttachment table that maps a message id to the local file path of its
 * attachment, one row per insert.
 */
package co.valmera.app.data.db.chat;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(
        tableName = "MessageAttachment"
)
public class MessageAttachment {

    /**
     * The constructor leaves this null, so the insert binds NULL and SQLite assigns the next row
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    Integer id;

    @ColumnInfo(name = "message_id")
    String messageId;

    @ColumnInfo(name = "local_path")
    String localPath;

    public MessageAttachment(String messageId, String localPath) {
        this.messageId = messageId;
        this.localPath = localPath;
    }
}
