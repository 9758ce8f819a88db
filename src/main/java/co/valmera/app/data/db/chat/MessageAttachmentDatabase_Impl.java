/*
 * Opens and shapes the chat attachment SQLite file. A RoomOpenHelper delegate creates the table
 * and Room's master table on first creation, then hooks the open connection into change tracking.
 * The same instance clears the table inside a transaction and lazily builds one DAO, so schema,
 * observers and queries all name the one MessageAttachment table.
 */
package co.valmera.app.data.db.chat;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room looks up for {@link MessageAttachmentDatabase} (the shape room-compiler gives
 * it): it creates the MessageAttachment table as MIGRATION_1_2 leaves it, and hands out one
 * MessageAttachmentDao_Impl.
 */
public final class MessageAttachmentDatabase_Impl extends MessageAttachmentDatabase {

    /**
     * The integer id is the primary key, so SQLite treats it as the rowid; the other two columns
     * are nullable text. IF NOT EXISTS leaves an existing table untouched.
     */
    static final String CREATE_MESSAGE_ATTACHMENT = "CREATE TABLE IF NOT EXISTS `MessageAttachment` (`id` INTEGER, `message_id` TEXT, `local_path` TEXT, PRIMARY KEY(`id`))";

    /**
     * With VERSION at 2 the string ends in v2, so raising the schema version also changes the
     * identity stored in the master table and passed twice to RoomOpenHelper below.
     */
    private static final String IDENTITY_HASH = "valmera-message-attachment-v" + VERSION;

    /**
     * Volatile so the unsynchronized first check in messageAttachmentDao sees a DAO fully built by
     * another thread.
     */
    private volatile MessageAttachmentDao _messageAttachmentDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL(CREATE_MESSAGE_ATTACHMENT);
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the identity in the master table's row, which Room reads back when it
                // opens the file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `MessageAttachment`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                // Stores the open connection and starts change tracking, so observers of
                // MessageAttachment hear of writes.
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Has no views or shadow tables and tracks only MessageAttachment; that name must match
        // the table the DAO queries.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "MessageAttachment");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a Room transaction; if it throws, endTransaction in finally
            // rolls it back because success was never marked.
            super.beginTransaction();
            db.execSQL("DELETE FROM `MessageAttachment`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(MessageAttachmentDao.class, MessageAttachmentDao_Impl.getRequiredConverters());
        return converters;
    }

    @Override
    public MessageAttachmentDao messageAttachmentDao() {
        // Double-checked: once built, the fast path skips locking, and the synchronized block
        // makes sure two racing threads get the same DAO.
        if (_messageAttachmentDao != null) {
            return _messageAttachmentDao;
        }
        synchronized (this) {
            if (_messageAttachmentDao == null) {
                _messageAttachmentDao = new MessageAttachmentDao_Impl(this);
            }
            return _messageAttachmentDao;
        }
    }
}
