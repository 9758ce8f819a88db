/*
 * Drives a coupon screen: it pages through an organisation's students, loads filter options,
 * creates or updates coupons, and attaches student filter selections to an existing coupon. Each
 * network call builds a Gson JsonObject holding a query string and a variables object. It sends
 * that object through the data manager on the io scheduler and handles the result on the ui
 * scheduler, keeping the subscription in the shared composite disposable. Student paging keeps
 * offset, hasMore and loading in the presenter, and the request copies offset when it is built, so
 * any reset must happen first. The student and coupon calls show only the first server error
 * message through view.showMessage.
 */
package coupon

import android.util.Log
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The three injected dependencies go straight to BasePresenter, and dataManager,
 * schedulerProvider, compositeDisposable and view used below come from that base class.
 */
class CouponPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
    BasePresenter<CouponView>(dataManager, schedulerProvider, compositeDisposable), CouponContract<CouponView> {

    /**
     * Student list query with optional search, course, batch and app-download filters; each
     * student also returns up to 10 batch names and 20 course names. The trailing mapper block
     * returns an empty list when withAuth is missing, otherwise the students under data.list.
     */
    private val studentListQuery = "query (\$token: String!, \$limit: Int!, \$offset: Int! ,\$sortKey:String!,\$search:String,\$courses:[String], \$batches:[String], \$appDownloads:EnumAppDownloadsType) {\n" +
            " withAuth(token: \$token) {\nuser {org {students(limit:\$limit, offset:\$offset , sortKey:\$sortKey ,search:\$search, batches:\$batches, courses:\$courses, appDownloads:\$appDownloads) {\nuser {\nname\n mobile\nimageUrl\nid\n }\nbatches(limit:10, offset: 0){\nname\n}\nmyCourses(limit:20, offset:0){\nname\n}}}}}}\nmapper<safejs-  \n" +
            "if(!data.withAuth){ \nreturn {data: {list:[]}}}\n" +
            "return {data: {list: data.withAuth.user.org.students, studentsCount: data.studentsCount}}-js>\n"

    /**
     * Create mutation; its mapper block returns coupon null when fabricate is absent, otherwise
     * the created coupon under data.coupon.
     */
    private val createCouponQuery = "mutation (\$token: String!, \$name: String!, \$code: String!, \$startDateTime: String!, \$endDateTime: String!, \$amount: Float!, \$maxAmount: Float, \$couponType: EnumCouponType!, \$discountType: EnumCouponDiscountType!, \$creditMode: EnumCreditModeType, \$totalLimit: Int, \$userLimit: Int, \$minimumCartValueAllowed: Float, \$isApplicableToAllCourses: Boolean!, \$isApplicableToAllStudents: Boolean!, \$courseIds: [String], \$userIds: [String], \$appliedFiltersCourses: [FilterSelectionProjection], \$appliedFiltersUsers: [FilterSelectionProjection], \$isVisible: Boolean!, \$isActive: Boolean!) {\n" +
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
     * Update mutation: the coupon is looked up by code and the same fields as creation are
     * rewritten; the mapper yields coupon null when either update or coupon is absent.
     */
    private val updateCouponQuery = "mutation (\$token: String!, \$code : String, \$name: String!, \$startDateTime: String!, \$endDateTime: String!, \$amount: Float!, \$maxAmount: Float, \$couponType: EnumCouponType!, \$discountType: EnumCouponDiscountType!, \$creditMode: EnumCreditModeType, \$totalLimit: Int, \$userLimit: Int, \$minimumCartValueAllowed: Float, \$isApplicableToAllCourses: Boolean!, \$isApplicableToAllStudents: Boolean!, \$courseIds: [String], \$userIds: [String], \$appliedFiltersCourses: [FilterSelectionProjection], \$appliedFiltersUsers: [FilterSelectionProjection], \$isVisible: Boolean!, \$isActive: Boolean!) {\n" +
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
     * Narrow update that changes only appliedFiltersUsers on the coupon found by code, with the
     * same result shape and null handling as the full update.
     */
    private val updateCouponFiltersQuery = "mutation (\$token: String!, \$code : String, \$appliedFiltersUsers: [FilterSelectionProjection]) {\n" +
            "  mutationWithAuth(token: \$token) {\n" +
            "      update {\n" +
            "      coupon(code: \$code){\n" +
            "      update(appliedFiltersUsers: \$appliedFiltersUsers) {\n" +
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
     * Paging state: pageSize is sent as limit, offset is where the next page starts, loading marks
     * a request in flight, and hasMore turns false after a short page.
     */
    private var pageSize = 20
    private var offset = 0
    private var loading = false
    private var hasMore = true

    /**
     * With pageSize 20 the next request built after this sends limit 20 and offset 0.
     */
    private fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

    /**
     * Loads one page and hands firstPage back to the view with the response; with no view attached
     * it returns before showing progress or setting loading.
     */
    override fun loadStudents(firstPage: Boolean, searchText: String?, filters: HashMap<String, String>?) {
        if (!isViewAttached) return

        view?.showProgress()
        setLoading(true)

        // Must run before buildStudentListRequest below, which copies offset into the variables at
        // build time.
        if (firstPage) {
            resetPaging()
        }

        compositeDisposable.add(
            dataManager
                .fetchStudentList(
                    buildStudentListRequest(
                        filters,
                        studentListQuery,
                        searchText
                    )
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe

                    view?.hideProgress()

                    // Only the first server error is shown. This return comes before
                    // the paging update.
                    val error = response?.errors?.let { errors -> errors[0].message }
                    if (error != null && view != null) {
                        setLoading(false)
                        view.showMessage(error)
                        return@subscribe
                    }

                    setLoading(false)

                    // A response without data or list ends here, with loading cleared but paging
                    // unchanged.
                    val list = response?.data?.list ?: return@subscribe
                    // With pageSize 20, a page of 20 moves offset from 0 to 20 and keeps hasMore;
                    // a page of 7 sets hasMore false and leaves offset, so canLoadMore then
                    // reports false.
                    if (list.size < pageSize)
                        setHasMore(false)
                    else {
                        setHasMore(true)
                        offset += pageSize
                    }

                    view.onStudentsLoaded(firstPage, response)

                }, {
                    // loading is cleared before the attached check, so a failed request clears it
                    // even when the view is gone.
                    setLoading(false)
                    if (!isViewAttached) return@subscribe

                    view?.hideProgress()

                }))
    }

    /**
     * isUpdate picks the mutation, but both go through the same data manager call and the view
     * receives the mapped response through onCouponCreated in either case.
     */
    override fun createOrUpdateCoupon(
        createRequest: CouponCreateModel?, isUpdate: Boolean){
        // A failed stream shows the throwable's message, or its toString when the message is null.
        compositeDisposable.add(
            dataManager.CreateCoupon(buildCouponRequest(createRequest, isUpdate))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Only the first server error message is shown, and onCouponCreated is not
                    // called in that case.
                    val error = it?.errors?.let { errors -> errors[0].message }
                    if (error != null && view != null) {
                        view.showMessage(error)
                        return@subscribe
                    }
                    view.onCouponCreated(it)
                }, { view?.showMessage(it.message ?: it.toString()) })
        )
    }

    /**
     * The update query finds the coupon by the code variable, so for an update model.code must
     * hold the existing coupon's code.
     */
    private fun buildCouponRequest(model: CouponCreateModel?, isUpdate: Boolean): JsonObject {
        val jsonObject = JsonObject()
        if(isUpdate)
            jsonObject.addProperty("query", updateCouponQuery)
        else
            jsonObject.addProperty("query", createCouponQuery)


        val variables = buildCouponVariables(model)
        jsonObject.add("variables", variables)
        return jsonObject
    }

    /**
     * A null model or null field becomes a JSON null, because Gson's addProperty and add store
     * JsonNull for a null value; the two filter fields are JSON elements added as they are.
     */
    fun buildCouponVariables(model: CouponCreateModel?): JsonObject {
        val variables = JsonObject()
        variables.addProperty("token", dataManager.accessToken)
        variables.addProperty("discountType", model?.discountType)
        variables.addProperty("creditMode", model?.creditMode)
        variables.addProperty("amount", model?.amount)
        variables.addProperty("maxAmount", model?.maxAmount)
        variables.addProperty("startDateTime", model?.startDateTime)
        variables.addProperty("endDateTime", model?.endDateTime)
        variables.addProperty("minimumCartValueAllowed", model?.minimumCartValueAllowed)
        variables.addProperty("name", model?.name)
        variables.addProperty("code", model?.code)
        variables.addProperty("couponType", model?.couponType)
        variables.addProperty("isApplicableToAllCourses", model?.isApplicableToAllCourses)
        variables.addProperty("isApplicableToAllStudents", model?.isApplicableToAllStudents)
        variables.addProperty("totalLimit", model?.totalLimit)
        variables.addProperty("userLimit", model?.userLimit)
        variables.addProperty("isVisible", model?.isVisible)
        variables.add("appliedFiltersCourses", model?.appliedFiltersCourses)
        variables.add("appliedFiltersUsers", model?.appliedFiltersUsers)
        variables.addProperty("isActive", model?.isActive)

        // Debug log of every variable except token.
        Log.d("COUPON_STUDENT","variables: ${variables.entrySet().filter { it.key != "token" }.joinToString()}")
        return variables
    }

    // Turns a bracketed, comma separated id list into a JSON array of ids.
    fun parseIdList(commaSepratedIds: String?): JsonArray {
        // The first and last characters are dropped as brackets without a check: "[c1,c2]" yields
        // ["c1","c2"], "[]" yields one empty string, and null or "" yields an empty array. Parts
        // are not trimmed, so "[a, b]" keeps " b" with its space.
        val idList = JsonArray()
        if (!commaSepratedIds.isNullOrEmpty()) {
            val ids = commaSepratedIds.substring(1, commaSepratedIds.length - 1)
            val idArr = ids.split(",").toTypedArray()
            for (id in idArr.indices) {
                idList.add(idArr[id])
            }
        }
        return idList
    }

    /**
     * Pairs any query string with the student variables; offset is read now, so later paging
     * changes don't alter a request already built.
     */
    fun buildStudentListRequest(filters: HashMap<String, String>?, query: String?, search: String?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("query", query)
        val variables = buildStudentVariables(filters, search)
        jsonObject.add("variables", variables)
        return jsonObject
    }

    /**
     * Filter values are read from the keys courseId, batchId and appDownloadId, each as a
     * bracketed list for parseIdList.
     */
    fun buildStudentVariables(filters: HashMap<String, String>?, search: String?): JsonObject {

        val variables = JsonObject()
        variables.addProperty("token", dataManager.accessToken)
        variables.addProperty("limit", pageSize)
        variables.addProperty("offset", offset)
        // For a parent user, the id of the student being viewed is added as studentId.
        if (isCurrentUserParent) {
            variables.addProperty("studentId", dataManager.parentCurrentViewingStudentId.toString())
        }

        val courses  = parseIdList(filters?.get("courseId"))
        val batches  = parseIdList(filters?.get("batchId"))
        // Example: appDownloadId "[1,2]" parses to ["1","2"], the last item is "2", so
        // NEW_APP_DOWNLOADS is sent; an absent filter sends APP_DOWNLOADS.
        val appDownloads = resolveAppDownloadsType(parseIdList(filters?.get("appDownloadId")))
        variables.addProperty("appDownloads",appDownloads)
        variables.add("batches", batches)
        // Sort order is fixed to created for every page.
        variables.addProperty("sortKey", "created")
        variables.addProperty("search", search)
        variables.add("courses", courses)
        return variables
    }

    // The last selected download filter decides the type; "2" means new app downloads.
    fun resolveAppDownloadsType(appDownloads: JsonArray?): String{
        // Default kept when the array is null or empty.
        var listSize = "APP_DOWNLOADS"
        appDownloads?.forEach {
            // toString of a string element includes its quotes, so the substring strips them and
            // "\"2\"" becomes 2; each pass overwrites the last, so only the final element counts.
            listSize = it.toString().substring(1, it.toString().length - 1)
        }
        return when(listSize){
            "2" -> "NEW_APP_DOWNLOADS"
            else -> "APP_DOWNLOADS"
        }
    }

    /**
     * Reports hasMore as left by the last page that returned a list, or true after a first-page
     * reset.
     */
    override fun canLoadMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * Requests filter options of kind "recommend"; progress is hidden on success after showFilters
     * and on failure, and nothing reaches a detached view.
     */
    override fun loadFilters() {
        if (!isViewAttached) return
        view?.showProgress()
        compositeDisposable.add(dataManager
            .fetchFilters(dataManager.accessToken, "recommend")
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    if (!isViewAttached) return@subscribe
                    view?.showFilters(it)
                    view?.hideProgress()
                },
                {
                    if (!isViewAttached) return@subscribe
                    view?.hideProgress()
                }
            ))
    }

    /**
     * These public setters write the paging flags directly; loadStudents makes all its own changes
     * through them.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Sends through the same CreateCoupon call as create and update; success goes to
     * onCouponUsersUpdated, while errors are shown as in createOrUpdateCoupon.
     */
    override fun applyCouponToStudents(studentsProjectionArray: JsonArray, couponCode: String) {
        compositeDisposable.add(
            dataManager.CreateCoupon(buildApplyCouponRequest(studentsProjectionArray, couponCode))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    val error = it?.errors?.let { errors -> errors[0].message }
                    if (error != null && view != null) {
                        view.showMessage(error)
                        return@subscribe
                    }
                    view.onCouponUsersUpdated(it)
                }, { view?.showMessage(it.message ?: it.toString()) })
        )
    }

    /**
     * Only token, code and appliedFiltersUsers are sent, matching the narrow update query, so no
     * other coupon field is part of this request.
     */
    fun buildApplyCouponRequest(studentsProjection: JsonArray, couponCode: String): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("query", updateCouponFiltersQuery)
        val variables = JsonObject()
        variables.addProperty("token", dataManager.accessToken)
        variables.addProperty("code", couponCode)
        variables.add("appliedFiltersUsers", studentsProjection)
        jsonObject.add("variables", variables)
        return jsonObject
    }


}
