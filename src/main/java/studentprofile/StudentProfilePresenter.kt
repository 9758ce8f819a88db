/*
 * Runs a student profile screen's requests against DataManager. Each action checks that the view
 * is attached and calls DataManager with the access token on the io scheduler. Results reach the
 * view on the ui scheduler, and every subscription is added to compositeDisposable. On failure,
 * deleteStudent, toggleStudentActive and fetchTabs save their arguments in a Bundle under an API
 * tag, so onAuthTokenRefresh can run the same call again; updateProfilePicture only prints its
 * error.
 */
package studentprofile

import android.os.Bundle
import android.text.TextUtils
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class StudentProfilePresenter @Inject constructor(dataManager: DataManager,
                                                  schedulerProvider: SchedulerProvider,
                                                  compositeDisposable: CompositeDisposable
) : BasePresenter<TabsView>(dataManager, schedulerProvider, compositeDisposable), ProfileView {
    /**
     * Returns early with no view attached, so no refresh indicator is shown and no request is
     * made. The -1 check comes before showRefreshing, so a -1 id shows no indicator.
     */
    override fun deleteStudent(studentId: Int) {
        if (!isViewAttached) return
        if (studentId == -1) return
        view.showRefreshing()
        // The id is sent as a string.
        dataManager.deleteUsers(dataManager.getAccessToken(), studentId.toString())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The view is checked again because the request may end after it has detached.
                    if (isViewAttached) {
                        view.stopRefreshing()
                        view.hideLoader()
                    }
                }) {
                    if (isViewAttached) {
                        view.stopRefreshing()
                        val bundle = Bundle()
                        bundle.putInt("PARAM_USER_ID", studentId)
                        // A failure that isn't a RetrofitException reaches handleError as null.
                        val throwable = it as? RetrofitException
                        handleError(throwable, bundle, "API_DELETE_STUDENT")
                    }
                }.let { compositeDisposable.add(it) }
    }

    /**
     * The body {"imageUrl": imageUrl}; updateProfilePicture passes the image url.
     */
    private fun createImageUrlJson(imageUrl: String): JsonObject {
        // createImageUrlJson builds the body.
        val jsonObject = JsonObject()
        jsonObject.addProperty("imageUrl", imageUrl)
        return jsonObject
    }

    private fun updateCurrentUserProfilePic(updatedUrl: String, studentId: Int) {
        // Only the signed-in user's own stored picture url changes; editing another student's
        // picture leaves it alone.
        if (studentId == getCurrentUser().id) {
            dataManager.setCurrentUserProfilePicUrl(updatedUrl)
        }
    }

    /**
     * Expects isActive to be 0 or 1; -1 means unknown and skips the request before the refresh
     * indicator is shown.
     */
    override fun toggleStudentActive(studentId: Int, isActive: Int) {
        if (!isViewAttached) return
        if (studentId == -1 || isActive == -1) return
        view.showRefreshing()
        // Requests the opposite of the current active state
        val active: Int = 1 - isActive
        // For isActive 1 the request sends 0, and on success the view receives 0.
        dataManager.makeStudentActiveInActiveInAllBatches(dataManager.getAccessToken(), studentId, active)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (isViewAttached) {
                        view.stopRefreshing()
                        view.onActiveStatusChanged(active)
                    }
                }) {
                    if (isViewAttached) {
                        view.stopRefreshing()
                        val bundle = Bundle()
                        bundle.putInt("PARAM_STUDENT_ID", studentId)
                        // The original isActive is saved, not the flipped one, so a retry flips
                        // from the same starting value.
                        bundle.putInt("PARAM_IS_ACTIVE", isActive)
                        val throwable = it as? RetrofitException
                        // onAuthTokenRefresh repeats this call with the saved ids after a token
                        // refresh.
                        handleError(throwable, bundle, "API_MAKE_ACTIVE_INACTIVE")
                    }
                }.let { compositeDisposable.add(it) }
    }

    /**
     * There is no -1 check here. An empty url clears the picture: on success it stores "" for the
     * current user and hides the tabs, and any other url is stored and passed to showError.
     */
    override fun updateProfilePicture(url: String, studentId: Int) {
        if (!isViewAttached) return
        view.showRefreshing()
        dataManager.updateUserProfileImage(dataManager.getAccessToken(), createImageUrlJson(url), studentId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (isViewAttached) {
                        view.stopRefreshing()
                        if (TextUtils.isEmpty(url)) {
                            updateCurrentUserProfilePic("", studentId)
                            view.hideTabs()
                        } else {
                            updateCurrentUserProfilePic(url, studentId)
                            view.showError(url)
                        }
                    }
                }) {
                    // Errors only stop the indicator; without handleError there is no retry after
                    // a token refresh.
                    if (isViewAttached) {
                        it.printStackTrace()
                        view.stopRefreshing()
                    }
                }.let {
                    compositeDisposable.add(it)
                }
    }

    override fun isLoggedIn(): Boolean {
        // True only when the stored logged-in mode equals MODE_LOGGED_IN.
        return (dataManager.getCurrentUserLoggedInMode() == AppConstants.LoggedInMode.MODE_LOGGED_IN.type)
    }

    override fun fetchTabs(studentId: Int) {
        if (!isViewAttached) return
        // Tabs load with no refresh indicator, and a failure saves the id for a retry.
        dataManager.fetchTabs(dataManager.getAccessToken(), studentId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (isViewAttached) {
                        view.showTabs(it.data)
                    }
                }) {
                    if (isViewAttached) {
                        it.printStackTrace()
                        val bundle = Bundle()
                        bundle.putInt("PARAM_USER_ID", studentId)
                        val throwable = it as? RetrofitException
                        handleError(throwable, bundle, "API_FETCH_TABS")
                    }
                }.let {
                    compositeDisposable.add(it)
                }
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, apiTag: String?) {
        // The base class handles the token first; then the tag picks the call to repeat. A null
        // bundle or an unknown tag does nothing, and a missing key reads as 0.
        super.onAuthTokenRefresh(bundle, apiTag)
        when (apiTag) {
            "API_DELETE_STUDENT" -> {
                if (bundle != null) {
                    deleteStudent(bundle.getInt("PARAM_USER_ID"))
                }
            }
            "API_FETCH_TABS" -> {
                if (bundle != null) {
                    fetchTabs(bundle.getInt("PARAM_USER_ID"))
                }
            }
            "API_MAKE_ACTIVE_INACTIVE" -> {
                if (bundle != null) {
                    toggleStudentActive(bundle.getInt("PARAM_STUDENT_ID"), bundle.getInt("PARAM_IS_ACTIVE"))
                }
            }
        }
    }

    companion object
}
