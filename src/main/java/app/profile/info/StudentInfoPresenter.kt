/*
 * Backs the student profile info screen. It fetches the tab data, deletes a parent link, and reads
 * or writes bio, name and hint flags through the DataManager. When a fetch or delete fails, the
 * user and tab ids or the student and parent ids are saved in a Bundle under fixed keys.
 * onAuthTokenRefresh later reads that Bundle by API name to repeat the same call. Because of this,
 * the key strings used when writing and when reading must stay identical.
 */
package app.profile.info

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class StudentInfoPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<ProfileInfoView>(dataManager, schedulerProvider, compositeDisposable),
    ProfileInfoPresenter {

    override fun updateBio(bio: String) {
        // A bio that is empty or only whitespace is ignored. Otherwise the untrimmed text is
        // stored, so "  hi " is saved with its spaces.
        bio.trim().length.let {
            if (it > 0) {
                dataManager.currentUserBio = bio
            }
        }
    }

    override fun updateName(name: String) {
        dataManager.currentUserName = name
    }

    override fun fetchTabs(userId: Int, tabId: Int) {
        // If no view is attached, no request is made at all, so a retry after a token refresh is
        // also skipped.
        if (!isViewAttached) return
        view.showProgress(false)
        compositeDisposable.add(dataManager.fetchInfoData(dataManager.accessToken, userId, tabId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onInfoFetched(it)
            }, {
                onFetchError(it, userId, tabId)
            })
        )
    }

    private fun onInfoFetched(infoResponseModel: InfoResponseModel) {
        if (!isViewAttached) return
        // The data is handed to the view before progress is hidden.
        view.onDataReceived(infoResponseModel)
        view.hideProgress(false)
    }

    private fun onFetchError(throwable: Throwable, userId: Int, tabId: Int) {
        if (!isViewAttached) return
        view.hideProgress(false)
        if (throwable is RetrofitException) {
            // A 406 error is dropped without a message or retry. Every other RetrofitException is
            // passed on with the ids. Errors that are not RetrofitExceptions are ignored.
            if (throwable.errorCode != 406) {
                val bundle = Bundle().apply {
                    putInt("PARAM_USER_ID", userId)
                    putInt("Param_Tab_ID", tabId)
                }
                handleError(throwable, bundle, "Fetch_Tabs_API")
            }
        }
    }

    override fun shouldShowInfoHint(): Boolean {
        return dataManager.toShowInfoHint
    }

    /**
     * The base handling runs first. After that, the failed call named by apiName is repeated with
     * the ids stored in its bundle.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, apiName: String?) {
        super.onAuthTokenRefresh(bundle, apiName)
        when (apiName) {
            "Delete_Parent_API" -> {
                // Bundle.getInt returns 0 when a key is missing, so these values are null only
                // when the bundle itself is null.
                val studentId = bundle?.getInt("PARAM_STUDENT_ID")
                val parentId = bundle?.getInt("PARAM_PARENT_ID")
                if (studentId != null && parentId != null) {
                    deleteParent(studentId, parentId)
                }
            }
            "Fetch_Tabs_API" -> {
                bundle?.let {
                    fetchTabs(it.getInt("PARAM_USER_ID"), it.getInt("Param_Tab_ID"))
                }
            }
        }
    }

    override fun setToShowInfoHint(show: Boolean) {
        dataManager.toShowInfoHint = show
    }

    override fun deleteParent(studentId: Int, parentId: Int) {
        // Unlike fetchTabs, this calls the view without first checking that one is attached.
        view.showProgress()
        compositeDisposable.add(dataManager.deleteParent(dataManager.accessToken, studentId, parentId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (isViewAttached) {
                    view.hideProgress()
                    it?.message?.let { message ->
                        view.showMessage(message)
                    }
                    // The view refreshes after every successful delete, whether or not a message
                    // came back.
                    view.refresh()
                }
            }, {
                if (isViewAttached) {
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putInt("PARAM_STUDENT_ID", studentId)
                    bundle.putInt("PARAM_PARENT_ID", parentId)
                    handleError(it as? RetrofitException, bundle, "Delete_Parent_API")
                }
            })
        )
    }

    companion object
}
