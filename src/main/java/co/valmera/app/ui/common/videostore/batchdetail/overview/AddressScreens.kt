package co.valmera.app.ui.common.videostore.batchdetail.overview

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseView
import io.reactivex.disposables.CompositeDisposable
import schedulers.AppSchedulerProvider

/**
 * Makes an address screen's view model with a [BaseView] the screen keeps, so that the messages
 * of failed calls (posted on its uiEvents) are shown by the screen. Neither address screen has an
 * entry in the screens' graph.
 */
internal fun <T : ViewModel> AppCompatActivity.addressViewModel(
    type: Class<T>,
    make: (BaseView, CompositeDisposable) -> T
): Pair<T, BaseView> {
    val application = ValmeraApplication.getInstance()
    val disposables = CompositeDisposable()
    val base = BaseView(application.dataManager, AppSchedulerProvider(), disposables, application)
    val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V = make(base, disposables) as V
    })[type]
    return viewModel to base
}
