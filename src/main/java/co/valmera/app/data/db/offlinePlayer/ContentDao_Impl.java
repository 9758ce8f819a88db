/*
 * Stores and reads locally kept content items in the ContentItem table of a Room database, one row
 * per item with its playback limits, sync flag, file data and decryption data. The constructor
 * prepares an insert adapter and a set of reusable update and delete statements against the shared
 * database. Each write acquires its statement, binds the arguments, runs it inside its own
 * transaction and releases it in a finally block. The update methods and getContent compare one
 * key string against both the id and the path columns, while the delete and sync writes match on
 * id or course_id alone. Reads either block and return a value directly, or return RxJava Single
 * objects whose query runs on subscription; each row becomes a ContentItem built from 17
 * constructor values, with the rest filled in through setters.
 */
package co.valmera.app.data.db.offlinePlayer;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Keeps no per-call values in fields: every argument goes into a statement acquired for that call
 * or into a query object local to the method, so the only shared state is the database handle and
 * the pooled statements.
 */
public final class ContentDao_Impl implements ContentDao {
  /**
   * Database handle used by every method here; all pooled statements are bound to it, and every
   * write opens and closes its own transaction on it rather than joining one the caller manages.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE statement together with the logic that copies a
   * ContentItem into its 41 placeholders; insertContent is its only user in this class.
   */
  private final EntityInsertionAdapter<ContentItem> __insertionAdapterOfContentItem;

  /**
   * Each SharedSQLiteStatement field wraps one fixed SQL string that Room compiles on first use
   * and then reuses. A method acquires it, binds fresh values, runs it and releases it; if the
   * shared instance is already held by another call, acquire hands out a separate statement
   * instead, so bound values are not mixed between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateContentDownloadQuery;

  /**
   * Used by updateContentAccessQuery; the only update whose is_synced value comes from the caller
   * rather than being fixed in the SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateContentAccessQuery;

  /**
   * Used by updateContentCountQuery to store a new remaining view count along with the access
   * time, clearing is_synced.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateContentCountQuery;

  /**
   * Used by updateContentCountQueryOffline; it writes only num_offline_view and leaves
   * last_access_stamp and is_synced unchanged, unlike the other counter update.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateContentCountQueryOffline;

  /**
   * Used by updateContentDurationQuery to store remaining duration, seek position and access time
   * in one statement, clearing is_synced.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateContentDurationQuery;

  /**
   * Used by updateCurrentWatchContentDurationQuery; same columns as the duration statement plus
   * num_offline_duration, so it has six placeholders instead of five.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentWatchContentDurationQuery;

  /**
   * Used by updateContentLastSeekQuery; touches only the access time, the seek position and the
   * sync flag.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateContentLastSeekQuery;

  /**
   * Used by removeContent; it matches on id alone, so a file path passed as the key deletes
   * nothing.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveContent;

  /**
   * Used by removeCourseContent to delete every row of one numeric course_id in a single
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveCourseContent;

  /**
   * Used by syncContentQuery; the only update that sets is_synced to 1, and it matches on id only.
   */
  private final SharedSQLiteStatement __preparedStmtOfSyncContentQuery;

