/*
 * Runs the network calls behind a course-purchase screen and reports their results to a
 * CoursePurchaseView. Each call asks the DataManager for a stream, subscribes on the io scheduler,
 * observes on the ui scheduler and adds the subscription to the shared CompositeDisposable. The
 * callbacks hide the loading indicator and then pass on data, an empty result or an error message.
 * Request bodies are Gson JsonObjects made by the public build helpers, and the coupon lookup
 * wraps a GraphQL query string together with its variables. onAuthTokenRefresh repeats a bundle
 * fetch or a cart subscription, using the values it gets back under each tag.
 */
package app.cart

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * Callbacks cast getView() to CoursePurchaseView, so most of them first return early when
 * isViewAttached() is false and drop the result.
 */
class CoursePurchasePresenter @Inject constructor(
    dataManager: DataManager, schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<CoursePurchaseView>(dataManager, schedulerProvider, compositeDisposable),
    CoursePurchaseContract {


    /**
     * Hands the DataManager's stored defaultState straight to the view, with no network call.
     */
    override fun loadDefaultState() {
        (getView() as CoursePurchaseView).setDefaultState(getDataManager().defaultState)
    }

    companion object

    override fun fetchBundleCourse(bundleCourseId: String?) {
        (getView() as CoursePurchaseView).showLoading()
        // Adding the subscription to the shared CompositeDisposable ties its lifetime to whatever
        // later clears or disposes that container.
        getCompositeDisposable().add(
            getDataManager().getBundleCourse(
                getDataManager().accessToken,
                bundleCourseId
            ).subscribeOn(getSchedulerProvider().io())
                .observeOn(
                    getSchedulerProvider().ui()
                )
                .subscribe({ baseBundleModel: BaseBundleModel? ->
                    if (!isViewAttached()) {
                        // Returning here skips hideLoading as well, so a detached view is not
                        // touched at all.
                        return@subscribe
                    }
                    (getView() as CoursePurchaseView).hideLoading()
                    // Set only once an error message has reached the view, so the data or empty
                    // branch below runs whenever no message could be shown.
                    var isHandled = false
                    // Only the first error's message is used, and a null message on that first
                    // error falls through to the data check.
                    if (baseBundleModel != null && baseBundleModel.errors != null) {
                        baseBundleModel.errors?.let { errors ->
                            errors[0].message?.let { errorMessage ->
                                getView()?.let { view ->
                                    view.showError(errorMessage)
                                    isHandled = true
                                }
                            }
                        }
                    }
                    if (!isHandled) {
                        // A non-null model whose data map has at least one key counts as fetched,
                        // so a map like {"bundle": ...} goes to onBundleCourseFetched while a null
                        // or empty map goes to onBundleCourseEmpty.
                        if (baseBundleModel != null && baseBundleModel.data != null && baseBundleModel.data?.keys?.isNotEmpty() == true) {
                            baseBundleModel.let {
                                (getView() as CoursePurchaseView).onBundleCourseFetched(it)
                            }
                        } else {
                            (getView() as CoursePurchaseView).hideLoading()
                            (getView() as CoursePurchaseView).onBundleCourseEmpty()
                        }

                    }
                }, { throwable ->
                    (getView() as CoursePurchaseView).hideLoading()
                    // The requested id is stored under the same key that onAuthTokenRefresh reads
                    // back for the FETCH_BUNDLE_COURSE tag.
                    val bundle = Bundle()
                    bundle.putSerializable("FETCH_BUNDLE_COURSE", bundleCourseId)
                })
        )
    }

    override fun subscribeToCart2(
        orderId: String?,
        razorpayTransactionId: String,
        totalAmount: Long,
        state: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?
    ) {
        (getView() as CoursePurchaseView).showLoading()
        // The request body comes from buildSubscribeCartRequest, so the transaction id is sent
        // under paymentTransactionId.
        getCompositeDisposable().add(
            getDataManager().subscribeToCart(
                getDataManager().accessToken,
                buildSubscribeCartRequest(
                    orderId,
                    razorpayTransactionId,
                    totalAmount,
                    state,
                    isCouponApplied,
                    redemptionId,
                    couponCode
                )

            ).subscribeOn(getSchedulerProvider().io())
                .observeOn(
                    getSchedulerProvider().ui()
                )
                .subscribe({ response: SubscribeCartResponseModel? ->
                    if (!isViewAttached()) {
                        // The response body is not read, and any successful emission counts as a
                        // completed subscription.
                        return@subscribe
                    }

                    (getView() as CoursePurchaseView).hideLoading()
                    (getView() as CoursePurchaseView).onCourseSubscribed()
                }, { throwable ->
                    if (!isViewAttached()) {
                        // Both callbacks guard on the attached view, so a failure after the screen
                        // detaches is not sent to handleError.
                        return@subscribe
                    }
                    (getView() as CoursePurchaseView).hideLoading()
                    // Every argument is saved so the call can be replayed, and the keys match the
                    // ones onAuthTokenRefresh reads for API_PURCHASE_COURSE.
                    val bundle = Bundle()
                    bundle.putString("PARAM_ORDER_ID", orderId)
                    bundle.putString("PARAM_TRANSACTION_ID", razorpayTransactionId)
                    bundle.putLong("PARAM_AMOUNT", totalAmount)
                    bundle.putString("PARAM_SELECTED_STATE_NAME", state)
                    bundle.putInt("PARAM_IS_COUPON_APPLIED", isCouponApplied)
                    bundle.putString("PARAM_REDEMPTION_ID", redemptionId)
                    bundle.putString("PARAM_COUPON_CODE", couponCode)
                    // Other throwables are passed as null, which leaves handleError with only the
                    // bundle and the tag.
                    handleError(
                        if (throwable is RetrofitException) throwable else null,
                        bundle,
                        "API_PURCHASE_COURSE"
                    )
                })
        )
    }

    override fun fetchCourseCoupons(courseId: String, courseList: HashSet<Int>?) {
        // Returning before showLoading means no request is made and no indicator is shown for a
        // detached view.
        if (!isViewAttached()) {
            return
        }
        (getView() as CoursePurchaseView).showLoading()
        getCompositeDisposable().add(
            getDataManager().courseCoupons(buildCourseCouponsQuery(courseId, courseList))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(
                    getSchedulerProvider().ui()
                )
                .subscribe({ response: CourseCouponsModel? ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    (getView() as CoursePurchaseView).hideLoading()
                    // Works like the bundle fetch: a non-null first error message is shown and
                    // stops the normal callback.
                    var isHandled = false
                    if (response != null && response.errors != null) {
                        response.errors?.let { errors ->
                            errors[0].message?.let { errorMessage ->
                                (getView() as CoursePurchaseView).showError(errorMessage)
                                isHandled = true
                            }
                        }
                    }
                    // A null response with no errors is still passed on, so onCourseCouponsFetched
                    // must accept null.
                    if (!isHandled) {
                        (getView() as CoursePurchaseView).onCourseCouponsFetched(response)
                    }
                }, { throwable ->
                    if (!isViewAttached()) {
                        // On failure only the indicator is hidden, and no error is shown to the
                        // user.
                        return@subscribe
                    }
                    (getView() as CoursePurchaseView).hideLoading()
                })
        )
    }

    /**
     * The courseId from fetchCourseCoupons arrives here as orderId and becomes primaryCourseId,
     * giving a body of the form {"query": couponQuery, "variables": {token, primaryCourseId,
     * isBundlingCourse, courseIds}}.
     */
    fun buildCourseCouponsQuery(orderId: String?,courseList: HashSet<Int>?): JsonObject? {
        val mainObject = JsonObject()
        mainObject.addProperty("query", couponQuery)
        mainObject.add("variables", buildBundleRequest(orderId, courseList))
        return mainObject
    }
    // GraphQL query for course prices and claimed coupons, followed by a JS mapper for the response
    private var couponQuery = "query (\$token: String!, \$courseIds:[String], \$primaryCourseId: String, " +
            "\$isBundlingCourse: Boolean) {\n withAuth(token:\$token) {\n" +
            "user {\n  region\n  language\n  coursePrice" +
            "(courseIds: \$courseIds , primaryCourseId:\$primaryCourseId, isBundlingCourse: \$isBundlingCourse){\n   " +
            "id\n   handlingFactor\n   ifFeeHandledByTutor\n   redeemableAmount\n   discount\n   price\n   name\n  }\n  " +
            "student{\n     hashCoupons : coupons(limit:1,offset: 0){\n       id\n      }\n   }\n  redeems(courseIds: \$courseIds," +
            " state: CLAIMED){ \n    " +
            "id\n   coupon{\n     id\n     code\n    " +
            " name\n     amount\n     discountType\n     couponType\n     maxAmount\n    " +
            " totalLimit\n     userLimit\n     startDateTime\n     endDateTime\n     courseIds\n    " +
            " totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n     redeemCount(notInState:" +
            " REVERSED,isTotalCount: false)\n     isApplicableToAllCourses\n    }\n   }\n }}}\n" +
            "mapper<safejs-  \n" +
            "const hashCoupon = data.withAuth.user.student.hashCoupons.length > 0;\n" +
            "const coupon = data.withAuth.user.redeems && data.withAuth.user.redeems.length" +
            " ? [data.withAuth.user.redeems[0].coupon] : null;\n" +
            "const redeemId = data.withAuth.user.redeems && data.withAuth.user.redeems.length" +
            " ? data.withAuth.user.redeems[0].id : null;\n" +
            "data = courseOverview(coupon, data.withAuth.user.coursePrice, 0, " +
            "true, hashCoupon, null, 0, data.withAuth.user.region, data.withAuth.user.language);\n" +
            "if (redeemId) {\ndata.label.redeemId = redeemId ;\ndata.coupons[0].coupon.redeemId = redeemId }\n-js>\n"

    override fun addToCart2(
        courseId: HashSet<Int>,
        orderId: String?,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int
    ) {
        // As with the coupon fetch, the attached check comes before showLoading, so nothing starts
        // for a detached view.
        if (!isViewAttached()) {
            return
        }
        (getView() as CoursePurchaseView).showLoading()
        // On success the view gets the order id from the response data and the response status.
        getCompositeDisposable().add(
            getDataManager().addToCart(
                getDataManager().accessToken,
                buildAddToCartRequest(courseId, orderId, redemptionId, currentAmount, couponCode, isCouponApplied)
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ cartResponseModel: CartResponseModel ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    (getView() as CoursePurchaseView).hideLoading()
                    (getView() as CoursePurchaseView).onCartCreated(cartResponseModel.data.orderId, cartResponseModel.status)
                }, { throwable ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    (getView() as CoursePurchaseView).hideLoading()
                    throwable.let {
                        // Only a RetrofitException that carries a message shows an error, so every
                        // other failure only hides the indicator.
                        if (it is RetrofitException && it.errorMessage != null)
                            (getView() as CoursePurchaseView).showError(it.errorMessage!!)
                    }
                })
        )
    }

    /**
     * The base handling runs first, and then the tag picks which request to repeat. Unknown tags
     * only get the base handling.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, from: String?) {
        super.onAuthTokenRefresh(bundle, from)
        if (from == "FETCH_BUNDLE_COURSE")
            // Reads back the id stored by the error callback in fetchBundleCourse, and a null
            // bundle gives a null id.
            fetchBundleCourse(bundle?.getSerializable("FETCH_BUNDLE_COURSE") as String?)
        else if (from == "API_PURCHASE_COURSE") {
            // Without a bundle there is nothing to replay, so the purchase is not retried.
            if (bundle != null) {
                // getString with a "" default turns null or missing strings into "", so a null
                // orderId on the first call comes back as "". Missing numbers default to 0.
                subscribeToCart2(
                    bundle.getString("PARAM_ORDER_ID",""),
                    bundle.getString("PARAM_TRANSACTION_ID",""),
                    bundle.getLong("PARAM_AMOUNT"),
                    bundle.getString("PARAM_SELECTED_STATE_NAME",""),
                    bundle.getInt("PARAM_IS_COUPON_APPLIED"),
                    bundle.getString("PARAM_REDEMPTION_ID",""),
                    bundle.getString("PARAM_COUPON_CODE","")
                )
            }
        }
    }

    /**
     * Builds the GraphQL variables, putting the primary id first and then each set member as a
     * string. For example, "12" with {5, 7} gives courseIds ["12", "5", "7"], with the set part in
     * its iteration order. If the set also holds 12, "12" appears twice.
     */
    fun buildBundleRequest(
        primaryCourseId: String?,
        courseList: HashSet<Int>?
    ): JsonObject? {
        val request = JsonObject()
        request.addProperty("token", getDataManager().accessToken)
        request.addProperty("primaryCourseId", primaryCourseId)
        request.addProperty("isBundlingCourse", true)
        val courseArr = JsonArray()
        // Gson stores a null primaryCourseId as a JSON null, both in this array and in the
        // primaryCourseId property.
        courseArr.add(primaryCourseId)
        if (courseList != null) {
            for (item in courseList) {
                if (item != null) {
                    courseArr.add(item.toString())
                }
            }
        }
        request.add("courseIds", courseArr)

        return request
    }

    /**
     * Builds the add-to-cart body. Gson's addProperty writes null arguments such as redemptionId
     * or currentAmount as JSON null instead of leaving the key out.
     */
    fun buildAddToCartRequest(
        courseIds: HashSet<Int>,
        orderId: String?,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int
    ): JsonObject? {
      val  request = JsonObject()
      // Unlike buildBundleRequest, the course ids go in as JSON numbers here, so {3, 9} becomes
      // [3, 9].
      request.add("courseList",buildCourseList(courseIds))
      request.addProperty("redemptionId", redemptionId)
      request.addProperty("currentAmount",currentAmount)
      request.addProperty("couponCode",couponCode)
      request.addProperty("isCouponApplied",isCouponApplied)
      request.addProperty("orderId",orderId)
      return request
    }

    /**
     * Copies the set into a JsonArray in its iteration order. An empty set gives [].
     */
    fun buildCourseList(courseIds: HashSet<Int>): JsonArray? {
       val courseArr = JsonArray()
        for (item in courseIds) {
            if (item != null) {
                courseArr.add(item)
            }
        }
        return courseArr;
    }

    /**
     * Buy subscription
     */


    fun buildSubscribeCartRequest(
        orderId: String?,
        paymentTransactionId: String?,
        totalAmount: Long,
        state: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?
    ):JsonObject {
        // Builds the subscribe body from the same seven values that the subscribeToCart2 error
        // path saves for a retry.
        val request = JsonObject()
        request.addProperty("orderId",orderId)
        request.addProperty("state",state)
        // The caller's transaction id is sent under this key name.
        request.addProperty("paymentTransactionId",paymentTransactionId)
        // totalAmount is written exactly as given, with no unit conversion here.
        request.addProperty("totalAmount",totalAmount)
        request.addProperty("isCouponApplied",isCouponApplied)
        request.addProperty("redemptionId",redemptionId)
        request.addProperty("couponCode",couponCode)
        return request
    }

}
