package co.valmera.app.ui.common.chatV2.createBroadcast

import app.ui.broadcast.ChatListener
import app.ui.broadcast.ChatView
import co.valmera.app.ui.base.BaseActivity

/**
 * Composes a broadcast message to the chosen recipients; the presenter sends it.
 */
class CreateBroadcastActivity : BaseActivity(), ChatListener {

    @JvmField
    var presenter: ChatView? = null

    /** Whether the last send finished (sent or failed) since the message was composed. */
    var sendFinished = false
        private set

    override fun showEmptyState() {
        sendFinished = true
    }

    /**
     * The broadcast was sent: the composed message is not kept.
     */
    override fun clearData() {
        finish()
    }
}
