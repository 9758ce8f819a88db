/*
 * Presenter for a web view screen whose getWebUrl hands back the current access token.
 */
package webviews

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class TokenPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<WebViewContract>(dataManager, schedulerProvider, compositeDisposable), WebViewContract{
    /**
     * Returns the access token, not a URL.
     */
    override fun getWebUrl(): String {
       return getDataManager().accessToken
    }
}
