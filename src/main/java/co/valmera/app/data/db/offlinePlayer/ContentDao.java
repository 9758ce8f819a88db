/*
 * Declares Room queries on the ContentItem table of offline downloads. The queries list and look
 * up content, insert or replace rows, delete rows by course, by content or all at once, and update
 * playback, download, access, count, DRM and HLS fields. Methods returning Single run their query
 * on subscription; the others run on the calling thread. Update methods return how many rows
 * changed, so 0 means nothing matched the given keys.
 */
package co.valmera.app.data.db.offlinePlayer;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ContentDao {

    /**
     * GROUP BY course_id yields one row per course, mapped to OfflineCourseItem. SQLite fills the
     * remaining columns from an arbitrary row of each group.
     */
    @Query("SELECT * FROM ContentItem GROUP BY course_id ORDER BY course_id")
    Single<List<OfflineCourseItem>> getCourses();

    /**
     * Returns the matching row, or null when none matches.
     */
    @Query("SELECT * FROM ContentItem WHERE content_id = (:contentId)")
    ContentItem getContent(String contentId);

    /**
     * Filters on content_hash_id, and LIMIT 1 caps the list at one row. An empty list means no
     * match.
     */
    @Query("SELECT * FROM ContentItem WHERE content_hash_id = (:contentId) LIMIT 1")
    Single<List<ContentItem>> getContentListByCourse(String contentId);

    /**
     * Filters on original_course_id rather than course_id. GROUP BY content_id makes each content
     * id appear once.
     */
    @Query("SELECT * FROM ContentItem WHERE original_course_id = (:courseId) GROUP BY content_id")
    Single<List<ContentItem>> getContentListByCourseID(int courseId);

    @Query("SELECT * FROM ContentItem WHERE original_course_id = :courseId AND content_type = :type")
    Single<List<ContentItem>> getContentForCourse(String courseId, int type);

    /**
     * One row per content_id across all courses, ordered by course_id.
     */
    @Query("SELECT * FROM ContentItem GROUP BY content_id ORDER BY course_id")
    Single<List<ContentItem>> getContentList();

    /**
     * REPLACE removes any row that conflicts on a unique key before inserting, so re-inserting an
     * item overwrites its stored fields.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContent(ContentItem contentItem);

    /**
     * Keyed on course_id, not original_course_id.
     */
    @Query("DELETE FROM ContentItem where course_id = (:courseId)")
    void removeCourseContent(int courseId);

    @Query("DELETE FROM ContentItem where content_id = (:contentId)")
    void removeContent(String contentId);
    @Query("DELETE FROM ContentItem")
    void deleAllLocalDownload();

    @Query("SELECT is_downloaded FROM ContentItem where content_id = (:contentId)")
    int getContentStatus(String contentId);

    /**
     * Rewrites download and playback state in one statement for rows that match content_id,
     * course_id and content_type together. subscriber_id is written here, not matched.
     */
    @Query("UPDATE ContentItem SET file_size=:fileSize, duration=:duration, last_seek=:lastSeek, is_downloaded=:isDownloaded, download_status =:status, local_path=:localPath, expiry_date =:expiryDate, subscriber_id =:subscriberId, num_offline_view =:num_offline_view" +
            " WHERE content_id=:contentId AND course_id=:courseId AND content_type=:type")
    int syncContentQuery(String contentId, int courseId, int type, long fileSize, long duration, long lastSeek,
                         int isDownloaded, int status, String localPath, long expiryDate, String subscriberId, int num_offline_view, int num_offline_duration);

    /**
     * Matches on both content id and subscriber id, so another subscriber's row for the same
     * content is left unchanged.
     */
    @Query("UPDATE ContentItem SET duration=:duration, watched_duration=:watchedDuration WHERE content_id=:contentId AND subscriber_id =:subscriberId")
    int updateContentDurationQuery(String contentId, String subscriberId, long duration, long watchedDuration);

    @Query("UPDATE ContentItem SET watched_duration=:watchedDuration, last_seek=:lastSeek WHERE content_id=:contentId  AND subscriber_id =:subscriberId")
    int updateCurrentWatchContentDurationQuery(String contentId, String subscriberId, long duration, long watchedDuration, long lastSeek);

    @Query("UPDATE ContentItem SET last_seek=:lastSeek WHERE content_id=:contentId  AND subscriber_id =:subscriberId")
    int updateContentLastSeekQuery(String contentId, String subscriberId, long lastSeek);

    /**
     * Keyed on content_id alone, so every row for that content gets the new status, path and size,
     * whatever its subscriber.
     */
    @Query("UPDATE ContentItem SET download_status=:status, local_path=:localPath, file_size=:fileSize WHERE content_id=:contentId")
    int updateContentDownloadQuery(String contentId, int status, String localPath, long fileSize);

    @Query("UPDATE ContentItem SET expiry_date=:expiry_date WHERE content_id=:contentId AND subscriber_id =:subscriberId")
    int updateContentAccessQuery(String contentId, String subscriberId, int expiry_date);

    @Query("UPDATE ContentItem SET num_of_count=:count WHERE content_id=:contentId AND subscriber_id =:subscriberId")
    int updateContentCountQuery(String contentId, String subscriberId, int count);

    /**
     * Unlike updateContentCountQuery, this writes num_offline_view and matches on content_id only.
     */
    @Query("UPDATE ContentItem SET num_offline_view=:count WHERE content_id=:contentId")
    int updateContentCountQueryOffline(String contentId, int count);

    /**
     * The DRM fields here and the HLS fields below are keyed on content_id only, so every row for
     * that content changes.
     */
    @Query("UPDATE ContentItem SET manifest_url=:manifestUrl, license_url=:licenseUrl, asset_id=:assetId WHERE content_id=:contentId")
    int updateDrmData(String contentId, String manifestUrl, String licenseUrl, String assetId);

    @Query("UPDATE ContentItem SET hls_key=:hlsKey, hls_iv=:hlsIv, hls_key_file=:hlsKeyFile WHERE content_id=:contentId")
    int updateHlsDecryptionData(String contentId, String hlsKey, String hlsIv, String hlsKeyFile);
}
