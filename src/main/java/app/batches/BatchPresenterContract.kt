package app.batches

import co.valmera.app.ui.base.BaseView2

/**
 * What the tutor batch list asks of its presenter: paged fetches of the batch list.
 */
interface BatchPresenterContract : BaseView2 {

    fun fetchBatches(clear: Boolean, search: String?, sortType: String?, parameter: Int)

    fun canLoadMore(): Boolean

    fun isLoading(): Boolean

    fun resetPaging()
}
