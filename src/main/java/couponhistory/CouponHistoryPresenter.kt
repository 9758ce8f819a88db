/*
 * Fetches the change history of one coupon by its code and passes it to the view. fetchHistory
 * builds a GraphQL-style body holding the access token and the code, runs the request on the IO
 * scheduler and handles the result on the UI thread. Each subscription is added to the composite
 * disposable.
 */
package couponhistory

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class CouponHistoryPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<CouponHistoryView>(dataManager, schedulerProvider, compositeDisposable), CouponHistoryContract {

    /**
     * Asks for the coupon's update history, creator and amounts, plus the user's id, language and
     * region; the trailing mapper block is sent as part of the query text.
     */
    var couponHistoryQuery = "query (\$token: String!,\$code:String!){\n  withAuth(token: \$token) {\n    user {\n      id\n      language\n      region\n      coupon(code:\$code) {\n        updateHistory {\n          oldVal\n          updatedBy {\n            id\n            name\n          }\n          updatedAt\n          newVal\n          key\n        }\n        createdAt\n        createdBy {\n          id\n          name\n        }\n        amount\n        discountType\n        maxAmount\n      }\n    }\n  }\n}\n\nmapper<safejs-\ndata = mapHistoryUI(data.withAuth.user.coupon, data.withAuth.user.id, data.withAuth.user.language, data.withAuth.user.region);\n-js>\n"

    /**
     * The body has the shape {variables: {token, code}, query}, and the token is read from
     * dataManager on every call.
     */
    private fun buildHistoryRequest(code: String): JsonObject {
        val variableObj = JsonObject()
        variableObj.addProperty("token", dataManager.accessToken)
        variableObj.addProperty("code", code)

        val jsonObject = JsonObject()
        jsonObject.add("variables", variableObj)
        jsonObject.addProperty("query", couponHistoryQuery)

        return jsonObject
    }

    /**
     * If the result is null, or its first error has no message, the let chain yields null and
     * showHistory runs instead.
     */
    private fun onHistoryFetched(couponHistory: CouponHistoryBaseModel?) {
        // Shows the first error message if there is one, otherwise the history
        couponHistory?.getErrors()?.let { errors ->
            errors[0].message?.let { message ->
                getView()?.showError(message)
            }
        } ?: view.showHistory(couponHistory)
    }

    /**
     * A failure without a message falls back to the throwable's toString.
     */
    override fun fetchHistory(code: String) {
        val observable = dataManager.fetchHistoryList(buildHistoryRequest(code))
                .subscribeOn(schedulerProvider.ioThread())
                .observeOn(schedulerProvider.uiThread())

        // Request failures are reported to the view as an error.
        compositeDisposable.add(observable.subscribe({
            this.onHistoryFetched(it)
        }, { getView()?.showError(it.message ?: it.toString()) }))
    }

}
