/*
 * Builds the JSON body for each step of a course purchase and sends it through the private helper
 * call, which shows the loader, subscribes on the io scheduler and delivers on the ui scheduler to
 * the view. The presenter keeps no purchase state between steps. The order id that the signed
 * payload and the subscribe calls need comes back through the view, and the view drives the order
 * of the steps.
 */
package co.valmera.app.ui.common.videostore.batchdetail

import batchdetail.OnlineBatchDetailView
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadData
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider

/**
 * The course screen's purchase presenter (made by batchdetail.BatchDetailPresenterProvider): the
 * cart's order (`v2/course/cart/addNew`, under the keys the bundle purchase's cart sends), the
 * gateways (`v2/course/payment/gateways`, source COURSE), the signed payload of the order for the
 * picked gateway (`v2/course/cart/signedPayload`) and the paid order recorded
 * (`v2/course/cart/subscribe`). A refused call is shown on the view with the server's message.
 */
class BatchDetailPresenterImpl(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<OnlineBatchDetailView>(dataManager, schedulerProvider, compositeDisposable), OnlineBatchDetailPresenter {

    override fun addToCart(courseId: Int, amount: Long, couponCode: String?, redemptionId: String?, isCouponApplied: Int, addressId: Int?) {
        // The course goes in as a one-element array; the coupon, redemption and address may be
        // null and are then held as JSON null members.
        val body = JsonObject().apply {
            add("courseList", JsonArray().apply { add(courseId) })
            addProperty("redemptionId", redemptionId)
            addProperty("currentAmount", amount)
            addProperty("couponCode", couponCode)
            addProperty("isCouponApplied", isCouponApplied)
            addProperty("addressId", addressId)
        }
        // Only the cart's data reaches the view, and its order id is what the later steps use.
        call(dataManager.addToCart(dataManager.accessToken, body)) { view.onCartLoaded(it.data) }
    }

    override fun fetchPaymentGateways() {
        // The org id is held as text: a numeric one such as "12" is sent as 12, and a missing or
        // non-numeric one is sent as null.
        call(dataManager.getPaymentGateways(dataManager.accessToken, organizationData?.orgId?.toIntOrNull(), "COURSE")) {
            view.onGatewaysLoaded(it)
        }
    }

    override fun fetchSignedPayload(orderId: String, method: String?) {
        val body = JsonObject().apply {
            addProperty("orderId", orderId)
            addProperty("methodName", method)
        }
        // When the answer has no data, the view still gets a payload carrying just the order id it
        // asked for, so it can go on with that order.
        call(dataManager.fetchSignedPayload(dataManager.accessToken, body)) { response ->
            view.onPaymentSigned(response.data ?: SignedPayloadData().also { it.orderId = orderId })
        }
    }

    override fun subscribeToCart(orderId: String, paymentId: String, amount: Long, state: String?, isCouponApplied: Int, redemptionId: String?, couponCode: String?) {
        val body = JsonObject().apply {
            addProperty("orderId", orderId)
            addProperty("state", state)
            addProperty("paymentTransactionId", paymentId)
            addProperty("totalAmount", amount)
            addProperty("isCouponApplied", isCouponApplied)
            addProperty("redemptionId", redemptionId)
            addProperty("couponCode", couponCode)
        }
        // The answer's body is not read; the view only reloads.
        call(dataManager.subscribeToCart(dataManager.accessToken, body)) { view.refreshTabs() }
    }

    /** Runs [request] with the loader shown; its answer goes to [onResult] while the view is there. */
    private fun <T : Any> call(request: Observable<T>, onResult: (T) -> Unit) {
        view?.showLoader()
        compositeDisposable.add(
            request.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Once the view is detached, neither the loader nor the answer is touched.
                    if (!isViewAttached) return@subscribe
                    view.hideLoader()
                    onResult(it)
                }, {
                    if (!isViewAttached) return@subscribe
                    view.hideLoader()
                    // An error that is not a RetrofitException is passed on as null.
                    handleError(it as? RetrofitException, null, null)
                })
        )
    }
}
