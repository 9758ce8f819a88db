package app.batches

import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.ui.base.BaseView3

/**
 * The screen BatchListPresenter drives: loading state and each page of batches.
 */
interface BatchListView : BaseView3 {

    fun showLoading()

    fun hideLoading()

    fun showBatches(batches: BatchesListingModel.TotalBatchesNew, clear: Boolean)
}
