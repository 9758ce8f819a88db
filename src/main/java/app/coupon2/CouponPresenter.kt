/*
 * Drives a coupon screen: it pages through courses, loads recommended filters, and sends coupon
 * create, update and course-filter mutations. Every request subscribes on the io scheduler, is
 * observed on the ui scheduler and is added to compositeDisposable, and results reach the view
 * only through its callbacks. Course paging keeps offset, hasMore and loading between calls, so a
 * fetchCourses2 call with reset=true starts a fresh list and later calls with reset=false fetch
 * the pages after it. Each mutation body pairs one of the three GraphQL strings with a variables
 * object and is sent through dataManager.CreateCoupon.
 */
package app.coupon2

import android.text.TextUtils
import android.util.Log
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class CouponPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<CouponContract.CouponView>(dataManager, schedulerProvider, compositeDisposable), CouponContract.CouponPresenter {

    /*
    * Pagination Fields
    * */
    private var pageSize = 20
    /**
     * Set true when a course fetch starts and false when it answers, and reported through
     * isLoading.
     */
    private var loading = false
    /**
     * Stays true until a course page comes back shorter than pageSize, and resetPagination sets it
     * back to true.
     */
    private var hasMore = true
    /**
     * Start index of the next course page: it grows by pageSize only after a full page arrives and
     * goes back to 0 on reset.
     */
    private var offset = 0

    /**
     * Create mutation; the trailing mapper block, as written, reshapes the reply into data.coupon
     * and yields a null coupon when fabricate is missing. Its variable names must match the keys
     * that buildVariables writes.
     */
    var createCouponQuery: String = "mutation (\$token: String!, \$name: String!, \$code: String!, \$startDateTime: String!, \$endDateTime: String!, \$amount: Float!, \$maxAmount: Float, \$couponType: EnumCouponType!, \$discountType: EnumCouponDiscountType!, \$creditMode: EnumCreditModeType, \$totalLimit: Int, \$userLimit: Int, \$minimumCartValueAllowed: Float, \$isApplicableToAllCourses: Boolean!, \$isApplicableToAllStudents: Boolean!, \$courseIds: [String], \$userIds: [String], \$appliedFiltersCourses: [FilterSelectionProjection], \$appliedFiltersUsers: [FilterSelectionProjection], \$isVisible: Boolean!, \$isActive: Boolean!) {\n" +
            "  mutationWithAuth(token: \$token) {\n" +
            "    fabricate {\n" +
            "      coupon(name: \$name, code: \$code, startDateTime: \$startDateTime, endDateTime: \$endDateTime, amount: \$amount, maxAmount: \$maxAmount, couponType: \$couponType, discountType: \$discountType, creditMode: \$creditMode, totalLimit: \$totalLimit, userLimit: \$userLimit, minimumCartValueAllowed: \$minimumCartValueAllowed, courseIds: \$courseIds, isApplicableToAllCourses: \$isApplicableToAllCourses, isApplicableToAllStudents: \$isApplicableToAllStudents, userIds: \$userIds, appliedFiltersUsers: \$appliedFiltersUsers, appliedFiltersCourses: \$appliedFiltersCourses, isVisible: \$isVisible, isActive: \$isActive) {\n" +
            "        name\n" +
            "        id\n" +
            "        code\n" +
            "        org {\n" +
            "          id\n" +
            "          name\n" +
            "        }\n" +
            "        createdBy {\n" +
            "          name\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "mapper<safejs-\n" +
            "if(!data.mutationWithAuth.fabricate){\n" +
            "  return {data:{coupon:null}}\n" +
            "}\n" +
            "return {data: {coupon: data.mutationWithAuth.fabricate.coupon}}\n" +
            "-js>\n"


    /**
     * Update mutation: here code selects the existing coupon through coupon(code:) and is not
     * among the fields passed to update. The mapper returns a null coupon when either update or
     * update.coupon is missing from the reply.
     */
    var updateCouponQuery: String = "mutation (\$token: String!, \$code : String, \$name: String!, \$startDateTime: String!, \$endDateTime: String!, \$amount: Float!, \$maxAmount: Float, \$couponType: EnumCouponType!, \$discountType: EnumCouponDiscountType!, \$creditMode: EnumCreditModeType, \$totalLimit: Int, \$userLimit: Int, \$minimumCartValueAllowed: Float, \$isApplicableToAllCourses: Boolean!, \$isApplicableToAllStudents: Boolean!, \$courseIds: [String], \$userIds: [String], \$appliedFiltersCourses: [FilterSelectionProjection], \$appliedFiltersUsers: [FilterSelectionProjection], \$isVisible: Boolean!, \$isActive: Boolean!) {\n" +
            "  mutationWithAuth(token: \$token) {\n" +
            "      update {\n" +
            "      coupon(code: \$code){\n" +
            "      update(name: \$name, startDateTime: \$startDateTime, endDateTime: \$endDateTime, amount: \$amount, maxAmount: \$maxAmount, couponType: \$couponType, discountType: \$discountType, creditMode: \$creditMode, totalLimit: \$totalLimit, userLimit: \$userLimit, minimumCartValueAllowed: \$minimumCartValueAllowed, courseIds: \$courseIds, isApplicableToAllCourses: \$isApplicableToAllCourses, isApplicableToAllStudents: \$isApplicableToAllStudents, userIds: \$userIds, appliedFiltersUsers: \$appliedFiltersUsers, appliedFiltersCourses: \$appliedFiltersCourses, isVisible: \$isVisible, isActive: \$isActive) {\n" +
            "        name\n" +
            "        id\n" +
            "        code\n" +
            "        org {\n" +
            "          id\n" +
            "          name\n" +
            "        }\n" +
            "        createdBy {\n" +
            "          name\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}}\n" +
            "mapper<safejs-\n" +
            "if(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){\n" +
            "  return {data:{coupon:null}}\n" +
            "}\n" +
            "return {data: {coupon: data.mutationWithAuth.update.coupon.update}}\n" +
            "-js>\n"

    /**
     * Narrower update that changes only appliedFiltersCourses on the coupon found by code;
     * buildUpdateBody supplies exactly token, code and this array.
     */
    var updateCouponFiltersQuery: String = "mutation (\$token: String!, \$code : String, \$appliedFiltersCourses: [FilterSelectionProjection]) {\n" +
            "  mutationWithAuth(token: \$token) {\n" +
            "      update {\n" +
            "      coupon(code: \$code){\n" +
            "      update(appliedFiltersCourses: \$appliedFiltersCourses) {\n" +
            "        name\n" +
            "        id\n" +
            "        code\n" +
            "        org {\n" +
            "          id\n" +
            "          name\n" +
            "        }\n" +
            "        createdBy {\n" +
            "          name\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}}\n" +
            "mapper<safejs-\n" +
            "if(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){\n" +
            "  return {data:{coupon:null}}\n" +
            "}\n" +
            "return {data: {coupon: data.mutationWithAuth.update.coupon.update}}\n" +
            "-js>\n"


    override fun getHasMore(): Boolean = hasMore

    override fun isLoading(): Boolean = loading

    /**
     * Loads filter suggestions for the given type under the fixed key "storeSortAndFilter". The
     * progress indicator is hidden on both success and error, but only if the view is still
     * attached when the reply arrives.
     */
    override fun fetchRecommendedFilters(type: Int) {
        if (!isViewAttached) {
            return
        }
        view?.onShowProgress()
        compositeDisposable.add(dataManager.fetchRecommnedUsersFilters(dataManager.accessToken, "storeSortAndFilter", type)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    view?.onFiltersFetched(it)
                    view?.onHideProgress()
                }, {
                    if (!isViewAttached) return@subscribe
                    view?.onHideProgress()

                    (it is RetrofitException)
                }))

    }

    /**
     * Fetches one page of courses at the current offset. Example: with pageSize 20, a first call
     * with reset=true asks for offset 0; if 20 courses return, offset becomes 20 and hasMore stays
     * true; if a later page returns 7, hasMore turns false and offset stays at 20.
     */
    override fun fetchCourses2(reset: Boolean, search: String?,
                               filters: HashMap<String, String?>?, params: HashMap<String, Any>?, extras: HashMap<String, Any>?) {

        if (!isViewAttached) {
            return
        }
        view?.onShowProgress()
        setLoading(true)
        if (reset) {
            resetPagination()
        }
        // The default sortId "[18]" is added only when params is non-null and has no sortId; a
        // null params map gets no default.
        if (params?.containsKey("sortId") == false) {
            params["sortId"] = "[18]"
        }
        val queryParams = hashMapOf<String, Any>()
        val finalFilters = hashMapOf<String, String?>()
        // Copies the caller's filters, then always overwrites tabCategoryId with "1" and filterId
        // with "", whatever the caller supplied.
        filters?.entries?.map { finalFilters[it.key] = it.value }
        finalFilters["tabCategoryId"] = "1"
        finalFilters["filterId"] = ""

        params?.entries.let {
            it?.forEach {
                // When filters were passed, any key that is also in params is dropped from
                // finalFilters, so that value travels only as a query parameter. This can also
                // drop the forced tabCategoryId or filterId; when filters is null, nothing is
                // removed.
                if (filters != null && finalFilters.containsKey(it.key)) {
                    finalFilters.remove(it.key)
                }
                queryParams[it.key] = it.value
            }
        }
        // A search that is empty or equals "null" in any letter case is sent as null, so no search
        // term is applied.
        compositeDisposable.add(dataManager.fetchCourses(dataManager.accessToken, offset, pageSize, if (TextUtils.isEmpty(search) || search?.equals("null", true) == true) null else search, finalFilters, queryParams)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({ response ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view?.onHideProgress()

                    setLoading(false)
                    // A null course list leaves both hasMore and offset unchanged; only a non-null
                    // list decides whether another page exists.
                    response.courseList.courses?.let { list ->
                        if (list.size < pageSize) {
                            setHasMore(false)
                        } else {
                            setHasMore(true)
                            offset += pageSize
                        }
                    }
                    view?.onCoursesFetched(reset, response)
                }, {
                    // On error loading is reset to false and the offset is not advanced, so a
                    // retry with the same parameters asks for the same page.
                    setLoading(false)
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view?.onHideProgress()
                })
        )
    }

    private fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Sends either the create or the update mutation, depending on isUpdation. If the reply
     * carries errors, only the first one's message is considered, and it stops the success path
     * only when it is non-null and a view received it; otherwise the reply is passed on to
     * onCouponCreated. Any stream error shows the generic something_went_wrong string.
     */
    override fun createCoupon(model: CouponCreateModel?, isUpdation: Boolean) {
        compositeDisposable.add(dataManager.CreateCoupon(buildCreateBody(model, isUpdation))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe({
                    it?.errors?.let { errors ->
                        val shown = errors[0].message?.let { message ->
                            view?.showError(message)
                        }
                        if (shown != null) {
                            return@subscribe
                        }
                    }
                    view?.onCouponCreated(it)
                }, {
                    view?.showErrorRes(R.string.something_went_wrong)
                }))

    }

    /**
     * Both modes send the same variables from buildVariables; only the query text differs, so in
     * update mode the model's code selects which coupon is changed.
     */
    fun buildCreateBody(model: CouponCreateModel?, isUpdation: Boolean): JsonObject {
        val body = JsonObject()
        if (isUpdation) {
            body.addProperty("query", updateCouponQuery)
        } else {
            body.addProperty("query", createCouponQuery)
        }
        body.add("variables", buildVariables(model))
        return body
    }


    /**
     * Replaces only the course filters of the coupon named by couponCode. The reply's errors are
     * handled as in createCoupon, and a successful reply goes to onCouponCoursesUpdated.
     */
    override fun createCouponForCourses(coursesProjectionArray: JsonArray, couponCode: String) {
        compositeDisposable.add(dataManager.CreateCoupon(buildUpdateBody(coursesProjectionArray, couponCode))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe({
                    it?.errors?.let { errors ->
                        val shown = errors[0].message?.let { message ->
                            view?.showError(message)
                        }
                        if (shown != null) {
                            return@subscribe
                        }
                    }
                    view?.onCouponCoursesUpdated(it)
                }, {
                    view?.showErrorRes(R.string.something_went_wrong)
                }))
    }

    private fun buildUpdateBody(coursesProjectionArray: JsonArray, couponCode: String?): JsonObject {
        val body = JsonObject()
        body.addProperty("query", updateCouponFiltersQuery)
        val variable = JsonObject()
        variable.addProperty("token", dataManager.accessToken)
        variable.addProperty("code", couponCode)
        variable.add("appliedFiltersCourses", coursesProjectionArray)
        body.add("variables", variable)
        return body
    }

    /**
     * Gson stores a null value as JSON null, so a null model or any null field is sent as an
     * explicit null. appliedFiltersUsers is always null here.
     */
    private fun buildVariables(model: CouponCreateModel?): JsonObject {
        val body = JsonObject()
        body.addProperty("token", dataManager.accessToken)
        body.addProperty("discountType", model?.discountType)
        body.addProperty("creditMode", model?.creditMode)
        body.addProperty("amount", model?.amount)
        body.addProperty("maxAmount", model?.maxAmount)
        body.addProperty("startDateTime", model?.startDateTime)
        body.addProperty("endDateTime", model?.endDateTime)
        body.addProperty("minimumCartValueAllowed", model?.minimumCartValueAllowed)
        body.addProperty("name", model?.name)
        body.addProperty("code", model?.code)
        body.addProperty("couponType", model?.couponType)
        body.addProperty("isApplicableToAllCourses", model?.isApplicableToAllCourses)
        body.addProperty("isApplicableToAllStudents", model?.isApplicableToAllStudents)
        body.addProperty("totalLimit", model?.totalLimit)
        body.addProperty("userLimit", model?.userLimit)
        body.addProperty("isVisible", model?.isVisible)
        body.add("appliedFiltersCourses", model?.appliedFiltersCourses)
        body.add("appliedFiltersUsers", null)
        body.addProperty("isActive", model?.isActive)
        // the access token is left out of the logged copy
        val loggedBody = body.deepCopy()
        // Removing the token from the deep copy leaves it in the returned body, where the mutation
        // needs it as $token.
        loggedBody.remove("token")
        Log.d("COUPON_COURSE", "variables: $loggedBody  ")
        return body
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    companion object
}
