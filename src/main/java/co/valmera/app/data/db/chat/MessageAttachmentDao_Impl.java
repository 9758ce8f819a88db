/*
 * Implements MessageAttachmentDao against a RoomDatabase using position-bound SQLite statements.
 * The constructor prepares an insertion adapter and a shared delete statement once. Each method
 * first checks that no suspending transaction is active, runs its statement, and then releases
 * what it acquired in finally blocks. Writes run in their own transaction, which commits only
 * after setTransactionSuccessful is reached, so an exception rolls the change back.
 */
package co.valmera.app.data.db.chat;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class MessageAttachmentDao_Impl implements MessageAttachmentDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MessageAttachment> __insertionAdapterOfMessageAttachment;
    private final SharedSQLiteStatement __preparedStmtOfDeleAllLocalPath;

    public MessageAttachmentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Binds columns by position: 1 is id, 2 is message_id, 3 is local_path. A null id binds
        // NULL so SQLite generates the key.
        this.__insertionAdapterOfMessageAttachment = new EntityInsertionAdapter<MessageAttachment>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                return "INSERT OR ABORT INTO `MessageAttachment` (`id`,`message_id`,`local_path`) VALUES (?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, MessageAttachment value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id.intValue());
                }
                if (value.messageId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.messageId);
                }
                if (value.localPath == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.localPath);
                }
            }
        };
        // Compiled once and reused. Every acquire must be paired with a release so the shared
        // statement is available to later calls.
        this.__preparedStmtOfDeleAllLocalPath = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM MessageAttachment";
            }
        };
    }

    /**
     * Empty because every column is an Integer or a String, which SQLite binds natively.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // co.valmera.app.data.db.chat.MessageAttachmentDao
    public void insertAttachmentLocalPath(MessageAttachment attachment) {
        // Throws if a suspending transaction is active, because this blocking call cannot take
        // part in it.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMessageAttachment.insert(attachment);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // co.valmera.app.data.db.chat.MessageAttachmentDao
    public void deleAllLocalPath() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally, so the statement is
        // returned even if beginTransaction or the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleAllLocalPath.acquire();
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleAllLocalPath.release(_stmt);
        }
    }

    @Override // co.valmera.app.data.db.chat.MessageAttachmentDao
    public String getLocalPath(String messageId) {
        String _result;
        // Pooled query object with one bind slot. It is released in the finally block after the
        // cursor closes.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT local_path FROM MessageAttachment where message_id = (?)", 1);
        // A null id binds NULL. Since "= NULL" never matches in SQL, no row comes back and the
        // method returns null.
        if (messageId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, messageId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Only the first row is read. When one message id has several rows, the row SQLite
            // returns first wins. A missing row and a NULL local_path both yield null.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
