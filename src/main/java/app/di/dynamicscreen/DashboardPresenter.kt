/*
 * Declares a presenter whose view type is bounded by DynamicScreenView, forwards its injected
 * data, scheduler and disposable dependencies to BasePresenter, and implements DynamicScreenView
 * itself without adding members.
 */
package app.di.dynamicscreen

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class DashboardPresenter<V : DynamicScreenView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), DynamicScreenView
