/*
 * Checks a coupon code by sending a GraphQL query, built with the user's access token and the
 * code, through the data manager's coupon fetch. The request runs on the I/O scheduler and its
 * result is handled on the UI scheduler. An error message in the response is shown as an error, a
 * coupon model is shown as a coupon, and a null model or a failed request both fall back to a
 * message for the code that was entered.
 */
package coupon2

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import com.google.gson.JsonObject
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class CouponPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<CouponListView>(dataManager, schedulerProvider, compositeDisposable),
    CreateCouponView {
    /**
     * The query takes the $token and $code variables named in buildRequestJson, and its trailing
     * mapper block turns a missing coupon into an empty coupon list.
     */
    var couponQuery =
        "query(\$token : String! ,\$code : String!){\n  withAuth(token:\$token){\n    user{\n      coupon(code:\$code)\n      {\n        id\n      }\n    }\n  }\n}\nmapper<safejs-\n       if(!data.withAuth.user.coupon){\n       return {data:{coupon:[]}} }\n      return {data: {coupon: data.withAuth.user.coupon}} -js>"

    /**
     * The body has the shape {"variables": {"token": …, "code": …}, "query": couponQuery}, and
     * Gson stores a null code as JSON null.
     */
    private fun buildRequestJson(code: String?): JsonObject {
        return JsonObject().apply {
            add("variables", JsonObject().also {
                it.addProperty("token", getDataManager().getAccessToken())
                it.addProperty("code", code)

            })
            addProperty("query", couponQuery)
        }
    }

    override fun checkCouponCode(code: String?) {
        // The subscription is held in the presenter's shared composite disposable, not in a local
        // variable.
        getCompositeDisposable().add(getDataManager().fetchCouponCode(buildRequestJson(code)).
        subscribeOn(getSchedulerProvider().io()).
        observeOn(getSchedulerProvider().ui()).
        subscribe({ model: CouponBaseModel? ->
            model?.errors?.firstOrNull()?.message?.let {
                getView()?.showError(it)    //sending message that are received from callback on coupon verification
            } ?: kotlin.run {
                if (model != null)
                    getView().showCoupon(model)
                else
                    getView().showCouponMessage(code)
            }
        }, {
            // Any failure of the fetch ends the same way as a null model, with a message for the
            // code.
            getView().showCouponMessage(code)
        }
        ))
    }
}
