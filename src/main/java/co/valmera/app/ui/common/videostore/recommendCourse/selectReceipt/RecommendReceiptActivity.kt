/*
 * Lists the users a course can be recommended to, lets the user tick them, and returns the ticked
 * ones as a parcelable list. The first load and every applied filter ask the presenter for the
 * first page, with an empty search text and the picked filters as a query map. Tapping the filter
 * icon or its label asks the presenter for the filter definitions. These come back in showFilters
 * and open a bottom sheet; applying the sheet stores the filters and reloads the list.
 */
package co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.filters.FilterBottomSheet
import app.filters.FilterModel
import app.filters.pickedAsQuery
import app.filters.GenericFiltersModel
import app.ui.binding.RecommendReceiptBinding
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject
import recommend.RecommendUsersAdapter
import recommend.RecommendUsersPresenter
import recommend.RecommendUsersView

/**
 * Picks the users a course is recommended to ("PARAM_COURSE_ID"), paged in by
 * RecommendUsersPresenter; Done hands the ticked ones back ("SELECTED_USERS").
 */
class RecommendReceiptActivity : BaseActivity(), RecommendUsersView {

    @Inject
    lateinit var presenter: RecommendUsersPresenter

    private lateinit var binding: RecommendReceiptBinding
    private lateinit var adapter: RecommendUsersAdapter
    /**
     * Empty until a filter sheet is applied; chosen turns it into the query map for every load.
     */
    private var filters = ArrayList<FilterModel>()

    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val SELECTED_USERS = "SELECTED_USERS"

        @JvmStatic
        fun createIntent(context: Context, courseId: Int): Intent =
            Intent(context, RecommendReceiptActivity::class.java).putExtra(PARAM_COURSE_ID, courseId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectRecommendReceiptActivity(this)
        super.onCreate(savedInstanceState)
        binding = RecommendReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = RecommendUsersAdapter(this, true)
        binding.rvData.layoutManager = LinearLayoutManager(this)
        binding.rvData.adapter = adapter
        binding.btnDone.setOnClickListener {
            // Only the ticked users are returned; leaving with back sets no result at all.
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(SELECTED_USERS, adapter.getSelectedItems()))
            finish()
        }
        binding.ivFilter.setOnClickListener { presenter.loadFilters() }
        binding.tvFilter.setOnClickListener { presenter.loadFilters() }
        presenter.onAttach(this)
        // The course id is -1 if missing; with no filters applied yet, the query map is empty.
        presenter.loadRecommendedUsers(true, intent.getIntExtra(PARAM_COURSE_ID, -1), "", chosen())
    }

    /** The picked filters as the server reads them. */
    private fun chosen() = HashMap<String, String?>(filters.pickedAsQuery())

    /**
     * Pairs with the onAttach in onCreate.
     */
    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showRecommendUsers(clear: Boolean, data: RecommendUserResponseModel.Data?) {
        // A clearing load replaces the rows; any later page is appended to them.
        adapter.addItems(!clear, data?.list ?: ArrayList())
        // The count is the number of rows shown, not the number ticked.
        binding.tvCount.text = adapter.itemCount.toString()
    }

    override fun showFilters(filters: GenericFiltersModel) {
        val sheet = FilterBottomSheet()
        // A response without filters opens an empty sheet.
        sheet.setFilterData(filters.getData()?.filters ?: arrayListOf())
        sheet.setFilterListener(object : FilterBottomSheet.FilterListener {
            override fun onApply(filters: ArrayList<FilterModel>) {
                // Replaces the stored filters, then reloads from the first page with them.
                this@RecommendReceiptActivity.filters = filters
                presenter.loadRecommendedUsers(true, intent.getIntExtra(PARAM_COURSE_ID, -1), "", chosen())
            }
        })
        sheet.show(supportFragmentManager, "filters")
    }

    override fun showErrorMessage(message: String?) = showMessage(message)
}
