/*
 * Shows the history of one enquiry, loaded page by page through the injected history presenter.
 * The first page is requested in onCreate after onAttach. Later pages are requested by the scroll
 * listener once the list cannot scroll further down, unless the presenter reports no more items or
 * a load in progress. Each page arrives in onEnquiryHistoryFetched and is appended to the history
 * list that the anonymous adapter reads. hideProgress also clears the presenter's loading flag,
 * which allows the next page to be requested.
 */
package co.valmera.app.ui.tutor.enquiry.details.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.enquiry.EnquiryHistoryContract
import app.enquiry.EnquiryHistoryPresenter
import app.enquiry.EnquiryHistoryView
import app.ui.binding.EnquiryHistoryBinding
import co.valmera.app.R
import co.valmera.app.data.model.enquiry.EnquiryHistoryList
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.DateUtils
import javax.inject.Inject

/**
 * An enquiry's history ([PARAM_ENQUIRY_ID]), paged in from EnquiryHistoryPresenter as the list
 * reaches its end: each row reads what happened (the follow-up's kind and status) and when.
 */
class EnquiryHistoryActivity : BaseActivity(), EnquiryHistoryView {

    @Inject
    lateinit var presenter: EnquiryHistoryContract

    lateinit var binding: EnquiryHistoryBinding
    /**
     * Grows only by appending pages and is never cleared, so each screen instance starts empty and
     * keeps every page it loaded.
     */
    val history = ArrayList<EnquiryHistoryList.EnquiryHistory>()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectEnquiryHistoryActivity(this)
        super.onCreate(savedInstanceState)
        binding = EnquiryHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing enquiry id is read as 0, and a missing caretaker tutor id as -1. Both values
        // are passed unchanged into every page request.
        val enquiryId = intent.getIntExtra(PARAM_ENQUIRY_ID, 0)
        val caretakerTutorId = intent.getIntExtra(PARAM_CARETAKER_TUTOR_ID, -1)
        binding.rvEnquiryHistory.layoutManager = LinearLayoutManager(this)
        binding.rvEnquiryHistory.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Each row is a bare TextView created in code, with no layout inflated.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun getItemCount() = history.size
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // A type of 1 picks the first entry of enquiry_history_kinds (index type - 1). A
                // null type gives index -1, and getOrNull turns that or any out-of-range type into
                // an empty kind. A missing status or unparsable endTime also becomes empty text.
                val entry = history[position]
                (holder.itemView as TextView).text = getString(R.string.enquiry_history_row,
                    resources.getStringArray(R.array.enquiry_history_kinds).getOrNull((entry.type ?: 0) - 1).orEmpty(), entry.status.orEmpty(),
                    DateUtils.convertFormat(entry.endTime, DateUtils.getDefaultFormat(), DateUtils.DISPLAY_FORMAT).orEmpty())
            }
        }
        binding.rvEnquiryHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page once the end of the list shows.
                if (!recyclerView.canScrollVertically(1) && presenter.hasMoreItems() && !presenter.isLoading()) {
                    // The hasMoreItems and isLoading checks keep repeated scroll events at the
                    // bottom from requesting the same page twice.
                    presenter.loadEnquiryHistory(enquiryId, caretakerTutorId)
                }
            }
        })
        (presenter as EnquiryHistoryPresenter).onAttach(this)
        presenter.loadEnquiryHistory(enquiryId, caretakerTutorId)
    }

    override fun onDestroy() {
        (presenter as EnquiryHistoryPresenter).onDetach()
        super.onDestroy()
    }

    override fun showProgress() = showLoading()

    override fun hideProgress() {
        hideLoading()
        // The presenter's loading flag is reset here, on the view side, so paging only continues
        // if hideProgress is called after each page.
        presenter.setLoading(false)
    }

    override fun onEnquiryHistoryFetched(history: ArrayList<EnquiryHistoryList.EnquiryHistory>) {
        // Pages are appended rather than replacing earlier rows.
        this.history.addAll(history)
        binding.rvEnquiryHistory.adapter?.notifyDataSetChanged()
    }

    companion object {
        const val PARAM_ENQUIRY_ID = "PARAM_ENQUIRY_ID"
        const val PARAM_CARETAKER_TUTOR_ID = "ENQUIRY_CARETAKER_TUTOR_ID"

        /**
         * Puts both extras read in onCreate, under the keys defined below.
         */
        @JvmStatic
        fun createIntent(context: Context, enquiryId: Int, caretakerTutorId: Int): Intent =
            Intent(context, EnquiryHistoryActivity::class.java)
                .putExtra(PARAM_ENQUIRY_ID, enquiryId)
                .putExtra(PARAM_CARETAKER_TUTOR_ID, caretakerTutorId)
    }
}
