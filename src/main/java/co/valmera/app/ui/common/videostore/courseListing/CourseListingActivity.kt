/*
 * Shows the paged courses of one store tab and narrows them by search text, a sub-category and the
 * filter sheet's picks. Every reload goes through fetchCourses, which gives the presenter the
 * search text and two maps: queryMap holds the tab id and any tapped sub-category, and
 * filterQueryMap holds the applied filters. onCreate attaches to the presenter and starts three
 * fetches, for the filters, the sub-categories and the first page. Their answers come back through
 * onFiltersFetched, onSubCategoriesFetched and onCoursesFetched. showLoading and hideLoading drive
 * the swipe-refresh spinner.
 */
package co.valmera.app.ui.common.videostore.courseListing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filters.FilterBottomSheet
import app.filters.FilterModel
import app.filters.GenericFiltersModel
import app.filters.picks
import app.teltadex.CourseContract
import app.teltadex.CoursePresenter
import app.ui.binding.CourseListingBinding
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.DeeplinkNavigator
import javax.inject.Inject

/**
 * The courses of one store tab's category ("PARAM_TAB_CATEGORY_ID"), paged in by app.teltadex's
 * CoursePresenter, with the word searched for; a course opens as the store's course rows do; the
 * filter icon opens FilterBottomSheet with the server's filters, and the category's sub-categories
 * are offered: their picks narrow the list. Opened through DeeplinkNavigator (SCREEN_COURSE_LISTING).
 */
class CourseListingActivity : BaseActivity(), CourseContract.View {

    @Inject
    lateinit var presenter: CoursePresenter

    private lateinit var binding: CourseListingBinding
    /**
     * Grows page by page; it is cleared only when the answer to a fetch started with toClear true
     * arrives.
     */
    private val courses = ArrayList<CourseBaseModel>()
    private val subCategories = ArrayList<NameId>()
    /**
     * Replaced first by the server's filters and then by each applied set from the sheet, so the
     * sheet reopens with the last picks.
     */
    private var filters = ArrayList<FilterModel>()
    /**
     * Always holds tabCategoryId. A tapped sub-category adds or replaces categoryId, which is
     * never removed.
     */
    private val queryMap = HashMap<String, String>()
    /**
     * Rebuilt from scratch each time filters are applied: one entry for each filter that has
     * picks, keyed by its returnKey.
     */
    private val filterQueryMap = HashMap<String, String>()

    companion object {
        const val PARAM_TAB_CATEGORY_ID = "PARAM_TAB_CATEGORY_ID"

        @JvmStatic
        fun createIntent(context: Context, tabCategoryId: Int): Intent =
            Intent(context, CourseListingActivity::class.java).putExtra(PARAM_TAB_CATEGORY_ID, tabCategoryId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCourseListingActivity(this)
        super.onCreate(savedInstanceState)
        binding = CourseListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.courses.layoutManager = LinearLayoutManager(this)
        binding.courses.adapter = NameRows({ courses.map { it.name } }) {
            // The course opens through DeeplinkNavigator as a COURSE_DETAILS link that carries the
            // course id and name.
            DeeplinkNavigator.navigate(this, DeeplinkModel().apply { screen = "COURSE_DETAILS"; paramOne = courses[it].id.toString(); paramTwo = courses[it].name })
        }
        binding.categories.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Tapping a sub-category replaces categoryId and starts again from the first page.
        binding.categories.adapter = NameRows({ subCategories.map { it.name } }) { queryMap["categoryId"] = subCategories[it].id.toString(); fetchCourses(true) }
        binding.courses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page loads only when the list cannot scroll further down, the presenter
                // has more data and no request is running, so repeated scroll events do not stack
                // requests.
                if (!recyclerView.canScrollVertically(1) && presenter.hasMoreData && !presenter.loading) fetchCourses(false)
            }
        })
        binding.swipeRefreshCourses.setOnRefreshListener { fetchCourses(true) }
        binding.filterIcon.setOnClickListener { openFilters() }
        binding.searchView.searchOverlayButton.setOnClickListener { fetchCourses(true) }
        // Any editor action, not only search, starts a fresh fetch; returning true consumes the
        // event.
        binding.searchView.etSearch.setOnEditorActionListener { _, _, _ -> fetchCourses(true); true }
        val tabCategoryId = intent.getIntExtra(PARAM_TAB_CATEGORY_ID, 0)
        queryMap["tabCategoryId"] = tabCategoryId.toString()
        presenter.onAttach(this)
        presenter.fetchFilters(tabCategoryId)
        // The sub-category request takes a list of ids as strings; here it holds only the tab's
        // id.
        presenter.fetchSubCategories(arrayListOf(tabCategoryId.toString()))
        fetchCourses(true)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    /**
     * toClear true starts again from the first page and clears the list when the answer arrives;
     * false appends the next page. The last argument is always null here.
     */
    private fun fetchCourses(toClear: Boolean) =
        presenter.fetchCourses(toClear, binding.searchView.etSearch.text.toString(), queryMap, filterQueryMap, null)

    private fun openFilters() {
        val sheet = FilterBottomSheet()
        sheet.setFilterData(filters)
        sheet.setFilterListener(object : FilterBottomSheet.FilterListener {
            override fun onApply(filters: ArrayList<FilterModel>) {
                this@CourseListingActivity.filters = filters
                filterQueryMap.clear()
                // Each filter with picks becomes one comma-joined value. For example, the picks a
                // and b under returnKey k give k=a,b. Filters with no picks are left out.
                filters.filter { it.picks().isNotEmpty() }
                    .forEach { filterQueryMap[it.returnKey] = it.picks().joinToString(",") }
                // The dot shows that at least one filter is applied.
                binding.dotView.visibility = if (filterQueryMap.isEmpty()) View.GONE else View.VISIBLE
                fetchCourses(true)
            }
        })
        sheet.show(supportFragmentManager, "FilterBottomSheet")
    }

    override fun onFiltersFetched(filters: GenericFiltersModel) {
        this.filters = filters.data?.filters ?: ArrayList()
        // The filter area is hidden when the server offers no filters.
        binding.filters.visibility = if (this.filters.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onCoursesFetched(toClear: Boolean, courses: CourseListModel) {
        if (toClear) this.courses.clear()
        // The list is cleared only when the answer arrives, so the old rows stay visible during a
        // refresh.
        courses.courseList.courses?.let { this.courses.addAll(it) }
        binding.courses.adapter?.notifyDataSetChanged()
        // The count is the server's total, not the number of rows loaded so far.
        binding.courseCount.text = courses.courseList.totalCount.toString()
        binding.noContent.visibility = if (this.courses.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onSubCategoriesFetched(categories: ArrayList<NameId>?) {
        subCategories.clear()
        categories?.let { subCategories.addAll(it) }
        binding.categories.adapter?.notifyDataSetChanged()
        binding.subCategories.visibility = if (subCategories.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showLoading() {
        binding.swipeRefreshCourses.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefreshCourses.isRefreshing = false
    }

    /** One text row a name (in the horizontal sub-category list, one as wide as its name); a tapped row is picked. */
    private inner class NameRows(private val names: () -> List<String?>, private val onPick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false).apply {
                // Only rows of the horizontal sub-category list shrink to their text; course rows
                // keep the layout's width.
                if (parent === binding.categories) layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = names()[position]
            holder.itemView.setOnClickListener { onPick(holder.bindingAdapterPosition) }
        }

        override fun getItemCount(): Int = names().size
    }
}
