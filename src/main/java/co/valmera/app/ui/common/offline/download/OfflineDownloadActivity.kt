package co.valmera.app.ui.common.offline.download

import app.di.offline.OfflineDownloadFilesView
import co.valmera.app.ui.base.BaseActivity

/**
 * The downloads screen. A plain screen: the first commit holds only its injection
 * (ActivityInjector.injectOfflineDownloadActivity), so it shows nothing of its own.
 */
class OfflineDownloadActivity : BaseActivity() {

    /** Set by OfflineDownloadActivityMembersInjector. */
    @JvmField
    var presenter: OfflineDownloadFilesView? = null
}
