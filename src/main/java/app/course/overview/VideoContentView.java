/*
 * Declares the operations a screen calls on its presenter; every method returns nothing except
 * isLoading, hasMore and getContentStatus. The nested VideoContentViewDefaults class holds static
 * helpers that fill in an omitted optional argument with null and then call the interface method
 * on the given instance.
 */
package app.course.overview;

import co.valmera.app.data.model.videostore.content.ContentBaseModel;
import co.valmera.app.ui.base.BaseView2;

/**
 * The course overview's presenter contract once more, in Java (CourseOverviewPresenter implements
 * the Kotlin CouponPresenter): prices, coupons, upcoming classes, likes, the library and the
 * offline copies of the course's contents.
 */
public interface VideoContentView extends BaseView2 {

    void reverseCouponRedemption(String code, String redeemId);

    void loadCoursePrice(int courseId);

    void applyCoupon(String code, int courseId, String redeemId);

    void setLiveClassType(int classType);

    void onItemSelected(int position);

    void loadMmCourseOverview(int courseId);

    /**
     * bundlingId is a boxed Integer, so it may be null.
     */
    void loadCourseCoupons(boolean clear, int courseId, boolean showDetails, int ocvmId, Integer bundlingId);

    void setLoading(boolean loading);

    void addCourseToLibrary(int courseId);

    void deleteLiveSession(int id, int type, String url);

    void downloadContentOffline(ContentBaseModel content, int position, String quality);

    /**
     * fromPosition is boxed, so null is a valid value; it is also what the default helper passes
     * when the caller omits the argument.
     */
    void getOnlineBatchOverview(int contentPosition, boolean canTriggerAnalytics, Integer fromPosition);

    void removeContent(String filePath);

    boolean isLoading();

    boolean hasMore();

    void loadCourseFooterList(int id, String url);

    /**
     * assignmentOnly is a boxed Boolean, so it may be null.
     */
    void loadUpcomingClasses(boolean clear, int courseId, Boolean assignmentOnly);

    int getContentStatus(String id);

    void saveOfflineData(int courseId, int contentId, int contentType);

    void likeUnlikeCourse(int courseId, int status);

    abstract class VideoContentViewDefaults {
        /**
         * mask records which arguments were omitted, and handler must be null; a non-null handler
         * throws UnsupportedOperationException instead of calling through.
         */
        public static /* synthetic */ void getOnlineBatchOverview(VideoContentView videoContentView, int contentPosition, boolean canTriggerAnalytics, Integer fromPosition, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOnlineBatchOverview");
            } else {
                // Bit value 4 stands for the third argument, fromPosition. For example, mask 4
                // with fromPosition 7 still calls getOnlineBatchOverview with null.
                if ((mask & 4) != 0) {
                    fromPosition = null;
                }
                videoContentView.getOnlineBatchOverview(contentPosition, canTriggerAnalytics, fromPosition);
            }
        }

        public static /* synthetic */ void downloadContentOffline(VideoContentView videoContentView, ContentBaseModel content, int position, String quality, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadContentOffline");
            } else {
                // The same rule applies to quality: with bit 4 set, any quality passed in is
                // dropped and downloadContentOffline receives null.
                if ((mask & 4) != 0) {
                    quality = null;
                }
                videoContentView.downloadContentOffline(content, position, quality);
            }
        }
    }
}
