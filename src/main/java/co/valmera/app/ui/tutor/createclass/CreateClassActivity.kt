/*
 * Builds a class timing for a batch and passes it to the presenter's setTiming. onCreate attaches
 * the view and then starts the faculty and subject fetches, whose answers come back through
 * showDeleteDialog and hideProgress. Picks, times and the date are kept either in the presenter or
 * in the date field. onDone reads them back and sends either one Timing for a one-time class or a
 * list of DayV2 for a weekly class; onClassCreated or onClassUpdated then close the screen with
 * RESULT_OK.
 */
package co.valmera.app.ui.tutor.createclass

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.injection.tutorclass.ClassDetailsPresenter
import app.injection.tutorclass.ClassSchedulePresenter
import app.injection.tutorclass.CreateClassView
import app.ui.binding.CreateClassBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.days.Day
import co.valmera.app.data.model.days.DayV2
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import javax.inject.Inject

/**
 * Creates a class timing of a batch (PARAM_BATCH_ID, PARAM_BATCH_CODE): a weekly class on the
 * picked days or a one-time class on a date, with its subject, faculty, start and end time.
 * CreateClassInjector sets its presenter; in the presenter's names setClassDetails fetches the
 * batch's faculties, setBatchId its subjects, setTutor/setCourse pick a subject/faculty,
 * setStartDate/setEndDate set the times and setTiming adds the class.
 */
class CreateClassActivity : BaseActivity(), CreateClassView {

    @Inject
    @JvmField
    var presenter: ClassDetailsPresenter<CreateClassView>? = null

    private lateinit var binding: CreateClassBinding
    private var batchId = -1
    /**
     * The picked date as yyyy-MM-dd; it stays null until a date is picked.
     */
    private var date: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCreateClassActivity(this)
        super.onCreate(savedInstanceState)
        binding = CreateClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        batchId = intent.getIntExtra("PARAM_BATCH_ID", -1)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Switches between the days row and the date and class-name fields.
        binding.rgClass.setOnCheckedChangeListener { _, checked -> showClassType(checked == R.id.rb_one_time_class) }
        // Set after the listener, so that this change can reach showClassType.
        binding.rbRegularClass.isChecked = true
        listOf(binding.monText, binding.tueText, binding.wedText, binding.thusText, binding.friText, binding.satText, binding.sunText)
            .forEach { day -> day.setOnClickListener { it.isSelected = !it.isSelected } }
        // The subject choice is stored with setTutor, and hideProgress then shows it.
        binding.llSelectSubject.setOnClickListener { pick(presenter!!.getTimings()) { presenter?.setTutor(it); hideProgress() } }
        // The faculty choice is stored with setCourse, and showDeleteDialog then shows it.
        binding.llSelectFaculty.setOnClickListener { pick(presenter!!.getSelectedBatches()) { presenter?.setCourse(it); showDeleteDialog() } }
        binding.llStartTime.setOnClickListener { pickTime(binding.tvStartTime) { presenter?.setStartDate(it) } }
        binding.llSelectEndTime.setOnClickListener { pickTime(binding.tvSelectEndTime) { presenter?.setEndDate(it) } }
        binding.llSelectDate.setOnClickListener {
            DatePickerDialog(this, { _, y, m, d ->
                date = "%04d-%02d-%02d".format(y, m + 1, d)
                binding.tvSelectDate.text = DateUtils2.reformat(date, "yyyy-MM-dd", DateUtils2.inputFormat)
            }, 2026, 0, 1).show()
        }
        binding.btnDone.setOnClickListener { onDone() }
        (presenter as ClassSchedulePresenter).onAttach(this)
        presenter?.setClassDetails(intent.getStringExtra("PARAM_BATCH_CODE"), -1, "")
        presenter?.setBatchId(batchId)
    }

    override fun onDestroy() {
        (presenter as ClassSchedulePresenter).onDetach()
        super.onDestroy()
    }

    private fun showClassType(oneTime: Boolean) {
        binding.llDaysLayout.visibility = if (oneTime) View.GONE else View.VISIBLE
        binding.llSelectDate.visibility = if (oneTime) View.VISIBLE else View.GONE
        binding.llClassName.visibility = if (oneTime) View.VISIBLE else View.GONE
    }

    private fun pick(items: List<NameId>, picked: (NameId) -> Unit) {
        // The index tapped in the dialog maps back to the same position in items.
        AlertDialog.Builder(this).setItems(items.map { it.name }.toTypedArray()) { _, which -> picked(items[which]) }.show()
    }

    private fun pickTime(view: TextView, picked: (String) -> Unit) {
        // Opens in 24-hour mode at 09:00; h = 7 and m = 5 become "07:05", which is shown and
        // handed on.
        TimePickerDialog(this, { _, h, m -> "%02d:%02d".format(h, m).let { view.text = it; picked(it) } }, 9, 0, true).show()
    }

    private fun onDone() {
        // When isOnlineClass returns false, the end-before-start error is shown and nothing is
        // sent.
        if (!presenter!!.isOnlineClass()) {
            onError(R.string.end_time_should_after_start_time)
            return
        }
        val start = presenter!!.getStartDate()
        val end = presenter!!.getClassName()
        if (binding.rbOneTimeClass.isChecked) {
            val item = Timing().apply {
                isOneTimeClass = AppConstants.YesNo.YES.value
                this.date = this@CreateClassActivity.date
                className = binding.tvClassName.text.toString()
                this.start = start
                this.end = end
                // The weekday is derived from the picked date string, in the same yyyy-MM-dd
                // pattern the date was written in.
                day = DateUtils2.dayOfWeek(date, "yyyy-MM-dd")
            }
            presenter?.setTiming(null, batchId, item)
        } else {
            // The list order Monday to Sunday sets dayNumber, so selecting Tuesday and Friday
            // gives days 2 and 5, each holding one Day with the same start and end.
            val days = listOf(binding.monText, binding.tueText, binding.wedText, binding.thusText, binding.friText, binding.satText, binding.sunText)
                .mapIndexedNotNull { index, view ->
                    if (!view.isSelected) null else DayV2().apply {
                        dayNumber = index + 1
                        timingList.add(Day().apply { dayNumber = index + 1; dayStartTime = start; dayEndTime = end })
                    }
                }
            // Only the days list is sent here, and the Timing argument is null; the one-time
            // branch does the reverse.
            presenter?.setTiming(ArrayList(days), batchId, null)
        }
    }

    /**
     * Creating and updating both return RESULT_OK, so the caller cannot tell the two apart.
     */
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

    override fun showLoader() = showLoading()

    override fun hideLoader() = hideLoading()
}
