/*
 * Injected ViewModel that passes every BaseView4 member through to the supplied BaseView by Kotlin
 * class delegation. It keeps the data manager, disposable container and scheduler provider for its
 * own use.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class DelegatingViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    base: BaseView
) : ViewModel(), BaseView4 by base {

    private val liveData: MutableLiveData<Resource<Any>> = MutableLiveData()
}
