package co.valmera.app.ui.tutor.feemanagement

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider

/** What a fee transactions page (unpaid, upcoming) is shown by its presenter. */
interface FeeTransactionsView : BaseView2 {
    /** A page of transactions; [reset] when it is the first page (the list starts over). */
    fun showTransactions(transactions: ArrayList<FeeTransaction>, reset: Boolean)

    /** The tutor's batches, for the batch filter. */
    fun showBatches(batches: ArrayList<BatchList>)
}

/** A fee transactions page's presenter as the page sees it. */
interface FeeTransactionsContract : BaseView2 {
    fun attachView(view: FeeTransactionsView)

    fun detachView()

    /** The first page again ([reset]) or the next one, of the transactions of the picked batches. */
    fun loadTransactions(reset: Boolean, search: String?, batchIds: String?)

    fun fetchBatches()

    fun hasMoreItems(): Boolean

    fun isLoading(): Boolean

    /** The base kit, whose tax value the rows add to their amounts. */
    fun getBase(): BaseView
}

/**
 * Loads the fee transactions of one [type] ("unpaid", "upcoming") page by page: of the tutor a
 * caretaker picked (or the signed-in tutor's), narrowed to the picked batches and the search.
 */
open class FeeTransactionsPresenter(
    private val type: String,
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<FeeTransactionsView>(dataManager, schedulerProvider, compositeDisposable), FeeTransactionsContract {

    private var offset = 0
    private var loading = false
    private var moreItems = true
    private var generation = 0

    override fun loadTransactions(reset: Boolean, search: String?, batchIds: String?) {
        if (reset) {
            offset = 0
            generation++
        }
        val requestGeneration = generation
        loading = true
        val tutorId = dataManager.caretakerTutorId.takeIf { it != -1 }
        compositeDisposable.add(dataManager.getFeeTransactions(dataManager.accessToken, search, type, PAGE_SIZE, offset, null, null, tutorId, batchIds)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (requestGeneration != generation) return@subscribe
                loading = false
                val transactions = it.data ?: arrayListOf()
                offset += transactions.size
                moreItems = transactions.size == PAGE_SIZE
                if (isViewAttached) view.showTransactions(transactions, reset)
            }) {
                if (requestGeneration != generation) return@subscribe
                loading = false
                handleError(it as? RetrofitException, Bundle().apply {
                    putBoolean("PARAM_RESET", reset)
                    putString("PARAM_SEARCH", search)
                    putString("PARAM_BATCH_IDS", batchIds)
                }, "API_GET_FEE_TRANSACTIONS")
            })
    }

    override fun fetchBatches() {
        val tutorId = dataManager.caretakerTutorId
        val batches = if (tutorId != -1) dataManager.getTotalBatchesWithLimitedStudentsCaretaker(dataManager.accessToken, tutorId.toString(), null)
        else dataManager.getTotalBatchesWithLimitedStudents(dataManager.accessToken, null)
        compositeDisposable.add(batches
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ if (isViewAttached) view.showBatches(it.totalBatches?.batchesList ?: arrayListOf()) }) {
                handleError(it as? RetrofitException, null, "API_GET_BATCHES")
            })
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        when (tag) {
            "API_GET_FEE_TRANSACTIONS" -> loadTransactions(bundle?.getBoolean("PARAM_RESET") ?: true, bundle?.getString("PARAM_SEARCH"), bundle?.getString("PARAM_BATCH_IDS"))
            "API_GET_BATCHES" -> fetchBatches()
        }
    }

    override fun hasMoreItems() = moreItems

    override fun isLoading() = loading

    companion object {
        const val PAGE_SIZE = 20
    }
}
