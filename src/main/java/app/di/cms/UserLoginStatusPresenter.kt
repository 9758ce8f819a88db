package app.di.cms

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class UserLoginStatusPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable

) : BasePresenter<CmsWebviewView>(
    dataManager,
    schedulerProvider,
    compositeDisposable
),
    CmsWebviewView {

    /**
     * True only when the stored logged-in mode equals the MODE_LOGGED_IN type; any other mode
     * counts as not logged in.
     */
    override fun isUserLoggedIn(): Boolean =
        dataManager.currentUserLoggedInMode == AppConstants.LoggedInMode.MODE_LOGGED_IN.type

}
