package co.valmera.app.ui.common.splash

import android.os.Bundle
import android.os.Process
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The launcher. Started with ACTION_KILL (Context.killApp) it closes every screen of the task and
 * ends the process, so the next start begins afresh.
 */
class KSplashActivity : BaseActivity() {

    @Inject
    @JvmField
    var dataManager: DataManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent?.action == ACTION_KILL) {
            finishAffinity()
            Process.killProcess(Process.myPid())
        }
    }

    companion object {
        const val ACTION_KILL = "ACTION_KILL"
    }
}
