/*
 * Checks OfflineCoursePresenter against FakeDataLayer, whose answers are built from the mutable
 * stored list. The view records only the lists it is shown; loading courses groups the stored
 * items by course, and deleting a file removes it from the list and reloads the files of its
 * course.
 */
package app.di.offline

import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.data.db.offlinePlayer.OfflineCourseItem
import co.valmera.app.testing.FakeDataLayer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.ArrayList

/**
 * The downloaded courses and files: listing what is stored on the device and deleting a
 * downloaded file, through the offline course presenter.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineCoursePresenterTest {

    private val data = FakeDataLayer()
    private val shown = mutableListOf<String>()
    /**
     * Two files in course 5 and one in course 6.
     */
    private val stored = mutableListOf(item("11", 5), item("12", 5), item("21", 6))

    /**
     * Only the id and course id vary between items; courseId fills two positions of the
     * constructor.
     */
    private fun item(id: String, courseId: Int) =
        ContentItem(id, "file $id", null, 3, "1", "https://cdn/$id.m3u8", courseId, null, 60L, "course $courseId", 0L, 0, 0L, courseId, 1, null, -1)

    private val presenter = OfflineCoursePresenter<OfflineDownloadView>(data.dataManager, data.schedulers, CompositeDisposable()).apply {
        onAttach(object : OfflineDownloadView {
            override fun showContentList(offlineCourses: ArrayList<*>?) { shown += "files:" + offlineCourses!!.joinToString { (it as ContentItem).id } }
            override fun hideLoading() {}
            override fun showEmptyState() {}
            override fun showCourses(downloadedItems: ArrayList<*>?) { shown += "courses:" + downloadedItems!!.joinToString { (it as OfflineCourseItem).courseName!! } }
            override fun showCourseContent(filteredItems: ArrayList<*>?, subject: String?) {}
            override fun showLoading() {}
            override fun showToast(message: String?) {}
            override fun onContentRemoved() {}
        })
    }

    @Test
    fun listsDownloadedCoursesAndDeletingAFileReloadsItsCourse() {
        // Groups stored by course: course 5 with 2 items, course 6 with 1.
        data.answer("getCourses") { Single.just(stored.groupBy { it.courseId }.map { (id, items) -> OfflineCourseItem(items.size, id, "course $id") }) }
        // Removes the file whose id is the first argument.
        data.answer("removeContent") { args -> stored.removeAll { it.id == args[0] } }
        // The course id arrives as a string, so it is compared with courseId as text.
        data.answer("getContentListByCourse") { args -> Single.just(stored.filter { it.courseId.toString() == args[0] }) }

        presenter.loadCourses()
        // After file 11 goes, course 5 holds only file 12, which is what the reload shows.
        presenter.deleteFile("11", "5")

        // The assertion runs straight after the calls with no waiting, and the courses list must
        // come before the reloaded files.
        assertEquals(listOf("courses:course 5, course 6", "files:12"), shown)
    }
}
