/*
 * Loads the users of one coupon in pages through a query request. buildRequestBody packs the
 * token, offset, limit and coupon code under "variables", next to the query text.
 * loadCouponStudents sends that body, checks for errors, advances the offset and passes the
 * response to the view. hasMore and isLoading are exposed so the list can ask for more while
 * scrolling.
 */
package app.coupon3

import schedulers.SchedulerProvider
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CouponStudentPresenter @Inject constructor(dataManager: DataManager, scheduler: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<CouponStudentListView?>(dataManager, scheduler, compositeDisposable), CouponDetailsView {

    private var offset = 0
    /**
     * Page size; a full page of 20 users moves the offset forward.
     */
    private var limit = 20
    private var hasMore = true
    /**
     * The trailing mapper block turns a missing coupon into coupon null. Users then comes back
     * null and the paging state is left unchanged.
     */
    private var query = "query (\$token: String!, \$code:String,\$limit : Int,\$offset : Int ){\n" +
            "  withAuth(token: \$token) {\n" +
            "    user {\n" +
            "     coupon(code:\$code){\n" +
            "      name\n" +
            "      couponType\n" +
            "      userCount\n" +
            "      users(limit:\$limit,offset:\$offset){\n" +
            "        id\n" +
            "        name\n" +
            "        mobile\n" +
            "        imageUrl\n" +
            "      }}" +
            "}}}\n" +
            "\n" +
            "mapper<safejs-\n" +
            "if(!data.withAuth.user.coupon){\n" +
            "return {data:{coupon:null}} }\n" +
            "return {data: {coupon: data.withAuth.user.coupon}} -js>"
    private var isLoading = false

    /**
     * Reads offset and limit at call time, so resetPaging must run before this is built, as it
     * does in loadCouponStudents.
     */
    private fun buildRequestBody(code: String?): JsonObject {
        val body = JsonObject()
        val asJsonObject =  JsonObject()
        asJsonObject.addProperty("token", dataManager.accessToken)
        asJsonObject.addProperty("offset", offset)
        asJsonObject.addProperty("limit", limit)
        asJsonObject.addProperty("code", code)
        body.add("variables", asJsonObject)
        body.addProperty("query", query)
        return body
    }

    override fun loadCouponStudents(reset: Boolean, couponCode: String?) {
        // Returns before setting isLoading, so no request is made and the flag keeps its old
        // value.
        if (!isViewAttached) return
        view?.showDialog()
        isLoading = true
        // reset true starts from offset 0 with more pages assumed; false continues from the
        // stored offset.
        if (reset)
            resetPaging()
        compositeDisposable.add(
            dataManager.fetchStudentDetails(buildRequestBody(couponCode))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ couponResponseModel ->
                    if (!isViewAttached) return@subscribe
                    view?.hideDialog()
                    val errors = couponResponseModel?.errors
                    if (errors != null) {
                        // Only the first error's message is shown. If the message or the view is
                        // null, the response falls through and is handled as a normal one.
                        val errorMessage = errors[0].message
                        val view = view
                        if (errorMessage != null && view != null) {
                            isLoading = false
                            view.showError(errorMessage)
                            return@subscribe
                        }
                    }
                    // The loading flag is cleared here for a normal response; a shown error or a
                    // failure clears it in its own branch.
                    isLoading = false
                    val users = couponResponseModel?.data?.coupon?.users
                    if (users != null) {
                        // Example: 20 users at offset 0 set hasMore true and move offset to 20; 7
                        // users set hasMore false. Null users change neither.
                        if (users.size < limit) {
                            hasMore = false
                        } else {
                            hasMore = true
                            offset += limit
                        }
                    }
                    // The response is passed on even when users is null.
                    view?.showCouponStudents(reset, couponResponseModel)
                }, {
                    // Network failures clear the loading flag, hide the dialog and show the error.
                    isLoading = false
                    // isLoading is cleared before this check, unlike the success path.
                    if (!isViewAttached) return@subscribe
                    view?.hideDialog()
                    view?.showError(it.message)
                }))

    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun getHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    private fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

}
