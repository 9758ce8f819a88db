/*
 * Lets the user tick the courses for a live class, from a list that is loaded page by page.
 * LiveCourseListViewModel supplies each page, and the observer either replaces or extends courses.
 * Scrolling to the bottom asks for the next page, but only while the view model says more pages
 * exist and none is loading. selected holds only course ids, so ticks survive both paging and row
 * recycling. Proceed turns those ids into names, using the courses loaded so far.
 */
package co.valmera.app.ui.common.renleRel.courseList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renlerel.LiveCourseListViewModel
import app.ui.binding.CourseListActivityBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import com.google.gson.JsonObject

/**
 * Picks the courses a live class is for ("PARAM_COURSE_IDS", those picked so far): the courses
 * come page by page from LiveCourseListViewModel (the next page when the list is scrolled to its
 * end); proceed returns the ids and names picked ("PARAM_COURSE_IDS", "PARAM_COURSE_NAMES").
 */
class CourseListLiveActivity : BaseActivity() {

    lateinit var binding: CourseListActivityBinding
    lateinit var viewModel: LiveCourseListViewModel
    /**
     * All the rows loaded so far, across every page.
     */
    val courses = ArrayList<JsonObject>()
    /**
     * Ids of the ticked courses. It starts as the ids passed in, even when those courses are not
     * on a page loaded yet.
     */
    private var selected = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCourseListLiveActivity(this)
        super.onCreate(savedInstanceState)
        binding = CourseListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selected = intent.getIntegerArrayListExtra("PARAM_COURSE_IDS") ?: arrayListOf()
        val adapter = CourseAdapter()
        binding.rvCourseList.layoutManager = LinearLayoutManager(this)
        binding.rvCourseList.adapter = adapter
        viewModel = ViewModelProvider(this, vmFactory)[LiveCourseListViewModel::class.java]
        viewModel.getLiveCourses().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    // A true first value in the result marks a fresh list, so the earlier rows are
                    // dropped; otherwise the page is added at the end.
                    if (resource.data?.first == true) courses.clear()
                    courses.addAll(resource.data?.second?.liveCourseListModel ?: arrayListOf())
                    adapter.notifyDataSetChanged()
                }
                ResourceStatus.ERROR -> onError(resource.error?.message)
                else -> {}
            }
        }
        // The first request passes true and the ticked ids. The scroll listener passes false for
        // the later pages.
        viewModel.fetchCourses(true, selected, 0)
        binding.rvCourseList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) turns false at the list's bottom. The other two checks
                // stop a second request while one is loading or after the last page.
                if (!recyclerView.canScrollVertically(1) && viewModel.getHasMore() && !viewModel.isLoadingMore()) {
                    viewModel.fetchCourses(false, selected, 0)
                }
            }
        })
        binding.btnProceed.setOnClickListener { proceed() }
    }

    private fun proceed() {
        // At least one course must be ticked before the screen returns.
        if (selected.isEmpty()) return showMessage(R.string.select_live_class_course)
        // The names follow the order of the loaded list. A ticked id whose course has not been
        // loaded yet gets no name, so there can be fewer names than ids.
        val names = courses.filter { it.get("id")?.asInt in selected }.map { it.get("name")?.asString }
        setResult(RESULT_OK, Intent().putIntegerArrayListExtra("PARAM_COURSE_IDS", selected)
            .putStringArrayListExtra("PARAM_COURSE_NAMES", ArrayList(names)))
        finish()
    }

    private inner class CourseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each row is a bare CheckBox with no layout file.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as CheckBox
            // A course with no "id" member is treated as id -1.
            val id = courses[position].get("id")?.asInt ?: -1
            row.text = courses[position].get("name")?.asString
            // The listener is cleared first so that setting isChecked on a recycled row does not
            // fire the old listener. Without this, reusing a ticked row for an unticked course
            // would remove the old course's id from selected.
            row.setOnCheckedChangeListener(null)
            row.isChecked = id in selected
            // The listener fires only on a change. A tick adds the id once, and remove takes the
            // value out, not a position.
            row.setOnCheckedChangeListener { _, checked -> if (checked) selected.add(id) else selected.remove(id) }
        }

        override fun getItemCount() = courses.size
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, courseIds: ArrayList<Int>): Intent =
            Intent(context, CourseListLiveActivity::class.java).putIntegerArrayListExtra("PARAM_COURSE_IDS", courseIds)
    }
}
