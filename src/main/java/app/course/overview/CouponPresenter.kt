package app.course.overview

import co.valmera.app.data.model.videostore.content.ContentBaseModel

/**
 * What the course overview screen asks of its presenter: the course's overview, coupons, price,
 * like and library state, its footer rows and upcoming classes, and the offline copies of its
 * contents.
 */
interface CouponPresenter {
    fun onAuthTokenRefresh(bundle: android.os.Bundle?, tag: String?)
    fun setLoading(loading: Boolean)
    fun hasMore(): Boolean
    fun isLoading(): Boolean
    fun removeContent(id: String)
    fun getContentStatus(id: String): Int
    fun downloadContentOffline(contentBaseModel: ContentBaseModel, courseId: Int, fileName: String?)
    fun saveOfflineData(courseId: Int, contentId: Int, contentType: Int)
    fun loadCoursePrice(courseId: Int)
    fun setLiveClassType(classType: Int)
    fun loadMaxDiscountCoupon(courseId: Int)
    fun likeUnlikeCourse(courseId: Int, status: Int)
    fun loadCourseFooterList(id: Int, url: String)
    fun addCourseToLibrary(courseId: Int)
    fun loadUpcomingClasses(clear: Boolean, courseId: Int, assignmentOnly: Boolean?)
    fun loadCourseCoupons(clear: Boolean, courseId: Int, showDetails: Boolean, ocvmId: Int, bundlingId: Int?)
    fun getOnlineBatchOverview2(courseId: Int, toStoreEvent: Boolean, bundlingId: Int? = null)
    fun loadMmCourseOverview(courseId: Int)
    fun deleteLiveSession(id: Int, type: Int, url: String?)
    fun reverseCouponRedemption(code: String, redeemId: String)
    fun applyCoupon(code: String, courseId: Int, redeemId: String?)
}
