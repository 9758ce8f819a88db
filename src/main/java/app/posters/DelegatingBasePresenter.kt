/*
 * A ViewModel that implements BaseView4 by forwarding each of its five overridden calls, arguments
 * unchanged, to the injected BaseView, and returns isTutorPremium's answer from that view as is.
 * The data manager, disposable container and scheduler provider are only stored.
 */
package app.posters

import android.os.Bundle
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class DelegatingBasePresenter @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseView: BaseView,
) : ViewModel(), BaseView4 {

    init {
        // Registration runs in init, so the view already holds this instance before any forwarded
        // call can reach it.
        baseView.attachViewModel(this)
    }

    override fun doRetry(bundle: Bundle?, tag: String?) {
        baseView.doRetry(bundle, tag)
    }

    override fun getOrgDetails(refresh: Boolean) {
        baseView.getOrgDetails(refresh)
    }

    override fun handleError(
        exception: RetrofitException?,
        bundle: Bundle?,
        tag: String?
    ) {
        baseView.handleError(exception, bundle, tag)
    }

    override fun isTutorPremium(): Boolean {
        return baseView.isTutorPremium()
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        baseView.onAuthTokenRefresh(bundle, tag)
    }

}
