/*
 * Lists one course's downloaded files, deletes one when its button is pressed, and plays one when
 * it is tapped. The course name is read once into courseName and passed on every load and delete.
 * The presenter answers through showContentList, which replaces the list and updates the count.
 * onContentRemoved, showCourses and showCourseContent are left empty here, so this screen is
 * redrawn only through showContentList.
 */
package co.valmera.app.ui.common.offline.download

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.offline.OfflineCoursePresenter
import app.di.offline.OfflineDownloadFilesView
import app.di.offline.OfflineDownloadView
import app.ui.binding.ItemOfflineDownloadVideoBinding
import app.ui.binding.OfflineDownloadFilesBinding
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.offline.player.ExoPlayerActivity
import javax.inject.Inject

/**
 * The downloaded files of one course (extra EXTRA_COURSE_NAME; the offline store groups them by
 * course name): OfflineCoursePresenter lists them (loadCourseFiles) and deletes one (deleteFile,
 * which lists them again); a tapped one plays in the offline player (ExoPlayerActivity).
 */
class OfflineDownloadFilesActivity : BaseActivity(), OfflineDownloadView {

    /** Set from the screen's graph (ActivityModule's OfflineCoursePresenter). */
    @Inject
    lateinit var presenter: OfflineDownloadFilesView

    private lateinit var binding: OfflineDownloadFilesBinding
    private val files = ArrayList<ContentItem>()
    /**
     * Null when the extra is missing, and passed as it is to loadCourseFiles and deleteFile.
     */
    private var courseName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectOfflineDownloadFilesActivity(this)
        super.onCreate(savedInstanceState)
        binding = OfflineDownloadFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read before the first load, which needs it.
        courseName = intent.getStringExtra(EXTRA_COURSE_NAME)
        binding.toolbar.title = courseName
        binding.offlineDownloadFilesRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.offlineDownloadFilesRecyclerview.adapter = FileAdapter()
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadCourseFiles(courseName) }
        @Suppress("UNCHECKED_CAST")
        (presenter as OfflineCoursePresenter<OfflineDownloadView>).onAttach(this)
        presenter.loadCourseFiles(courseName)
    }

    override fun onDestroy() {
        (presenter as OfflineCoursePresenter<*>).onDetach()
        super.onDestroy()
    }

    override fun showContentList(offlineCourses: ArrayList<*>?) {
        // Stops the refresh spinner whether the load came from a pull, the first load or a delete.
        binding.swipeRefreshLayout.isRefreshing = false
        files.clear()
        // Entries that are not ContentItem are dropped, so tvCount counts only the files shown.
        offlineCourses?.filterIsInstance<ContentItem>()?.let { files.addAll(it) }
        binding.offlineDownloadFilesRecyclerview.adapter?.notifyDataSetChanged()
        // Example: three files give a count of 3, and an empty list gives 0 along with the empty
        // view.
        binding.tvCount.text = files.size.toString()
        binding.emptyState.root.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Only shows the empty view; files and the count stay as they are.
     */
    override fun showEmptyState() {
        binding.emptyState.root.visibility = View.VISIBLE
    }

    override fun showToast(message: String?) {
        showMessage(message)
    }

    override fun showCourses(downloadedItems: ArrayList<*>?) {}

    override fun showCourseContent(filteredItems: ArrayList<*>?, subject: String?) {}

    override fun onContentRemoved() {}

    private inner class FileAdapter : RecyclerView.Adapter<FileAdapter.Holder>() {
        inner class Holder(val item: ItemOfflineDownloadVideoBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemOfflineDownloadVideoBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount() = files.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val file = files[position]
            holder.item.tvTitle.text = file.contentName
            // The id and courseName are captured when the row is bound.
            holder.item.ivDeleteButton.setOnClickListener { presenter.deleteFile(file.id, courseName) }
            holder.item.root.setOnClickListener {
                // The player receives the ContentItem itself, plus the watermark setting read at
                // the moment of the tap.
                startActivity(ExoPlayerActivity.createIntent(this@OfflineDownloadFilesActivity, file, 1, ExoPlayerActivity.isWatermarkEnabled()))
            }
        }
    }

    companion object {
        const val EXTRA_COURSE_NAME = "COURSE_NAME"
    }
}
