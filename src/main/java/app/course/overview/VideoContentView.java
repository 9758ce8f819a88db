package app.course.overview;

import co.valmera.app.data.model.videostore.content.ContentBaseModel;
import co.valmera.app.ui.base.BaseView2;

/**
 * Contract for the content list: downloads, selection, pagination and offline state.
 */
public interface VideoContentView extends BaseView2 {

    void showFileInfo(String formattedSize, String size);

    void showLoading(int adapterPosition);

    void showDownloadProgress(String filePath, int progress, String quality);

    void onItemDeleted(int adapterPosition);

    void onItemSelected(int position);

    void showContentPosition(int contentPosition);

    /**
     * durationText is a boxed Integer, so it may be null.
     */
    void showContentDetails(boolean downloadable, int totalAttachments, boolean isVideoAttached, int contentPosition, Integer durationText);

    void setDownloadable(boolean downloadable);

    void showContentError(int contentPosition);

    void showContentItem(int itemType, int position, String headerTitle);

    void downloadContentOffline(ContentBaseModel content, int position, String quality);

    void getOnlineBatchOverview(int contentPosition, boolean canTriggerAnalytics, Integer fromPosition);

    void removeContent(String filePath);

    boolean isOffline();

    boolean isDownloading();

    void showContentTitle(int contentPosition, String contentTitle);

    /**
     * isAsset is a boxed Boolean, so it may be null.
     */
    void showDownloadState(boolean state, int adapterPosition, Boolean isAsset);

    int getContentCount(String countType);

    void showPagination(int size, int min, int adapterPosition);

    void updateItemCount(int totalPages, int adapterPosition);

    /**
     * Static helpers that stand in for default argument values when calling the interface methods.
     */
    abstract class VideoContentViewDefaults {
        /**
         * The mask bits mark which arguments use their default; bit 4 is the third argument,
         * fromPosition.
         */
        public static /* synthetic */ void getOnlineBatchOverview(VideoContentView videoContentView, int contentPosition, boolean canTriggerAnalytics, Integer fromPosition, int mask, Object handler) {
            // A non-null handler means a super call with default arguments, which is not supported
            // and always throws.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOnlineBatchOverview");
            } else {
                // With mask = 4, fromPosition is replaced by null whatever the caller passed.
                if ((mask & 4) != 0) {
                    fromPosition = null;
                }
                videoContentView.getOnlineBatchOverview(contentPosition, canTriggerAnalytics, fromPosition);
            }
        }

        /**
         * Same scheme as above: bit 4 means quality falls back to null.
         */
        public static /* synthetic */ void downloadContentOffline(VideoContentView videoContentView, ContentBaseModel content, int position, String quality, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadContentOffline");
            } else {
                if ((mask & 4) != 0) {
                    // With bit 4 set, the view receives a null quality.
                    quality = null;
                }
                videoContentView.downloadContentOffline(content, position, quality);
            }
        }
    }
}
