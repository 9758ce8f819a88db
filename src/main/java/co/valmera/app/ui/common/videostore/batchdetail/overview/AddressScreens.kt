package co.valmera.app.ui.common.videostore.batchdetail.overview

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseView
import io.reactivex.disposables.CompositeDisposable
import schedulers.AppSchedulerProvider

/** The [BaseView] of an address screen's view model, kept as long as the view model is. */
private class KeptBase(val base: BaseView) : ViewModel()

/**
 * Makes an address screen's view model with a [BaseView] kept with it, so that the messages of
 * failed calls (posted on its uiEvents) are shown by the screen, a recreated one too. Neither
 * address screen has an entry in the screens' graph.
 */
internal fun <T : ViewModel> AppCompatActivity.addressViewModel(
    type: Class<T>,
    make: (BaseView, CompositeDisposable) -> T
): Pair<T, BaseView> {
    val application = ValmeraApplication.getInstance()
    val base = ViewModelProvider(this, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V =
            KeptBase(BaseView(application.dataManager, AppSchedulerProvider(), CompositeDisposable(), application)) as V
    })[KeptBase::class.java].base
    val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V = make(base, base.compositeDisposable()) as V
    })[type]
    return viewModel to base
}
