/*
 * Loads and saves custom grade settings for a GradingView through dataManager. Each call sends the
 * stored access token on the io scheduler, handles the result on the ui scheduler, and shows
 * progress until a result arrives while the view is still attached. A failure with error code 406
 * stops there. Any other failure goes to handleError with a tag and a Bundle, and
 * onAuthTokenRefresh uses that tag to run the same call again, rebuilding an update request from
 * the JSON text saved in the Bundle.
 */
package app.grading

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.gradingSetting.GradeResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.StringUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class GradingPresenter @Inject constructor(dataManager: DataManager,
                                           schedulerProvider: SchedulerProvider,
                                           compositeDisposable: CompositeDisposable) :
        BasePresenter<GradingView>(dataManager, schedulerProvider, compositeDisposable), GradingContract {

    /**
     * The tags name the call to replay after a token refresh; PARAM_JSON_OBJ is the Bundle key for
     * the saved update body.
     */
    companion object {
        val API_GET_GRADES = "API_GET_GRADES"
        val API_UPDATE_GRADES = "API_UPDATE_GRADES"
        val PARAM_JSON_OBJ = "PARAM_JSON_OBJ"
    }

    override fun fetchGrades() {

        (view as GradingView).showProgress()
        compositeDisposable.add(dataManager.getCustomGrades(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { baseData -> onGrades(baseData) },
                        { baseData -> onError(baseData) }
                )
        )
    }

    private fun onGrades(baseData: GradeResponse?) {
        // The response arrives later and the view may be gone by then; in that case nothing is
        // shown.
        if (!isViewAttached)
            return

        (view as GradingView).hideProgress()
        // Progress is hidden even when the response has no grades; showGrades runs only when
        // grades is non-null.
        baseData?.grades?.let {
            (view as GradingView).showGrades(baseData?.grades)
        }
    }

    private fun onError(throwable: Throwable) {
        if (!isViewAttached)
            return
        (view as GradingView).hideProgress()

        (throwable as? RetrofitException)?.let {

            if (it?.errorCode == 406)
                return
        }

        val params = Bundle()
        // A throwable that is not a RetrofitException reaches handleError as null.
        handleError((throwable as? RetrofitException), params, API_GET_GRADES)
    }

    override fun updateGrades2(request: JsonObject) {

        (view as GradingView).showProgress()
        compositeDisposable.add(dataManager.updateGrades(dataManager.getAccessToken(), request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { baseData -> onUpdated(baseData) },
                        { baseData -> onUpdatedError(baseData, request) }
                )
        )
    }

    private fun onUpdated(baseData: BaseResponseModel) {

        if (!isViewAttached)
            return

        (view as GradingView).hideProgress()
        (view as GradingView).onGradesSaved()
    }


    private fun onUpdatedError(throwable: Throwable, request: JsonObject) {
        if (!isViewAttached)
            return
        (view as GradingView).hideProgress()

        (throwable as? RetrofitException)?.let {

            if (it?.errorCode == 406)
                return
        }

        val params = Bundle()
        // The body is saved as text so that a replay can parse it back into the same JsonObject.
        params.putString(PARAM_JSON_OBJ, request.toString())
        handleError((throwable as? RetrofitException), params, API_UPDATE_GRADES)
    }

    override fun onAuthTokenRefresh(params: Bundle?, tag: String?) {

        if (tag == API_UPDATE_GRADES) {

            val request = JsonParser().parse(params?.getString(PARAM_JSON_OBJ, ""))
            val isNotEmpty = StringUtils.isTextNotEmpty(params?.getString(PARAM_JSON_OBJ, ""))
            // The update runs again only when StringUtils.isTextNotEmpty accepts the saved text.
            if (isNotEmpty) updateGrades2(request as JsonObject)
        } else if (tag == API_GET_GRADES) {

            fetchGrades()
        }
    }
}
