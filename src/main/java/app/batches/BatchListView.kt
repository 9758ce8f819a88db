package app.batches

import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.ui.base.BaseView2

/**
 * The screen BatchListPresenter drives: loading state and each page of batches.
 */
interface BatchListView : BaseView2 {

    fun showLoading()

    fun hideLoading()

    fun showBatches(batches: BatchesListingModel.TotalBatchesNew, clear: Boolean)
}
