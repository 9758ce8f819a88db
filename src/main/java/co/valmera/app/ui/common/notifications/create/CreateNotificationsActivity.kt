package co.valmera.app.ui.common.notifications.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.injection.notifications.NotificationPresenterView
import app.injection.notifications.SmsCountView
import app.injection.notifications.SmsNotificationPresenter
import app.ui.binding.CreateNotificationsBinding
import co.valmera.app.R
import co.valmera.app.data.model.sms.SmsCountDetailModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity
import co.valmera.app.ui.common.notifications.landing.LandingActivity
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * Composes an SMS or push notification: with SMS ticked, the text is measured in SMS as it is
 * typed; Done sends the notification and closes.
 */
class CreateNotificationsActivity : BaseActivity(), SmsCountView {

    @Inject
    @JvmField
    var presenter: NotificationPresenterView? = null

    /** The SMS count of the text last measured. */
    var smsCount: SmsCountDetailModel? = null
        private set

    private lateinit var binding: CreateNotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCreateNotificationsActivity(this)
        super.onCreate(savedInstanceState)
        binding = CreateNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.create_notification)
        (presenter as SmsNotificationPresenter).onAttach(this)
        binding.notificationTextInput.doAfterTextChanged { measureSms() }
        binding.smsCheckBox.setOnCheckedChangeListener { _, _ -> measureSms() }
        binding.doneButton.setOnClickListener { send() }
        binding.selectRecipientsLayout.setOnClickListener { startActivity(RecipientDetailsActivity.createIntent(this, type().uppercase())) }
        binding.changeLandingText.setOnClickListener { startActivity(Intent(this, LandingActivity::class.java)) }
    }

    override fun onDestroy() {
        (presenter as SmsNotificationPresenter).onDetach()
        super.onDestroy()
    }

    private fun type() = if (binding.smsCheckBox.isChecked) "sms" else "push"

    private fun measureSms() {
        if (binding.smsCheckBox.isChecked) presenter?.showNotification(binding.notificationTextInput.text.toString(), type())
    }

    private fun send() {
        val data = JsonObject().apply {
            addProperty("title", binding.notificationTitleInput.text.toString())
            addProperty("message", binding.notificationTextInput.text.toString())
            addProperty("type", type().uppercase())
        }
        presenter?.showTitleError(data.toString())
    }

    override fun showSmsCount(userSmsCountModel: SmsCountDetailModel?) {
        smsCount = userSmsCountModel
        binding.smsUnitInfoText.visibility = View.VISIBLE
    }

    override fun onSuccess() {
        finish()
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        hideLoading()
    }
}
