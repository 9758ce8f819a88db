/*
 * Shows all the options of one filter type and returns the user's selection. The launch intent
 * supplies the type id, the filter's position, a title, the current selection and whether the
 * filter is a radio one. The selection map starts as a copy of what was passed in and is then
 * edited by the adapter's callbacks. The presenter pages options in: the first load, on start or
 * on pull-to-refresh, replaces the list, and reaching the bottom appends the next page. Done
 * returns the map together with the unchanged position.
 */
package co.valmera.app.ui.common.videostore.genericfilters.allfilters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filters.GenericFiltersItemAdapter
import app.ui.binding.ActivityAllFiltersBinding
import app.ui.filter.FilterMvpView
import app.ui.filter.FilterPresenter
import app.ui.filter.FilterView
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import javax.inject.Inject

/**
 * Every option of one course-listing filter, opened from the filter sheet's "see all": the
 * options are paged in from the server as the list is scrolled to its end (FilterPresenter), the
 * user ticks them, and Done hands the selection back to the sheet with the filter's position
 * (extras SELECTED_IDS, POSITION).
 */
class AllFiltersActivity : BaseActivity(), FilterMvpView, GenericFiltersItemAdapter.OptionListener {

    /** Injected from the screen's graph (ActivityModule's FilterPresenter). */
    @Inject
    lateinit var presenter: FilterView<FilterMvpView>

    private lateinit var binding: ActivityAllFiltersBinding
    private var adapter: GenericFiltersItemAdapter? = null
    /**
     * Maps an option id to the option; for a radio filter it holds no more than one entry after
     * any tick.
     */
    private val selected = HashMap<Int, NameId>()
    private var typeId = 0
    /**
     * -1 when absent; returned as is, so the caller can tell which filter this was.
     */
    private var position = -1
    private var radio = false

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectAllFiltersActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityAllFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        typeId = intent.getIntExtra("EXTRA_TYPE_ID", 0)
        position = intent.getIntExtra("POSITION", -1)
        binding.toolbar.title = intent.getStringExtra("EXTRA_TITLE")
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra("SELECTED_IDS") as? HashMap<Int, NameId>)?.let { selected.putAll(it) }
        // The check ignores case, so "Radio" also counts; a missing type means a check filter.
        radio = intent.getStringExtra("EXTRA_TYPE").equals("radio", true)
        val type = if (radio) AppConstants.FilterViewType.RADIO else AppConstants.FilterViewType.CHECK
        adapter = GenericFiltersItemAdapter(position, !radio, type, arrayListOf(), this).also {
            it.setSelectedItems(selected)
        }
        binding.rvAllFilters.layoutManager = LinearLayoutManager(this)
        binding.rvAllFilters.adapter = adapter
        binding.rvAllFilters.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the end of the list shows.
                if (!recyclerView.canScrollVertically(1) && presenter.isHasMore && !presenter.isLoading) {
                    presenter.loadFilters(false, null, typeId)
                }
            }
        })
        // true asks for the first page again, which replaces the list.
        binding.swipeRefreshLayoutAllFilters.setOnRefreshListener { presenter.loadFilters(true, null, typeId) }
        binding.btnDone.setOnClickListener { onDone() }

        (presenter as FilterPresenter<FilterMvpView>).onAttach(this)
        presenter.loadFilters(true, null, typeId)
    }

    override fun onDestroy() {
        (presenter as FilterPresenter<*>).onDetach()
        super.onDestroy()
    }

    override fun showProgress() {
        binding.swipeRefreshLayoutAllFilters.isRefreshing = true
    }

    override fun hideProgress() {
        binding.swipeRefreshLayoutAllFilters.isRefreshing = false
    }

    override fun setFilters(clear: Boolean, items: ArrayList<NameId>?) {
        // clear comes from the presenter: true replaces the options and false appends a page; a
        // null page adds nothing.
        adapter?.setItems(clear, items ?: arrayListOf())
    }

    override fun onSelectionChanged(position: Int, item: NameId, isChecked: Boolean) {
        if (isChecked) {
            // A radio filter holds one option.
            if (radio) selected.clear()
            // On a radio filter, ticking id 4 and then id 7 leaves only 7; on a check filter both
            // stay.
            selected[item.id] = item
        } else {
            selected.remove(item.id)
        }
    }

    /**
     * Range selections change nothing here.
     */
    override fun onRangeSelected(position: Int, minValue: Int, maxValue: Int, availableMin: Int, availableMax: Int) {
    }

    private fun onDone() {
        // The HashMap goes in as a Serializable extra, the same form in which the screen reads it
        // at start.
        setResult(Activity.RESULT_OK, Intent().putExtra("SELECTED_IDS", selected).putExtra("POSITION", position))
        finish()
    }
}
