package app.di.providers

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * The view model of an HMS live class (`HMSLiveClassActivity` and its fragments). While one
 * exists, the live-class code that has no view model of its own (the chat socket) reports its
 * analytics events through [getFirebaseAnalyticsEvent].
 */
class LiveSessionViewModel @Inject constructor(
    application: Application,
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView
) : AndroidViewModel(application), BaseView4 by base {

    init {
        val analytics = FirebaseAnalytics.getInstance(application)
        firebaseAnalyticsEvent = { name, bundle -> analytics.logEvent(name, bundle) }
    }

    override fun onCleared() {
        firebaseAnalyticsEvent = null
        compositeDisposable.dispose()
        super.onCleared()
    }

    companion object {
        private var firebaseAnalyticsEvent: ((String, Bundle) -> Unit)? = null

        /** Logs an analytics event of the live class, or null when no live class is open. */
        fun getFirebaseAnalyticsEvent(): ((String, Bundle) -> Unit)? = firebaseAnalyticsEvent
    }
}
