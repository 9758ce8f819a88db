package app.di.offline;

import co.valmera.app.data.db.offlinePlayer.ContentItem;
import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.common.offline.manager.OfflineManager;

/**
 * Presenter contract for the offline downloads screens: lists the downloaded courses and a course's
 * files, deletes a course's content or a file, and fetches the DRM urls of a download.
 */
public interface OfflineDownloadFilesView extends BaseView2 {

    void deleteFile(String id, String courseId);

    void updateItemState(OfflineManager offlineManager, boolean enabled);

    void loadCourseContent(int courseId, String courseName);

    void onItemDeleted(ContentItem item);

    void loadCourseFiles(String courseId);

    /**
     * The live class id is boxed and may be null; totalCount is the number of downloads whose urls
     * are fetched together.
     */
    void fetchDrmUrls(String contentId, String courseId, String videoId, Integer liveClassId, int totalCount);

    void loadCourses();

    void deleteCourse(int courseId);
}
