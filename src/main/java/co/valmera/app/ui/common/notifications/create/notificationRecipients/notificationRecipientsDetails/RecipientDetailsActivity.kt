package co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.notifications.NotificationRecipientsContract
import app.notifications.NotificationRecipientsPresenter
import app.ui.binding.RecipientDetailsActivityBinding
import co.valmera.app.R
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The recipients a notification of one type can go to, opened from the compose screen's
 * recipients row; they are loaded when the screen opens, and Done closes it.
 */
class RecipientDetailsActivity : BaseActivity(), NotificationRecipientsContract.NotificationRecipientsView {

    @Inject
    @JvmField
    var presenter: NotificationRecipientsContract.NotificationRecipientsPresenter? = null

    /** The recipients last loaded. */
    var recipients: NotificationRecipientsModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectRecipientDetailsActivity(this)
        super.onCreate(savedInstanceState)
        val binding = RecipientDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.select_recipients)
        binding.btnDone.setOnClickListener { finish() }
        (presenter as NotificationRecipientsPresenter).onAttach(this)
        presenter?.loadRecipients(intent.getStringExtra(EXTRA_TYPE) ?: "")
    }

    override fun onDestroy() {
        (presenter as NotificationRecipientsPresenter).onDetach()
        super.onDestroy()
    }

    override fun onRecipientsDetailRecieved(model: NotificationRecipientsModel, type: String) {
        recipients = model
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        hideLoading()
    }

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        fun createIntent(context: Context, type: String) =
            Intent(context, RecipientDetailsActivity::class.java).putExtra(EXTRA_TYPE, type)
    }
}
