package co.valmera.app.ui.common.chat

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Message
import co.valmera.app.ValmeraApplication
import javax.inject.Inject

/**
 * Sends the attachment of a chat message in the background: each start (extras
 * "param_message" and "param_result_receiver") uploads one message's attachment with
 * AttachmentUploadTask, whose receiver then gets the message back with its URL (code 1) or marked
 * not sent (code 2). The service stops once the last started upload is done.
 */
class SendChatMessageService : Service() {

    @Inject
    @JvmField
    var presenter: SendChatMessageView? = null

    override fun onCreate() {
        super.onCreate()
        ValmeraApplication.getInstance().getServiceComponent(this).injectSendChatMessageService(this)
        presenter?.attachService(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        val dataManager = presenter?.dataManager
        if (extras == null || dataManager == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        val message = Message.obtain().apply {
            arg1 = startId
            data = extras
        }
        AttachmentUploadTask(dataManager).apply {
            setListener { id -> stopSelf(id) }
            execute(message)
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
