/*
 * Loads pages of settled coupon redemptions for a view, optionally for one coupon code, by sending
 * a query text with variables through the data manager. fetchCouponRedemptions builds the payload
 * from the shared offset and page size. It subscribes on the io scheduler and delivers on the ui
 * scheduler. A success advances offset by one page only when a full page came back, and sets
 * hasMore to match. The view can read hasMore and isLoading to decide whether to ask for more;
 * passing reset starts again at offset zero.
 */
package app.coupon

import schedulers.SchedulerProvider
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CouponRedemptionPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<CouponView>(
    dataManager, schedulerProvider, compositeDisposable
), CouponRedemptionContract {

    private var page: Int = 0;
    override fun fetchCouponRedemptions(reset: Boolean, couponCode : String?) {

        // Nothing is requested while no view is attached, so loading is not set in that case.
        if (!isViewAttached()) return

        val couponView = getView()

        couponView?.showLoading()
        setLoading(true)

        // Reset has to run before buildPayload, which reads offset; done later, the first page
        // would go out with the old offset.
        if (reset)
            resetOffset()

        val payload = buildPayload(couponCode)


        getCompositeDisposable().add(
            getDataManager().fetchCouponUsageList(payload)
                .subscribeOn(
                    getSchedulerProvider()
                        .io()
                )
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ model ->
                    setPage(1)
                    // The view may have detached while the call ran, so attachment is checked
                    // again before any view callback.
                    isViewAttached().also { attached ->
                        if(attached){
                            val couponView = getView()
                            couponView?.hideLoading()

                            // Only the first error's message is shown; when it is non-null the
                            // handler returns early, so the view gets no data callback.
                            model?.errors?.let { errors ->
                                errors[0].message?.let { errorMessage ->
                                    setLoading(false)
                                    getView()?.showError(errorMessage)
                                }?.let { return@subscribe }
                            }
                            setLoading(false)
                            if (model != null && model.data != null && model.data?.redeems != null) {
                                // A short page ends paging: 12 redeems with pageSize 20 sets
                                // hasMore to false and leaves offset alone, while 20 redeems moves
                                // offset from 0 to 20 for the next call.
                                if ((model.data?.redeems?.size ?: 0) < pageSize) {
                                    setHasMore(false)
                                } else {
                                    setHasMore(true)
                                    offset += pageSize
                                }
                            }


                            // This is also reached when model, its data or redeems is null, so the
                            // view must cope with an empty result; reset tells it whether to
                            // replace or append.
                            getView()?.onCouponRedemptionsFetched(reset, model)
                        }

                    }
                }, {

                    // Errors hide the spinner, clear loading and show the error; offset is unchanged.
                    setLoading(false)
                    // loading is cleared whether or not the view is still attached, so isLoading
                    // reports false after a failure.
                    isViewAttached().also { attached ->
                        if(attached){
                            val couponView = getView()
                            couponView?.hideLoading()
                            couponView?.showError(it.message ?: it.toString())
                        }
                    }

                })
        )
    }

    /**
     * offset grows by pageSize for each full page and returns to 0 in resetOffset.
     */
    private var offset = 0
    private var pageSize = 20
    private var loading = false
    private var hasMore = true

    override fun hasMore(): Boolean = hasMore
    override fun isLoading(): Boolean = loading

    fun setPage(page: Int) {
        this.page = page
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Puts the token, offset, limit and couponCode into a variables object next to the query text;
     * a null couponCode is added as a JSON null.
     */
    private fun buildPayload(couponCode: String?): JsonObject {
        val jsonObject = JsonObject()
        val variableObject = JsonObject()
        variableObject.addProperty("token", getDataManager().accessToken)
        variableObject.addProperty("offset", offset)
        variableObject.addProperty("limit", pageSize)
        variableObject.addProperty("couponCode", couponCode)
        jsonObject.add("variables", variableObject)
        jsonObject.addProperty("query", query)
        return jsonObject
    }

    private fun resetOffset() {
        offset = 0
        setHasMore(true)
    }

    /**
     * Asks only for SETTLED redeems. The closing mapper block reshapes the result so that
     * data.redeems is null with a total of 0 when the user has no redeems.
     */
    private val query =
        "query (\$token: String!,\$couponCode :String,\$limit:Int,\$offset:Int) {\n" +
                "  withAuth(token: \$token) {\n" +
                "    user{\n" +
                "      redeems(couponCode:\$couponCode,limit:\$limit,offset:\$offset, state: SETTLED){\n" +
                "        id\n" +
                "      \n" +
                "        discountAmount\n" +
                "        initialAmount\n" +
                "        discountedAmount\n" +
                "        redeemedAt\n" +
                "        user{\n" +
                "          id\n" +
                "          name\n" +
                "          mobile\n" +
                "          imageUrl\n" +
                "        }\n" +
                "        coupon{\n" +
                "          id\n" +
                "          name\n" +
                "          code\n" +
                "          redeemCount(state: SETTLED)\n" +
                "        }\n" +
                "        courses{\n" +
                "          id\n" +
                "          name\n" +
                "          price\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "mapper<safejs-\n" +
                "if(!data.withAuth.user.redeems){\n" +
                "return {data:{redeems:null,redeems_total:0}} }\n" +
                "return {data: {redeems: data.withAuth.user.redeems,redeems_total:data.redeems_total}}" +
                " -js>\n" +
                "}"
}
