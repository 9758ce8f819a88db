/*
 * Room query contract over MessageAttachment: clear all rows, look up a path by message id, and
 * insert a row. MessageAttachmentDao_Impl carries the SQL-backed code.
 */
package co.valmera.app.data.db.chat;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface MessageAttachmentDao {

    @Query("DELETE FROM MessageAttachment")
    void deleAllLocalPath();
    @Query("SELECT local_path FROM MessageAttachment where message_id = (:messageId)")
    String getLocalPath(String messageId);

    /**
     * With ABORT, an insert that breaks a constraint throws instead of replacing a row. The only
     * constraint on the entity is the generated id, so a repeated message id is stored as an extra
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAttachmentLocalPath(MessageAttachment attachment);
}
