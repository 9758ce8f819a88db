/*
 * Loads one course's detail and records a course purchase through the data manager, and shows
 * progress on the attached view while each request runs. Each request runs on the io scheduler,
 * delivers on the ui scheduler, and is added to the shared CompositeDisposable. On failure, the
 * call's arguments are packed into a Bundle under a companion-object tag and handed to
 * handleError. onAuthTokenRefresh matches that tag and reads the same keys to repeat the call, so
 * the keys and tags written and read must stay identical.
 */
package app.courses

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class CoursePresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<CourseView>(dataManager, schedulerProvider, compositeDisposable),
    CoursePresenterContract {
    /**
     * Fetches the detail for courseId and passes the response's courseDetailModel to the view;
     * errors follow the tag-and-bundle retry path described above.
     */
    override fun fetchCourseDetail(courseId: Int) {
        getView()?.showProgress()
        compositeDisposable.add(
            dataManager.getOnlineCourseDetail(dataManager.accessToken, courseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { getCourseDetailModel ->
                        if (!isViewAttached()) return@subscribe
                        // Progress is hidden only after the attached check, so a detached view is
                        // never touched.
                        getView()?.hideProgress()

                        // run makes courseData the receiver, so courseDetailModel is read from it;
                        // courseData is asserted non-null.
                        getCourseDetailModel.courseData!!.run {
                            getView()?.showCourseDetail(courseDetailModel)
                        }

                    },
                    { throwable ->
                        if (!isViewAttached()) return@subscribe
                        getView()?.hideProgress()
                        // A 406 RetrofitException shows its own message and skips handleError, so
                        // no retry bundle is built for it.
                        if (throwable is RetrofitException && throwable?.errorCode == 406) {
                            getView()?.showError(throwable?.errorMessage)
                        } else {
                            val bundle = Bundle().apply {
                                putInt("PARAM_COURSE_ID", courseId)
                            }
                            // Any other throwable goes to handleError; a non-Retrofit error is
                            // passed as null through the safe cast.
                            handleError(throwable as? RetrofitException, bundle, API_GET_COURSE_DETAIL)
                        }
                    }
                )
        )
    }

    /**
     * Builds the cart body, e.g. (12, "tx", 500) gives
     * {"courseId":12,"paymentTransactionId":"tx","totalAmount":500}.
     */
    fun buildCartRequest(courseId: Int, transactionId: String, amount: Long): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("courseId", courseId)
        jsonObject.addProperty("paymentTransactionId", transactionId)
        jsonObject.addProperty("totalAmount", amount)
        return jsonObject
    }

    /**
     * Sends the purchase and calls onPurchaseSuccess without reading the response body.
     */
    override fun purchaseCourse(courseId: Int, razorpayTransactionId: String, amount: Long) {
        getView()?.showProgress()
        compositeDisposable.add(
            dataManager.subscribeToCart(
                dataManager.accessToken, buildCartRequest(
                    courseId, razorpayTransactionId, amount
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        if (!isViewAttached()) return@subscribe
                        getView()?.hideProgress()
                        getView()?.onPurchaseSuccess()
                    },
                    {
                        if (!isViewAttached()) return@subscribe
                        getView()?.hideProgress()
                        // All three arguments are saved so a retry can rebuild the same cart
                        // request.
                        val bundle = Bundle().apply {
                            putInt("PARAM_COURSE_ID", courseId)
                            putString("PARAM_TRANSACTION_ID", razorpayTransactionId)
                            putLong("PARAM_AMOUNT", amount)
                        }
                        handleError(it as? RetrofitException, bundle, API_PURCHASE_COURSE)
                    }
                )
        )
    }

    /**
     * Unknown or null tags do nothing; for both known tags the bundle must be non-null, or the !!
     * throws.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, from: String?) {
        when (from) {
            API_GET_COURSE_DETAIL -> {
                bundle!!.run {
                    fetchCourseDetail(getInt("PARAM_COURSE_ID"))
                }
            }
            API_PURCHASE_COURSE -> {
                bundle!!.run {
                    // The transaction id must have been stored; a missing string fails the !!
                    // assertion.
                    purchaseCourse(getInt("PARAM_COURSE_ID"), getString("PARAM_TRANSACTION_ID")!!, getLong("PARAM_AMOUNT"))
                }
            }
        }
    }

    override fun getCurrentUserType(): Int = dataManager.getCurrentUserType()

    companion object {
        const val API_GET_COURSE_DETAIL = "API_GET_COURSE_DETAIL"
        const val API_PURCHASE_COURSE = "API_PURCHASE_COURSE"
    }
}
