/*
 * Injects its presenter and attaches as the SmsCountView. The picked recipients, landing deeplink,
 * schedule time and uploaded image URL are kept in fields until Done builds one JSON body from
 * them and the inputs. Three result launchers fill those fields from the recipient screen, the
 * landing screen and the system content picker. The SMS count is fetched again whenever the text
 * or the SMS box changes. The presenter's callbacks show that count, drive the spinner and close
 * the screen once the send succeeds.
 */
package co.valmera.app.ui.common.notifications.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DatePickerDialogFragment
import app.dialog.TimePickerDialogFragment
import app.injection.notifications.NotificationPresenterView
import app.injection.notifications.SmsCountView
import app.injection.notifications.SmsNotificationPresenter
import app.recipients.ReceiptsAdapter
import app.ui.binding.CreateNotificationsBinding
import co.valmera.app.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.sms.SmsCountDetailModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity
import co.valmera.app.ui.common.notifications.landing.LandingActivity
import co.valmera.app.utils.DateUtils
import co.valmera.app.utils.FileUploadTask
import co.valmera.app.utils.FileUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import upload.UploadCallback

/**
 * Composes an SMS or push notification: with SMS ticked, the text is measured in SMS as it is
 * typed; the recipients and the landing page picked on their screens, the time "Schedule for
 * later" picks and the image "Add attachment" uploads go with it; Done sends it and closes.
 * Guessed: the body's keys batchIds, deeplink, scheduleTime (epoch milliseconds) and imageUrl.
 */
class CreateNotificationsActivity : BaseActivity(), SmsCountView {

    /**
     * Filled by injection in onCreate. Elsewhere it is cast to SmsNotificationPresenter to attach,
     * detach and reach its DataManager, so the injected object has to be one.
     */
    @Inject
    @JvmField
    var presenter: NotificationPresenterView? = null

    /** The SMS count of the text last measured. */
    var smsCount: SmsCountDetailModel? = null
        /**
         * Only showSmsCount sets it.
         */
        private set

    private lateinit var binding: CreateNotificationsBinding
    private lateinit var receipts: ReceiptsAdapter
    /**
     * The ids of the recipients picked; each pick replaces them rather than adding to them.
     */
    private val recipientIds = ArrayList<Int>()
    private var landing: DeeplinkModel? = null
    /**
     * The scheduled time in epoch milliseconds, or null when nothing is scheduled; it is cleared
     * whenever the switch toggles.
     */
    private var scheduleTime: Long? = null
    /**
     * The URL of the uploaded image, null until an upload succeeds.
     */
    private var imageUrl: String? = null

