/*
 * Backs ContentHelper with a Room database named content-item-db, whose ContentItem table stores
 * offline course content. The constructor builds the database once, with migrations for each step
 * from version 1 to 13. Every method then passes straight through to ContentDao, and insertContent
 * is the only one that alters data before writing. Non-Single methods block the thread that calls
 * them, and the builder allows this on the main thread.
 */
package co.valmera.app.data.db.offlinePlayer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContentHelperImpl implements ContentHelper {

    private final ContentDatabase contentDatabase;

    /**
     * Each migration adds columns with ALTER TABLE, so existing rows survive. In this step,
     * existing rows get 0 in both new encryption columns.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem  ADD COLUMN is_encrypted INTEGER DEFAULT(0)");
            database.execSQL("ALTER TABLE ContentItem  ADD COLUMN encryption_type INTEGER DEFAULT(0)");
        }
    };

    /**
     * Columns added without DEFAULT, such as host, are NULL in rows that existed before the
     * upgrade.
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem " +
                    " ADD COLUMN host INTEGER");
        }
    };

    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem " +
                    " ADD COLUMN course_name TEXT");
        }
    };

    /**
     * Adds two columns. Both ALTER TABLE statements must succeed for the upgrade to 5 to complete.
     */
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem " +
                    " ADD COLUMN file_name TEXT");
            database.execSQL("ALTER TABLE ContentItem " +
                    " ADD COLUMN is_pdf_outside INTEGER");
        }
    };

    /**
     * Adds the DRM columns that updateDrmData writes. They stay NULL until that update runs.
     */
    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem  ADD COLUMN manifest_url TEXT");
            database.execSQL("ALTER TABLE ContentItem  ADD COLUMN license_url TEXT");
            database.execSQL("ALTER TABLE ContentItem  ADD COLUMN asset_id TEXT");
        }
    };

    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // expiry_date starts NULL in upgraded rows until updateContentAccessQuery or
            // syncContentQuery sets it.
            database.execSQL("ALTER TABLE ContentItem  ADD COLUMN expiry_date INTEGER");
        }
    };

    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // num_offline_view is written by updateContentOfflineCountQuery and syncContentQuery.
            database.execSQL("ALTER TABLE ContentItem  ADD COLUMN num_offline_view INTEGER");
        }
    };

    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem  ADD COLUMN num_offline_duration INTEGER");
        }
    };

    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // getContentListByCourseID and getContentForCourse filter on this column. Rows
            // upgraded from before version 10 hold NULL here, so neither query returns them until
            // the column is filled.
            database.execSQL("ALTER TABLE ContentItem  ADD COLUMN original_course_id INTEGER");
        }
    };

    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Upgraded rows get a NULL subscriber_id, so the subscriber-keyed updates match none
            // of them until syncContentQuery writes one.
            database.execSQL("ALTER TABLE ContentItem  ADD COLUMN subscriber_id INTEGER");
        }
    };

    static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem  ADD COLUMN content_hash_id TEXT");
            // live_session_id defaults to -1 for existing rows, while content_hash_id, added in
            // the same step, starts NULL.
            database.execSQL("ALTER TABLE ContentItem  ADD COLUMN live_session_id INTEGER DEFAULT -1");
        }
    };

    static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Adds the HLS key fields that updateHlsDecryptionData writes.
            database.execSQL("ALTER TABLE ContentItem  ADD COLUMN hls_key TEXT");
            database.execSQL("ALTER TABLE ContentItem  ADD COLUMN hls_iv TEXT");
            database.execSQL("ALTER TABLE ContentItem  ADD COLUMN hls_key_file TEXT");
        }
    };

    @Inject
    public ContentHelperImpl(Context context) {
        // Room chains the listed migrations for an upgrade. For example, reaching 13 from 9 runs
        // 9_10, 10_11, 11_12 and 12_13 in order. fallbackToDestructiveMigration applies only when
        // no path of migrations exists, and it then deletes every stored content row.
        contentDatabase = Room.databaseBuilder(context, ContentDatabase.class, "content-item-db")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,MIGRATION_7_8,MIGRATION_8_9,MIGRATION_9_10, MIGRATION_10_11,MIGRATION_11_12, MIGRATION_12_13)
                .fallbackToDestructiveMigration()
                // The download screens' presenter removes content from the UI thread.
                .allowMainThreadQueries()
                .build();
    }

    @Override
    public Single<List<OfflineCourseItem>> getCourses() {
        return contentDatabase.contentDao().getCourses();
    }

    @Override
    public ContentItem getContent(String contentId) {
        return contentDatabase.contentDao().getContent(contentId);
    }

    @Override
    public Single<List<ContentItem>> getContentForCourse(String courseId, int type) {
        return contentDatabase.contentDao().getContentForCourse(courseId, type);
    }

    @Override
    public Single<List<ContentItem>> getContentListByCourse(String courseId) {
        return contentDatabase.contentDao().getContentListByCourse(courseId);
    }

    @Override
    public Single<List<ContentItem>> getContentList() {
        return contentDatabase.contentDao().getContentList();
    }

    @Override
    public Single<List<ContentItem>> getContentListByCourseID(int courseId) {
        return contentDatabase.contentDao().getContentListByCourseID(courseId);
    }

    @Override
    public void insertContent(ContentItem contentItem) {
        // An item with is_encrypted equal to 1 is always stored with encryption type 2, whatever
        // type it carried; any other flag leaves the type as it was. The caller's object is
        // modified too.
        if(contentItem.getIsEncrypted() == 1) {
            contentItem.setEncryptionType(2); }

        contentDatabase.contentDao().insertContent(contentItem);
    }

    @Override
    public void removeCourseContent(int courseId) {
        // Deletes by course_id, not original_course_id.
        contentDatabase.contentDao().removeCourseContent(courseId);
    }

    @Override
    public void removeContent(String contentId) {
        contentDatabase.contentDao().removeContent(contentId);
    }

    @Override
    public void removeAllContent() {
        // Deletes every ContentItem row across all courses and subscribers.
        contentDatabase.contentDao().deleAllLocalDownload();
    }

    @Override
    public int getContentStatus(String contentId) {
        return contentDatabase.contentDao().getContentStatus(contentId);
    }

    @Override
    public int syncContentQuery(String contentId, int courseId, int type, long fileSize, long duration, long lastSeek,
                                int isDownloaded, int status, String localPath, long expiryDate, String subscriberId, int num_offline_view, int num_offline_duration) {
        // Arguments go through unchanged and in the DAO's order. The result is 0 when no row
        // matches content, course and type together.
        return contentDatabase.contentDao().syncContentQuery(contentId, courseId, type, fileSize, duration, lastSeek, isDownloaded, status, localPath, expiryDate, subscriberId, num_offline_view, num_offline_duration);
    }

    @Override
    public int updateContentDurationQuery(String contentId, String subscriberId, long duration, long watchedDuration) {
        return contentDatabase.contentDao().updateContentDurationQuery(contentId, subscriberId, duration, watchedDuration);
    }

    @Override
    public int updateCurrentWatchContentDurationQuery(String contentId, String subscriberId,long duration, long watchedDuration, long lastSeek) {
        return contentDatabase.contentDao().updateCurrentWatchContentDurationQuery(contentId, subscriberId, duration,watchedDuration, lastSeek);
    }

    @Override
    public int updateContentLastSeekQuery(String contentId, String subscriberId, long lastSeek) {
        return contentDatabase.contentDao().updateContentLastSeekQuery(contentId, subscriberId, lastSeek);
    }

    @Override
    public int updateContentDownloadQuery(String contentId, int status, String localPath, long fileSize) {
        return contentDatabase.contentDao().updateContentDownloadQuery(contentId, status, localPath, fileSize);
    }

    @Override
    public int updateContentAccessQuery(String contentId, String subscriberId, int expiry_date) {
        return contentDatabase.contentDao().updateContentAccessQuery(contentId, subscriberId, expiry_date);
    }

    @Override
    public int updateContentCountQuery(String contentId, String subscriberId, int count) {
        return contentDatabase.contentDao().updateContentCountQuery(contentId, subscriberId,  count);
    }
    @Override
    public int updateContentOfflineCountQuery(String contentId, int count) {
        // Maps to the DAO's updateContentCountQueryOffline, which keys on content id only.
        return contentDatabase.contentDao().updateContentCountQueryOffline(contentId,count);
    }

    @Override
    public int updateDrmData(String contentId, String manifestUrl, String licenseUrl, String assetId) {
        return contentDatabase.contentDao().updateDrmData(contentId, manifestUrl, licenseUrl, assetId);
    }

    @Override
    public int updateHlsDecryptionData(String contentId, String hlsKey, String hlsIv, String hlsKeyFile) {
        return contentDatabase.contentDao().updateHlsDecryptionData(contentId, hlsKey, hlsIv, hlsKeyFile);
    }
}
