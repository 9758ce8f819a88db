package co.valmera.app.ui.antmedia.ui.session.activities

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The legacy (socket-based) live session screen. The first commit holds only its injection
 * (ActivityInjector.injectLiveSessionActivity), so it is a plain screen that shows nothing of its own.
 */
class LiveSessionActivity : BaseActivity() {

    /** Set by the members-injector; it holds the screen's CompositeDisposable. */
    @Inject
    @JvmField
    var prefs: CompositeDisposable? = null

    @Inject
    @JvmField
    var dataManager: DataManager? = null

    /** Set by the members-injector; it holds the scheduler provider. */
    @Inject
    @JvmField
    var sessionStore: SchedulerProvider? = null
}