    /** The recipients picked on their screen: their names show, their ids go with the notification. */
    private val pickRecipients = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        // A returned result replaces the earlier picks in full; a result with no id list leaves
        // none.
        recipientIds.clear()
        recipientIds.addAll(data.getIntegerArrayListExtra(RecipientDetailsActivity.PARAM_RECIPIENT_IDS).orEmpty())
        receipts.replaceRecipients(data.getStringArrayListExtra(RecipientDetailsActivity.PARAM_RECIPIENT_NAMES) ?: ArrayList())
    }

    /** The landing page picked: its name shows, its deeplink goes with the notification. */
    private val pickLanding = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        // A result without a DeeplinkModel sets landing to null.
        landing = data.getSerializableExtra(LandingActivity.PARAM_LANDING_DEEPLINK) as? DeeplinkModel
        binding.landingText.text = data.getStringExtra(LandingActivity.PARAM_LANDING_NAME)
    }

    /** The image attached: it is uploaded, and its URL goes with the notification. */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val path = FileUtils.getFilePath(this, uri?.toString()) ?: return@registerForActivityResult
        // The spinner shows until the upload calls back; if no path is resolved, nothing is
        // uploaded and no spinner shows.
        showLoading()
        FileUploadTask(File(path), (presenter as SmsNotificationPresenter).dataManager).apply {
            setUploadCallback(object : UploadCallback {
                override fun onProgress(progress: Long) {}

                // imageUrl and the shown name are set only on success, so a failed upload keeps
                // any earlier image.
                override fun onSuccess(attachment: Attachment) {
                    hideLoading()
                    imageUrl = attachment.url
                    binding.attachmentText.text = File(path).name
                }

                override fun onError(exception: Exception) {
                    hideLoading()
                    showMessage(R.string.failed_to_upload)
                }
            })
        }.execute()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is set before the view is built and
        // attached.
        getActivityInjector().injectCreateNotificationsActivity(this)
        super.onCreate(savedInstanceState)
        binding = CreateNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.create_notification)
        (presenter as SmsNotificationPresenter).onAttach(this)
        // Both a text change and the SMS tick trigger a recount, so the count follows the current
        // text and mode.
        binding.notificationTextInput.doAfterTextChanged { measureSms() }
        binding.smsCheckBox.setOnCheckedChangeListener { _, _ -> measureSms() }
        binding.doneButton.setOnClickListener { send() }
        // The recipient screen is given the current type, SMS or PUSH.
        binding.selectRecipientsLayout.setOnClickListener { pickRecipients.launch(RecipientDetailsActivity.createIntent(this, type().uppercase())) }
        binding.changeLandingText.setOnClickListener { pickLanding.launch(Intent(this, LandingActivity::class.java)) }
        receipts = ReceiptsAdapter(this, ArrayList(), false, object : ReceiptsAdapter.ItemDeleteListener {
            override fun onDeleteItem(pos: Int) {}
        })
        binding.recipientsList.layoutManager = LinearLayoutManager(this)
        binding.recipientsList.adapter = receipts
        // Any toggle drops the previous time. Turning the switch on opens the pickers; a refused
        // time turns it back off, which clears the time again.
        binding.scheduleLaterSwitch.setOnCheckedChangeListener { _, checked ->
            scheduleTime = null
            binding.scheduleDateTimeText.text = ""
            if (checked) pickScheduleTime()
        }
        binding.attachmentText.setOnClickListener { pickImage.launch("image/*") }
    }

    /** The date and time the notification goes out at; one already past is refused (isPast). */
    private fun pickScheduleTime() {
        val time = Calendar.getInstance()
        val datePicker = DatePickerDialogFragment()
        // The date picker starts at today. The picked date is set on the same Calendar, which
        // keeps the current hour and minute until the time picker replaces them.
        datePicker.setDate(time[Calendar.YEAR], time[Calendar.MONTH], time[Calendar.DATE])
        datePicker.setListener { year, month, day ->
            time.set(year, month, day)
            val timePicker = TimePickerDialogFragment()
            timePicker.setTime(time[Calendar.HOUR_OF_DAY], time[Calendar.MINUTE], false)
            timePicker.setListener { hour, minute ->
                time.set(Calendar.HOUR_OF_DAY, hour)
                time.set(Calendar.MINUTE, minute)
                // A past time unchecks the switch, and the switch's listener then clears
                // scheduleTime and the shown text.
                if (presenter?.isPast(time) == true) {
                    binding.scheduleLaterSwitch.isChecked = false
                    showMessage(R.string.event_time_after_current_time)
                } else {
                    // Seconds and milliseconds stay as they were when picking began; only the
                    // date, hour and minute are replaced.
                    scheduleTime = time.timeInMillis
                    binding.scheduleDateTimeText.text = DateUtils.formatMillis(time.timeInMillis)
                }
            }
            timePicker.show(supportFragmentManager, TimePickerDialogFragment.TAG)
        }
        datePicker.show(supportFragmentManager, DatePickerDialogFragment.TAG)
    }

    /**
     * Detaches from the presenter before the activity is destroyed.
     */
    override fun onDestroy() {
        (presenter as SmsNotificationPresenter).onDetach()
        super.onDestroy()
    }

    /**
     * The mode that is sent and measured: "sms" when ticked, otherwise "push". The body and the
     * recipient screen use it uppercased.
     */
    private fun type() = if (binding.smsCheckBox.isChecked) "sms" else "push"

    private fun measureSms() {
        // With SMS off, no request is made and the count line is hidden.
        if (binding.smsCheckBox.isChecked) presenter?.fetchSmsCount(binding.notificationTextInput.text.toString(), type())
        else binding.smsUnitInfoText.visibility = View.GONE
    }

    private fun send() {
        // Fields left unset go as JSON null (landing, scheduleTime, imageUrl), and no recipients
        // go as an empty batchIds array.
        val data = JsonObject().apply {
            addProperty("title", binding.notificationTitleInput.text.toString())
            addProperty("message", binding.notificationTextInput.text.toString())
            addProperty("type", type().uppercase())
            add("batchIds", Gson().toJsonTree(recipientIds))
            add("deeplink", Gson().toJsonTree(landing))
            addProperty("scheduleTime", scheduleTime)
            addProperty("imageUrl", imageUrl)
        }
        // Sent as a JSON string; the screen closes only when the presenter calls onSuccess.
        presenter?.createNotification(data.toString())
    }

    override fun showSmsCount(userSmsCountModel: SmsCountDetailModel?) {
        smsCount = userSmsCountModel
        // A null model shows a count of 0.
        binding.smsUnitInfoText.text = getString(R.string.sms_count_of_text, userSmsCountModel?.smsCount ?: 0)
        // Visibility follows the current tick, so a count that arrives after SMS was unticked
        // stays hidden.
        binding.smsUnitInfoText.visibility = if (binding.smsCheckBox.isChecked) View.VISIBLE else View.GONE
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
