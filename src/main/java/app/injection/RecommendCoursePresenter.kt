/*
 * Sends a course recommendation to the server and reports the outcome to the attached view.
 * recommendCourse builds the JSON body, runs the call on the io scheduler and handles the result
 * on the ui scheduler, keeping the subscription in compositeDisposable. When the call fails with
 * an expired token, it packs every argument into a Bundle for handleError. onAuthTokenRefresh
 * reads that Bundle back under the same keys and repeats the call, so both sides must keep using
 * the companion constants.
 */
package app.injection

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class RecommendCoursePresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
        BasePresenter<RecommendCourseView>(dataManager, schedulerProvider, compositeDisposable), RecommendCourseMvpPresenter<RecommendCourseView> {

    /**
     * Bundle keys written when the token has expired and read back in onAuthTokenRefresh;
     * API_REC_COURSE is the tag that routes the retry back to recommendCourse.
     */
    companion object {
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_TITLE = "PARAM_TITLE"
        private const val PARAM_TEXT = "PARAM_TEXT"
        private const val PARAM_SEND_SMS = "PARAM_SEND_SMS"
        private const val PARAM_LIST = "PARAM_LIST"
        private const val API_REC_COURSE = "API_REC_COURSE"
    }

    override fun recommendCourse(courseId: Int, title: String, text: String, isSendSMS: Boolean, studentList: ArrayList<RecommendUser>?) {
        // A null studentList gives a null body, which is still handed to
        // dataManager.recommendCourse.
        val requestBody: JsonObject? = studentList?.let { buildRequestBody(courseId, title, text, isSendSMS, it) }

        compositeDisposable.add(dataManager.recommendCourse(dataManager.accessToken, requestBody)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Results can arrive after the view has detached, so each callback returns
                    // early and no view method runs then.
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    view.showMessage(it.message)
                    view.hideLoading()
                }, {
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()

                    // A throwable that is not a RetrofitException becomes null here, so it reaches
                    // the else branch and shows it.message or it.toString().
                    val retrofitException: RetrofitException? = it as? RetrofitException
                    // A 406 shows the server's own message. Any other error is passed on only when
                    // the token has expired; otherwise the error itself is shown.
                    when (retrofitException?.errorCode) {
                        406 -> {
                            // A 406 without an errorMessage shows nothing beyond hiding the
                            // progress.
                            retrofitException?.errorMessage?.let { it1 -> view.showError(it1) }
                        }
                        else -> {
                            if (retrofitException?.isTokenExpired == true) {
                                val bundle = Bundle()
                                bundle.putInt(PARAM_COURSE_ID, courseId)
                                bundle.putString(PARAM_TITLE, title)
                                bundle.putString(PARAM_TEXT, text)
                                bundle.putBoolean(PARAM_SEND_SMS, isSendSMS)
                                // A null studentList is stored as null, so the retry again sends a
                                // null body.
                                bundle.putParcelableArrayList(PARAM_LIST, studentList)
                                handleError(retrofitException, bundle, API_REC_COURSE)
                            } else {
                                view.showError(retrofitException?.errorMessage ?: it.message ?: it.toString())
                            }
                        }
                    }
                }))
    }

    /**
     * Only the API_REC_COURSE tag with a non-null bundle triggers a retry; any other case is
     * ignored.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        when (tag) {
            API_REC_COURSE -> {
                if (bundle != null) {
                    // A missing course id reads back as -1, which makes buildRequestBody leave out
                    // studentIds.
                    val courseId = bundle.getInt(PARAM_COURSE_ID, -1)
                    val title = bundle.getString(PARAM_TITLE, "")
                    val text = bundle.getString(PARAM_TEXT, "")
                    val isSendSms = bundle.getBoolean(PARAM_SEND_SMS)

                    val userList = bundle.getParcelableArrayList<RecommendUser>(PARAM_LIST)

                    recommendCourse(courseId, title, text, isSendSms, userList)
                }
            }
        }
    }

    /**
     * Example: courseId 12, isSendSMS true and students with ids 3, null and 7 give
     * {"courseId":12,"title":title,"message":text,"sendSMS":1,"studentIds":[3,7]}.
     */
    private fun buildRequestBody(courseId: Int, title: String, text: String, isSendSMS: Boolean, studentList: ArrayList<RecommendUser>): JsonObject {
        return JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("title", title)
            addProperty("message", text)
            addProperty("sendSMS", if (isSendSMS)1 else 0)

            // Student ids are only attached when a course id is set
            if (courseId != -1) {
                // Students whose id is null are dropped from the list.
                val idList = studentList.mapNotNull { it.id }
                // The TypeToken passes the generic list type to Gson for the conversion to a JSON
                // array.
                val idListType = object : TypeToken<ArrayList<Int>>() {}.type
                val iDListJson = Gson().toJsonTree(idList, idListType).asJsonArray
                add("studentIds", iDListJson)
            }
        }
    }
}
