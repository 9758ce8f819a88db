package app.coursecontent

import co.valmera.app.data.model.videostore.content.ContentBaseModel

/**
 * What the course content screen asks of the screen that hosts it: the course's price and purchase
 * state, the screens it opens (a content's detail, the course home), and the events it reports.
 */
interface ContentListener {
    fun navigateBack()
    fun isSamplingPurchased(): Boolean
    /** In the smallest currency unit (49900 for 499.00). */
    fun getCoursePrice(): Long
    fun trackEvent(event: String, isPurchased: Boolean)
    fun onSamplingUnavailable()
    fun isCourseBought(): Boolean
    fun openCourseHome()
    fun onCourseRefresh(source: String, isPurchased: Boolean)
    fun isCoursePurchased(): Boolean
    fun openContentDetail(courseId: Int, content: ContentBaseModel, coursePrice: Long, name: String)
    fun openContent(contentId: Int?, coursePrice: Long, courseId: Int, name: String)
}
