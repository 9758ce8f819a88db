/*
 * Loads the store's tab list for the view and supplies the help video data cached by the data
 * manager. fetchTabs shows a progress indicator and requests tabs with the stored access token on
 * the io scheduler. It then delivers the result or the error on the ui scheduler, touching the
 * view only while it is still attached. A 406 error is shown as a message, while other errors go
 * to handleError tagged API_FETCH_TABS. onAuthTokenRefresh uses that same tag to run fetchTabs
 * again.
 */
package data

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class StoreTabsPresenterImpl @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<StoreTabsView>(dataManager, schedulerProvider, compositeDisposable), StoreTabsPresenter {

    /**
     * Read on each access, not cached, so it reflects the data manager's current value.
     */
    override val helpVideo: ArrayList<HelpVideoData>?
        get() = dataManager.helpVideosData


    override fun fetchTabs() {
        mvpView.showProgress()
        // The subscription is added to compositeDisposable, so it can be disposed together with
        // the presenter's other work.
        compositeDisposable.add(dataManager.getTabs(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The view may have detached while the request was running. In that case the
                    // result is dropped.
                    if (isViewAttached)
                        mvpView.run {
                            hideProgress()
                            showTabList(it.tabsData.tabs)
                        }
                }, {
                    if (isViewAttached)
                        mvpView.run {
                            hideProgress()
                            // A failure that is not a RetrofitException never matches 406, so it
                            // falls through to handleError with a null exception.
                            if ((it as? RetrofitException)?.errorCode == 406) {
                                showError(it.errorMessage)
                            } else {
                                handleError(it as? RetrofitException, null, API_FETCH_TABS)
                            }
                        }
                })
        )

    }

    /**
     * Only the API_FETCH_TABS tag triggers a refetch; any other tag is ignored.
     */
    override fun onAuthTokenRefresh(data: Bundle?, tag: String?) {
        when (tag) {
            API_FETCH_TABS -> {
                fetchTabs()
            }
        }
    }

    companion object {
        const val API_FETCH_TABS = "API_FETCH_TABS"
    }

}
