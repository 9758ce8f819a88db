package co.valmera.app.ui.common.videostore.batchdetail

import batchdetail.OnlineBatchDetailView

/**
 * The presenter of OnlineBatchDetailActivity (its injector sets it): the course's purchase, written
 * from what its view (the first commit's OnlineBatchDetailView) is told: the cart's order, the
 * payment gateways, the order's signed payment payload, and the paid order recorded.
 */
interface OnlineBatchDetailPresenter {
    fun onAttach(mvpView: OnlineBatchDetailView)

    fun onDetach()

    /** The cart's order for the course ([OnlineBatchDetailView.onCartLoaded]). */
    fun addToCart(courseId: Int, amount: Long, couponCode: String?, redemptionId: String?, isCouponApplied: Int, addressId: Int?)

    /** The org's payment gateways for a course ([OnlineBatchDetailView.onGatewaysLoaded]). */
    fun fetchPaymentGateways()

    /** The order's payment payload signed for the picked gateway ([OnlineBatchDetailView.onPaymentSigned]). */
    fun fetchSignedPayload(orderId: String, method: String?)

    /** Records the order paid with the gateway's payment ([OnlineBatchDetailView.refreshTabs]). */
    fun subscribeToCart(orderId: String, paymentId: String, amount: Long, state: String?, isCouponApplied: Int, redemptionId: String?, couponCode: String?)
}
