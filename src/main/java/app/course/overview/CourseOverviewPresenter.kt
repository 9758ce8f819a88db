/*
 * Drives a course overview screen: it loads the overview (regular or MM), pages upcoming live
 * classes and coupons, fetches prices and the best coupon, applies and reverses coupon
 * redemptions, likes courses, adds them to the library, deletes live sessions and stores content
 * for offline use. Every network call subscribes on the io scheduler, delivers on the ui
 * scheduler, is added to compositeDisposable, and checks isViewAttached before touching mvpView.
 * Coupon, price and redemption calls post a JSON body of GraphQL text plus variables, where the
 * text ends with a mapper<safejs- ... -js> script that reshapes the response. Upcoming classes and
 * coupons share one set of paging fields. The free-course flag from the overview and the type from
 * setLiveClassType steer later calls.
 */
package app.course.overview

import android.os.Build
import android.os.Bundle
import app.common.isNotEmpty
import app.common.isYes
import app.common.toYesNoInvalid
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ErrorLogger
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider
import sessionrequest.DeleteSessionsRequest

/**
 * Dependencies are passed straight to BasePresenter. dataManager, schedulerProvider,
 * compositeDisposable, isViewAttached and mvpView are all used below as inherited members.
 */
class CourseOverviewPresenter @Inject
constructor(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
)  : BasePresenter<CourseOverviewView>(dataManager, schedulerProvider, compositeDisposable), CouponPresenter {

    // Page size sent as the limit for both upcoming classes and coupons. A page holding exactly
    // this many items counts as full and means more may follow.
    private var pageLimit: Int = 20
    // Start of the next page. It grows by pageLimit after each full page and goes back to 0 in
    // resetPagination. For example, after two full pages of 20 it is 40.
    private var offset: Int = 0
    // Goes false as soon as a page comes back with fewer than pageLimit items, and true again on a
    // full page or a reset.
    private var hasMore: Boolean = true
    // Written through setLoading and read back through isLoading; hasMore is read back through
    // hasMore().
    private var loading: Boolean = false
    // Null until an overview has loaded. loadCourseCoupons returns at once when this isYes().
    private var freeCourse: Int? = null
    // Set by setLiveClassType. deleteLiveSession reads it to choose which delete endpoint to call.
    // It stays -1 until setLiveClassType is called.
    private var liveClassType = -1
    // Tutor coupon query. It reads the user's region and language, the price of one course (with
    // optional ocvmId and bundlingId), a one-item probe of the tutor's coupons named hashCoupons,
    // and one page of coupons for the course with redeem counts. The mapper turns the probe into a
    // boolean, reads the total from a key built from the tutor id, passes everything to
    // courseOverview, and attaches totalCount to the result.
    private var tutorCouponsQuery = "query (\$token: String!, \$limit: Int, " +
            "\$offset: Int ,\$courseId:String!, \$ocvmId: Int, \$bundlingId: Int) {\n" +
            " withAuth(token:\$token) {\n" +
            "user {\n" +
            "   region\n" +
            "   language\n" +
            "  coursePrice(courseIds : [\$courseId], primaryCourseId:\"\", isBundlingCourse: false, ocvmId: \$ocvmId, bundlingId: \$bundlingId){\n" +
            "   name\n" +
            "   id\n" +
            "   ifFeeHandledByTutor\n" +
            "   handlingFactor\n" +
            "   redeemableAmount\n" +
            "   discount\n" +
            "   price\n" +
            "   taxGSTValue\n" +
            "   igst\n" +
            "   isTaxEnabled\n" +
            "   bundlingCourseMeta\n" +
            "  }\n" +
            "  tutor {\n" +
            "   id\n" +
            "   hashCoupons : coupons(limit:1, offset:0){\n" +
            "    id \n" +
            "   }\n" +
            "   coupons(limit:\$limit, offset:\$offset, courseIds:[\$courseId]) {\n" +
            "     id\n" +
            "     code\n" +
            "     name\n" +
            "     amount\n" +
            "     discountType\n" +
            "     couponType\n" +
            "     maxAmount\n" +
            "     totalLimit\n" +
            "     userLimit\n" +
            "     startDateTime\n" +
            "     endDateTime\n" +
            "     courseIds\n" +
            "     isApplicableToAllCourses\n" +
            "      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n" +
            "      redeemCount(notInState: REVERSED,isTotalCount: false)\n" +
            "}}}}}\n" +
            "mapper<safejs-  \n" +
            "if (data) {\n" +
            "const hashCoupon = data.withAuth.user.tutor.hashCoupons.length > 0;\n" +
            "const totalCount = data[\"tutor_\"+data.withAuth.user.tutor.id+\"_coupons_total\"]\n" +
            "data = courseOverview(data.withAuth.user.tutor.coupons, data.withAuth.user.coursePrice, totalCount, false, hashCoupon,\"primaryCourseId\", 0, data.withAuth.user.region, data.withAuth.user.language,'','',0,0,0,null,data.withAuth.user.coursePrice[0].bundlingCourseMeta);\n" +
            "if (data) {\n" +
            "data.totalCount = totalCount; }}\n" +
            "-js>\n"
    // Student coupon query. It returns one page of the student's coupons for the course, the count
    // of invisible coupons and any CLAIMED redeems. When there are no redeems, the mapper uses
    // {coupon: null, id: null} and passes the first redeem's coupon and id to
    // couponApplyAndRemove. It then adds totalCount and inVisibleCouponCount to the result.
    private var studentCouponsQuery = "query (\$token: String!, \$limit: Int, " +
            "\$offset: Int ,\$courseId:String) {\n" +
            " withAuth(token:\$token) {\n" +
            "user {\n" +
            "   region\n" +
            "   language\n" +
            "  id\n" +
            "  student {\n" +
            "   id\n" +
            "   inVisibleCouponCount(courseId: \$courseId)\n" +
            "   coupons(limit:\$limit, offset:\$offset, courseIds:[\$courseId]) {\n" +
            "     id\n" +
            "     code\n" +
            "     name\n" +
            "     amount\n" +
            "     discountType\n" +
            "     couponType\n" +
            "     maxAmount\n" +
            "     totalLimit\n" +
            "     startDateTime\n" +
            "     endDateTime\n" +
            "     courseIds\n" +
            "     isApplicableToAllCourses\n" +
            "}}\n" +
            "  redeems(courseIds:[\$courseId], state: CLAIMED){ \n" +
            "   id\n" +
            "   coupon{\n" +
            "     id\n" +
            "     code\n" +
            "     name\n" +
            "     amount\n" +
            "     discountType\n" +
            "     couponType\n" +
            "     maxAmount\n" +
            "     totalLimit\n" +
            "     startDateTime\n" +
            "     endDateTime\n" +
            "     courseIds\n" +
            "     isApplicableToAllCourses\n" +
            "    }\n" +
            "}}}}\n" +
            "mapper<safejs-  \n" +
            "const inVisibleCouponCount = data.withAuth.user.student.inVisibleCouponCount;\n" +
            "const redeems = data.withAuth.user.redeems &&  data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0] : {coupon: null, id: null};\n" +
            "const totalCount = data[\"student_\"+data.withAuth.user.student.id+\"_coupons_total\"];\n" +
            "data = couponApplyAndRemove(data.withAuth.user.student.coupons, redeems.coupon, redeems.id, totalCount, data.withAuth.user.region, 0, data.withAuth.user.language);\n" +
            "if (data) {\n" +
            "data.totalCount = totalCount;data.inVisibleCouponCount = inVisibleCouponCount; }\n" +
            "-js>\n"

    // Price query for a single course. It also asks for a hashCoupons probe, the invisible coupon
    // count and CLAIMED redeems. The mapper wraps the first redeem's coupon in a one-element list
    // for courseOverview. When a redeem id exists, it copies that id onto data.label and onto the
    // first coupon entry.
    private var coursePriceQuery = "query (\$token: String!, \$courseId:String!, " +
            "\$primaryCourseId: String, \$isBundlingCourse: Boolean) {\n" +
            " withAuth(token:\$token) {\n" +
            "user {\n" +
            "   region\n" +
            "   language\n" +
            "  coursePrice(courseIds: [\$courseId], primaryCourseId: \$primaryCourseId," +
            " isBundlingCourse: \$isBundlingCourse){\n" +
            "   id\n" +
            "   handlingFactor\n" +
            "   ifFeeHandledByTutor\n" +
            "   redeemableAmount\n" +
            "   discount\n" +
            "   price\n" +
            "   name\n" +
            "   taxGSTValue\n" +
            "   igst\n" +
            "   isTaxEnabled\n" +
            "  }\n" +
            "  student{\n" +
            "     hashCoupons : coupons(limit:1,offset: 0){\n" +
            "       id\n" +
            "      }\n" +
            "      inVisibleCouponCount(courseId: \$courseId)\n" +
            "   }\n" +
            "  redeems(courseIds: [\$courseId], state: CLAIMED){ \n" +
            "    id\n" +
            "   coupon{\n" +
            "     id\n" +
            "     code\n" +
            "     name\n" +
            "     amount\n" +
            "     discountType\n" +
            "     couponType\n" +
            "     maxAmount\n" +
            "     totalLimit\n" +
            "     userLimit\n" +
            "     startDateTime\n" +
            "     endDateTime\n" +
            "     courseIds\n" +
            "      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n" +
            "      redeemCount(notInState: REVERSED,isTotalCount: false)\n" +
            "     isApplicableToAllCourses\n" +
            "    }\n" +
            "   }\n" +
            " }}}\n" +
            "mapper<safejs-  \n" +
            "const hashCoupon = data.withAuth.user.student.hashCoupons.length > 0;\n" +
            "const inVisibleCouponCount = data.withAuth.user.student.inVisibleCouponCount;\n" +
            "const coupon = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? [data.withAuth.user.redeems[0].coupon] : null;\n" +
            "const redeemId = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0].id : null;\n" +
            "data = courseOverview(coupon, data.withAuth.user.coursePrice, 0, true, hashCoupon, null, inVisibleCouponCount, data.withAuth.user.region, data.withAuth.user.language);\n" +
            "if (redeemId) {\n" +
            "data.label.redeemId = redeemId ;\n" +
            "data.coupons[0].coupon.redeemId = redeemId }\n" +
            "-js>\n"
    // Redeems a coupon code against one course. isBundlingCourse is fixed to false, and
    // redemptionId comes from the optional $redeemId. The mapper returns the redeem result, or
    // null when the coupon node is absent.
    private var redeemCouponMutation = "mutation(\$token: String!," +
            "\$code: String!, \$courseId: String, \$redeemId: String){\n" +
            "  mutationWithAuth(token:\$token){\n" +
            "    update{\n" +
            "      coupon(code:\$code){\n" +
            "        redeem(courseIds:[\$courseId],redemptionId: \$redeemId, isBundlingCourse: false){\n" +
            "        id\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}}\n" +
            "mapper<safejs-\n" +
            "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.redeem : null  ;\n" +
            "-js>"
    // Reverses a redemption by code and redemptionId with a fixed reason string, and asks for the
    // id and state. The mapper yields the reverse result, or null when there is no coupon node.
    private var reverseRedeemMutation = "mutation(\$token: String!,\$code: String!," +
            "\$redemptionId: String){\n" +
            "  mutationWithAuth(token:\$token){\n" +
            "    update {\n" +
            "      coupon(code:\$code){\n" +
            "        reverse(reason: \"Reverse by Android user\", redemptionId :\$redemptionId) {\n" +
            "        id\n" +
            "        state\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}}\n" +
            "mapper<safejs-\n" +
            "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.reverse : null  ;\n" +
            "-js>"
    // Asks for the student's coupons and the optimum coupon over a list of course ids. The mapper
    // returns {data:null} if any level from withAuth down to optimumCoupon is missing. Otherwise
    // it lifts optimumCoupon to the top of data and deletes withAuth.
    private var optimumCouponQuery = "query (\$token: String!, \$courseIds: [String]!) {\n" +
            "  withAuth(token: \$token) {\n" +
            "    user {\n" +
            "      id\n" +
            "      student {\n" +
            "        id\n" +
            "        coupons(courseIds: \$courseIds) {\n" +
            "          name\n" +
            "          code\n" +
            "        }\n" +
            "        optimumCoupon(courseIds: \$courseIds) {\n" +
            "          coupon {\n" +
            "            code\n" +
            "            name\n" +
            "          }\n" +
            "          maxDiscount\n" +
            "          hasCoupon\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "mapper<safejs-\n" +
            "if(!(data && data.withAuth && data.withAuth.user && data.withAuth.user.student\n" +
            "&& data.withAuth.user.student.optimumCoupon)){\n" +
            "  return {data:null};\n" +
            "}\n" +
            "data.optimumCoupon = data.withAuth.user.student.optimumCoupon;\n" +
            "delete data.withAuth\n" +
            "-js>"

    // Every GraphQL body built here has the same shape: a "query" string and a "variables" object.
    private fun buildCoursePriceRequest(courseId: Int): JsonObject {
        val coursePriceRequest = JsonObject().apply {
            addProperty("query", coursePriceQuery)
            add("variables", buildCoursePriceVariables(courseId))
        }
        return coursePriceRequest
    }

    // Both courseId and primaryCourseId carry the same id as a string, and bundling is always sent
    // as false, so the price is for the course on its own.
    private fun buildCoursePriceVariables(courseId: Int): JsonObject {
        val coursePriceVariables = JsonObject().apply {
            addProperty("token", dataManager.accessToken)
            addProperty("courseId", courseId.toString())
            addProperty("primaryCourseId", courseId.toString())
            addProperty("isBundlingCourse", false)
        }
        return coursePriceVariables
    }

    // The user's role picks the query text. When the user is neither tutor nor student, the body
    // holds only "variables" and no "query".
    fun buildCourseCouponsRequest(courseId: Int, ocvmId: Int, bundlingId: Int?): JsonObject {
        val courseCouponRequest = JsonObject().apply {
            if (isCurrentUserTutor()) {
                addProperty("query", tutorCouponsQuery)
            } else if (isCurrentUserStudent()) {
                addProperty("query", studentCouponsQuery)
            }
            add("variables", buildCourseCouponsVariables(courseId, ocvmId, bundlingId))
        }
        return courseCouponRequest
    }

    // limit and offset are read from the paging fields when this runs. Callers must therefore
    // reset paging before building the body, which loadCourseCoupons does.
    fun buildCourseCouponsVariables(courseId: Int, ocvmId: Int, bundlingId: Int?): JsonObject {
        val courseCouponsVariables = JsonObject().apply {
            addProperty("token", dataManager.accessToken)
            addProperty("limit", pageLimit)
            addProperty("offset", offset)
            addProperty("courseId", courseId.toString())
            // -1 marks "not given" for ocvmId and bundlingId, and then the key is left out. A null
            // bundlingId is not -1, so it is added and Gson writes it as JSON null.
            if (ocvmId != -1)
                addProperty("ocvmId", ocvmId)
            if (bundlingId != -1)
                addProperty("bundlingId", bundlingId)
        }
        return courseCouponsVariables
    }

    // Body for adding a course to the library, with status set to the YES value.
    fun buildAddToLibraryBody(courseId: Int): JsonObject {
        return JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("status", AppConstants.YesNo.YES.value)
        }
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        // Retries the request that failed for the tag it was filed under. The course id (and the
        // overview's store-event flag and bundling id) travels in the bundle built by the error
        // handler. A null bundle throws on the !! below.
        if (tag.equals("API_GET_OVERVIEW")) {
            // The bundling id is read with get() and a cast to Int?, so it comes back null when
            // getOnlineBatchOverview2 did not put it. getBoolean falls back to false.
            getOnlineBatchOverview2(bundle?.getInt("PARAM_COURSE_ID")!!,
                    bundle.getBoolean("PARAM_TO_STORE_EVENT", false), bundle.get("PARAM_BUNDLING_ID") as Int?)
        } else if (tag.equals(("API_ADD_COURSE_TO_LIBRARY"))) {
            addCourseToLibrary(bundle?.getInt("PARAM_COURSE_ID")!!)
        } else if (tag.equals("API_GET_OVERVIEW_MM")) {
            loadMmCourseOverview(bundle?.getInt("PARAM_COURSE_ID")!!)
        }
    }

    // Restarts paging from the first page. The loading flag is left as it is.
    private fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun setFreeCourse(freeCourse: Int?) {
        this.freeCourse = freeCourse
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    // Thin pass-throughs to dataManager for stored offline content, keyed by the content id
    // string.
    override fun removeContent(id: String) {
        dataManager.removeContent(id)
    }

    override fun getContentStatus(id: String): Int {
        return dataManager.getContentStatus(id)
    }

    // Builds the stored row with createContentItem and inserts it. A non-null fileName makes it a
    // document rather than a video.
    override fun downloadContentOffline(contentBaseModel: ContentBaseModel, courseId: Int, fileName: String?) {
        dataManager.insertContent(createContentItem(contentBaseModel, courseId, fileName))
    }

    // Sent along with the device model. Both success and error are ignored.
    override fun saveOfflineData(courseId: Int, contentId: Int, contentType: Int) {
        val json = JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("contentId", contentId)
            addProperty("deviceName", Build.MODEL)
            addProperty("contentType", contentType)
        }
        // The result is ignored, so this call does not check isViewAttached and runs even after
        // the view detaches.
        compositeDisposable.add(dataManager.saveOfflineData(dataManager.accessToken, json)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({}, {}))
    }

    // Fetches the course price body. When the response carries errors, the first error's message
    // is shown and showCoupon is skipped. A missing message, or one equal to "null" in any case,
    // shows nothing. On failure, only a RetrofitException message is shown.
    override fun loadCoursePrice(courseId: Int) {
        if (!isViewAttached) {
            return
        }
        compositeDisposable.add(dataManager.courseCoupons(buildCoursePriceRequest(courseId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ apiResponse ->
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    // Any non-null errors list ends handling here, even if no message gets shown.
                    apiResponse?.errors?.let { errors ->
                        val errorMessage = errors[0].message ?: "null"
                        if (!errorMessage.equals("null", true)) mvpView.showMessage(errorMessage)
                        return@subscribe
                    }

                    mvpView.showCoupon(apiResponse)
                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    // The safe cast makes any throwable that is not a RetrofitException end
                    // silently.
                    val retroError = throwable as? RetrofitException
                    retroError?.errorMessage?.let { mvpView.showMessage(it) }
                }))
    }

    // Stores the live class type for deleteLiveSession. Call it before a delete so the right
    // endpoint is chosen.
    override fun setLiveClassType(classType: Int) {
        liveClassType = classType
    }

    // Fetches the best coupon for the course and passes the result unchanged to
    // showMaxDiscountCoupon. Failures are ignored, and the result callback does not check
    // isViewAttached.
    override fun loadMaxDiscountCoupon(courseId: Int) {
        if (!isViewAttached) {
            return
        }
        compositeDisposable.add(dataManager.getMaxDiscountCoupon(buildOptimumCouponRequest(courseId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    mvpView.showMaxDiscountCoupon(it)
                }, {

                }))
    }

    // Only students get the optimum coupon query text. For any other role, the body carries just
    // the variables.
    fun buildOptimumCouponRequest(courseId: Int): JsonObject {
        val courseCouponRequest = JsonObject().apply {
            if (isCurrentUserStudent()) {
                addProperty("query", optimumCouponQuery)
            }
            add("variables", buildOptimumCouponVariables(courseId))
        }
        return courseCouponRequest
    }

    fun buildOptimumCouponVariables(courseId: Int): JsonObject {
        val courseCouponsVariables = JsonObject().apply {
            addProperty("token", dataManager.accessToken)
            val arrayCourseIds = JsonArray()
            // The single course id goes into a one-element array of strings to match the [String]!
            // variable.
            arrayCourseIds.add(courseId.toString())
            add("courseIds", arrayCourseIds)
        }
        return courseCouponsVariables
    }

    // Body for the redeem mutation. applyCoupon uses it with the code and an optional earlier
    // redemption id.
    fun buildApplyCouponRequest(courseId: Int, code: String, redeemId: String?): JsonObject {
        val coursePriceRequest = JsonObject().apply {
            addProperty("query", redeemCouponMutation)
            add("variables", buildApplyCouponVariables(courseId, code, redeemId))
        }
        return coursePriceRequest
    }

    fun buildApplyCouponVariables(courseId: Int, code: String, redeemId: String?): JsonObject {
        val coursePriceVariables = JsonObject().apply {
            addProperty("token", dataManager.accessToken)
            addProperty("courseId", courseId.toString())
            addProperty("code", code)
            // redeemId is sent only when it is non-null and not blank. For example, null or "  "
            // leaves the key out, so $redeemId stays unset in the mutation.
            if (redeemId != null && redeemId.trim().isBlank().not()) {
                addProperty("redeemId", redeemId)
            }
        }
        return coursePriceVariables
    }

    // Note the parameter order: redemption id first, then code. reverseCouponRedemption takes them
    // the other way round and swaps them when it calls this.
    fun buildReverseRequest(redemptionId: String, code: String): JsonObject {
        val coursePriceRequest = JsonObject().apply {
            addProperty("query", reverseRedeemMutation)
            add("variables", buildReverseVariables(redemptionId, code))
        }
        return coursePriceRequest
    }

    fun buildReverseVariables(redemptionId: String, code: String): JsonObject {
        val coursePriceVariables = JsonObject().apply {
            addProperty("token", dataManager.accessToken)
            addProperty("redemptionId", redemptionId)
            addProperty("code", code)
        }
        return coursePriceVariables
    }

    // Query parameters for the OpenVidu delete. isAgora carries the stored live class type as a
    // number, and Gson writes a null value as JSON null.
    private fun buildIsAgoraParams(isAgora: Int?): JsonObject {
        return JsonObject().apply {
            addProperty("isAgora", isAgora)
        }
    }

    // status is passed through unchanged from the caller, and the server reply decides the shown
    // like state.
    fun buildLikeBody(courseId: Int, status: Int): JsonObject {
        return JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("status", status)
        }
    }

    // On success the server message is always shown, then showLikeStatus gets the returned status
    // when data is present. Failures are ignored.
    override fun likeUnlikeCourse(courseId: Int, status: Int) {
        if (!isViewAttached) {
            return
        }
        compositeDisposable.add(dataManager.likeUnlikeCourse(dataManager.accessToken, buildLikeBody(courseId, status))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ apiResponse ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.showMessage(apiResponse.message)
                    apiResponse.data?.let {
                        mvpView.showLikeStatus(it.status)
                    }
                }, {
                }))
    }

    // The url picks the footer list to load, and id is handed back with the courses so the view
    // knows which section to fill. There is no attach check before the request, only in the
    // result. Failures are ignored.
    override fun loadCourseFooterList(id: Int, url: String) {
        compositeDisposable.add(dataManager.getCourseFooterList(dataManager.accessToken, url)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ courseFooterModel ->
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    mvpView.showCourseItem(id, courseFooterModel.courseList)
                }, {}))
    }


    // There is no attach check before the request. On failure it hides the loader and passes the
    // error to handleError with the course id and the API_ADD_COURSE_TO_LIBRARY tag, which
    // onAuthTokenRefresh recognises to retry this call.
    override fun addCourseToLibrary(courseId: Int) {
        compositeDisposable.add(dataManager.addCourseToLibrary(dataManager.accessToken, buildAddToLibraryBody(courseId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoader()

                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoader()
                    val bundle = Bundle().apply {
                        putInt("PARAM_COURSE_ID", courseId)
                    }
                    handleError(throwable as? RetrofitException, bundle, "API_ADD_COURSE_TO_LIBRARY")
                }))
    }

    // Loads one page of upcoming classes. Tutors whose organisation has mmServiceEnabledOnCourses
    // set to yes are sent to loadMmUpcomingPage instead, and everyone else uses the regular
    // endpoint.
    override fun loadUpcomingClasses(clear: Boolean, courseId: Int, assignmentOnly: Boolean?) {
        if (!isViewAttached) {
            return
        }

        if (isCurrentUserTutor() && getOrganizationData()?.mmServiceEnabledOnCourses.isYes()) {
            loadMmUpcomingPage(clear, courseId, assignmentOnly)
            return
        }
        // loading is set before the request. When clear is true, the reset happens before offset
        // is read for the request, so a cleared load always asks for offset 0.
        setLoading(true)
        if (clear) resetPagination()

        // assignmentOnly is passed through toYesNoInvalid, so a null flag also maps to a value.
        compositeDisposable.add(dataManager.getUpcomingClassesList(dataManager.accessToken, courseId, assignmentOnly.toYesNoInvalid(), pageLimit, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    // Full-page rule, with pageLimit 20: 20 items advance offset to the next 20
                    // and keep hasMore true, while 7 items set hasMore false and leave offset
                    // alone. A null list changes no paging state and shows nothing.
                    response?.upcomingDataModel?.upcomingLiveModelList?.let {
                        if (it.size < pageLimit) hasMore = false
                        else {
                            hasMore = true
                            offset += pageLimit
                        }
                        mvpView.showUpcomingLiveClasses(clear, it)
                    }

                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    // Shows the RetrofitException message, or an empty string for any other
                    // failure.
                    val error = (throwable as? RetrofitException)?.errorMessage ?: ""
                    mvpView.showErrorMessage(error)
                }))
    }


    // Loads a page of coupons for the course. A free course returns before loading or paging are
    // touched.
    override fun loadCourseCoupons(clear: Boolean, courseId: Int, showDetails: Boolean, ocvmId: Int, bundlingId: Int?) {
        if (!isViewAttached || freeCourse.isYes()) return

        setLoading(true)
        if (clear) resetPagination()

        compositeDisposable.add(dataManager.courseCoupons(buildCourseCouponsRequest(courseId, ocvmId, bundlingId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ apiResponse ->
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    // Any errors list clears loading and ends handling before offset and hasMore
                    // are touched. The literal "null" message is suppressed, as in loadCoursePrice.
                    if (apiResponse?.errors != null) {
                        setLoading(false)
                        val errorMessage = apiResponse?.errors?.get(0)?.message ?: "null"
                        if (!errorMessage.equals("null", true)) mvpView.showMessage(errorMessage)
                        return@subscribe
                    }

                    // Paging uses the same full-page rule as upcoming classes. A null couponsList
                    // leaves offset and hasMore unchanged.
                    apiResponse?.data?.couponsList?.let {
                        if (it.size < pageLimit) hasMore = false
                        else {
                            hasMore = true
                            offset += pageLimit
                        }
                    }
                    // Both branches get the whole response, even when it has no coupon list. With
                    // an ocvmId the coupons view is used; without one (-1) the details view is
                    // used, and showDetails is passed through.
                    if (ocvmId != -1) mvpView.showCoupons(clear, apiResponse, ocvmId)
                    else mvpView.showCouponDetails(clear, apiResponse, showDetails)

                }, { throwable ->
                    setLoading(false)
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.showErrorMessage(ValmeraApplication.getInstance().getString(R.string.something_went_wrong))
                }))
    }

    // Maps a content model to a stored row. The type starts as VIDEO and becomes DOCUMENT when
    // fileName is given.
    private fun createContentItem(contentBaseModel: ContentBaseModel, courseId: Int, fileName: String?): ContentItem {
        val ci = ContentItem(contentBaseModel.id.toString(),
                contentBaseModel.name,
                contentBaseModel.description,
                contentBaseModel.status ?: -1,
                AppConstants.ContentType.VIDEO.value.toString(), contentBaseModel.url, courseId,
                contentBaseModel.vidKey,
                // falls back to the millisecond duration when the text duration can't be parsed
                try {
                    // If parsing the duration text throws any exception, the millisecond duration
                    // field is stored instead.
                    ErrorLogger.parseDuration(contentBaseModel.duration)
                } catch (e: Exception) {
                    contentBaseModel.durationInMiliSecond
                },
                contentBaseModel.courseName,
                contentBaseModel.expiryDate,

                0,
                0,
                contentBaseModel.originalCourseId,
                contentBaseModel.subscriberId,
                contentBaseModel.contentHashId,
                contentBaseModel.liveSessionId)
        ci.apply {
            host = contentBaseModel.host
            lastSeek = contentBaseModel.lastSeek
            // A null available count is stored as -1. The other limits are copied as they are.
            videoCountAvailable = contentBaseModel.videoCountAvailable ?: -1
            videoDurationAvailable = contentBaseModel.videoDurationAvailable
            videoMaxDuration = contentBaseModel.videoMaxDuration
            videoMaxCount = contentBaseModel.videoMaxCount

            // A max of -1 means no limit, giving 0. Any other value, including null, gives 1. For
            // example, videoMaxCount 3 gives 1, -1 gives 0, and null gives 1. The duration flag
            // below follows the same rule with -1L.
            isCountRestricted = if (contentBaseModel.videoMaxCount != null) {
                if (contentBaseModel.videoMaxCount == -1) 0 else 1
            } else 1

            isDurationRestricted = if (contentBaseModel.videoMaxDuration != null) {
                if (contentBaseModel.videoMaxDuration == -1L) 0 else 1
            } else 1

            // The encryption flag follows securedDownloads. Sync state, download size and the
            // timestamps start at -1 or "-1" for a newly built item.
            isEncrypted = contentBaseModel.securedDownloads
            isSynced = -1
            downloadSize = -1L
            lastSyncTimeStamp = "-1"
            lastAccessTimeStamp = "-1"
            createdAt = "-1"
            availabiltyTimeStamp = "-1"
            // A file name marks the row as a document and carries over whether the PDF may be
            // downloaded outside the app.
            fileName?.let {
                this.fileName = fileName
                type = AppConstants.ContentType.DOCUMENT.value.toString()
                isPdfOutside = contentBaseModel.isAllowOutSideAppPdfDownload
            }
        }
        return ci
    }

    // Shows progress, then loads the course overview. For a bundled course, bundlingId is passed
    // through.
    override fun getOnlineBatchOverview2(courseId: Int, toStoreEvent: Boolean, bundlingId: Int?) {
        if (!isViewAttached) return
        mvpView.showProgress()
        compositeDisposable.add(dataManager.getOnlineBatchOverview(dataManager.accessToken, courseId, toStoreEvent, bundlingId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ getOverviewModel ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoader()
                    // The default state is read from dataManager when the result arrives and is
                    // passed along with the overview.
                    val defaultState = dataManager.defaultState
                    // The free-course flag is stored before the overview is shown.
                    // loadCourseCoupons depends on it to skip coupon loading.
                    setFreeCourse(getOverviewModel.overviewModel?.overViewCourseModel?.metadata?.isFreeCourse)
                    mvpView.showOverview(getOverviewModel.overviewModel, defaultState)
                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoader()
                    val retroError = throwable as? RetrofitException
                    // A 406 error code shows the course error with the server message, and no
                    // retry bundle is built. Any other failure, including one that is not a
                    // RetrofitException, goes to handleError under API_GET_OVERVIEW.
                    if (retroError?.errorCode == 406)
                        mvpView.showCourseError((throwable as RetrofitException?)?.errorMessage)
                    else {
                        val bundle = Bundle().apply {
                            putInt("PARAM_COURSE_ID", courseId)
                            putBoolean("PARAM_TO_STORE_EVENT", toStoreEvent)
                            // The bundling id is put only when it is non-null, so a retry through
                            // onAuthTokenRefresh reads it back as null.
                            bundlingId?.let { putInt("PARAM_BUNDLING_ID", it) }
                        }
                        handleError(retroError, bundle, "API_GET_OVERVIEW")
                    }
                }))
    }

    // Loads the MM version of the overview with fixed arguments, unlike loadMmUpcomingPage, which
    // passes the assignment flag, pageLimit and offset to the same call. Failures go to
    // handleError under API_GET_OVERVIEW_MM so onAuthTokenRefresh can retry.
    override fun loadMmCourseOverview(courseId: Int) {
        if (!isViewAttached) {
            return
        }
        mvpView.showProgress()

        compositeDisposable.add(dataManager.getMMCourseOverview(dataManager.accessToken, courseId, 0, 1, 5, 0, 0)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ mmCourseOverviewResponseModel ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoader()
                    val data = mmCourseOverviewResponseModel.mmCourseOverviewData
                    // A response without overview data hides the loader and shows nothing.
                    data?.let { mvpView.showCourseOverview(it) }
                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoader()
                    val retroError = throwable as? RetrofitException
                    val bundle = Bundle().apply {
                        putInt("PARAM_COURSE_ID", courseId)
                    }
                    handleError(retroError, bundle, "API_GET_OVERVIEW_MM")
                }))
    }

    // Public, and also reached from loadUpcomingClasses for MM tutors. It shares offset, hasMore
    // and loading with the regular upcoming list and with coupons.
    fun loadMmUpcomingPage(clear: Boolean, courseId: Int, assignmentOnly: Boolean?) {
        if (!isViewAttached) {
            return
        }
        setLoading(true)
        if (clear) resetPagination()

        // Uses the same endpoint as loadMmCourseOverview, passing the assignment flag and the
        // current pageLimit and offset so the upcoming classes can be paged.
        compositeDisposable.add(dataManager.getMMCourseOverview(dataManager.accessToken, courseId, assignmentOnly.toYesNoInvalid(), 1, pageLimit, offset, 1)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    // The same full-page rule as loadUpcomingClasses applies. A null list leaves
                    // the paging state alone and shows nothing.
                    response?.mmCourseOverviewData?.upcomingLiveClasses?.upcomingLiveClasses?.let {
                        if (it.size < pageLimit) hasMore = false
                        else {
                            hasMore = true
                            offset += pageLimit
                        }
                        mvpView.showUpcomingLiveClasses(clear, it)
                    }

                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    // Shows the RetrofitException message, or an empty string for any other
                    // failure.
                    val error = (throwable as? RetrofitException)?.errorMessage ?: ""
                    mvpView.showErrorMessage(error)
                }))
    }

    // The endpoint is chosen in order. Multiple-course MM sessions come first, then Agora when the
    // type last set by setLiveClassType matches, then the OpenVidu call, which carries the stored
    // type as isAgora.
    override fun deleteLiveSession(id: Int, type: Int, url: String?) {
        mvpView.showProgress()
        // The type parameter is used only here. The MM path needs both a multiple-course type and
        // the organisation flag set to yes.
        val isMutipleMm = type == AppConstants.CourseType.MULTIPLE_COURSE.value && getOrganizationData()?.mmServiceEnabledOnCourses.isYes()
        val deleteSessionApiCall: Observable<BaseResponseModel>
        deleteSessionApiCall = when {
            isMutipleMm -> {
                // The MM delete sends the session id, with the url as entityName.
                val request = DeleteSessionsRequest().apply {
                    sessionId = id
                    entityName = url
                }
                dataManager.deleteNewSessionV3(dataManager.accessToken, request)
            }
            liveClassType == AppConstants.LiveClassType.AGORA.liveClassType -> {
                dataManager.deleteAgoraSession(dataManager.accessToken, id)
            }
            else -> {
                // If setLiveClassType was never called, liveClassType is still -1 and is sent as
                // isAgora -1.
                dataManager.deleteOpenViduSession(dataManager.accessToken, id, buildIsAgoraParams(liveClassType))
            }
        }
        // Success hides both the loader and the progress, and shows the message only when
        // isNotEmpty holds for it. Failure hides only the loader and shows a RetrofitException
        // message if there is one.
        deleteSessionApiCall.let {
            compositeDisposable.add(it.subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideLoader()
                        mvpView.hideProgress()
                        if (response.message.isNotEmpty()) mvpView.showMessage(response.message)
                    }, { throwable ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideLoader()
                        val retroError = throwable as? RetrofitException
                        retroError?.errorMessage?.let { mvpView.showMessage(it) }
                    }))
        }
    }

    // Posts the reverse mutation through dataManager.applyCoupon. On success it reports the code
    // and the returned id to onCouponRemoved.
    override fun reverseCouponRedemption(code: String, redeemId: String) {
        if (!isViewAttached) return

        mvpView.showProgress()
        compositeDisposable.add(dataManager.applyCoupon(buildReverseRequest(redeemId, code))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ apiResponse ->
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    mvpView.hideLoader()

                    // Only a first error that has a message stops handling. If the first error
                    // carries no message, onCouponRemoved is still called.
                    apiResponse?.errors?.get(0)?.message?.let {
                        mvpView.showMessage(it)
                        return@subscribe
                    }
                    mvpView.onCouponRemoved(code, apiResponse?.data?.id)

                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    mvpView.hideLoader()
                    val retroError = throwable as? RetrofitException
                    retroError?.errorMessage?.let { mvpView.showMessage(it) }
                }))
    }

    // Redeems code for the course, passing redeemId when an earlier redemption exists. The first
    // error message is shown instead of onCouponApplied, and onCouponApplied gets the code and the
    // new redemption id.
    override fun applyCoupon(code: String, courseId: Int, redeemId: String?) {
        if (!isViewAttached) return

        mvpView.showProgress()
        compositeDisposable.add(dataManager.applyCoupon(buildApplyCouponRequest(courseId, code, redeemId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ apiResponse ->
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    mvpView.hideLoader()

                    apiResponse?.errors?.get(0)?.message?.let {
                        mvpView.showMessage(it)
                        return@subscribe
                    }
                    mvpView.onCouponApplied(code, apiResponse?.data?.id)

                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    mvpView.hideLoader()
                    // A failure that is not a RetrofitException only hides the loader.
                    val retroError = throwable as? RetrofitException
                    retroError?.errorMessage?.let { mvpView.showMessage(it) }
                }))
    }

    /** Stores [contentBaseModel] of course [courseId] for offline use ([downloadContentOffline] with no file). */
    fun saveContent(contentBaseModel: ContentBaseModel, courseId: Int) = downloadContentOffline(contentBaseModel, courseId, null)

    companion object
}
