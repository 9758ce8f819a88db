package app.course.overview

import co.valmera.app.data.model.videostore.content.ContentBaseModel

/**
 * What the course overview screen asks of its presenter: the course's overview, coupons, price,
 * like and library state, its footer rows and upcoming classes, and the offline copies of its
 * contents.
 */
interface CouponPresenter {
    fun onAuthTokenRefresh(bundle: android.os.Bundle?, tag: String?)
    fun setDownloadable(downloadable: Boolean)
    fun isDownloading(): Boolean
    fun isOffline(): Boolean
    fun removeContent(id: String)
    fun getContentCount(id: String): Int
    fun downloadContentOffline(contentBaseModel: ContentBaseModel, courseId: Int, fileName: String?)
    fun showPagination(coursesContentId: Int, courseId: Int, position: Int)
    fun showLoading(courseId: Int)
    fun onItemDeleted(classType: Int)
    fun showCourseDetails(courseId: Int)
    fun updateItemCount(courseId: Int, status: Int)
    fun showContentTitle(id: Int, url: String)
    fun showContentError(courseId: Int)
    fun showDownloadState(clear: Boolean, courseId: Int, assignmentOnly: Boolean?)
    fun showContentDetails(clear: Boolean, courseId: Int, showDetails: Boolean, ocvmId: Int, bundlingId: Int?)
    fun getOnlineBatchOverview2(courseId: Int, toStoreEvent: Boolean, bundlingId: Int? = null)
    fun showContentPosition(courseId: Int)
    fun showContentItem(id: Int, type: Int, url: String?)
    fun showFileInfo(code: String, redeemId: String)
    fun showDownloadProgress(code: String, courseId: Int, redeemId: String?)
}
