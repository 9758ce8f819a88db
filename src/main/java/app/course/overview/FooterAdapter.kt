/*
 * Stacks course sections vertically, each with a header, a horizontal list of courses and an
 * optional view-all link. When a section whose list is not loaded yet is bound, the adapter asks
 * CourseFooterListener to fetch that section's URL. The caller returns the result through
 * onCoursesLoaded or updateCourse, which marks the section loaded, fills its list and redraws.
 * Course taps from the inner CourseAdapters arrive through onCourseClick, which this class
 * implements, and go on to the same listener. All inner lists share one RecycledViewPool.
 */
package app.course.overview

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoreFooterBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.course.CourseFooterModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.utils.DeeplinkNavigator

class FooterAdapter(
    private var items: ArrayList<CourseFooterModel>,
    private var listener: CourseFooterListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), CourseAdapter.CourseClickListener {

    /**
     * Every inner RecyclerView receives this pool in onBindViewHolder. A course card that scrolls
     * out of one section can then be reused by another section without being inflated again.
     */
    private val sharedViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StoreFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CourseFooterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        println(items[position].title)

        // initialPrefetchItemCount 4 lets the nested list prepare up to four cards when the outer
        // list prefetches this row.
        val listLayoutManager = LinearLayoutManager(
            (holder as CourseFooterViewHolder).courseList.context,
            LinearLayoutManager.HORIZONTAL,
            false
        ).apply {
            initialPrefetchItemCount = 4
        }
        val courseList = items[position].list
        // The inner adapter holds the section's own list object, the same one that onCoursesLoaded
        // clears and refills.
        val adapterCourseList = CourseAdapter(holder.itemView.context, courseList, this)
        with(holder.courseList) {
            layoutManager = listLayoutManager
            adapter = adapterCourseList
            setRecycledViewPool(sharedViewPool)
        }

        // The link shows only when viewAll exists, the list is loaded, a deeplink is set and the
        // list is longer than limitingFactor. With limitingFactor 5, six courses show the link and
        // five hide it. An empty or null viewAll text falls back to the view_all string.
        if (items[position].viewAll != null && items[position].isListLoaded) {
            if (items[position].viewAll?.deeplink != null) {
                if (items[position].list.size > items[position].limitingFactor) {
                    holder.viewAllView.visibility = View.VISIBLE
                    holder.viewAllView.text =
                        if (!TextUtils.isEmpty(items[position].viewAll?.text)) items[position].viewAll?.text else ValmeraApplication.getInstance().getString(
                            R.string.view_all
                        )
                } else {
                    holder.viewAllView.visibility = View.GONE
                }
            } else {
                holder.viewAllView.visibility = View.GONE
            }
        } else {
            holder.viewAllView.visibility = View.GONE
        }

        holder.viewAllView.setOnClickListener {
            onViewAllClicked(
                holder,
                position
            )
        }

        // Until the section is marked loaded, every bind asks the listener for this position and
        // URL. The listener answers through onCoursesLoaded with the same index.
        if (items[position].isListLoaded) {
            //nothing
        } else {
            listener.loadCourses(position, items[position].url)
        }
        holder.headerView.apply {
            text = items[position].title
            visibility = View.VISIBLE
        }

        // The whole row is hidden while its list is empty, which includes the time before the
        // first load returns.
        holder.itemView.visibility = if (items[position].list.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Does nothing when either viewAll or its deeplink is null.
     */
    private fun onViewAllClicked(
        holder: CourseFooterViewHolder,
        position: Int
    ) {
        items[position].viewAll?.let {
            if (it.deeplink != null) {
                it.deeplink?.let { it1 ->
                    DeeplinkNavigator.openDeeplink(
                        holder.itemView.context,
                        it1
                    )
                }
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * The incoming cards are copied into the existing items list rather than replacing the
     * reference.
     */
    fun setCardData(cardData: ArrayList<CourseFooterModel>) {
        items.clear()
        items.addAll(cardData)
        notifyDataSetChanged()
    }

    /** [setCardData] and [onCoursesLoaded] under the names the overview calls. */
    fun setCards(cardData: List<CourseFooterModel>) = setCardData(ArrayList(cardData))

    /**
     * Alias for onCoursesLoaded with the same arguments.
     */
    fun updateCourse(index: Int, courseList: CourseListModel.CourseList) = onCoursesLoaded(index, courseList)

    /**
     * A null courses field leaves the section unloaded and unchanged, so its next bind requests
     * the courses again. The index must be valid in items. A successful load redraws every
     * section, not just this one.
     */
    fun onCoursesLoaded(index: Int, courseList: CourseListModel.CourseList) {
        if (courseList.courses != null) {
            items[index].isListLoaded = true
            items[index].list.clear()
            items[index].list.addAll(courseList.courses!!)
            notifyDataSetChanged()
        }
    }

    inner class CourseFooterViewHolder(val binding: StoreFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val headerView = binding.tvHeader
        val viewAllView = binding.tvViewAll
        val courseList = binding.rvCourse
    }

    /**
     * Called by each inner CourseAdapter, and passes the tapped course up unchanged.
     */
    override fun onCourseClick(course: CourseBaseModel) {
        listener.onCourseClick(course)
    }

    interface CourseFooterListener {
        /**
         * The index identifies the section, which is needed when calling onCoursesLoaded.
         */
        fun loadCourses(index: Int, url: String)
        fun onCourseClick(course: CourseBaseModel)
    }
}
