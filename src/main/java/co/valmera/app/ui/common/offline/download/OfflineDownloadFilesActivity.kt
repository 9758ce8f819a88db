package co.valmera.app.ui.common.offline.download

import app.di.offline.OfflineDownloadFilesView
import co.valmera.app.ui.base.BaseActivity

/**
 * The downloaded files of one course. A plain screen: the first commit holds only its injection
 * (ActivityInjector.injectOfflineDownloadFilesActivity), so it shows nothing of its own.
 */
class OfflineDownloadFilesActivity : BaseActivity() {

    /** Set by OfflineDownloadFilesActivityMembersInjector. */
    @JvmField
    var presenter: OfflineDownloadFilesView? = null
}