  /**
   * Used by deleAllLocalDownload; an unconditional delete that empties the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleAllLocalDownload;

  /**
   * Used by updateDrmData to overwrite the manifest URL, license URL and asset id of a row found
   * by id or path.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDrmData;

  /**
   * Used by updateHlsDecryptionData to overwrite the stored HLS key, IV and key file name of a row
   * found by id or path.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateHlsDecryptionData;

  /**
   * Only creates the statement holders; no SQL runs here, because each createQuery is called by
   * Room the first time its statement is acquired.
   */
  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentItem = new EntityInsertionAdapter<ContentItem>(__db) {
      @Override
      public String createQuery() {
        // The 41 column names and 41 placeholders must stay in the same order as the bind indexes
        // in bind below; adding a column means extending all three together. OR REPLACE means that
        // an item colliding with an existing row on a unique key, such as the primary key, removes
        // that row and writes a fresh one, so every old column value is lost, and columns whose
        // getter returns null become NULL rather than keeping their old values.
        return "INSERT OR REPLACE INTO `ContentItem` (`id`,`status`,`content_name`,`content_des`,`video_id`,`course_id`,`course_name`,`type`,`host`,`path`,`is_synced`,`last_sync_time_stamp`,`last_access_stamp`,`created_at`,`availabilty`,`last_seek`,`video_count_available`,`video_max_count`,`video_duration_available`,`video_max_duration`,`total_duration`,`is_duration_restricted`,`is_count_restricted`,`storage_used`,`file_name`,`expiry_date`,`is_pdf_outside`,`is_encrypted`,`encryption_type`,`manifest_url`,`license_url`,`asset_id`,`hls_key`,`hls_iv`,`hls_key_file`,`num_offline_view`,`num_offline_duration`,`original_course_id`,`subscriber_id`,`content_hash_id`,`live_session_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies the item into placeholders 1 to 41 in table order. Every nullable getter is checked
      // first and sent as SQL NULL, because bindString and bindLong cannot carry a null. Example:
      // an item with only id "a" and status 2 set binds "a" at 1, 2 at 2, its download size at 24
      // and NULL at every other index.
      @Override
      public void bind(SupportSQLiteStatement stmt, ContentItem value) {
        // Placeholder 1 is the id column; a null id is written as NULL rather than rejected here,
        // so any rule that id must be present is left to the table's own constraints.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          // Status is held as an Integer but bound through bindLong, which widens it; SQLite
          // stores it as an integer either way.
          stmt.bindLong(2, value.getStatus());
        }
        if (value.getContentName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentName());
        }
        if (value.getContentDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentDescription());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(6);
        } else {
          // course_id is stored as a number, which is why removeCourseContent and
          // getContentListByCourseID bind it with bindLong.
          stmt.bindLong(6, value.getCourseId());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCourseName());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getHost() == null) {
          stmt.bindNull(9);
        } else {
          // host is bound as a number even though most descriptive fields around it are text.
          stmt.bindLong(9, value.getHost());
        }
        if (value.getPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPath());
        }
        if (value.getIsSynced() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIsSynced());
        }
        if (value.getLastSyncTimeStamp() == null) {
          stmt.bindNull(12);
        } else {
          // The sync, access, created and availability stamps (placeholders 12 to 15) are all
          // bound as strings, so the stored values are whatever text the item carries, with no
          // conversion here.
          stmt.bindString(12, value.getLastSyncTimeStamp());
        }
        if (value.getLastAccessTimeStamp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastAccessTimeStamp());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedAt());
        }
        if (value.getAvailabiltyTimeStamp() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAvailabiltyTimeStamp());
        }
        if (value.getLastSeek() == null) {
          stmt.bindNull(16);
        } else {
          // last_seek is bound as a long; the update methods later overwrite this same column with
          // their lastSeek argument.
          stmt.bindLong(16, value.getLastSeek());
        }
        if (value.getVideoCountAvailable() == null) {
          stmt.bindNull(17);
        } else {
          // The two count columns and two duration columns at placeholders 17 to 20 are the values
          // that the count, duration and sync updates later overwrite.
          stmt.bindLong(17, value.getVideoCountAvailable());
        }
        if (value.getVideoMaxCount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getVideoMaxCount());
        }
        if (value.getVideoDurationAvailable() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getVideoDurationAvailable());
        }
        if (value.getVideoMaxDuration() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getVideoMaxDuration());
        }
        if (value.getTotalDuration() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getTotalDuration());
        }
        if (value.getIsDurationRestricted() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getIsDurationRestricted());
        }
        if (value.getIsCountRestricted() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getIsCountRestricted());
        }
        // storage_used is the only column bound without a null check, so it is always written as a
        // number.
        stmt.bindLong(24, value.getDownloadSize());
        if (value.getFileName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFileName());
        }
        if (value.getExpiryDateCourse() == null) {
          stmt.bindNull(26);
        } else {
          // expiry_date is bound as a long, matching the long expiryDate that syncContentQuery
          // later writes to the same column.
          stmt.bindLong(26, value.getExpiryDateCourse());
        }
        if (value.getIsPdfOutside() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getIsPdfOutside());
        }
        if (value.getIsEncrypted() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getIsEncrypted());
        }
        if (value.getEncryptionType() == null) {
          stmt.bindNull(29);
        } else {
          // encryption_type is stored as a number; what each value stands for is decided outside
          // this class.
          stmt.bindLong(29, value.getEncryptionType());
        }
        if (value.getManifestUrl() == null) {
          stmt.bindNull(30);
        } else {
          // Placeholders 30 to 35 carry the DRM and HLS data; updateDrmData and
          // updateHlsDecryptionData later overwrite these same six columns.
          stmt.bindString(30, value.getManifestUrl());
        }
        if (value.getLicenseUrl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLicenseUrl());
        }
        if (value.getAssetId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getAssetId());
        }
        if (value.getHlsKey() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getHlsKey());
        }
        if (value.getHlsIv() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getHlsIv());
        }
        if (value.getHlsKeyFileName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getHlsKeyFileName());
        }
        if (value.getNumOfflineViews() == null) {
          stmt.bindNull(36);
        } else {
          // The offline view and duration counters at 36 and 37 are the columns written by
          // updateContentCountQueryOffline and updateCurrentWatchContentDurationQuery.
          stmt.bindLong(36, value.getNumOfflineViews());
        }
        if (value.getNumOfflineDuration() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getNumOfflineDuration());
        }
        if (value.getOriginalCourseId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getOriginalCourseId());
        }
        if (value.getSubscriberId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getSubscriberId());
        }
        if (value.getContentHashId() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getContentHashId());
        }
        if (value.getLiveSessionId() == null) {
          stmt.bindNull(41);
        } else {
          // live_session_id is the 41st and last placeholder; it must stay in step with the last
          // column name in createQuery.
          stmt.bindLong(41, value.getLiveSessionId());
        }
      }
    };
    // Five placeholders in order: status, created_at, storage_used, then the same key twice for id
    // and path. is_synced is cleared to 0 here, and only syncContentQuery sets it back to 1.
    this.__preparedStmtOfUpdateContentDownloadQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ContentItem SET status = ? ,created_at = ?,storage_used=?,is_synced = 0 WHERE id = ? OR path = (?)";
        return _query;
      }
    };
    // Four placeholders: access time, sync flag, then the key for id and for path.
    this.__preparedStmtOfUpdateContentAccessQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ContentItem SET last_access_stamp = ?,is_synced = ? WHERE id = ? OR path = (?)";
        return _query;
      }
    };
    // Four placeholders: access time, remaining count, then the key twice; the sync flag is fixed
    // at 0 in the SQL.
    this.__preparedStmtOfUpdateContentCountQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ContentItem SET last_access_stamp = ?, video_count_available = ?,is_synced = 0 WHERE id = ? OR path = (?)";
        return _query;
      }
    };
    // Three placeholders: the offline view count, then the key for id and for path.
    this.__preparedStmtOfUpdateContentCountQueryOffline = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ContentItem SET num_offline_view = ? WHERE id = ? OR path = (?)";
        return _query;
      }
    };
    // Five placeholders: access time, remaining duration, seek position, then the key twice.
    this.__preparedStmtOfUpdateContentDurationQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ContentItem SET last_access_stamp = ?, video_duration_available = ? ,last_seek = ?,is_synced = 0 WHERE id = ? OR path = (?)";
        return _query;
      }
    };
    // Six placeholders: access time, remaining duration, seek position, offline duration, then the
    // key twice; the bind indexes in updateCurrentWatchContentDurationQuery follow this exact
    // order.
    this.__preparedStmtOfUpdateCurrentWatchContentDurationQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ContentItem SET last_access_stamp = ?, video_duration_available = ? ,last_seek = ?, num_offline_duration = ? , is_synced = 0 WHERE id = ? OR path = (?)";
        return _query;
      }
    };
    // Four placeholders: access time, seek position, then the key twice.
    this.__preparedStmtOfUpdateContentLastSeekQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ContentItem SET last_access_stamp = ? ,last_seek = ? ,is_synced = 0 WHERE id = ? OR path = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parentheses around the placeholder do not change matching; the row is chosen by id
        // alone.
        final String _query = "DELETE FROM ContentItem where id = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveCourseContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches course_id only; rows whose course_id is NULL never match, because a comparison
        // with NULL is never true in SQL.
        final String _query = "DELETE FROM ContentItem where course_id = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfSyncContentQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: twelve values in SET order, then id at 13. It matches by id only,
        // not by path, and it is the one statement that marks the row as synced.
        final String _query = "UPDATE ContentItem SET video_max_count = ?,video_count_available=?,video_max_duration=?,video_duration_available=?,last_seek=?,is_duration_restricted=?,is_count_restricted=?,last_sync_time_stamp=?,expiry_date=?,course_name=?, original_course_id=?, subscriber_id=?,is_synced= 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleAllLocalDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is deleted.
        final String _query = "DELETE FROM ContentItem";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDrmData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Five placeholders: manifest URL, license URL, asset id, then the key for id and for
        // path.
        final String _query = "UPDATE ContentItem SET manifest_url = ? , license_url = ? , asset_id = ? WHERE id = ? OR path = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHlsDecryptionData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Five placeholders: key, IV, key file name, then the key for id and for path.
        final String _query = "UPDATE ContentItem SET hls_key = ? , hls_iv = ? , hls_key_file = ? WHERE id = ? OR path = (?)";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one item inside its own transaction, so if the insert throws,
   * endTransaction rolls it back and nothing is written. No row id is returned.
   */
  @Override
  public void insertContent(final ContentItem contentItem) {
    // Room's guard against calling this blocking method from inside a suspending transaction; it
    // throws before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, runs bind with this item, executes the insert and
      // releases the statement itself.
      __insertionAdapterOfContentItem.insert(contentItem);
      // Marking success before endTransaction is what makes endTransaction commit; if insert
      // throws, this line is skipped and the transaction is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether the insert succeeded or threw, so the transaction is never left open on this
      // thread.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals the argument and reports nothing back, so the caller cannot
   * tell whether a row existed. A null id binds NULL, which matches no row.
   */
  @Override
  public void removeContent(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally,
    // so it goes back to the pool even if beginTransaction itself throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveContent.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns how many rows were deleted, but that count is dropped
        // because this method returns void.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing the statement lets the next call reuse the same compiled DELETE instead of
      // preparing a new one.
      __preparedStmtOfRemoveContent.release(_stmt);
    }
  }

  /**
   * Deletes every row with this course_id. Example: id 7 removes every row whose course_id is 7
   * and leaves rows with other or NULL course_id untouched. The int argument has no null case, so
   * it is bound directly.
   */
  @Override
  public void removeCourseContent(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCourseContent.acquire();
    // int widens to long for bindLong; there is no null branch because a primitive cannot be null.
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveCourseContent.release(_stmt);
    }
  }

  /**
   * Writes limits and course data onto the row whose id matches and sets is_synced to 1, returning
   * how many rows changed: 1 for a matching id, 0 when no row has it. Path is not consulted, so
   * the argument must be a real id. The bind indexes must follow the SET clause order: twelve
   * values at 1 to 12, id at 13.
   */
  @Override
  public int syncContentQuery(final String id, final int videoMaxCount, final int videoCountAvailable,
      final long videoMaxDuration, final long videoDurationAvailable, final long lastSeek,
      final int isDurationRestricted, final int isCountRestricted, final String lastTimeStamp,
      final long expiryDate, final String courseName, final int originalCourseId,
      final int subscriberId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSyncContentQuery.acquire();
    // The numeric arguments are primitives, so they are bound directly with no null branches; only
    // lastTimeStamp, courseName and id can be null.
    _stmt.bindLong(1, videoMaxCount);
    _stmt.bindLong(2, videoCountAvailable);
    _stmt.bindLong(3, videoMaxDuration);
    _stmt.bindLong(4, videoDurationAvailable);
    _stmt.bindLong(5, lastSeek);
    _stmt.bindLong(6, isDurationRestricted);
    _stmt.bindLong(7, isCountRestricted);
    // A null lastTimeStamp stores NULL in last_sync_time_stamp, clearing any earlier sync time
    // rather than keeping it.
    if (lastTimeStamp == null) {
      _stmt.bindNull(8);
    } else {
      _stmt.bindString(8, lastTimeStamp);
    }
    // expiryDate goes to expiry_date, the same long column that the insert writes from
    // getExpiryDateCourse.
    _stmt.bindLong(9, expiryDate);
    // A null courseName clears course_name, which changes how getCourses groups the row and which
    // getContentListByCourse call finds it.
    if (courseName == null) {
      _stmt.bindNull(10);
    } else {
      _stmt.bindString(10, courseName);
    }
    _stmt.bindLong(11, originalCourseId);
    _stmt.bindLong(12, subscriberId);
    // id fills placeholder 13, the WHERE clause; binding it at any other index would put it into a
    // SET column instead.
    if (id == null) {
      _stmt.bindNull(13);
    } else {
      _stmt.bindString(13, id);
    }
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows changed, which becomes the method's
        // result.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // Returning inside the try still runs both finally blocks: endTransaction commits because
        // success was marked, then the statement is released.
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSyncContentQuery.release(_stmt);
    }
  }

  /**
   * Sets the access time and a caller-chosen sync flag on every row whose id or path equals id,
   * returning how many rows changed. Example: with one row whose id is "v1" and another whose path
   * is "v1", passing "v1" updates both and returns 2.
   */
  @Override
  public int updateContentAccessQuery(final String id, final String lastTimeStamp,
      final int isSynced) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentAccessQuery.acquire();
    if (lastTimeStamp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, lastTimeStamp);
    }
    // isSynced is written exactly as passed; unlike the other updates, this one can leave a row
    // marked as synced.
    _stmt.bindLong(2, isSynced);
    // The key is bound at index 3 for the id comparison and again at index 4 for the path
    // comparison, because the SQL checks it against both columns.
    if (id == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, id);
    }
    // A null id binds NULL to both comparisons, and since = NULL is never true, no row is updated
    // and 0 is returned.
    if (id == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, id);
    }
    try {
      __db.beginTransaction();
      try {
        // The count of matched rows is captured before the commit and returned after both finally
        // blocks have run.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateContentAccessQuery.release(_stmt);
    }
  }

  /**
   * Stores a new remaining view count and access time and clears is_synced on every row matching
   * id or path. The count is stored as given; any decrement is computed by the caller. Example: a
   * row holding 3 with countAvailable 2 ends up holding 2, not 1.
   */
  @Override
  public int updateContentCountQuery(final String id, final String lastTimeStamp,
      final int countAvailable) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentCountQuery.acquire();
    if (lastTimeStamp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, lastTimeStamp);
    }
    // countAvailable fills video_count_available at index 2, between the timestamp and the two key
    // bindings.
    _stmt.bindLong(2, countAvailable);
    // Indexes 3 and 4 both receive the key, one for the id comparison and one for the path
    // comparison.
    if (id == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, id);
    }
    if (id == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, id);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns 0 when neither id nor path matches, which is how a caller can detect that the
        // item is not stored.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateContentCountQuery.release(_stmt);
    }
  }

  /**
   * Writes only num_offline_view for rows matching id or path and returns the changed row count;
   * the access time and sync flag stay as they were.
   */
  @Override
  public int updateContentCountQueryOffline(final String id, final int numOfOfflineViews) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentCountQueryOffline.acquire();
    // The count comes first at index 1 because it is the only SET column; the key then fills 2 and
    // 3.
    _stmt.bindLong(1, numOfOfflineViews);
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    // Binding NULL here when id is null makes the path comparison fail as well, so the update
    // changes nothing.
    if (id == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, id);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns the number of matched rows; 0 means neither id nor path equals the key.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateContentCountQueryOffline.release(_stmt);
    }
  }

  /**
   * Records a download result: status, created_at taken from lastTimeStamp, and storage_used, then
   * clears is_synced. It applies to every row matching id or path and returns how many changed.
   */
  @Override
  public int updateContentDownloadQuery(final String id, final int status,
      final String lastTimeStamp, final long downloadSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentDownloadQuery.acquire();
    // status is an int, so no null branch is needed here, unlike the nullable status the insert
    // may store.
    _stmt.bindLong(1, status);
    if (lastTimeStamp == null) {
      _stmt.bindNull(2);
    } else {
      // lastTimeStamp lands in created_at, not in an access column, so a later read returns it
      // through setCreatedAt and it drives the created_at ordering of the list queries.
      _stmt.bindString(2, lastTimeStamp);
    }
    // downloadSize is written to storage_used, the same column the read methods pass to
    // setDownloadSize.
    _stmt.bindLong(3, downloadSize);
    if (id == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, id);
    }
    if (id == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, id);
    }
    try {
      __db.beginTransaction();
      try {
        // The result counts rows matched by either id or path, so it can be more than 1 if both
        // columns hit different rows.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateContentDownloadQuery.release(_stmt);
    }
  }

  /**
   * Stores remaining duration, seek position and access time on rows matching id or path, clears
   * is_synced and returns the changed row count. Both values are stored as given, without
   * arithmetic.
   */
  @Override
  public int updateContentDurationQuery(final String id, final String lastTimeStamp,
      final long duration, final long lastSeek) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentDurationQuery.acquire();
    if (lastTimeStamp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, lastTimeStamp);
    }
    // duration fills video_duration_available at index 2 and lastSeek fills last_seek at index 3,
    // matching the SET order.
    _stmt.bindLong(2, duration);
    _stmt.bindLong(3, lastSeek);
    // The key is bound at 4 for id and again at 5 for path.
    if (id == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, id);
    }
    if (id == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, id);
    }
    try {
      __db.beginTransaction();
      try {
        // A result of 0 means no row had this key as its id or its path.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateContentDurationQuery.release(_stmt);
    }
  }

  /**
   * Updates only the access time and seek position, clearing is_synced, for rows matching id or
   * path; returns the changed row count.
   */
  @Override
  public int updateContentLastSeekQuery(final String id, final String lastTimeStamp,
      final long lastSeek) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentLastSeekQuery.acquire();
    if (lastTimeStamp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, lastTimeStamp);
    }
    // lastSeek goes to index 2; the key then occupies 3 and 4.
    _stmt.bindLong(2, lastSeek);
    if (id == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, id);
    }
    if (id == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, id);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns how many rows matched; with a null key both comparisons are against NULL and the
        // result is 0.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateContentLastSeekQuery.release(_stmt);
    }
  }

  /**
   * Like updateContentDurationQuery but also stores numOfflineDuration in num_offline_duration,
   * all in one statement so the four columns change together. Returns the changed row count.
   */
  @Override
  public int updateCurrentWatchContentDurationQuery(final String id, final String lastTimeStamp,
      final long duration, final long lastSeek, final long numOfflineDuration) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentWatchContentDurationQuery.acquire();
    if (lastTimeStamp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, lastTimeStamp);
    }
    // Bind order must match the SQL: timestamp 1, duration 2, seek 3, offline duration 4, key 5
    // and 6; swapping indexes would write values into the wrong columns without any error.
    _stmt.bindLong(2, duration);
    _stmt.bindLong(3, lastSeek);
    _stmt.bindLong(4, numOfflineDuration);
    if (id == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, id);
    }
    // The key's second binding at index 6 is the path comparison.
    if (id == null) {
      _stmt.bindNull(6);
    } else {
      _stmt.bindString(6, id);
    }
    try {
      __db.beginTransaction();
      try {
        // The count is taken inside the transaction and returned after it commits.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCurrentWatchContentDurationQuery.release(_stmt);
    }
  }

  /**
   * Empties the whole ContentItem table inside one transaction and returns nothing. Only the rows
   * are removed; no files on disk are touched here.
   */
  @Override
  public void deleAllLocalDownload() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleAllLocalDownload.acquire();
    try {
      __db.beginTransaction();
      try {
        // With no WHERE clause every row is deleted; the count returned by executeUpdateDelete is
        // dropped.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releases the statement even when the delete throws, so later calls can reuse it.
      __preparedStmtOfDeleAllLocalDownload.release(_stmt);
    }
  }

  /**
   * Overwrites manifest URL, license URL and asset id on rows matching id or path, returning the
   * changed row count. Every argument replaces its column, so passing null for licenseUrl stores
   * NULL rather than keeping the old value.
   */
  @Override
  public int updateDrmData(final String id, final String manifestUrl, final String licenseUrl,
      final String assetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDrmData.acquire();
    // Each nullable argument becomes SQL NULL when null, since bindString cannot take a null.
    if (manifestUrl == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, manifestUrl);
    }
    if (licenseUrl == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, licenseUrl);
    }
    if (assetId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, assetId);
    }
    // The key is bound at 4 and 5 for the id and path comparisons.
    if (id == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, id);
    }
    if (id == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, id);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns 0 when no row matches, which leaves all stored DRM data unchanged.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDrmData.release(_stmt);
    }
  }

  /**
   * Overwrites the HLS key, IV and key file name on rows matching id or path and returns the
   * changed row count. The strings are stored exactly as passed, with no encoding or checks here,
   * and a null clears its column.
   */
  @Override
  public int updateHlsDecryptionData(final String id, final String hlsKey, final String hlsIv,
      final String hlsKeyFileName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHlsDecryptionData.acquire();
    // The three values fill indexes 1 to 3 in SET order.
    if (hlsKey == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, hlsKey);
    }
    if (hlsIv == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, hlsIv);
    }
    if (hlsKeyFileName == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, hlsKeyFileName);
    }
    if (id == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, id);
    }
    // The second key binding at index 5 is the path comparison, as in the other id-or-path
    // updates.
    if (id == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, id);
    }
    try {
      __db.beginTransaction();
      try {
        // The returned count includes every row where the key matched either id or path.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateHlsDecryptionData.release(_stmt);
    }
  }

  /**
   * Blocking read on the calling thread that returns the first row whose id or path equals id, or
   * null when none does. With several matches only the first row the cursor yields is returned,
   * and the query has no ORDER BY to fix which one that is.
   */
  @Override
  public ContentItem getContent(final String id) {
    // The same key is compared with both id and path, which is why it is bound twice below.
    final String _sql = "SELECT * FROM ContentItem where id = (?) OR path = (?)";
    // Takes a pooled query object sized for 2 arguments; it must be released, which the finally
    // block at the end does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    if (id == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, id);
    }
    // Room's guard that this blocking read is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor as returned instead of asking for a copy, and null means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before reading; getColumnIndexOrThrow throws if
      // a column such as live_session_id is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
      final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "content_des");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
      final int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _cursorIndexOfLastAccessTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access_stamp");
      final int _cursorIndexOfAddedTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfAvailabiltyTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilty");
      final int _cursorIndexOfLastSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seek");
      final int _cursorIndexOfVideoCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count_available");
      final int _cursorIndexOfVideoMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_count");
      final int _cursorIndexOfVideoDurationAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration_available");
      final int _cursorIndexOfVideoMaxDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_duration");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
      final int _cursorIndexOfIsDurationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_duration_restricted");
      final int _cursorIndexOfIsCountRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_count_restricted");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfExpiryDateCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
      final int _cursorIndexOfIsPdfOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pdf_outside");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfManifestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "manifest_url");
      final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfHlsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_key");
      final int _cursorIndexOfHlsIv = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_iv");
      final int _cursorIndexOfHlsKeyFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_key_file");
      final int _cursorIndexOfNumOfOfflineViews = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_view");
      final int _cursorIndexOfNumOfOfflineDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_duration");
      final int _cursorIndexOfOriginalCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_course_id");
      final int _cursorIndexOfSubscriberId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber_id");
      final int _cursorIndexOfContentHashId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash_id");
      final int _cursorIndexOfLiveSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_session_id");
      final ContentItem _result;
      // Only the first row is read; if the cursor is empty, the else branch returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        // Each nullable column is checked with isNull first, so a SQL NULL becomes a Java null
        // instead of a default number or string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmpContentName;
        if (_cursor.isNull(_cursorIndexOfContentName)) {
          _tmpContentName = null;
        } else {
          _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
        }
        final String _tmpContentDescription;
        if (_cursor.isNull(_cursorIndexOfContentDescription)) {
          _tmpContentDescription = null;
        } else {
          _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
        }
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final Integer _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        }
        final String _tmpCourseName;
        if (_cursor.isNull(_cursorIndexOfCourseName)) {
          _tmpCourseName = null;
        } else {
          _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final Long _tmpTotalDuration;
        if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
          _tmpTotalDuration = null;
        } else {
          _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
        }
        final Long _tmpExpiryDateCourse;
        if (_cursor.isNull(_cursorIndexOfExpiryDateCourse)) {
          _tmpExpiryDateCourse = null;
        } else {
          _tmpExpiryDateCourse = _cursor.getLong(_cursorIndexOfExpiryDateCourse);
        }
        final Integer _tmpNumOfOfflineViews;
        if (_cursor.isNull(_cursorIndexOfNumOfOfflineViews)) {
          _tmpNumOfOfflineViews = null;
        } else {
          _tmpNumOfOfflineViews = _cursor.getInt(_cursorIndexOfNumOfOfflineViews);
        }
        final Long _tmpNumOfOfflineDuration;
        if (_cursor.isNull(_cursorIndexOfNumOfOfflineDuration)) {
          _tmpNumOfOfflineDuration = null;
        } else {
          _tmpNumOfOfflineDuration = _cursor.getLong(_cursorIndexOfNumOfOfflineDuration);
        }
        final Integer _tmpOriginalCourseId;
        if (_cursor.isNull(_cursorIndexOfOriginalCourseId)) {
          _tmpOriginalCourseId = null;
        } else {
          _tmpOriginalCourseId = _cursor.getInt(_cursorIndexOfOriginalCourseId);
        }
        final Integer _tmpSubscriberId;
        if (_cursor.isNull(_cursorIndexOfSubscriberId)) {
          _tmpSubscriberId = null;
        } else {
          _tmpSubscriberId = _cursor.getInt(_cursorIndexOfSubscriberId);
        }
        final String _tmpContentHashId;
        if (_cursor.isNull(_cursorIndexOfContentHashId)) {
          _tmpContentHashId = null;
        } else {
          _tmpContentHashId = _cursor.getString(_cursorIndexOfContentHashId);
        }
        final Integer _tmpLiveSessionId;
        if (_cursor.isNull(_cursorIndexOfLiveSessionId)) {
          _tmpLiveSessionId = null;
        } else {
          _tmpLiveSessionId = _cursor.getInt(_cursorIndexOfLiveSessionId);
        }
        // The constructor takes 17 values in its own order, which differs from table order: id,
        // name, description, status, type, path, course id, video id, total duration, course name,
        // expiry, offline views, offline duration, original course id, subscriber id, hash id,
        // live session id. Mixing up two values of the same type here would compile but fill the
        // wrong field.
        _result = new ContentItem(_tmpId,_tmpContentName,_tmpContentDescription,_tmpStatus,_tmpType,_tmpPath,_tmpCourseId,_tmpVideoId,_tmpTotalDuration,_tmpCourseName,_tmpExpiryDateCourse,_tmpNumOfOfflineViews,_tmpNumOfOfflineDuration,_tmpOriginalCourseId,_tmpSubscriberId,_tmpContentHashId,_tmpLiveSessionId);
        final Integer _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getInt(_cursorIndexOfHost);
        }
        // Columns not taken by the constructor are copied in afterwards through setters, starting
        // with host.
        _result.setHost(_tmpHost);
        final Integer _tmpIsSynced;
        if (_cursor.isNull(_cursorIndexOfIsSynced)) {
          _tmpIsSynced = null;
        } else {
          _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        }
        _result.setIsSynced(_tmpIsSynced);
        final String _tmpLastSyncTimeStamp;
        if (_cursor.isNull(_cursorIndexOfLastSyncTimeStamp)) {
          _tmpLastSyncTimeStamp = null;
        } else {
          _tmpLastSyncTimeStamp = _cursor.getString(_cursorIndexOfLastSyncTimeStamp);
        }
        _result.setLastSyncTimeStamp(_tmpLastSyncTimeStamp);
        final String _tmpLastAccessTimeStamp;
        if (_cursor.isNull(_cursorIndexOfLastAccessTimeStamp)) {
          _tmpLastAccessTimeStamp = null;
        } else {
          _tmpLastAccessTimeStamp = _cursor.getString(_cursorIndexOfLastAccessTimeStamp);
        }
        _result.setLastAccessTimeStamp(_tmpLastAccessTimeStamp);
        final String _tmpAddedTimeStamp;
        if (_cursor.isNull(_cursorIndexOfAddedTimeStamp)) {
          _tmpAddedTimeStamp = null;
        } else {
          _tmpAddedTimeStamp = _cursor.getString(_cursorIndexOfAddedTimeStamp);
        }
        // created_at is read into a local named for an added time stamp but stored with
        // setCreatedAt, the same column that updateContentDownloadQuery writes.
        _result.setCreatedAt(_tmpAddedTimeStamp);
        final String _tmpAvailabiltyTimeStamp;
        if (_cursor.isNull(_cursorIndexOfAvailabiltyTimeStamp)) {
          _tmpAvailabiltyTimeStamp = null;
        } else {
          _tmpAvailabiltyTimeStamp = _cursor.getString(_cursorIndexOfAvailabiltyTimeStamp);
        }
        _result.setAvailabiltyTimeStamp(_tmpAvailabiltyTimeStamp);
        final Long _tmpLastSeek;
        if (_cursor.isNull(_cursorIndexOfLastSeek)) {
          _tmpLastSeek = null;
        } else {
          _tmpLastSeek = _cursor.getLong(_cursorIndexOfLastSeek);
        }
        _result.setLastSeek(_tmpLastSeek);
        final Integer _tmpVideoCountAvailable;
        if (_cursor.isNull(_cursorIndexOfVideoCountAvailable)) {
          _tmpVideoCountAvailable = null;
        } else {
          _tmpVideoCountAvailable = _cursor.getInt(_cursorIndexOfVideoCountAvailable);
        }
        _result.setVideoCountAvailable(_tmpVideoCountAvailable);
        final Integer _tmpVideoMaxCount;
        if (_cursor.isNull(_cursorIndexOfVideoMaxCount)) {
          _tmpVideoMaxCount = null;
        } else {
          _tmpVideoMaxCount = _cursor.getInt(_cursorIndexOfVideoMaxCount);
        }
        _result.setVideoMaxCount(_tmpVideoMaxCount);
        final Long _tmpVideoDurationAvailable;
        if (_cursor.isNull(_cursorIndexOfVideoDurationAvailable)) {
          _tmpVideoDurationAvailable = null;
        } else {
          _tmpVideoDurationAvailable = _cursor.getLong(_cursorIndexOfVideoDurationAvailable);
        }
        _result.setVideoDurationAvailable(_tmpVideoDurationAvailable);
        final Long _tmpVideoMaxDuration;
        if (_cursor.isNull(_cursorIndexOfVideoMaxDuration)) {
          _tmpVideoMaxDuration = null;
        } else {
          _tmpVideoMaxDuration = _cursor.getLong(_cursorIndexOfVideoMaxDuration);
        }
        _result.setVideoMaxDuration(_tmpVideoMaxDuration);
        final Integer _tmpIsDurationRestricted;
        if (_cursor.isNull(_cursorIndexOfIsDurationRestricted)) {
          _tmpIsDurationRestricted = null;
        } else {
          _tmpIsDurationRestricted = _cursor.getInt(_cursorIndexOfIsDurationRestricted);
        }
        _result.setIsDurationRestricted(_tmpIsDurationRestricted);
        final Integer _tmpIsCountRestricted;
        if (_cursor.isNull(_cursorIndexOfIsCountRestricted)) {
          _tmpIsCountRestricted = null;
        } else {
          _tmpIsCountRestricted = _cursor.getInt(_cursorIndexOfIsCountRestricted);
        }
        _result.setIsCountRestricted(_tmpIsCountRestricted);
        // storage_used is read without an isNull check and held in a primitive long, so the item
        // always receives a number here.
        final long _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
        _result.setDownloadSize(_tmpDownloadSize);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final Integer _tmpIsPdfOutside;
        if (_cursor.isNull(_cursorIndexOfIsPdfOutside)) {
          _tmpIsPdfOutside = null;
        } else {
          _tmpIsPdfOutside = _cursor.getInt(_cursorIndexOfIsPdfOutside);
        }
        _result.setIsPdfOutside(_tmpIsPdfOutside);
        final Integer _tmpIsEncrypted;
        if (_cursor.isNull(_cursorIndexOfIsEncrypted)) {
          _tmpIsEncrypted = null;
        } else {
          _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted);
        }
        _result.setIsEncrypted(_tmpIsEncrypted);
        final Integer _tmpEncryptionType;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryptionType = null;
        } else {
          _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
        }
        _result.setEncryptionType(_tmpEncryptionType);
        final String _tmpManifestUrl;
        if (_cursor.isNull(_cursorIndexOfManifestUrl)) {
          _tmpManifestUrl = null;
        } else {
          _tmpManifestUrl = _cursor.getString(_cursorIndexOfManifestUrl);
        }
        _result.setManifestUrl(_tmpManifestUrl);
        final String _tmpLicenseUrl;
        if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
          _tmpLicenseUrl = null;
        } else {
          _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
        }
        _result.setLicenseUrl(_tmpLicenseUrl);
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        _result.setAssetId(_tmpAssetId);
        final String _tmpHlsKey;
        if (_cursor.isNull(_cursorIndexOfHlsKey)) {
          _tmpHlsKey = null;
        } else {
          _tmpHlsKey = _cursor.getString(_cursorIndexOfHlsKey);
        }
        // The HLS key, IV and key file name are handed back exactly as stored by insertContent or
        // updateHlsDecryptionData.
        _result.setHlsKey(_tmpHlsKey);
        final String _tmpHlsIv;
        if (_cursor.isNull(_cursorIndexOfHlsIv)) {
          _tmpHlsIv = null;
        } else {
          _tmpHlsIv = _cursor.getString(_cursorIndexOfHlsIv);
        }
        _result.setHlsIv(_tmpHlsIv);
        final String _tmpHlsKeyFileName;
        if (_cursor.isNull(_cursorIndexOfHlsKeyFileName)) {
          _tmpHlsKeyFileName = null;
        } else {
          _tmpHlsKeyFileName = _cursor.getString(_cursorIndexOfHlsKeyFileName);
        }
        _result.setHlsKeyFileName(_tmpHlsKeyFileName);
      } else {
        // No matching row gives a null result rather than an exception, so callers must handle
        // null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Single that lists the rows with the given course_id and status. The id argument is
   * bound as text and status as a number, and a row must match both. Arguments are bound now, but
   * the query runs only when the Single is subscribed.
   */
  @Override
  public Single<List<ContentItem>> getContentForCourse(final String id, final int status) {
    final String _sql = "SELECT * FROM ContentItem where course_id = (?) and status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null id binds NULL, and since course_id = NULL is never true, the list comes back empty.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    _statement.bindLong(2, status);
    // The Callable runs when the Single is subscribed, on the subscriber's thread unless a
    // scheduler is applied; Room signals an error if the callable returns null, which this
    // list-building callable never does.
    return RxRoom.createSingle(new Callable<List<ContentItem>>() {
      @Override
      public List<ContentItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run of call, since the cursor is new
          // each time.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "content_des");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
          final int _cursorIndexOfLastAccessTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access_stamp");
          final int _cursorIndexOfAddedTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfAvailabiltyTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilty");
          final int _cursorIndexOfLastSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seek");
          final int _cursorIndexOfVideoCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count_available");
          final int _cursorIndexOfVideoMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_count");
          final int _cursorIndexOfVideoDurationAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration_available");
          final int _cursorIndexOfVideoMaxDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_duration");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
          final int _cursorIndexOfIsDurationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_duration_restricted");
          final int _cursorIndexOfIsCountRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_count_restricted");
          final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfExpiryDateCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfIsPdfOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pdf_outside");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
          final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
          final int _cursorIndexOfManifestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "manifest_url");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfHlsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_key");
          final int _cursorIndexOfHlsIv = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_iv");
          final int _cursorIndexOfHlsKeyFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_key_file");
          final int _cursorIndexOfNumOfOfflineViews = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_view");
          final int _cursorIndexOfNumOfOfflineDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_duration");
          final int _cursorIndexOfOriginalCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_course_id");
          final int _cursorIndexOfSubscriberId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber_id");
          final int _cursorIndexOfContentHashId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash_id");
          final int _cursorIndexOfLiveSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_session_id");
          // The list is sized from the cursor's row count; no matching rows yields an empty list,
          // never null.
          final List<ContentItem> _result = new ArrayList<ContentItem>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row exactly once, in
          // the order the query returns them.
          while (_cursor.moveToNext()) {
            final ContentItem _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final String _tmpContentDescription;
            if (_cursor.isNull(_cursorIndexOfContentDescription)) {
              _tmpContentDescription = null;
            } else {
              _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
            }
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final Integer _tmpCourseId;
            if (_cursor.isNull(_cursorIndexOfCourseId)) {
              _tmpCourseId = null;
            } else {
              _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            }
            final String _tmpCourseName;
            if (_cursor.isNull(_cursorIndexOfCourseName)) {
              _tmpCourseName = null;
            } else {
              _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final Long _tmpTotalDuration;
            if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
              _tmpTotalDuration = null;
            } else {
              _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            }
            final Long _tmpExpiryDateCourse;
            if (_cursor.isNull(_cursorIndexOfExpiryDateCourse)) {
              _tmpExpiryDateCourse = null;
            } else {
              _tmpExpiryDateCourse = _cursor.getLong(_cursorIndexOfExpiryDateCourse);
            }
            final Integer _tmpNumOfOfflineViews;
            if (_cursor.isNull(_cursorIndexOfNumOfOfflineViews)) {
              _tmpNumOfOfflineViews = null;
            } else {
              _tmpNumOfOfflineViews = _cursor.getInt(_cursorIndexOfNumOfOfflineViews);
            }
            final Long _tmpNumOfOfflineDuration;
            if (_cursor.isNull(_cursorIndexOfNumOfOfflineDuration)) {
              _tmpNumOfOfflineDuration = null;
            } else {
              _tmpNumOfOfflineDuration = _cursor.getLong(_cursorIndexOfNumOfOfflineDuration);
            }
            final Integer _tmpOriginalCourseId;
            if (_cursor.isNull(_cursorIndexOfOriginalCourseId)) {
              _tmpOriginalCourseId = null;
            } else {
              _tmpOriginalCourseId = _cursor.getInt(_cursorIndexOfOriginalCourseId);
            }
            final Integer _tmpSubscriberId;
            if (_cursor.isNull(_cursorIndexOfSubscriberId)) {
              _tmpSubscriberId = null;
            } else {
              _tmpSubscriberId = _cursor.getInt(_cursorIndexOfSubscriberId);
            }
            final String _tmpContentHashId;
            if (_cursor.isNull(_cursorIndexOfContentHashId)) {
              _tmpContentHashId = null;
            } else {
              _tmpContentHashId = _cursor.getString(_cursorIndexOfContentHashId);
            }
            final Integer _tmpLiveSessionId;
            if (_cursor.isNull(_cursorIndexOfLiveSessionId)) {
              _tmpLiveSessionId = null;
            } else {
              _tmpLiveSessionId = _cursor.getInt(_cursorIndexOfLiveSessionId);
            }
            // Same 17-value constructor order as in getContent; the remaining columns follow
            // through setters.
            _item = new ContentItem(_tmpId,_tmpContentName,_tmpContentDescription,_tmpStatus,_tmpType,_tmpPath,_tmpCourseId,_tmpVideoId,_tmpTotalDuration,_tmpCourseName,_tmpExpiryDateCourse,_tmpNumOfOfflineViews,_tmpNumOfOfflineDuration,_tmpOriginalCourseId,_tmpSubscriberId,_tmpContentHashId,_tmpLiveSessionId);
            final Integer _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getInt(_cursorIndexOfHost);
            }
            _item.setHost(_tmpHost);
            final Integer _tmpIsSynced;
            if (_cursor.isNull(_cursorIndexOfIsSynced)) {
              _tmpIsSynced = null;
            } else {
              _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            }
            _item.setIsSynced(_tmpIsSynced);
            final String _tmpLastSyncTimeStamp;
            if (_cursor.isNull(_cursorIndexOfLastSyncTimeStamp)) {
              _tmpLastSyncTimeStamp = null;
            } else {
              _tmpLastSyncTimeStamp = _cursor.getString(_cursorIndexOfLastSyncTimeStamp);
            }
            _item.setLastSyncTimeStamp(_tmpLastSyncTimeStamp);
            final String _tmpLastAccessTimeStamp;
            if (_cursor.isNull(_cursorIndexOfLastAccessTimeStamp)) {
              _tmpLastAccessTimeStamp = null;
            } else {
              _tmpLastAccessTimeStamp = _cursor.getString(_cursorIndexOfLastAccessTimeStamp);
            }
            _item.setLastAccessTimeStamp(_tmpLastAccessTimeStamp);
            final String _tmpAddedTimeStamp;
            if (_cursor.isNull(_cursorIndexOfAddedTimeStamp)) {
              _tmpAddedTimeStamp = null;
            } else {
              _tmpAddedTimeStamp = _cursor.getString(_cursorIndexOfAddedTimeStamp);
            }
            _item.setCreatedAt(_tmpAddedTimeStamp);
            final String _tmpAvailabiltyTimeStamp;
            if (_cursor.isNull(_cursorIndexOfAvailabiltyTimeStamp)) {
              _tmpAvailabiltyTimeStamp = null;
            } else {
              _tmpAvailabiltyTimeStamp = _cursor.getString(_cursorIndexOfAvailabiltyTimeStamp);
            }
            _item.setAvailabiltyTimeStamp(_tmpAvailabiltyTimeStamp);
            final Long _tmpLastSeek;
            if (_cursor.isNull(_cursorIndexOfLastSeek)) {
              _tmpLastSeek = null;
            } else {
              _tmpLastSeek = _cursor.getLong(_cursorIndexOfLastSeek);
            }
            _item.setLastSeek(_tmpLastSeek);
            final Integer _tmpVideoCountAvailable;
            if (_cursor.isNull(_cursorIndexOfVideoCountAvailable)) {
              _tmpVideoCountAvailable = null;
            } else {
              _tmpVideoCountAvailable = _cursor.getInt(_cursorIndexOfVideoCountAvailable);
            }
            _item.setVideoCountAvailable(_tmpVideoCountAvailable);
            final Integer _tmpVideoMaxCount;
            if (_cursor.isNull(_cursorIndexOfVideoMaxCount)) {
              _tmpVideoMaxCount = null;
            } else {
              _tmpVideoMaxCount = _cursor.getInt(_cursorIndexOfVideoMaxCount);
            }
            _item.setVideoMaxCount(_tmpVideoMaxCount);
            final Long _tmpVideoDurationAvailable;
            if (_cursor.isNull(_cursorIndexOfVideoDurationAvailable)) {
              _tmpVideoDurationAvailable = null;
            } else {
              _tmpVideoDurationAvailable = _cursor.getLong(_cursorIndexOfVideoDurationAvailable);
            }
            _item.setVideoDurationAvailable(_tmpVideoDurationAvailable);
            final Long _tmpVideoMaxDuration;
            if (_cursor.isNull(_cursorIndexOfVideoMaxDuration)) {
              _tmpVideoMaxDuration = null;
            } else {
              _tmpVideoMaxDuration = _cursor.getLong(_cursorIndexOfVideoMaxDuration);
            }
            _item.setVideoMaxDuration(_tmpVideoMaxDuration);
            final Integer _tmpIsDurationRestricted;
            if (_cursor.isNull(_cursorIndexOfIsDurationRestricted)) {
              _tmpIsDurationRestricted = null;
            } else {
              _tmpIsDurationRestricted = _cursor.getInt(_cursorIndexOfIsDurationRestricted);
            }
            _item.setIsDurationRestricted(_tmpIsDurationRestricted);
            final Integer _tmpIsCountRestricted;
            if (_cursor.isNull(_cursorIndexOfIsCountRestricted)) {
              _tmpIsCountRestricted = null;
            } else {
              _tmpIsCountRestricted = _cursor.getInt(_cursorIndexOfIsCountRestricted);
            }
            _item.setIsCountRestricted(_tmpIsCountRestricted);
            // storage_used is again read straight into a primitive long without a null check.
            final long _tmpDownloadSize;
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            _item.setDownloadSize(_tmpDownloadSize);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final Integer _tmpIsPdfOutside;
            if (_cursor.isNull(_cursorIndexOfIsPdfOutside)) {
              _tmpIsPdfOutside = null;
            } else {
              _tmpIsPdfOutside = _cursor.getInt(_cursorIndexOfIsPdfOutside);
            }
            _item.setIsPdfOutside(_tmpIsPdfOutside);
            final Integer _tmpIsEncrypted;
            if (_cursor.isNull(_cursorIndexOfIsEncrypted)) {
              _tmpIsEncrypted = null;
            } else {
              _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted);
            }
            _item.setIsEncrypted(_tmpIsEncrypted);
            final Integer _tmpEncryptionType;
            if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
              _tmpEncryptionType = null;
            } else {
              _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
            }
            _item.setEncryptionType(_tmpEncryptionType);
            final String _tmpManifestUrl;
            if (_cursor.isNull(_cursorIndexOfManifestUrl)) {
              _tmpManifestUrl = null;
            } else {
              _tmpManifestUrl = _cursor.getString(_cursorIndexOfManifestUrl);
            }
            _item.setManifestUrl(_tmpManifestUrl);
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            _item.setLicenseUrl(_tmpLicenseUrl);
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            _item.setAssetId(_tmpAssetId);
            final String _tmpHlsKey;
            if (_cursor.isNull(_cursorIndexOfHlsKey)) {
              _tmpHlsKey = null;
            } else {
              _tmpHlsKey = _cursor.getString(_cursorIndexOfHlsKey);
            }
            _item.setHlsKey(_tmpHlsKey);
            final String _tmpHlsIv;
            if (_cursor.isNull(_cursorIndexOfHlsIv)) {
              _tmpHlsIv = null;
            } else {
              _tmpHlsIv = _cursor.getString(_cursorIndexOfHlsIv);
            }
            _item.setHlsIv(_tmpHlsIv);
            final String _tmpHlsKeyFileName;
            if (_cursor.isNull(_cursorIndexOfHlsKeyFileName)) {
              _tmpHlsKeyFileName = null;
            } else {
              _tmpHlsKeyFileName = _cursor.getString(_cursorIndexOfHlsKeyFileName);
            }
            _item.setHlsKeyFileName(_tmpHlsKeyFileName);
            // Each mapped item is added in cursor order; the query has no ORDER BY, so that order
            // is whatever SQLite returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the bound query stays available so later runs of call
          // can reuse it.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is finalized, not after a run of
      // call, so it stays bound for as long as the Single can still be subscribed.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the status of the row whose id matches, ignoring path. Returns 0 when no row
   * matches, so a caller cannot tell a missing row from a stored status of 0.
   */
  @Override
  public int getContentStatus(final String id) {
    final String _sql = "SELECT status FROM ContentItem where id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Room's guard against running this blocking read inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the single selected column exists, so it is read by position 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // The fallback of 0 applies only when the cursor is empty.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query are both freed before returning.
      _statement.release();
    }
  }

  /**
   * Returns a Single listing every stored row, in no defined order since the query has no ORDER
   * BY.
   */
  @Override
  public Single<List<ContentItem>> getContentList() {
    final String _sql = "SELECT * FROM ContentItem";
    // Zero arguments, so nothing is bound before the Single is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ContentItem>>() {
      @Override
      public List<ContentItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The full row mapping matches the one in getContent, so a column added to the table has
          // to be added in each read method.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "content_des");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
          final int _cursorIndexOfLastAccessTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access_stamp");
          final int _cursorIndexOfAddedTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfAvailabiltyTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilty");
          final int _cursorIndexOfLastSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seek");
          final int _cursorIndexOfVideoCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count_available");
          final int _cursorIndexOfVideoMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_count");
          final int _cursorIndexOfVideoDurationAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration_available");
          final int _cursorIndexOfVideoMaxDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_duration");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
          final int _cursorIndexOfIsDurationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_duration_restricted");
          final int _cursorIndexOfIsCountRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_count_restricted");
          final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfExpiryDateCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfIsPdfOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pdf_outside");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
          final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
          final int _cursorIndexOfManifestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "manifest_url");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfHlsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_key");
          final int _cursorIndexOfHlsIv = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_iv");
          final int _cursorIndexOfHlsKeyFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_key_file");
          final int _cursorIndexOfNumOfOfflineViews = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_view");
          final int _cursorIndexOfNumOfOfflineDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_duration");
          final int _cursorIndexOfOriginalCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_course_id");
          final int _cursorIndexOfSubscriberId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber_id");
          final int _cursorIndexOfContentHashId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash_id");
          final int _cursorIndexOfLiveSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_session_id");
          // An empty table yields an empty list, which the Single emits as a normal value.
          final List<ContentItem> _result = new ArrayList<ContentItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContentItem _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final String _tmpContentDescription;
            if (_cursor.isNull(_cursorIndexOfContentDescription)) {
              _tmpContentDescription = null;
            } else {
              _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
            }
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final Integer _tmpCourseId;
            if (_cursor.isNull(_cursorIndexOfCourseId)) {
              _tmpCourseId = null;
            } else {
              _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            }
            final String _tmpCourseName;
            if (_cursor.isNull(_cursorIndexOfCourseName)) {
              _tmpCourseName = null;
            } else {
              _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final Long _tmpTotalDuration;
            if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
              _tmpTotalDuration = null;
            } else {
              _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            }
            final Long _tmpExpiryDateCourse;
            if (_cursor.isNull(_cursorIndexOfExpiryDateCourse)) {
              _tmpExpiryDateCourse = null;
            } else {
              _tmpExpiryDateCourse = _cursor.getLong(_cursorIndexOfExpiryDateCourse);
            }
            final Integer _tmpNumOfOfflineViews;
            if (_cursor.isNull(_cursorIndexOfNumOfOfflineViews)) {
              _tmpNumOfOfflineViews = null;
            } else {
              _tmpNumOfOfflineViews = _cursor.getInt(_cursorIndexOfNumOfOfflineViews);
            }
            final Long _tmpNumOfOfflineDuration;
            if (_cursor.isNull(_cursorIndexOfNumOfOfflineDuration)) {
              _tmpNumOfOfflineDuration = null;
            } else {
              _tmpNumOfOfflineDuration = _cursor.getLong(_cursorIndexOfNumOfOfflineDuration);
            }
            final Integer _tmpOriginalCourseId;
            if (_cursor.isNull(_cursorIndexOfOriginalCourseId)) {
              _tmpOriginalCourseId = null;
            } else {
              _tmpOriginalCourseId = _cursor.getInt(_cursorIndexOfOriginalCourseId);
            }
            final Integer _tmpSubscriberId;
            if (_cursor.isNull(_cursorIndexOfSubscriberId)) {
              _tmpSubscriberId = null;
            } else {
              _tmpSubscriberId = _cursor.getInt(_cursorIndexOfSubscriberId);
            }
            final String _tmpContentHashId;
            if (_cursor.isNull(_cursorIndexOfContentHashId)) {
              _tmpContentHashId = null;
            } else {
              _tmpContentHashId = _cursor.getString(_cursorIndexOfContentHashId);
            }
            final Integer _tmpLiveSessionId;
            if (_cursor.isNull(_cursorIndexOfLiveSessionId)) {
              _tmpLiveSessionId = null;
            } else {
              _tmpLiveSessionId = _cursor.getInt(_cursorIndexOfLiveSessionId);
            }
            // Constructor values are passed in the constructor's own order, not in the column
            // order of the SELECT.
            _item = new ContentItem(_tmpId,_tmpContentName,_tmpContentDescription,_tmpStatus,_tmpType,_tmpPath,_tmpCourseId,_tmpVideoId,_tmpTotalDuration,_tmpCourseName,_tmpExpiryDateCourse,_tmpNumOfOfflineViews,_tmpNumOfOfflineDuration,_tmpOriginalCourseId,_tmpSubscriberId,_tmpContentHashId,_tmpLiveSessionId);
            final Integer _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getInt(_cursorIndexOfHost);
            }
            _item.setHost(_tmpHost);
            final Integer _tmpIsSynced;
            if (_cursor.isNull(_cursorIndexOfIsSynced)) {
              _tmpIsSynced = null;
            } else {
              _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            }
            _item.setIsSynced(_tmpIsSynced);
            final String _tmpLastSyncTimeStamp;
            if (_cursor.isNull(_cursorIndexOfLastSyncTimeStamp)) {
              _tmpLastSyncTimeStamp = null;
            } else {
              _tmpLastSyncTimeStamp = _cursor.getString(_cursorIndexOfLastSyncTimeStamp);
            }
            _item.setLastSyncTimeStamp(_tmpLastSyncTimeStamp);
            final String _tmpLastAccessTimeStamp;
            if (_cursor.isNull(_cursorIndexOfLastAccessTimeStamp)) {
              _tmpLastAccessTimeStamp = null;
            } else {
              _tmpLastAccessTimeStamp = _cursor.getString(_cursorIndexOfLastAccessTimeStamp);
            }
            _item.setLastAccessTimeStamp(_tmpLastAccessTimeStamp);
            final String _tmpAddedTimeStamp;
            if (_cursor.isNull(_cursorIndexOfAddedTimeStamp)) {
              _tmpAddedTimeStamp = null;
            } else {
              _tmpAddedTimeStamp = _cursor.getString(_cursorIndexOfAddedTimeStamp);
            }
            _item.setCreatedAt(_tmpAddedTimeStamp);
            final String _tmpAvailabiltyTimeStamp;
            if (_cursor.isNull(_cursorIndexOfAvailabiltyTimeStamp)) {
              _tmpAvailabiltyTimeStamp = null;
            } else {
              _tmpAvailabiltyTimeStamp = _cursor.getString(_cursorIndexOfAvailabiltyTimeStamp);
            }
            _item.setAvailabiltyTimeStamp(_tmpAvailabiltyTimeStamp);
            final Long _tmpLastSeek;
            if (_cursor.isNull(_cursorIndexOfLastSeek)) {
              _tmpLastSeek = null;
            } else {
              _tmpLastSeek = _cursor.getLong(_cursorIndexOfLastSeek);
            }
            _item.setLastSeek(_tmpLastSeek);
            final Integer _tmpVideoCountAvailable;
            if (_cursor.isNull(_cursorIndexOfVideoCountAvailable)) {
              _tmpVideoCountAvailable = null;
            } else {
              _tmpVideoCountAvailable = _cursor.getInt(_cursorIndexOfVideoCountAvailable);
            }
            _item.setVideoCountAvailable(_tmpVideoCountAvailable);
            final Integer _tmpVideoMaxCount;
            if (_cursor.isNull(_cursorIndexOfVideoMaxCount)) {
              _tmpVideoMaxCount = null;
            } else {
              _tmpVideoMaxCount = _cursor.getInt(_cursorIndexOfVideoMaxCount);
            }
            _item.setVideoMaxCount(_tmpVideoMaxCount);
            final Long _tmpVideoDurationAvailable;
            if (_cursor.isNull(_cursorIndexOfVideoDurationAvailable)) {
              _tmpVideoDurationAvailable = null;
            } else {
              _tmpVideoDurationAvailable = _cursor.getLong(_cursorIndexOfVideoDurationAvailable);
            }
            _item.setVideoDurationAvailable(_tmpVideoDurationAvailable);
            final Long _tmpVideoMaxDuration;
            if (_cursor.isNull(_cursorIndexOfVideoMaxDuration)) {
              _tmpVideoMaxDuration = null;
            } else {
              _tmpVideoMaxDuration = _cursor.getLong(_cursorIndexOfVideoMaxDuration);
            }
            _item.setVideoMaxDuration(_tmpVideoMaxDuration);
            final Integer _tmpIsDurationRestricted;
            if (_cursor.isNull(_cursorIndexOfIsDurationRestricted)) {
              _tmpIsDurationRestricted = null;
            } else {
              _tmpIsDurationRestricted = _cursor.getInt(_cursorIndexOfIsDurationRestricted);
            }
            _item.setIsDurationRestricted(_tmpIsDurationRestricted);
            final Integer _tmpIsCountRestricted;
            if (_cursor.isNull(_cursorIndexOfIsCountRestricted)) {
              _tmpIsCountRestricted = null;
            } else {
              _tmpIsCountRestricted = _cursor.getInt(_cursorIndexOfIsCountRestricted);
            }
            _item.setIsCountRestricted(_tmpIsCountRestricted);
            final long _tmpDownloadSize;
            // storage_used is the one column read without a null check and held as a primitive.
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            _item.setDownloadSize(_tmpDownloadSize);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final Integer _tmpIsPdfOutside;
            if (_cursor.isNull(_cursorIndexOfIsPdfOutside)) {
              _tmpIsPdfOutside = null;
            } else {
              _tmpIsPdfOutside = _cursor.getInt(_cursorIndexOfIsPdfOutside);
            }
            _item.setIsPdfOutside(_tmpIsPdfOutside);
            final Integer _tmpIsEncrypted;
            if (_cursor.isNull(_cursorIndexOfIsEncrypted)) {
              _tmpIsEncrypted = null;
            } else {
              _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted);
            }
            _item.setIsEncrypted(_tmpIsEncrypted);
            final Integer _tmpEncryptionType;
            if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
              _tmpEncryptionType = null;
            } else {
              _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
            }
            _item.setEncryptionType(_tmpEncryptionType);
            final String _tmpManifestUrl;
            if (_cursor.isNull(_cursorIndexOfManifestUrl)) {
              _tmpManifestUrl = null;
            } else {
              _tmpManifestUrl = _cursor.getString(_cursorIndexOfManifestUrl);
            }
            _item.setManifestUrl(_tmpManifestUrl);
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            _item.setLicenseUrl(_tmpLicenseUrl);
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            _item.setAssetId(_tmpAssetId);
            final String _tmpHlsKey;
            if (_cursor.isNull(_cursorIndexOfHlsKey)) {
              _tmpHlsKey = null;
            } else {
              _tmpHlsKey = _cursor.getString(_cursorIndexOfHlsKey);
            }
            _item.setHlsKey(_tmpHlsKey);
            final String _tmpHlsIv;
            if (_cursor.isNull(_cursorIndexOfHlsIv)) {
              _tmpHlsIv = null;
            } else {
              _tmpHlsIv = _cursor.getString(_cursorIndexOfHlsIv);
            }
            _item.setHlsIv(_tmpHlsIv);
            final String _tmpHlsKeyFileName;
            if (_cursor.isNull(_cursorIndexOfHlsKeyFileName)) {
              _tmpHlsKeyFileName = null;
            } else {
              _tmpHlsKeyFileName = _cursor.getString(_cursorIndexOfHlsKeyFileName);
            }
            _item.setHlsKeyFileName(_tmpHlsKeyFileName);
            _result.add(_item);
          }
          // The finished list holds one item per row; the cursor is closed in the finally block
          // right after.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once this Callable is finalized, after which it can be reused by
      // other queries.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single of the rows whose course_name equals courseName, with created_at values in
   * descending order. A null courseName finds rows whose course_name is NULL instead of finding
   * nothing.
   */
  @Override
  public Single<List<ContentItem>> getContentListByCourse(final String courseName) {
    // Because course_name = NULL is never true, the second clause is what makes a null argument
    // match. Example: courseName null binds NULL twice, so the first clause fails for every row
    // and the second holds exactly for rows with NULL course_name; courseName "Math" satisfies the
    // first clause for matching rows while the second fails, since "Math" is not null.
    final String _sql = "SELECT * FROM ContentItem where course_name = (?) or (course_name is null and ? is null) ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same value is bound at 1 and at 2 because the SQL uses it twice.
    if (courseName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, courseName);
    }
    if (courseName == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, courseName);
    }
    // Query execution is deferred to subscription; the arguments bound above are reused on each
    // run.
    return RxRoom.createSingle(new Callable<List<ContentItem>>() {
      @Override
      public List<ContentItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "content_des");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
          final int _cursorIndexOfLastAccessTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access_stamp");
          final int _cursorIndexOfAddedTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfAvailabiltyTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilty");
          final int _cursorIndexOfLastSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seek");
          final int _cursorIndexOfVideoCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count_available");
          final int _cursorIndexOfVideoMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_count");
          final int _cursorIndexOfVideoDurationAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration_available");
          final int _cursorIndexOfVideoMaxDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_duration");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
          final int _cursorIndexOfIsDurationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_duration_restricted");
          final int _cursorIndexOfIsCountRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_count_restricted");
          final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfExpiryDateCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfIsPdfOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pdf_outside");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
          final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
          final int _cursorIndexOfManifestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "manifest_url");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfHlsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_key");
          final int _cursorIndexOfHlsIv = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_iv");
          final int _cursorIndexOfHlsKeyFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_key_file");
          final int _cursorIndexOfNumOfOfflineViews = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_view");
          final int _cursorIndexOfNumOfOfflineDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_duration");
          final int _cursorIndexOfOriginalCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_course_id");
          final int _cursorIndexOfSubscriberId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber_id");
          final int _cursorIndexOfContentHashId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash_id");
          final int _cursorIndexOfLiveSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_session_id");
          // The list keeps the cursor's order, so the created_at DESC ordering of the SQL carries
          // through to the caller.
          final List<ContentItem> _result = new ArrayList<ContentItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContentItem _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final String _tmpContentDescription;
            if (_cursor.isNull(_cursorIndexOfContentDescription)) {
              _tmpContentDescription = null;
            } else {
              _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
            }
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final Integer _tmpCourseId;
            if (_cursor.isNull(_cursorIndexOfCourseId)) {
              _tmpCourseId = null;
            } else {
              _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            }
            final String _tmpCourseName;
            if (_cursor.isNull(_cursorIndexOfCourseName)) {
              _tmpCourseName = null;
            } else {
              _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final Long _tmpTotalDuration;
            if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
              _tmpTotalDuration = null;
            } else {
              _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            }
            final Long _tmpExpiryDateCourse;
            if (_cursor.isNull(_cursorIndexOfExpiryDateCourse)) {
              _tmpExpiryDateCourse = null;
            } else {
              _tmpExpiryDateCourse = _cursor.getLong(_cursorIndexOfExpiryDateCourse);
            }
            final Integer _tmpNumOfOfflineViews;
            if (_cursor.isNull(_cursorIndexOfNumOfOfflineViews)) {
              _tmpNumOfOfflineViews = null;
            } else {
              _tmpNumOfOfflineViews = _cursor.getInt(_cursorIndexOfNumOfOfflineViews);
            }
            final Long _tmpNumOfOfflineDuration;
            if (_cursor.isNull(_cursorIndexOfNumOfOfflineDuration)) {
              _tmpNumOfOfflineDuration = null;
            } else {
              _tmpNumOfOfflineDuration = _cursor.getLong(_cursorIndexOfNumOfOfflineDuration);
            }
            final Integer _tmpOriginalCourseId;
            if (_cursor.isNull(_cursorIndexOfOriginalCourseId)) {
              _tmpOriginalCourseId = null;
            } else {
              _tmpOriginalCourseId = _cursor.getInt(_cursorIndexOfOriginalCourseId);
            }
            final Integer _tmpSubscriberId;
            if (_cursor.isNull(_cursorIndexOfSubscriberId)) {
              _tmpSubscriberId = null;
            } else {
              _tmpSubscriberId = _cursor.getInt(_cursorIndexOfSubscriberId);
            }
            final String _tmpContentHashId;
            if (_cursor.isNull(_cursorIndexOfContentHashId)) {
              _tmpContentHashId = null;
            } else {
              _tmpContentHashId = _cursor.getString(_cursorIndexOfContentHashId);
            }
            final Integer _tmpLiveSessionId;
            if (_cursor.isNull(_cursorIndexOfLiveSessionId)) {
              _tmpLiveSessionId = null;
            } else {
              _tmpLiveSessionId = _cursor.getInt(_cursorIndexOfLiveSessionId);
            }
            // Same constructor order as in the other read methods; the remaining fields follow
            // through setters.
            _item = new ContentItem(_tmpId,_tmpContentName,_tmpContentDescription,_tmpStatus,_tmpType,_tmpPath,_tmpCourseId,_tmpVideoId,_tmpTotalDuration,_tmpCourseName,_tmpExpiryDateCourse,_tmpNumOfOfflineViews,_tmpNumOfOfflineDuration,_tmpOriginalCourseId,_tmpSubscriberId,_tmpContentHashId,_tmpLiveSessionId);
            final Integer _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getInt(_cursorIndexOfHost);
            }
            _item.setHost(_tmpHost);
            final Integer _tmpIsSynced;
            if (_cursor.isNull(_cursorIndexOfIsSynced)) {
              _tmpIsSynced = null;
            } else {
              _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            }
            _item.setIsSynced(_tmpIsSynced);
            final String _tmpLastSyncTimeStamp;
            if (_cursor.isNull(_cursorIndexOfLastSyncTimeStamp)) {
              _tmpLastSyncTimeStamp = null;
            } else {
              _tmpLastSyncTimeStamp = _cursor.getString(_cursorIndexOfLastSyncTimeStamp);
            }
            _item.setLastSyncTimeStamp(_tmpLastSyncTimeStamp);
            final String _tmpLastAccessTimeStamp;
            if (_cursor.isNull(_cursorIndexOfLastAccessTimeStamp)) {
              _tmpLastAccessTimeStamp = null;
            } else {
              _tmpLastAccessTimeStamp = _cursor.getString(_cursorIndexOfLastAccessTimeStamp);
            }
            _item.setLastAccessTimeStamp(_tmpLastAccessTimeStamp);
            final String _tmpAddedTimeStamp;
            if (_cursor.isNull(_cursorIndexOfAddedTimeStamp)) {
              _tmpAddedTimeStamp = null;
            } else {
              _tmpAddedTimeStamp = _cursor.getString(_cursorIndexOfAddedTimeStamp);
            }
            _item.setCreatedAt(_tmpAddedTimeStamp);
            final String _tmpAvailabiltyTimeStamp;
            if (_cursor.isNull(_cursorIndexOfAvailabiltyTimeStamp)) {
              _tmpAvailabiltyTimeStamp = null;
            } else {
              _tmpAvailabiltyTimeStamp = _cursor.getString(_cursorIndexOfAvailabiltyTimeStamp);
            }
            _item.setAvailabiltyTimeStamp(_tmpAvailabiltyTimeStamp);
            final Long _tmpLastSeek;
            if (_cursor.isNull(_cursorIndexOfLastSeek)) {
              _tmpLastSeek = null;
            } else {
              _tmpLastSeek = _cursor.getLong(_cursorIndexOfLastSeek);
            }
            _item.setLastSeek(_tmpLastSeek);
            final Integer _tmpVideoCountAvailable;
            if (_cursor.isNull(_cursorIndexOfVideoCountAvailable)) {
              _tmpVideoCountAvailable = null;
            } else {
              _tmpVideoCountAvailable = _cursor.getInt(_cursorIndexOfVideoCountAvailable);
            }
            _item.setVideoCountAvailable(_tmpVideoCountAvailable);
            final Integer _tmpVideoMaxCount;
            if (_cursor.isNull(_cursorIndexOfVideoMaxCount)) {
              _tmpVideoMaxCount = null;
            } else {
              _tmpVideoMaxCount = _cursor.getInt(_cursorIndexOfVideoMaxCount);
            }
            _item.setVideoMaxCount(_tmpVideoMaxCount);
            final Long _tmpVideoDurationAvailable;
            if (_cursor.isNull(_cursorIndexOfVideoDurationAvailable)) {
              _tmpVideoDurationAvailable = null;
            } else {
              _tmpVideoDurationAvailable = _cursor.getLong(_cursorIndexOfVideoDurationAvailable);
            }
            _item.setVideoDurationAvailable(_tmpVideoDurationAvailable);
            final Long _tmpVideoMaxDuration;
            if (_cursor.isNull(_cursorIndexOfVideoMaxDuration)) {
              _tmpVideoMaxDuration = null;
            } else {
              _tmpVideoMaxDuration = _cursor.getLong(_cursorIndexOfVideoMaxDuration);
            }
            _item.setVideoMaxDuration(_tmpVideoMaxDuration);
            final Integer _tmpIsDurationRestricted;
            if (_cursor.isNull(_cursorIndexOfIsDurationRestricted)) {
              _tmpIsDurationRestricted = null;
            } else {
              _tmpIsDurationRestricted = _cursor.getInt(_cursorIndexOfIsDurationRestricted);
            }
            _item.setIsDurationRestricted(_tmpIsDurationRestricted);
            final Integer _tmpIsCountRestricted;
            if (_cursor.isNull(_cursorIndexOfIsCountRestricted)) {
              _tmpIsCountRestricted = null;
            } else {
              _tmpIsCountRestricted = _cursor.getInt(_cursorIndexOfIsCountRestricted);
            }
            _item.setIsCountRestricted(_tmpIsCountRestricted);
            final long _tmpDownloadSize;
            // storage_used is read with getLong directly, with no isNull check.
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            _item.setDownloadSize(_tmpDownloadSize);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final Integer _tmpIsPdfOutside;
            if (_cursor.isNull(_cursorIndexOfIsPdfOutside)) {
              _tmpIsPdfOutside = null;
            } else {
              _tmpIsPdfOutside = _cursor.getInt(_cursorIndexOfIsPdfOutside);
            }
            _item.setIsPdfOutside(_tmpIsPdfOutside);
            final Integer _tmpIsEncrypted;
            if (_cursor.isNull(_cursorIndexOfIsEncrypted)) {
              _tmpIsEncrypted = null;
            } else {
              _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted);
            }
            _item.setIsEncrypted(_tmpIsEncrypted);
            final Integer _tmpEncryptionType;
            if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
              _tmpEncryptionType = null;
            } else {
              _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
            }
            _item.setEncryptionType(_tmpEncryptionType);
            final String _tmpManifestUrl;
            if (_cursor.isNull(_cursorIndexOfManifestUrl)) {
              _tmpManifestUrl = null;
            } else {
              _tmpManifestUrl = _cursor.getString(_cursorIndexOfManifestUrl);
            }
            _item.setManifestUrl(_tmpManifestUrl);
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            _item.setLicenseUrl(_tmpLicenseUrl);
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            _item.setAssetId(_tmpAssetId);
            final String _tmpHlsKey;
            if (_cursor.isNull(_cursorIndexOfHlsKey)) {
              _tmpHlsKey = null;
            } else {
              _tmpHlsKey = _cursor.getString(_cursorIndexOfHlsKey);
            }
            _item.setHlsKey(_tmpHlsKey);
            final String _tmpHlsIv;
            if (_cursor.isNull(_cursorIndexOfHlsIv)) {
              _tmpHlsIv = null;
            } else {
              _tmpHlsIv = _cursor.getString(_cursorIndexOfHlsIv);
            }
            _item.setHlsIv(_tmpHlsIv);
            final String _tmpHlsKeyFileName;
            if (_cursor.isNull(_cursorIndexOfHlsKeyFileName)) {
              _tmpHlsKeyFileName = null;
            } else {
              _tmpHlsKeyFileName = _cursor.getString(_cursorIndexOfHlsKeyFileName);
            }
            _item.setHlsKeyFileName(_tmpHlsKeyFileName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the bound query is freed later in finalize.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query when this Callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single of the rows for one numeric course_id, with created_at values in descending
   * order. Unlike getContentForCourse, no status filter is applied.
   */
  @Override
  public Single<List<ContentItem>> getContentListByCourseID(final int courseId) {
    final String _sql = "SELECT * FROM ContentItem where course_id = (?) ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The int course id is bound as a number; there is no null case.
    _statement.bindLong(1, courseId);
    return RxRoom.createSingle(new Callable<List<ContentItem>>() {
      @Override
      public List<ContentItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "content_des");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
          final int _cursorIndexOfLastAccessTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access_stamp");
          final int _cursorIndexOfAddedTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfAvailabiltyTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilty");
          final int _cursorIndexOfLastSeek = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seek");
          final int _cursorIndexOfVideoCountAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count_available");
          final int _cursorIndexOfVideoMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_count");
          final int _cursorIndexOfVideoDurationAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration_available");
          final int _cursorIndexOfVideoMaxDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_max_duration");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
          final int _cursorIndexOfIsDurationRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_duration_restricted");
          final int _cursorIndexOfIsCountRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_count_restricted");
          final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfExpiryDateCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfIsPdfOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pdf_outside");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
          final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
          final int _cursorIndexOfManifestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "manifest_url");
          final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfHlsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_key");
          final int _cursorIndexOfHlsIv = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_iv");
          final int _cursorIndexOfHlsKeyFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_key_file");
          final int _cursorIndexOfNumOfOfflineViews = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_view");
          final int _cursorIndexOfNumOfOfflineDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "num_offline_duration");
          final int _cursorIndexOfOriginalCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_course_id");
          final int _cursorIndexOfSubscriberId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber_id");
          final int _cursorIndexOfContentHashId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash_id");
          final int _cursorIndexOfLiveSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "live_session_id");
          // No matching course gives an empty list rather than null.
          final List<ContentItem> _result = new ArrayList<ContentItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContentItem _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final String _tmpContentDescription;
            if (_cursor.isNull(_cursorIndexOfContentDescription)) {
              _tmpContentDescription = null;
            } else {
              _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
            }
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final Integer _tmpCourseId;
            if (_cursor.isNull(_cursorIndexOfCourseId)) {
              _tmpCourseId = null;
            } else {
              _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            }
            final String _tmpCourseName;
            if (_cursor.isNull(_cursorIndexOfCourseName)) {
              _tmpCourseName = null;
            } else {
              _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final Long _tmpTotalDuration;
            if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
              _tmpTotalDuration = null;
            } else {
              _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            }
            final Long _tmpExpiryDateCourse;
            if (_cursor.isNull(_cursorIndexOfExpiryDateCourse)) {
              _tmpExpiryDateCourse = null;
            } else {
              _tmpExpiryDateCourse = _cursor.getLong(_cursorIndexOfExpiryDateCourse);
            }
            final Integer _tmpNumOfOfflineViews;
            if (_cursor.isNull(_cursorIndexOfNumOfOfflineViews)) {
              _tmpNumOfOfflineViews = null;
            } else {
              _tmpNumOfOfflineViews = _cursor.getInt(_cursorIndexOfNumOfOfflineViews);
            }
            final Long _tmpNumOfOfflineDuration;
            if (_cursor.isNull(_cursorIndexOfNumOfOfflineDuration)) {
              _tmpNumOfOfflineDuration = null;
            } else {
              _tmpNumOfOfflineDuration = _cursor.getLong(_cursorIndexOfNumOfOfflineDuration);
            }
            final Integer _tmpOriginalCourseId;
            if (_cursor.isNull(_cursorIndexOfOriginalCourseId)) {
              _tmpOriginalCourseId = null;
            } else {
              _tmpOriginalCourseId = _cursor.getInt(_cursorIndexOfOriginalCourseId);
            }
            final Integer _tmpSubscriberId;
            if (_cursor.isNull(_cursorIndexOfSubscriberId)) {
              _tmpSubscriberId = null;
            } else {
              _tmpSubscriberId = _cursor.getInt(_cursorIndexOfSubscriberId);
            }
            final String _tmpContentHashId;
            if (_cursor.isNull(_cursorIndexOfContentHashId)) {
              _tmpContentHashId = null;
            } else {
              _tmpContentHashId = _cursor.getString(_cursorIndexOfContentHashId);
            }
            final Integer _tmpLiveSessionId;
            if (_cursor.isNull(_cursorIndexOfLiveSessionId)) {
              _tmpLiveSessionId = null;
            } else {
              _tmpLiveSessionId = _cursor.getInt(_cursorIndexOfLiveSessionId);
            }
            // Constructor order matches the other read methods; keep them in step if ContentItem's
            // constructor changes.
            _item = new ContentItem(_tmpId,_tmpContentName,_tmpContentDescription,_tmpStatus,_tmpType,_tmpPath,_tmpCourseId,_tmpVideoId,_tmpTotalDuration,_tmpCourseName,_tmpExpiryDateCourse,_tmpNumOfOfflineViews,_tmpNumOfOfflineDuration,_tmpOriginalCourseId,_tmpSubscriberId,_tmpContentHashId,_tmpLiveSessionId);
            final Integer _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getInt(_cursorIndexOfHost);
            }
            _item.setHost(_tmpHost);
            final Integer _tmpIsSynced;
            if (_cursor.isNull(_cursorIndexOfIsSynced)) {
              _tmpIsSynced = null;
            } else {
              _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            }
            _item.setIsSynced(_tmpIsSynced);
            final String _tmpLastSyncTimeStamp;
            if (_cursor.isNull(_cursorIndexOfLastSyncTimeStamp)) {
              _tmpLastSyncTimeStamp = null;
            } else {
              _tmpLastSyncTimeStamp = _cursor.getString(_cursorIndexOfLastSyncTimeStamp);
            }
            _item.setLastSyncTimeStamp(_tmpLastSyncTimeStamp);
            final String _tmpLastAccessTimeStamp;
            if (_cursor.isNull(_cursorIndexOfLastAccessTimeStamp)) {
              _tmpLastAccessTimeStamp = null;
            } else {
              _tmpLastAccessTimeStamp = _cursor.getString(_cursorIndexOfLastAccessTimeStamp);
            }
            _item.setLastAccessTimeStamp(_tmpLastAccessTimeStamp);
            final String _tmpAddedTimeStamp;
            if (_cursor.isNull(_cursorIndexOfAddedTimeStamp)) {
              _tmpAddedTimeStamp = null;
            } else {
              _tmpAddedTimeStamp = _cursor.getString(_cursorIndexOfAddedTimeStamp);
            }
            _item.setCreatedAt(_tmpAddedTimeStamp);
            final String _tmpAvailabiltyTimeStamp;
            if (_cursor.isNull(_cursorIndexOfAvailabiltyTimeStamp)) {
              _tmpAvailabiltyTimeStamp = null;
            } else {
              _tmpAvailabiltyTimeStamp = _cursor.getString(_cursorIndexOfAvailabiltyTimeStamp);
            }
            _item.setAvailabiltyTimeStamp(_tmpAvailabiltyTimeStamp);
            final Long _tmpLastSeek;
            if (_cursor.isNull(_cursorIndexOfLastSeek)) {
              _tmpLastSeek = null;
            } else {
              _tmpLastSeek = _cursor.getLong(_cursorIndexOfLastSeek);
            }
            _item.setLastSeek(_tmpLastSeek);
            final Integer _tmpVideoCountAvailable;
            if (_cursor.isNull(_cursorIndexOfVideoCountAvailable)) {
              _tmpVideoCountAvailable = null;
            } else {
              _tmpVideoCountAvailable = _cursor.getInt(_cursorIndexOfVideoCountAvailable);
            }
            _item.setVideoCountAvailable(_tmpVideoCountAvailable);
            final Integer _tmpVideoMaxCount;
            if (_cursor.isNull(_cursorIndexOfVideoMaxCount)) {
              _tmpVideoMaxCount = null;
            } else {
              _tmpVideoMaxCount = _cursor.getInt(_cursorIndexOfVideoMaxCount);
            }
            _item.setVideoMaxCount(_tmpVideoMaxCount);
            final Long _tmpVideoDurationAvailable;
            if (_cursor.isNull(_cursorIndexOfVideoDurationAvailable)) {
              _tmpVideoDurationAvailable = null;
            } else {
              _tmpVideoDurationAvailable = _cursor.getLong(_cursorIndexOfVideoDurationAvailable);
            }
            _item.setVideoDurationAvailable(_tmpVideoDurationAvailable);
            final Long _tmpVideoMaxDuration;
            if (_cursor.isNull(_cursorIndexOfVideoMaxDuration)) {
              _tmpVideoMaxDuration = null;
            } else {
              _tmpVideoMaxDuration = _cursor.getLong(_cursorIndexOfVideoMaxDuration);
            }
            _item.setVideoMaxDuration(_tmpVideoMaxDuration);
            final Integer _tmpIsDurationRestricted;
            if (_cursor.isNull(_cursorIndexOfIsDurationRestricted)) {
              _tmpIsDurationRestricted = null;
            } else {
              _tmpIsDurationRestricted = _cursor.getInt(_cursorIndexOfIsDurationRestricted);
            }
            _item.setIsDurationRestricted(_tmpIsDurationRestricted);
            final Integer _tmpIsCountRestricted;
            if (_cursor.isNull(_cursorIndexOfIsCountRestricted)) {
              _tmpIsCountRestricted = null;
            } else {
              _tmpIsCountRestricted = _cursor.getInt(_cursorIndexOfIsCountRestricted);
            }
            _item.setIsCountRestricted(_tmpIsCountRestricted);
            final long _tmpDownloadSize;
            // storage_used is read straight into a primitive long, as in the other mappers.
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            _item.setDownloadSize(_tmpDownloadSize);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final Integer _tmpIsPdfOutside;
            if (_cursor.isNull(_cursorIndexOfIsPdfOutside)) {
              _tmpIsPdfOutside = null;
            } else {
              _tmpIsPdfOutside = _cursor.getInt(_cursorIndexOfIsPdfOutside);
            }
            _item.setIsPdfOutside(_tmpIsPdfOutside);
            final Integer _tmpIsEncrypted;
            if (_cursor.isNull(_cursorIndexOfIsEncrypted)) {
              _tmpIsEncrypted = null;
            } else {
              _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted);
            }
            _item.setIsEncrypted(_tmpIsEncrypted);
            final Integer _tmpEncryptionType;
            if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
              _tmpEncryptionType = null;
            } else {
              _tmpEncryptionType = _cursor.getInt(_cursorIndexOfEncryptionType);
            }
            _item.setEncryptionType(_tmpEncryptionType);
            final String _tmpManifestUrl;
            if (_cursor.isNull(_cursorIndexOfManifestUrl)) {
              _tmpManifestUrl = null;
            } else {
              _tmpManifestUrl = _cursor.getString(_cursorIndexOfManifestUrl);
            }
            _item.setManifestUrl(_tmpManifestUrl);
            final String _tmpLicenseUrl;
            if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
              _tmpLicenseUrl = null;
            } else {
              _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
            }
            _item.setLicenseUrl(_tmpLicenseUrl);
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            _item.setAssetId(_tmpAssetId);
            final String _tmpHlsKey;
            if (_cursor.isNull(_cursorIndexOfHlsKey)) {
              _tmpHlsKey = null;
            } else {
              _tmpHlsKey = _cursor.getString(_cursorIndexOfHlsKey);
            }
            _item.setHlsKey(_tmpHlsKey);
            final String _tmpHlsIv;
            if (_cursor.isNull(_cursorIndexOfHlsIv)) {
              _tmpHlsIv = null;
            } else {
              _tmpHlsIv = _cursor.getString(_cursorIndexOfHlsIv);
            }
            _item.setHlsIv(_tmpHlsIv);
            final String _tmpHlsKeyFileName;
            if (_cursor.isNull(_cursorIndexOfHlsKeyFileName)) {
              _tmpHlsKeyFileName = null;
            } else {
              _tmpHlsKeyFileName = _cursor.getString(_cursorIndexOfHlsKeyFileName);
            }
            _item.setHlsKeyFileName(_tmpHlsKeyFileName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the query stays bound for later runs.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query once this Callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single of one OfflineCourseItem per distinct course_name, carrying the number of
   * rows in that group, a course_id and the name. Example: three rows named "A" with course_id 4
   * and statuses 1, 1 and -1 give one item (2, 4, "A"), because the -1 row is filtered out before
   * grouping.
   */
  @Override
  public Single<List<OfflineCourseItem>> getCourses() {
    // status != -1 also drops rows whose status is NULL, since a comparison with NULL is never
    // true. GROUP BY puts every row with NULL course_name into one group, and count(id) counts
    // only rows whose id is not NULL.
    final String _sql = "SELECT count(id), course_id, course_name FROM ContentItem where status != -1 GROUP BY course_name ORDER BY created_at DESC";
    // No arguments, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<OfflineCourseItem>>() {
      @Override
      public List<OfflineCourseItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each grouped row becomes one list entry; with no qualifying rows the list is empty.
          final List<OfflineCourseItem> _result = new ArrayList<OfflineCourseItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineCourseItem _item;
            final int _tmpItemCount;
            // Columns are read by position in SELECT order: 0 is the count, 1 the course_id, 2 the
            // course_name.
            _tmpItemCount = _cursor.getInt(0);
            final int _tmpCourseId;
            // course_id is read with getInt and no isNull check, unlike course_name just below.
            _tmpCourseId = _cursor.getInt(1);
            final String _tmpCourseName;
            if (_cursor.isNull(2)) {
              _tmpCourseName = null;
            } else {
              _tmpCourseName = _cursor.getString(2);
            }
            // OfflineCourseItem takes count, course id and name in that order.
            _item = new OfflineCourseItem(_tmpItemCount,_tmpCourseId,_tmpCourseName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor after the groups are mapped; the query itself is released in
          // finalize.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query once this Callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column here maps straight to a String, an Integer, a Long
   * or a long, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
