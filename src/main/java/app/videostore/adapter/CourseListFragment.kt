/*
 * Shows one store tab's course list, page by page, with a sort popup, a filter and category bottom
 * sheet, pull-to-refresh and a debounced search. Each user action updates the selected sort,
 * filter and category ids and asks the presenter for courses; the presenter answers through
 * showCourseList or showError. The filter sheet edits pending copies of the selected sets, and
 * only Apply copies them back. setupSearch, called from onCreateView, injects and attaches the
 * presenter, so no presenter call may come before onCreateView; onDestroyView detaches it.
 */
package app.videostore.adapter

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.storetabs.TabModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.FragmentCoursesTabBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** The presenter's course fetch (tab category first, as it sends them) under the name the list calls. */
private fun CoursesView.fetchCourses(reset: Boolean, tabCategory: String?, search: String? = null, sortId: Int? = null,
        filterIds: HashSet<Int> = HashSet(), categoryIds: HashSet<Int> = HashSet()) =
    loadOnlineCourses(reset, tabCategory, search, sortId, filterIds, categoryIds)

/**
 * Receives the presenter's results, course taps from the adapter, and clicks on the sort and
 * filter icons.
 */
class CourseListFragment : BaseFragment(), CoursesListener, CourseSelectionListener, View.OnClickListener {

    // Set by the injector in setupSearch, so it is usable only after onCreateView.
    @Inject
    lateinit var presenter: CoursesView
    private var adapter: CourseListAdapter? = null
    private var tab: TabModel? = null
    private var sortMenu: PopupMenu? = null
    // Stays null until the user picks a sort item, even though the first item is shown checked;
    // onRefresh resets it to null.
    private var selectedSortId: Int? = null
    // Applied filter ids. They go with every page, retry, sort and Apply fetch, but not with
    // search or refresh fetches.
    private var selectedFilterIds: HashSet<Int> = HashSet()
    private var selectedCategoryIds: HashSet<Int> = HashSet()
    // Replaced by a new dialog on every showFilterSheet call.
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var searchSubject: PublishSubject<String>? = null
    // Disposed in onDestroyView, so a debounced query cannot fetch after the view is gone.
    private var searchDisposable: Disposable? = null
    // Working copy that the open sheet edits. showFilters fills it from the selected set, and
    // Apply moves it into the selected set and empties it.
    private var pendingFilterIds: HashSet<Int> = HashSet()
    private var pendingCategoryIds: HashSet<Int> = HashSet()
    private var filtersChanged: Boolean = false

    private lateinit var binding: FragmentCoursesTabBinding

    companion object {
        /**
         * The tab is stored under "param_tab", the key onAttach reads back.
         */
        fun newInstance(tab: TabModel): CourseListFragment {
            val args = Bundle()
            args.putParcelable("param_tab", tab)
            val fragment = CourseListFragment()
            fragment.arguments = args
            return fragment
        }

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.run {
            // This runs before onCreateView, so tab is set by the time the views and the sort menu
            // are built.
            tab = getParcelable("param_tab")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCoursesTabBinding.inflate(inflater, container, false)
        // This must run before onViewCreated, because it injects and attaches the presenter that
        // the scroll listener and onResume use.
        setupSearch(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View) {
        val context = this.context!!

        adapter = CourseListAdapter(context, ArrayList(), this)
        binding.rvCourses.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvCourses.adapter = adapter

        binding.rvCourses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: the last visible position is 19, so viewCount is 20, and with 20 items
                // in the adapter the end has been reached.
                val viewCount = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1
                if (viewCount == binding.rvCourses.adapter?.itemCount) {
                    // The next page is fetched only when hasNextPage() is true and isLoading() is
                    // false; otherwise reaching the end fetches nothing.
                    if (presenter.hasNextPage() && !presenter.isLoading()) {
                        // reset=false, so the presenter's next page is appended to the courses
                        // already shown.
                        presenter.fetchCourses(false, tab?.tabCategory, sortId = selectedSortId, filterIds = selectedFilterIds, categoryIds = selectedCategoryIds)
                    }
                }
            }
        })

