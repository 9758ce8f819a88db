/*
 * Opens and shapes the offline-content SQLite file. The RoomOpenHelper delegate builds ContentItem
 * plus Room's master table on first creation, drops ContentItem when Room rebuilds, and wires the
 * open connection into change tracking. The class also clears the table in a transaction, declares
 * the DAO's converters and creates ContentDao lazily, once per database instance.
 */
package co.valmera.app.data.db.offlinePlayer;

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
 * The implementation Room looks up for {@link ContentDatabase} (the shape room-compiler gives it):
 * it creates the ContentItem table with the columns ContentDao_Impl reads and writes, and hands out
 * one ContentDao_Impl.
 */
public final class ContentDatabase_Impl extends ContentDatabase {

    /**
     * The text id is the primary key and no column carries NOT NULL; expiry_date is INTEGER while
     * created_at and last_sync_time_stamp are TEXT. IF NOT EXISTS keeps an existing table as it
     * is.
     */
    static final String CREATE_CONTENT_ITEM = "CREATE TABLE IF NOT EXISTS `ContentItem` (`id` TEXT, `status` INTEGER, `content_name` TEXT, `content_des` TEXT, `video_id` TEXT, `course_id` INTEGER, `course_name` TEXT, `type` TEXT, `host` INTEGER, `path` TEXT, `is_synced` INTEGER, `last_sync_time_stamp` TEXT, `last_access_stamp` TEXT, `created_at` TEXT, `availabilty` TEXT, `last_seek` INTEGER, `video_count_available` INTEGER, `video_max_count` INTEGER, `video_duration_available` INTEGER, `video_max_duration` INTEGER, `total_duration` INTEGER, `is_duration_restricted` INTEGER, `is_count_restricted` INTEGER, `storage_used` INTEGER, `file_name` TEXT, `expiry_date` INTEGER, `is_pdf_outside` INTEGER, `is_encrypted` INTEGER, `encryption_type` INTEGER, `manifest_url` TEXT, `license_url` TEXT, `asset_id` TEXT, `hls_key` TEXT, `hls_iv` TEXT, `hls_key_file` TEXT, `num_offline_view` INTEGER, `num_offline_duration` INTEGER, `original_course_id` INTEGER, `subscriber_id` INTEGER, `content_hash_id` TEXT, `live_session_id` INTEGER, PRIMARY KEY(`id`))";

    /**
     * With VERSION at 13 the string ends in v13; raising VERSION changes the identity
     * RoomOpenHelper receives as both its identity and legacy hash.
     */
    private static final String IDENTITY_HASH = "valmera-content-item-v" + VERSION;

    /**
     * Volatile so the lock-free read in contentDao sees a fully constructed DAO.
     */
    private volatile ContentDao _contentDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL(CREATE_CONTENT_ITEM);
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity string in the master table's row; Room reads that row when
                // it opens the file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Only ContentItem is dropped; Room calls this before createAllTables when it
                // rebuilds the file instead of migrating.
                db.execSQL("DROP TABLE IF EXISTS `ContentItem`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                // Keeps the open connection and starts the invalidation tracker; without it,
                // observers of ContentItem would not hear of writes.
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
                // Accepts any schema: no column of ContentItem is checked against
                // CREATE_CONTENT_ITEM.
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
        // Tracks ContentItem alone, with no views or shadow tables; the name has to equal the
        // table name the DAO's queries use.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "ContentItem");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Using Room's own transaction methods makes the delete atomic; if
            // setTransactionSuccessful is never reached, endTransaction rolls it back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `ContentItem`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(ContentDao.class, ContentDao_Impl.getRequiredConverters());
        return converters;
    }

    @Override
    public ContentDao contentDao() {
        // The first check runs without locking and the second under the lock, so at most one
        // ContentDao_Impl is made per instance.
        if (_contentDao != null) {
            return _contentDao;
        }
        synchronized (this) {
            if (_contentDao == null) {
                _contentDao = new ContentDao_Impl(this);
            }
            return _contentDao;
        }
    }
}
