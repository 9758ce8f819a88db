package app.dalmero

import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.ui.base.BaseView2

/**
 * The payments tab of a user's profile: the fee summary and the due, upcoming and paid
 * instalments, or an empty state when there are none.
 */
interface PaymentsView : BaseView2 {

    fun showProgress()

    fun hideProgress()

    fun showMessage(message: String?)

    fun loadPayments()

    fun showRefreshing()

    fun hideRefreshing()

    fun showPayments(data: PaymentsResponseModel.Data.ResponseData?)

    fun showEmptyState()
}
