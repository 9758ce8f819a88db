package livesession

import android.os.Bundle
import co.valmera.app.utils.AppLogger

/**
 * The legacy live session's view-model side, as its chat socket (LiveChatManager2) uses it: the
 * reporter that socket failures go to. Failures are written to the app's log.
 */
class ViewModelLiveData2 {
    companion object {
        private val bugsnagReporter: (String, Bundle) -> Unit = { name, details ->
            AppLogger.e(name, details.keySet().joinToString { "$it=${details.get(it)}" })
        }

        @JvmStatic
        fun getBugsnagReporter(): ((String, Bundle) -> Unit)? = bugsnagReporter
    }
}
