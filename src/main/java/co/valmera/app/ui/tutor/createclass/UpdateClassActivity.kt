/*
 * Lets the tutor edit an existing class timing of a batch and save it through the injected
 * presenter. onCreate fills the screen and seeds the presenter from the Timing extra, so unchanged
 * fields are still sent on save. Each picker writes to the presenter, and then a view callback
 * refreshes the matching label from the presenter. The presenter is attached at the end of
 * onCreate and detached in onDestroy. onDone sends the update, and either success callback closes
 * the screen with RESULT_OK.
 */
package co.valmera.app.ui.tutor.createclass

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.common.isYes
import app.injection.tutorclass.ClassDetailsPresenter
import app.injection.tutorclass.ClassSchedulePresenter
import app.injection.tutorclass.CreateClassView
import app.ui.binding.UpdateClassBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import javax.inject.Inject

/**
 * Updates a class timing (PARAM_TIMING) of a batch (PARAM_BATCH_ID, PARAM_BATCH_CODE): its
 * subject, faculty, times and, for a one-time class, its name and date. UpdateClassInjector sets
 * its presenter (the names as in CreateClassActivity; updateClassDetails saves the class).
 */
class UpdateClassActivity : BaseActivity(), CreateClassView {

    @Inject
    @JvmField
    var presenter: ClassDetailsPresenter<CreateClassView>? = null

    private lateinit var binding: UpdateClassBinding
    private lateinit var timing: Timing

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectUpdateClassActivity(this)
        super.onCreate(savedInstanceState)
        binding = UpdateClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no PARAM_TIMING extra, an empty Timing is used, so every field below starts null.
        timing = intent.getSerializableExtra("PARAM_TIMING") as? Timing ?: Timing()
        binding.toolbar.setNavigationOnClickListener { finish() }
        val oneTime = timing.isOneTimeClass.isYes()
        binding.llSelectDate.visibility = if (oneTime) View.VISIBLE else View.GONE
        binding.llClassName.visibility = if (oneTime) View.VISIBLE else View.GONE
        binding.tvClassName.setText(timing.className)
        // The stored date is yyyy-MM-dd, but it is shown in DateUtils2.inputFormat, and onDone
        // sends this shown text, not the stored form.
        binding.tvSelectDate.text = DateUtils2.reformat(timing.date, "yyyy-MM-dd", DateUtils2.inputFormat)
        binding.tvStartDate.text = timing.start
        binding.tvEndDate.text = timing.end
        // The existing times are seeded so an unedited time still goes out; a null time becomes
        // "".
        presenter?.setStartDate(timing.start.orEmpty())
        presenter?.setEndDate(timing.end.orEmpty())
        // Subject and faculty are seeded only when their ids are present; a null name becomes "".
        timing.subjectId?.let { presenter?.setTutor(NameId(timing.subjectName.orEmpty(), it)) }
        timing.facultyId?.let { presenter?.setCourse(NameId(timing.facultyName.orEmpty(), it)) }
        // After a pick, the named view callback only reloads the label from the presenter.
        binding.llSelectSubject.setOnClickListener { pick(presenter!!.getTimings()) { presenter?.setTutor(it); hideProgress() } }
        binding.llSelectFaculty.setOnClickListener { pick(presenter!!.getSelectedBatches()) { presenter?.setCourse(it); showDeleteDialog() } }
        binding.llStartDate.setOnClickListener { pickTime(binding.tvStartDate) { presenter?.setStartDate(it) } }
        binding.llEndDate.setOnClickListener { pickTime(binding.tvEndDate) { presenter?.setEndDate(it) } }
        binding.llSelectDate.setOnClickListener {
            DatePickerDialog(this, { _, y, m, d ->
                binding.tvSelectDate.text = DateUtils2.reformat("%04d-%02d-%02d".format(y, m + 1, d), "yyyy-MM-dd", DateUtils2.inputFormat)
            }, 2026, 0, 1).show()
        }
        binding.bDone.setOnClickListener { onDone() }
        (presenter as ClassSchedulePresenter).onAttach(this)
        // These two calls show the subject and faculty seeded above, before any list arrives.
        hideProgress()
        showDeleteDialog()
        presenter?.setClassDetails(intent.getStringExtra("PARAM_BATCH_CODE"), -1, "")
        // The batch id is -1 when the extra is absent.
        presenter?.setBatchId(intent.getIntExtra("PARAM_BATCH_ID", -1))
    }

    override fun onDestroy() {
        (presenter as ClassSchedulePresenter).onDetach()
        super.onDestroy()
    }

    private fun pick(items: List<NameId>, picked: (NameId) -> Unit) {
        // The dialog lists names in the same order as items, so the clicked index maps back to its
        // NameId.
        AlertDialog.Builder(this).setItems(items.map { it.name }.toTypedArray()) { _, which -> picked(items[which]) }.show()
    }

    private fun pickTime(view: TextView, picked: (String) -> Unit) {
        // A 24-hour picker that starts at 9:00; a pick of 9 h 5 m gives "09:05", which goes both
        // to the label and to the presenter.
        TimePickerDialog(this, { _, h, m -> "%02d:%02d".format(h, m).let { view.text = it; picked(it) } }, 9, 0, true).show()
    }

    private fun onDone() {
        // The save goes ahead only when isOnlineClass() is true; otherwise the end-before-start
        // error shows and nothing is sent.
        if (!presenter!!.isOnlineClass()) {
            onError(R.string.end_time_should_after_start_time)
            return
        }
        // A timing with no id is sent as -1. The name and date are read from the views even when
        // their rows are hidden.
        presenter?.updateClassDetails(timing.id ?: -1, intent.getIntExtra("PARAM_BATCH_ID", -1),
            binding.tvClassName.text.toString(), binding.tvSelectDate.text.toString(),
            if (timing.isOneTimeClass.isYes()) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value)
    }

    override fun onClassCreated() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onClassUpdated() {
        setResult(RESULT_OK)
        finish()
    }

    /** The batch's faculties are in (or one was picked): the picked one shows. */
    override fun showDeleteDialog() {
        binding.tvSelectFaculty.text = presenter?.getCourse()?.name
    }

    /** The subjects are in (or one was picked): the picked one shows. */
    override fun hideProgress() {
        binding.tvSelectSubject.text = presenter?.getSelectedTutor()?.name
    }

    /** A list could not be fetched: the error is shown by handleError and the list stays empty. */
    override fun showProgress() {}

    /**
     * The presenter's loader calls map onto BaseActivity's loading indicator.
     */
    override fun showLoader() = showLoading()

    override fun hideLoader() = hideLoading()
}
