/*
 * Lists the courses that have downloads and opens a course's files when one is tapped. onCreate
 * attaches the presenter, has it reconcile item states with the offline manager, then asks for the
 * courses. The presenter answers through showCourses. The list is also reloaded on
 * pull-to-refresh, on return in onRestart, and when onContentRemoved is called. showContentList
 * and showCourseContent do nothing on this screen.
 */
package co.valmera.app.ui.common.offline.download

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.offline.OfflineCoursePresenter
import app.di.offline.OfflineDownloadFilesView
import app.di.offline.OfflineDownloadView
import app.ui.binding.ItemCardDownloadFoldersBinding
import app.ui.binding.OfflineDownloadBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.db.offlinePlayer.OfflineCourseItem
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The downloads screen (the store's "offline downloads"): the courses with content downloaded to
 * this device (OfflineCoursePresenter.loadCourses), after the offline views are synced
 * with the server against what OfflineManager holds (updateItemState); a course opens its files.
 */
class OfflineDownloadActivity : BaseActivity(), OfflineDownloadView {

    /** Set from the screen's graph (ActivityModule's OfflineCoursePresenter). */
    @Inject
    lateinit var presenter: OfflineDownloadFilesView

    private lateinit var binding: OfflineDownloadBinding
    /**
     * Filled only by showCourses, which replaces its contents on each call.
     */
    private val courses = ArrayList<OfflineCourseItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectOfflineDownloadActivity(this)
        super.onCreate(savedInstanceState)
        binding = OfflineDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.offlineDownloadRecyclerEl.layoutManager = LinearLayoutManager(this)
        binding.offlineDownloadRecyclerEl.adapter = CourseAdapter()
        binding.swipeRefreshEl.setOnRefreshListener { presenter.loadCourses() }
        @Suppress("UNCHECKED_CAST")
        (presenter as OfflineCoursePresenter<OfflineDownloadView>).onAttach(this)
        // Called before loadCourses. The second argument is true when there is no network.
        presenter.updateItemState(ValmeraApplication.getInstance().offlineManager, !isNetworkConnected)
        presenter.loadCourses()
    }

    /**
     * onRestart runs only when the activity comes back from being stopped, not on first start, so
     * this does not repeat the load in onCreate.
     */
    override fun onRestart() {
        super.onRestart()
        // Back from a course's files, some of which may have been deleted.
        presenter.loadCourses()
    }

    override fun onDestroy() {
        (presenter as OfflineCoursePresenter<*>).onDetach()
        super.onDestroy()
    }

    override fun showCourses(downloadedItems: ArrayList<*>?) {
        // Stops the refresh spinner whether or not a pull started the load.
        binding.swipeRefreshEl.isRefreshing = false
        courses.clear()
        // filterIsInstance drops anything that is not an OfflineCourseItem. A null list leaves
        // courses empty, which shows the empty view.
        downloadedItems?.filterIsInstance<OfflineCourseItem>()?.let { courses.addAll(it) }
        binding.offlineDownloadRecyclerEl.adapter?.notifyDataSetChanged()
        binding.emptyStateLayoutEl.visibility = if (courses.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Only shows the empty view; courses and the list stay as they are.
     */
    override fun showEmptyState() {
        binding.emptyStateLayoutEl.visibility = View.VISIBLE
    }

    override fun onContentRemoved() {
        presenter.loadCourses()
    }

    override fun showToast(message: String?) {
        showMessage(message)
    }

    override fun showContentList(offlineCourses: ArrayList<*>?) {}

    override fun showCourseContent(filteredItems: ArrayList<*>?, subject: String?) {}

    private inner class CourseAdapter : RecyclerView.Adapter<CourseAdapter.Holder>() {
        inner class Holder(val item: ItemCardDownloadFoldersBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemCardDownloadFoldersBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount() = courses.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val course = courses[position]
            holder.item.tvTitleFolder.text = course.courseName
            // The item count is shown as a plain number, for example 4.
            holder.item.tvSubHeading.text = course.courseItemCount.toString()
            holder.item.root.setOnClickListener {
                // Only the course name is passed, and the files screen loads the files from that
                // name.
                startActivity(Intent(this@OfflineDownloadActivity, OfflineDownloadFilesActivity::class.java)
                    .putExtra(OfflineDownloadFilesActivity.EXTRA_COURSE_NAME, course.courseName))
            }
        }
    }
}