        binding.ivFilter.setOnClickListener(this)

        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }

        try {
            // Each sort option becomes a menu item whose id is the sort id, so onSortSelected
            // reads the chosen id from itemId. A null sort.id throws inside the try, is logged,
            // and the rest of setup still runs.
            if (tab?.sortData != null) {
                if (tab!!.sortData!!.isNotEmpty()) {
                    if (tab!!.sortData!!.size > 0) {
                        binding.ivSortType.visibility = View.VISIBLE
                        binding.ivSortType.setOnClickListener(this)
                        sortMenu = PopupMenu(context, binding.ivSortType)
                        for (i in 0 until tab!!.sortData!!.size) {
                            val sort = tab!!.sortData!![i]
                            sortMenu?.menu?.add(0, sort.id!!, 0, sort.name.toString())
                            // Exclusive checkable group, so checking one item unchecks the others.
                            sortMenu?.menu?.setGroupCheckable(0, true, true)
                            if (i == 0) {
                                // Example: for sort ids [5, 9], item 5 is shown checked, while
                                // selectedSortId stays null.
                                sortMenu?.menu?.findItem(sort.id!!)?.isChecked = true
                            }

                        }
                        sortMenu?.setOnMenuItemClickListener { onSortSelected(it) }
                        sortMenu?.setOnDismissListener { onSortMenuDismissed(it) }
                    }
                } else {
                    // Reached only when sortData is non-null but empty. When sortData is null, the
                    // icon's visibility is left as the layout sets it.
                    binding.ivSortType.visibility = View.INVISIBLE
                }
            }
        } catch (e: Exception) {
            ErrorLogger.w(e)
        }
        // Built at startup so that an icon with no filters and no categories is hidden;
        // showFilters builds the sheet again before showing it.
        showFilterSheet()
    }

    override fun onResume() {
        super.onResume()
        // setDataLoaded(true) is called in showCourseList, so a resume fetches only until the
        // first list has arrived.
        if (!isDataLoaded()) {
            presenter.fetchCourses(false, tab?.tabCategory, sortId = selectedSortId, filterIds = selectedFilterIds, categoryIds = selectedCategoryIds)
            showProgress(true)
        }
    }

    override fun onDestroyView() {
        // Completing the subject ends the debounce stream before the subscription is disposed.
        searchSubject?.onComplete()
        if (searchDisposable?.isDisposed == false) {
            searchDisposable?.dispose()
        }
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_sortType -> {
                // Tinted while the menu is open; onSortMenuDismissed restores the secondary
                // colour.
                binding.ivSortType.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorPrimary))
                sortMenu?.show()
            }
            R.id.iv_filter -> {
                showFilters()
            }
        }
    }

    // Each query only feeds the subject; the debounce in setupSearch decides when a fetch happens.
    fun search(query: String) {
        searchSubject?.onNext(query)
    }

    // The list is emptied and the header and empty-state views are hidden, so only the
    // no-connection message with its text is visible.
    override fun showError(message: String) {
        adapter?.clearCourses()
        binding.llHeader.visibility = View.GONE
        binding.layoutNoInternet.lrNoConnection.visibility = View.VISIBLE
        binding.layoutNoInternet.tvNoConnectionMsg.text = message
        binding.llNoContent.visibility = View.GONE
    }

    override fun onRetry() {
        // Retry fetches with the selected sort, filter and category ids, so the list it shows
        // matches the header state.
        presenter.fetchCourses(false, tab?.tabCategory, sortId = selectedSortId, filterIds = selectedFilterIds, categoryIds = selectedCategoryIds)
        showProgress(true)
    }


    // Sends an analytics event, then opens the course details deep link. Any exception while
    // building the event is swallowed, so navigation still runs.
    override fun onCourseSelected(courseBaseModel: CourseBaseModel) {
        try {
            val map = hashMapOf<String, Any>()
            map["course_id"] = courseBaseModel.id
            courseBaseModel.name?.let {
                map["course_name"] = it
            }
            map["course_price"] = courseBaseModel.price
            // Students get PURCHASED or NEW. Other users get IMPORTED or NON-IMPORTED only when
            // isOwn is 0, so their own courses carry no course_status.
            if (presenter.isCurrentUserStudent()) {
                map["course_status"] = if (courseBaseModel.isPurchased == AppConstants.YesNo.YES.value) "PURCHASED" else "NEW"
            } else {
                if (courseBaseModel.isOwn == 0) {
                    map["course_status"] = if (courseBaseModel.isReselling == AppConstants.YesNo.YES.value) {
                        "IMPORTED"
                    } else {
                        "NON-IMPORTED"
                    }
                }
            }
            // 100.toFloat() binds first, so the amount is divided by 100.0. Example: 49900 gives
            // 499.0.
            map["final_amount"] = (courseBaseModel.totalPayableAmount) / 100.toFloat()
            map["screen_name"] = "course"
            WebEngageCentrailzedEvents.triggerWebEngageEvent("course_overview_from_listing", map, requireContext())
        } catch (e: Exception) {

        }
        // The details screen gets the course id as text and the name, which may be null.
        val deepLinkModel = DeeplinkModel()
        deepLinkModel.screen = "COURSE_DETAILS"
        deepLinkModel.paramOne = courseBaseModel.id.toString()
        deepLinkModel.paramTwo = courseBaseModel.name
        DeeplinkNavigator.navigate(requireContext(), deepLinkModel)
    }

    override fun showCourseList(reset: Boolean, courseList: CourseListModel.CourseList) {
        // With reset=true the list is cleared before the new page is added, so search, sort,
        // filter and refresh results replace the old ones.
        presenter.setRefreshing(false)
        if (reset) {
            adapter?.clearCourses()
        }
        adapter?.addCourses(courseList.courses)
        setDataLoaded(true)

        // Uses the server total, not the adapter size. Example: totalCount 42 shows "42 COURSES"
        // even when only 20 are loaded.
        binding.tvCourseCount.text = String.format("%d COURSES", courseList.totalCount)

        if ((adapter?.courses?.size ?: 0) == 0) {
            // The header, which holds the filter icon, stays visible when filters are active, so
            // the user can still change filters that matched nothing.
            if (selectedFilterIds.isEmpty() && selectedCategoryIds.isEmpty()) {
                binding.llHeader.visibility = View.GONE
            }
            binding.llNoContent.visibility = View.VISIBLE
            binding.layoutNoInternet.lrNoConnection.visibility = View.GONE
        } else {
            if (binding.llHeader.visibility == View.INVISIBLE || binding.llHeader.visibility == View.GONE) {
                binding.llHeader.visibility = View.VISIBLE
            }
            binding.llNoContent.visibility = View.GONE
            binding.layoutNoInternet.lrNoConnection.visibility = View.GONE
        }
    }

    // Besides search, this does the injection and presenter attachment, and it registers the root
    // view with the base fragment.
    private fun setupSearch(view: View) {
        getActivityInjector()?.injectCourseListFragment(this)
        presenter.attachView(this)
        searchSubject = PublishSubject.create()
        // Only the last query in a 750 ms quiet spell is sent. Example: typing "ab" and then "abc"
        // within 750 ms gives one fetch, for "abc".
        searchDisposable = searchSubject?.debounce(750L, TimeUnit.MILLISECONDS)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    // Only the query is passed, so sort, filter and category fall back to the
                    // helper's defaults: null and empty sets.
                    presenter.fetchCourses(true, tab?.tabCategory, it)
                }) {
                    it.printStackTrace()
                }
        setRootView(view as ViewGroup)
    }


    // Resets sort, filters and categories, shows the first sort item as checked, and fetches from
    // the start with only the tab category.
    private fun onRefresh() {

        selectedSortId = null
        selectedFilterIds.clear()
        selectedCategoryIds.clear()

        sortMenu?.menu?.run {
            if (size() > 0) {
                getItem(0)?.isChecked = true
                binding.tvSortType.text = getItem(0)?.title
            }
        }

        // Both sets were just cleared, so this hides the dot.
        if (selectedFilterIds.isEmpty() && selectedCategoryIds.isEmpty()) {
            binding.dotView.visibility = View.GONE
        } else {
            binding.dotView.visibility = View.VISIBLE
        }

        presenter.fetchCourses(true, tab?.tabCategory)
        // The spinner stops at once instead of waiting for the response.
        binding.refreshLayout.isRefreshing = false
    }

    private fun onSortSelected(item: MenuItem): Boolean {
        // Picking the item that is already active does nothing. Picking the first item while
        // selectedSortId is still null does fetch, even though it was already shown checked.
        if (selectedSortId != item.itemId) {
            selectedSortId = item.itemId
            if (!TextUtils.isEmpty(item.title)) {
                binding.tvSortType.text = item.title
                item.isChecked = true
            }
            presenter.fetchCourses(true, tab?.tabCategory, sortId = selectedSortId, filterIds = selectedFilterIds, categoryIds = selectedCategoryIds)
        }
        return true
    }

    private fun onSortMenuDismissed(menu: PopupMenu) {
        // Undoes the tint that onClick applied when the menu opened.
        binding.ivSortType.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorSecondaryText))
    }

    // The pending sets must be filled before showFilterSheet, because each checkbox's initial
    // state is read from them. The listeners go on the newly built dialog.
    private fun showFilters() {
        pendingFilterIds.clear()
        pendingFilterIds.addAll(selectedFilterIds)
        pendingCategoryIds.clear()
        pendingCategoryIds.addAll(selectedCategoryIds)
        showFilterSheet()
        bottomSheetDialog?.setOnShowListener { onSheetShow(it) }
        bottomSheetDialog?.setOnDismissListener { onSheetDismiss(it) }
        bottomSheetDialog?.show()
    }

    private fun onSheetShow(dialogInterface: DialogInterface) {
        // filtersChanged is cleared only when the sheet opens with nothing pending.
        if (pendingFilterIds.isEmpty() && pendingCategoryIds.isEmpty()) {
            filtersChanged = false
        }
        binding.ivFilter.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorPrimary))
    }

    // The dot reflects the applied sets, not the pending ones, so closing the sheet without Apply
    // keeps the dot as it was.
    private fun onSheetDismiss(dialogInterface: DialogInterface) {
        binding.ivFilter.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorSecondaryText))
        if (selectedFilterIds.isEmpty() && selectedCategoryIds.isEmpty()) {
            filtersChanged = false
            binding.dotView.visibility = View.GONE
        } else {
            filtersChanged = true
            binding.dotView.visibility = View.VISIBLE
        }
    }


    private fun showFilterSheet() {
        // With no filters and no categories, the icon is hidden and no dialog is built, so
        // bottomSheetDialog stays null.
        if ((tab?.filters as List<NameId>).size == 0 && (tab?.categories as List<NameId>).size == 0) {
            binding.ivFilter.visibility = View.INVISIBLE
            return
        }

        bottomSheetDialog = BottomSheetDialog(activity!!)

        val dialogView = layoutInflater.inflate(R.layout.layout_bottom_sheet_n_options, null)

        // Set from the applied sets when the sheet is built; after that, the check handlers toggle
        // it from the pending sets.
        if (selectedFilterIds.isEmpty() && selectedCategoryIds.isEmpty()) {
            dialogView.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        } else {
            dialogView.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        }

        if ((tab?.filters as List<NameId>).size == 0) {
            dialogView.findViewById<TextView>(R.id.tv_filter).visibility = View.GONE
        }

        if ((tab?.categories as List<NameId>).size == 0) {
            dialogView.findViewById<TextView>(R.id.tv_categories).visibility = View.GONE
        }

        dialogView.findViewById<LinearLayout>(R.id.ll_filters).removeAllViews()
        dialogView.findViewById<LinearLayout>(R.id.ll_categories).removeAllViews()
        for (filter in tab?.filters as List<NameId>) {
            val filterView = layoutInflater.inflate(R.layout.layout_filter_item, dialogView as ViewGroup, false)
            filterView.findViewById<TextView>(R.id.tv_filter).text = filter.name
            val radioButton = filterView.findViewById<CheckBox>(R.id.cb_filter)
            // The tag carries the filter id, which onFilterChecked reads back as an Int.
            radioButton.tag = filter.id
            // The listener is set before isChecked is assigned, so a box that starts checked calls
            // onFilterChecked. That adds an id already in the set and updates Clear all. A box
            // left unchecked does not change state, so no callback fires.
            radioButton.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean -> this.onFilterChecked(dialogView, button, isChecked) }
            radioButton.isChecked = pendingFilterIds.contains(filter.id)
            dialogView.findViewById<LinearLayout>(R.id.ll_filters).addView(filterView)
        }

        for (cat in tab?.categories as List<NameId>) {
            val filterView = layoutInflater.inflate(R.layout.layout_filter_item, dialogView as ViewGroup, false)
            filterView.findViewById<TextView>(R.id.tv_filter).text = cat.name
            val radioButton = filterView.findViewById<CheckBox>(R.id.cb_filter)
            // The tag carries the category id, which onCategoryChecked reads back as an Int.
            radioButton.tag = cat.id
            radioButton.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean -> this.onCategoryChecked(dialogView, button, isChecked) }
            radioButton.isChecked = pendingCategoryIds.contains(cat.id)
            dialogView.findViewById<LinearLayout>(R.id.ll_categories).addView(filterView)
        }
        dialogView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Only pendingFilterIds is cleared here; the selected sets stay unchanged, so the
            // applied filters remain.
            pendingFilterIds.clear()
            bottomSheetDialog?.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.tv_heading).text = getString(R.string.filters_caps)
        dialogView.findViewById<TextView>(R.id.tv_clear_all).text = getString(R.string.clear_all)
        // Unchecks every box in both lists. Each uncheck calls its handler, which removes an id
        // already removed and hides Clear all. The selected sets change only on Apply.
        dialogView.findViewById<TextView>(R.id.tv_clear_all).setOnClickListener {
            pendingFilterIds.clear()
            pendingCategoryIds.clear()
            val parent = dialogView.findViewById<ViewGroup>(R.id.ll_filters)
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val radioButton = child.findViewById<CheckBox>(R.id.cb_filter)
                radioButton.isChecked = false
            }

            val parent2 = dialogView.findViewById<ViewGroup>(R.id.ll_categories)
            for (i in 0 until parent2.childCount) {
                val child = parent2.getChildAt(i)
                val radioButton = child.findViewById<CheckBox>(R.id.cb_filter)
                radioButton.isChecked = false
            }
            filtersChanged = false
        }

        dialogView.findViewById<Button>(R.id.btn_apply_filter).setOnClickListener {
            // The selected sets are updated before dismiss, so onSheetDismiss sets the dot from
            // the new selection; the fetch then reloads from the first page.
            selectedFilterIds.clear()
            selectedFilterIds.addAll(pendingFilterIds)
            selectedCategoryIds.clear()
            selectedCategoryIds.addAll(pendingCategoryIds)
            pendingFilterIds.clear()
            pendingCategoryIds.clear()
            bottomSheetDialog?.dismiss()
            presenter.fetchCourses(true, tab?.tabCategory, sortId = selectedSortId, filterIds = selectedFilterIds, categoryIds = selectedCategoryIds)
        }

        bottomSheetDialog?.setContentView(dialogView)
    }

    // Updates pending categories only, and HashSet ignores a repeated add. Example: checking id 3
    // twice leaves {3}, and unchecking removes it.
    private fun onCategoryChecked(dialogView: View, button: CompoundButton, checked: Boolean) {
        val filterId = button.tag as Int
        if (checked) {
            pendingCategoryIds.add(filterId)
        } else {
            pendingCategoryIds.remove(filterId)
        }
        if (pendingFilterIds.isEmpty() && pendingCategoryIds.isEmpty()) {
            dialogView.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        } else {
            dialogView.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        }
    }

    // Does the same as onCategoryChecked, but for the filter set; Clear all shows while either
    // pending set has an id.
    private fun onFilterChecked(dialogView: View, button: CompoundButton, checked: Boolean) {
        val filterId = button.tag as Int
        if (checked) {
            pendingFilterIds.add(filterId)
        } else {
            pendingFilterIds.remove(filterId)
        }
        if (pendingFilterIds.isEmpty() && pendingCategoryIds.isEmpty()) {
            dialogView.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        } else {
            dialogView.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        }
    }

}
