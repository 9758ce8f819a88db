/*
 * Data-access contract for offline content that callers use instead of ContentDao.
 * ContentHelperImpl forwards each method to the matching DAO query. removeAllContent and
 * updateContentOfflineCountQuery map to DAO methods with different names.
 */
package co.valmera.app.data.db.offlinePlayer;

import io.reactivex.Single;

import java.util.List;

/**
 * Read methods return Singles that run their query when subscribed; write methods return the
 * number of rows affected.
 */
public interface ContentHelper {

    Single<List<OfflineCourseItem>> getCourses();
    /**
     * Synchronous: runs on the caller's thread and returns null when no row matches.
     */
    ContentItem getContent(String contentId);
    Single<List<ContentItem>> getContentForCourse(String courseId, int type);
    Single<List<ContentItem>> getContentListByCourse(String courseId);
    Single<List<ContentItem>> getContentList();
    Single<List<ContentItem>> getContentListByCourseID(int courseId);
    /**
     * ContentHelperImpl rewrites the encryption type of encrypted items before storing them.
     */
    void insertContent(ContentItem contentItem);
    void removeCourseContent(int courseId);
    void removeContent(String contentId);
    void removeAllContent();
    /**
     * Blocking read of the stored is_downloaded value for one content id.
     */
    int getContentStatus(String contentId);
    /**
     * Takes many parameters of the same types in a fixed order. Swapping two longs or two ints
     * still compiles but writes the wrong columns.
     */
    int syncContentQuery(String contentId, int courseId, int type, long fileSize, long duration, long lastSeek,
                         int isDownloaded, int status, String localPath, long expiryDate, String subscriberId, int num_offline_view, int num_offline_duration);
    int updateContentDurationQuery(String contentId, String subscriberId, long duration, long watchedDuration);
    int updateContentLastSeekQuery(String contentId, String subscriberId, long lastSeek);
    int updateCurrentWatchContentDurationQuery(String contentId, String subscriberId, long duration, long watchedDuration, long lastSeek);
    int updateContentDownloadQuery(String contentId, int status, String localPath, long fileSize);
    int updateContentAccessQuery(String contentId, String subscriberId, int expiry_date);
    int updateContentCountQuery(String contentId, String subscriberId, int count);
    int updateContentOfflineCountQuery(String contentId, int count);
    int updateDrmData(String contentId, String manifestUrl, String licenseUrl, String assetId);
    int updateHlsDecryptionData(String contentId, String hlsKey, String hlsIv, String hlsKeyFile);
}
