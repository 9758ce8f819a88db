package app.coursecontent

import co.valmera.app.data.model.videostore.content.ContentBaseModel

/**
 * What the course content screen asks of its presenter: pages of a folder's contents (with a
 * search filter), the offline copies of contents, and the content events it reports.
 */
interface ContentPresenterContract {
    fun getHasMore(): Boolean
    fun getFilter(): String?
    fun resetOffset()
    fun setFilter(filter: String?)
    fun getContentStatus(id: String): Int
    fun removeContent(id: String)
    fun saveContent(contentBaseModel: ContentBaseModel, folderId: Int, fileName: String?)
    fun loadContent(folderId: Int, courseId: Int?, isFreeContent: Int?)
    fun isLoading(): Boolean
    fun postCourseEvent(courseId: Int, contentId: Int?, contentType: Int?, folderId: Int)
    fun saveOfflineData(courseId: Int, contentId: Int?, contentType: Int?)
}
