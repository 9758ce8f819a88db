/*
 * Base of the fee transaction pages. Subclasses supply the presenter, whether due dates show as
 * overdue, and the inject step that sets the presenter. onCreateView runs inject and attachView
 * before the view is handed to the base kit, and onViewCreated builds the adapter and listeners.
 * Every reload (refresh, search, filter apply) goes through loadData, which asks for the first
 * page with the current search and batch ids. Scrolling to the end asks for the next page with the
 * same filters. Answers come back through showTransactions and showBatches, and the view is
 * detached in onDestroyView.
 */
package co.valmera.app.ui.tutor.feemanagement

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentUnpaidUpcomingBinding
import co.valmera.app.R
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.utils.DeeplinkNavigator

/**
 * A page of the payments screen that lists fee transactions ([FeeTransactionAdapter], a row per
 * student's instalment): pull to refresh, the next page at the end of the list, a search, and a
 * filter of the tutor's batches ([BatchFilterAdapter]). A tapped row opens the student's profile
 * on its payments tab.
 */
abstract class FeeTransactionsFragment : BaseFragment(), FeeTransactionsView, FeeTransactionAdapter.FeeTransactionListener {

    /**
     * Nullable: if inject leaves it null, every call made through it is skipped.
     */
    abstract val presenter: FeeTransactionsContract?

    /** Whether due dates show as overdue (the unpaid page). */
    abstract val highlightOverdue: Boolean

    /**
     * Must set presenter, because onCreateView calls attachView right after it.
     */
    abstract fun inject()

    lateinit var binding: FragmentUnpaidUpcomingBinding
    private lateinit var adapter: FeeTransactionAdapter
    private var batches: List<BatchList> = emptyList()
    /**
     * Batch ids as the filter returns them. A set holds each id once, so each batch appears once
     * in the request parameter.
     */
    private val selectedBatchIds = HashSet<String>()
    /**
     * Null means no search. A blank query is stored as null.
     */
    private var search: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUnpaidUpcomingBinding.inflate(inflater, container, false)
        inject()
        presenter?.attachView(this)
        setRootView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View) {
        // Starts with an empty list; rows arrive only through showTransactions.
        adapter = FeeTransactionAdapter(requireContext(), arrayListOf(), this, highlightOverdue, false, presenter?.getBase())
        binding.rvUnpaidUpcoming.layoutManager = LinearLayoutManager(requireContext())
        binding.rvUnpaidUpcoming.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { loadData() }
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val atEnd = scrollY + v.height >= (v.getChildAt(0)?.height ?: 0)
            // Both checks compare with explicit false and true, so a null presenter fails them and
            // requests nothing.
            if (atEnd && presenter?.isLoading() == false && presenter?.hasMoreItems() == true) presenter?.loadTransactions(false, search, batchIdsParam())
        })
        binding.searchLayout.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                search = query?.takeIf { it.isNotBlank() }
                loadData()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the box after a search was applied reloads with no search. The search
                // != null check avoids a reload on every empty-text event when no search is
                // applied. Returning false leaves the SearchView's own handling in place.
                if (newText.isNullOrEmpty() && search != null) onQueryTextSubmit(null)
                return false
            }
        })
        binding.tvFilter.setOnClickListener { showBatchFilter() }
    }

    /** The first page again, and the batches of the filter; the base kit runs it when the page shows. */
    override fun loadData() {
        setDataLoaded(true)
        // reset true sends offset 0, so the adapter is cleared when this page arrives.
        presenter?.loadTransactions(true, search, batchIdsParam())
        presenter?.fetchBatches()
    }

    /** The picked batches as the server takes them ("[12,40]"), or null for all. */
    private fun batchIdsParam(): String? = selectedBatchIds.takeIf { it.isNotEmpty() }?.joinToString(",", "[", "]")

    override fun showTransactions(transactions: ArrayList<FeeTransaction>, reset: Boolean) {
        // The refresh spinner stops on every page, whether or not it is the first.
        binding.swipeRefresh.isRefreshing = false
        if (reset) adapter.clearTransactions()
        adapter.addTransactions(transactions)
        // The empty message shows only when the adapter holds no rows after this page is added.
        binding.tvNoTransactions.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun showBatches(batches: ArrayList<BatchList>) {
        this.batches = batches
    }

    override fun onTransactionClicked(transaction: FeeTransaction) {
        // A row without a student opens nothing.
        val student = transaction.student ?: return
        // Opens the USER_PROFILE deep link with the student's id as the first parameter and
        // "payments" as the second.
        DeeplinkNavigator.openDeeplink(requireContext(), DeeplinkModel().apply {
            screen = "USER_PROFILE"
            paramOne = student.id.toString()
            paramTwo = "payments"
        })
    }

    override fun onSelectionChanged(hasItems: Boolean) {}

    private fun showBatchFilter() {
        // Until fetchBatches has answered, or when the tutor has no batches, a message shows
        // instead of the dialog.
        if (batches.isEmpty()) return showMessage(getString(R.string.no_batches_to_filter))
        val dialog = Dialog(requireActivity(), R.style.movefilter)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_bottom_sheet_batch_filter)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val selectAll = dialog.findViewById<TextView>(R.id.tv_select_all)
        val viewAll = dialog.findViewById<TextView>(R.id.tv_view_all_batches)
        val filter = BatchFilterAdapter()
        filter.setInteractionListener(object : BatchFilterAdapter.BatchSelectionListener {
            override fun onSelectionCountChanged(selectedCount: Int) {}

            override fun onAllSelectionChanged(isSelected: Boolean) {
                selectAll.setText(if (isSelected) R.string.unselect_all_caps else R.string.select_all_caps)
            }
        })
        filter.setData(batches)
        // The dialog opens with the applied selection. Ticks changed and then closed without Apply
        // are dropped.
        filter.applySelectedBatches(selectedBatchIds)
        dialog.findViewById<RecyclerView>(R.id.rv_batches).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = filter
        }
        // The label's current text decides between select all and deselect all, so it has to match
        // the texts set in onAllSelectionChanged.
        selectAll.setOnClickListener { if (selectAll.text == getString(R.string.select_all_caps)) filter.selectAll() else filter.deselectAll() }
        // View all appears only when there are more than five batches.
        viewAll.visibility = if (batches.size > 5) View.VISIBLE else View.GONE
        viewAll.setOnClickListener {
            filter.toggleExpanded()
            viewAll.setText(if (filter.isExpanded()) R.string.view_less else R.string.view_all)
        }
        dialog.findViewById<View>(R.id.iv_sheet_cross).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.tv_apply).setOnClickListener {
            // Apply replaces the whole selection and reloads from the first page. An empty
            // selection makes batchIdsParam null, which requests all batches.
            selectedBatchIds.clear()
            selectedBatchIds.addAll(filter.getSelectedBatchIds())
            dialog.dismiss()
            loadData()
        }
        dialog.show()
    }

    override fun onDestroyView() {
        // Detached before the base teardown.
        presenter?.detachView()
        super.onDestroyView()
    }
}
