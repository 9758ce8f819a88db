/*
 * Loads a tutor's coupons a page at a time and lets the list screen delete a coupon or switch it
 * between active and inactive. Each action builds a Gson body with the access token, the query
 * text and its variables. It sends the body through `DataManager` on the io scheduler and hands
 * the result to the view on the ui scheduler. The `offset`, `hasMore` and `loading` fields carry
 * paging state between calls. A reset must clear `offset` before the list request is built,
 * because the request reads `offset` when it is made.
 */
package coupons

import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponEditResponse
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class CouponListPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<CouponListingView?>(dataManager, schedulerProvider, compositeDisposable), CouponFormView {

    /**
     * Set to true before each list fetch. It is cleared on a failed request, or on a response with
     * no error message.
     */
    private var loading: Boolean = false
    /**
     * Read by the view through hasMorePages. Only a page returned with fewer than pageSize coupons
     * turns it off; a reset turns it back on.
     */
    private var hasMore: Boolean = true
    /**
     * Start index of the next page to request. It grows by pageSize after each full page.
     */
    private var offset: Int = 0
    /**
     * GraphQL list query with token, limit, offset and search variables. The script after the
     * query, between the mapper markers, reads a total count under a key built from the tutor id
     * and passes the coupons through couponListing.
     */
    private val listCouponQuery = "query (\$token: String!, \$limit : Int,  \$offset : Int,\$search : String ) {\n  withAuth(token: \$token) {\n    user {\n      language\n      region\n      tutor{\n        id\n        coupons(limit:\$limit, offset: \$offset, couponType:ALL, courseIds:[], userIds: [], search:\$search ){\n       id\n       name\n       code\n       startDateTime\n       endDateTime\n       amount\n       maxAmount\n       couponType\n       discountType\n       isActive\n       isDeleted\n       isExpired\n       isLifetime\n       isExhausted\n       isEditable\n       redeemCount(state: SETTLED)\n         \n        }\n      }\n      \n    }\n  }\n}\nmapper<safejs-\nconst totalCount = data[\"tutor_\"+data.withAuth.user.tutor.id+\"_coupons_total\"]\ndata = couponListing(data.withAuth.user.tutor.coupons, totalCount, data.withAuth.user.language, data.withAuth.user.region);\nif(data!=null){\ndata.totalCount = totalCount;}\n-js>"
    /**
     * Mutation that sets isActive on the coupon found by code.
     */
    private val toggleCouponQuery =
        "mutation(\$token: String!,\$code: String!,\$isActive : Boolean){\n  mutationWithAuth(token:\$token){\n    update{\n      coupon(code:\$code){\n       update(isActive:\$isActive){\n        id\n      }\n        \n      }\n    }\n  }\n}\nmapper<safejs-\ndata = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n-js> "
    /**
     * Mutation that runs deleteCoupon on the coupon found by code.
     */
    private val deleteCouponQuery =
        "mutation(\$token: String!,\$code: String! ){\n  mutationWithAuth(token:\$token){\n    update{\n      coupon(code:\$code){\n        deleteCoupon\n        \n      }\n    }\n  }\n}\nmapper<safejs-\ndata = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon : null ;\n-js> "
    private val pageSize = 20
    /**
     * Set to 1 on every list response and settable through setCurrentPage. This class never reads
     * it.
     */
    private var currentPage = 0

    override fun loadCoupons(reset: Boolean, search: String) {
        if (isViewAttached) {
            mvpView?.showLoading()
            setLoading(true)
            if (reset)
                // When reset is true, paging restarts from offset 0 so the list is reloaded
                // from the top.
                resetPagination()
            run {

                // buildListRequest runs here, before subscribing, so the offset it captures is the
                // one left after any reset above.
                compositeDisposable.add(dataManager.fetchCouponList(buildListRequest(search))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { response: CouponListingBaseModel? ->
                            currentPage = 1
                            // The view may have detached while the request ran, so nothing on it
                            // is touched unless it is still attached.
                            if (isViewAttached){
                                mvpView?.hideLoading()
                                // Only the first error's message is shown. The success branch runs
                                // only when this chain gives null.
                                response?.getErrors()?.get(0)?.getMessage()?.let {
                                    mvpView?.showError(it)
                                } ?: run {
                                    setLoading(false)
                                    // A full page means more coupons may follow, so move the offset on
                                    response?.getCouponModel()?.getCoupons()?.let { list ->
                                        if (list.size < pageSize) {
                                            setHasMore(false)
                                        } else {
                                            setHasMore(true)
                                            offset += pageSize
                                        }
                                    }
                                    // Passes back reset and search so the view knows which request
                                    // this page answers.
                                    mvpView?.onCouponUpdated(reset, response, search)
                                }
                            }
                        },
                        { throwable: Throwable ->
                            setLoading(false)
                            // The loading flag is cleared before this check, so a detached view
                            // does not leave it stuck on.
                            if (!isViewAttached) return@subscribe
                             // On failure the spinner is hidden, the loading flag is cleared and
                             // the error is shown.
                             mvpView?.hideLoading()
                             // A throwable that is not a RetrofitException reaches handleError as
                             // null.
                             handleError(throwable as? RetrofitException, null, null)
                         }
                    ))
            }

        }
    }

    /**
     * On success, onCouponEdited is called with true as its second argument and false as its
     * third. A response error shows its first message instead.
     */
    override fun deleteCoupon(couponCode: String) {
        compositeDisposable.add(
            dataManager.deleteCoupon(buildDeleteBody(couponCode))
                .subscribeOn(
                    schedulerProvider.io()
                )
                .observeOn(
                    schedulerProvider.ui()
                )
                .subscribe(
                    { response: CouponEditResponse? ->
                        response?.getErrors()?.get(0)?.getMessage()?.let {
                            mvpView?.showError(it)
                        } ?: run {
                            mvpView!!.onCouponEdited(response, true, false)
                        }
                    }, { handleError(it as? RetrofitException, null, null) }
                )
        )
    }

    /**
     * On success, onCouponEdited gets false for the second argument and the requested isActive
     * state as the third.
     */
    override fun updateActiveStatus(couponCode: String, isActive: Boolean) {
        compositeDisposable.add(
            dataManager.makeCouponActiveInactive(buildToggleBody(couponCode, isActive))
                .subscribeOn(
                    schedulerProvider.io()
                )
                .observeOn(
                    schedulerProvider.ui()
                )
                .subscribe(
                    { response: CouponEditResponse? ->
                        response?.getErrors()?.get(0)?.getMessage()?.let {
                            mvpView?.showError(it)
                        } ?: run {
                            mvpView!!.onCouponEdited(response, false, isActive)
                        }
                    }, { handleError(it as? RetrofitException, null, null) }
                )
        )
    }

    /**
     * Called only when loadCoupons gets reset = true.
     */
    private fun resetPagination() { offset = 0; hasMore = true }
    /**
     * Builds a body shaped as {variables: {token, offset, limit, search}, query}. The offset is
     * read at call time.
     */
    private fun buildListRequest(search: String): JsonObject {
        return JsonObject().apply {
            add("variables", JsonObject().apply {
                addProperty("token", dataManager.getAccessToken())
                addProperty("offset", offset)
                addProperty("limit", pageSize)
                addProperty("search", search)
            })
            addProperty("query", listCouponQuery)
        }
    }

    /**
     * Builds a body shaped as {query, variables}. Its Boolean argument is forwarded to
     * buildToggleVariables.
     */
    fun buildToggleBody(coupenId: String, isDeleted: Boolean?): JsonObject {
        return JsonObject().apply {
            addProperty("query", toggleCouponQuery)
            add("variables", buildToggleVariables(coupenId, isDeleted))
        }
    }

    /**
     * The Boolean is sent as the isActive variable. A null value is written as a JSON null.
     */
    fun buildToggleVariables(coupenId: String, isDeleted: Boolean?): JsonObject {
        return JsonObject().apply {
            addProperty("token", dataManager.accessToken)
            addProperty("code", coupenId)
            addProperty("isActive", isDeleted)
        }
    }

    /**
     * Builds the delete body, pairing deleteCouponQuery with the token and coupon code.
     */
    fun buildDeleteBody(b: String) = JsonObject().apply {
        addProperty("query", deleteCouponQuery)
        add("variables", buildDeleteVariables(b))
    }

    fun buildDeleteVariables(couponId: String): JsonObject {
        return JsonObject().apply {
            addProperty("token", dataManager.accessToken)
            addProperty("code", couponId)
        }
    }
    /**
     * Overwrites currentPage, which each list response also sets to 1.
     */
    fun setCurrentPage(value: Int) { currentPage = value }

    /**
     * Also used by loadCoupons after each page to record whether another may follow.
     */
    fun setHasMore(value: Boolean) { hasMore = value }
    

    /**
     * Lets the view decide whether to ask for another page.
     */
    override fun hasMorePages() = hasMore
    

    /**
     * Returns the loading flag that loadCoupons sets before a fetch.
     */
    override fun isLoading() = loading
    /**
     * Set around each list fetch by loadCoupons.
     */
    fun setLoading(value: Boolean) { loading = value }


}
