/*
 * Callbacks a presenter uses to drive the offline download screen: loading state, course and
 * content lists, an empty state, toasts and removal notices.
 */
package app.di.offline;

import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface OfflineDownloadView extends BaseView2 {

    /**
     * Raw ArrayList, so element types go unchecked at compile time.
     */
    public void showContentList(ArrayList offlineCourses);
    public void hideLoading();
    public void showEmptyState();
    public void showCourses(ArrayList downloadedItems);
    public void showCourseContent(ArrayList filteredItems, String subject);
    public void showLoading();
    public void showToast(String message);
    public void onContentRemoved();
}
