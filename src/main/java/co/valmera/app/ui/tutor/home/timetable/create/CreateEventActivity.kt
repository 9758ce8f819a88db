/*
 * Creates or edits a timetable event. onCreate reads the mode from the intent: editing fills in
 * the name, while creating asks the presenter for batches, which come back through showBatches.
 * Picking a date stores it as pending and opens the time picker. onTimeSet rejects a time already
 * past and reopens the picker; otherwise it fixes dateTime. save checks the fields, formats the
 * time and calls createEvent2 or updateEvent2. Both success callbacks set RESULT_OK and finish,
 * and showInvalidRequest asks for batches.
 */
package co.valmera.app.ui.tutor.home.timetable.create

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import analytics.AnalyticsService
import analytics.EventView
import app.dialog.DatePickerDialogFragment
import app.dialog.TimePickerDialogFragment
import app.ui.binding.CreateEventBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.DateUtils
import co.valmera.app.utils.DateUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The create / edit timetable event screen, opened by the timetable for a result: a new event
 * ("PARAM_IS_UPDATING" false) gets a name, its batches (the tutor's batches from the server) and a
 * date and time; an event being edited ("PARAM_EVENT_ID", "PARAM_EVENT_NAME") gets a new name or
 * time. Done sends it through the presenter and closes the screen with RESULT_OK once it is saved.
 */
class CreateEventActivity : BaseActivity(), EventView {

    @Inject
    lateinit var presenter: AnalyticsService<EventView>

    lateinit var binding: CreateEventBinding
    /**
     * Replaced as a whole by showBatches. The selection lives in each item's isSelected flag,
     * which pickBatches toggles and createEvent2 receives.
     */
    var batches = ArrayList<BatchBaseModel>()
    /**
     * Stays null until a time is accepted. When editing, a null value makes save fall back to the
     * PARAM_EVENT_TIME extra.
     */
    var dateTime: Calendar? = null
    /**
     * Holds the day from the date picker until a time for it is accepted.
     */
    private var pendingDate: Calendar? = null
    private var isUpdating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the presenter is used in onAttach below.
        getActivityInjector().injectCreateEventActivity(this)
        super.onCreate(savedInstanceState)
        binding = CreateEventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.onAttach(this)
        isUpdating = intent.getBooleanExtra("PARAM_IS_UPDATING", false)
        // When editing, no batches are fetched, so the batch picker opens with an empty list.
        if (isUpdating) binding.eventNameEditText.setText(intent.getStringExtra("PARAM_EVENT_NAME"))
        else presenter.fetchBatches()
        binding.selectBatchText.setOnClickListener { pickBatches() }
        binding.selectTimeText.setOnClickListener { pickDate() }
        binding.doneButton.setOnClickListener { save() }
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showBatches(batches: ArrayList<BatchBaseModel>?) {
        this.batches = batches ?: ArrayList()
    }

    private fun pickBatches() {
        // Null names show as empty text. The checked states are built from isSelected, so
        // reopening the dialog keeps earlier choices.
        val names = batches.map { it.name ?: "" }.toTypedArray()
        AlertDialog.Builder(this)
            .setMultiChoiceItems(names, batches.map { it.isSelected }.toBooleanArray()) { _, which, checked ->
                batches[which].isSelected = checked
            }
            .setPositiveButton(R.string.done) { _, _ -> binding.selectBatchText.text = presenter.getSelectedBatchNames(batches) }
            .show()
    }

    private fun pickDate() {
        val picker = DatePickerDialogFragment()
        picker.setListener { year, month, day ->
            pendingDate = Calendar.getInstance().apply { set(year, month, day) }
            pickTime()
        }
        picker.show(supportFragmentManager, DatePickerDialogFragment.TAG)
    }

    private fun pickTime() {
        val picker = TimePickerDialogFragment()
        picker.setListener { hour, minute -> onTimeSet(hour, minute) }
        picker.show(supportFragmentManager, TimePickerDialogFragment.TAG)
    }

    fun onTimeSet(hour: Int, minute: Int) {
        // The day just picked wins; without one, the already accepted dateTime is reused; with
        // neither, the call does nothing.
        val day = pendingDate ?: dateTime ?: return
        // A past time shows a message and reopens only the time picker, keeping the same pending
        // day.
        if (presenter.isDateInPast(day, hour, minute)) {
            showMessage(R.string.event_time_after_current_time)
            pickTime()
            return
        }
        // The Calendar is changed in place, and because pendingDate is not cleared, a later time
        // pick writes into the same object.
        day.set(Calendar.HOUR_OF_DAY, hour)
        day.set(Calendar.MINUTE, minute)
        day.set(Calendar.SECOND, 0)
        dateTime = day
        binding.selectTimeText.text = DateUtils.format(day.time, DateUtils.DATE_FORMAT) + " " + DateUtils.format(day.time, DateUtils.TIME_FORMAT)
    }

    private fun save() {
        // The name is trimmed, so a name of only spaces counts as empty.
        val name = binding.eventNameEditText.text.toString().trim()
        val at = dateTime
        when {
            name.isEmpty() -> showMessage(R.string.enter_event_name)
            // A date and time are required only when creating.
            at == null && !isUpdating -> showMessage(R.string.select_date_time)
            else -> {
                // The server keeps times in UTC, as "yyyy-MM-dd HH:mm:ss".
                // An edited event whose time is not picked again keeps the start time it has.
                val time = at?.let {
                    // Locale.US keeps the digits in the fixed pattern ASCII whatever the device
                    // language.
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = DateUtils2.getZone() }.format(it.time)
                } ?: intent.getStringExtra("PARAM_EVENT_TIME")
                // A missing PARAM_EVENT_ID becomes 0. The time is null if none was picked and the
                // extra is absent.
                if (isUpdating) presenter.updateEvent2(intent.getIntExtra("PARAM_EVENT_ID", 0), time, name, binding.sendSmsCheckBox.isChecked)
                else presenter.createEvent2(name, batches, time, binding.sendSmsCheckBox.isChecked)
            }
        }
    }

    /**
     * smsSent and hasBatches are ignored, so every successful create closes with RESULT_OK.
     */
    override fun onEventCreated(smsSent: Boolean, hasBatches: Boolean) {
        setResult(RESULT_OK)
        finish()
    }

    override fun onEventUpdated() {
        setResult(RESULT_OK)
        finish()
    }

    override fun showInvalidRequest() {
        // The presenter's rejection of the request is shown as a prompt to select batches.
        showMessage(R.string.select_event_batches)
    }
}
