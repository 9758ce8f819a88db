/*
 * Shows one enquiry passed in the intent and sends every change to it through the injected
 * EnquiryMvpPresenter, whose callbacks update this screen. Those callbacks are
 * showEnquiryActivities, onEnquiryStatusUpdated, showBatches and onStudentAdded. The caretaker
 * tutor id read from the intent goes with each request, or -1 when the extra is absent. Follow-ups
 * sit in the activities list that the inner adapter reads, and the whole list is replaced whenever
 * the presenter sends a new one. Edits come back from EditEnquiryActivity through an
 * activity-result launcher, which refreshes the title and notes.
 */
package co.valmera.app.ui.tutor.enquiry.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import android.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DatePickerDialogFragment
import app.dialog.TimePickerDialogFragment
import app.ui.binding.EnquiryActivityItemBinding
import app.ui.binding.EnquiryDetailsBinding
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.data.model.enquiry.EnquiryActivity
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryActivity
import co.valmera.app.utils.DateUtils
import enquiry.EnquiryMvpPresenter
import enquiry.EnquiryPresenter
import enquiry.EnquiryView
import java.util.Calendar
import javax.inject.Inject

/**
 * One enquiry: its follow-ups, status, and adding its student to batches. It opens with the
 * enquiry ([PARAM_ENQUIRY]) and loads the enquiry's open follow-ups from EnquiryPresenter. The
 * call, counselling and demo cards add a follow-up at the date and time picked, a tapped
 * follow-up's status marks it done, the status row changes the enquiry's status, and the toolbar
 * adds its student to batches or deletes the enquiry.
 */
class EnquiryDetailsActivity : BaseActivity(), EnquiryView {

    @Inject
    @JvmField
    var presenter: EnquiryMvpPresenter? = null

    lateinit var binding: EnquiryDetailsBinding
    /**
     * Set in onCreate from the intent, or an empty Enquiry when none was passed. It is replaced
     * whenever the edit screen returns a newer copy.
     */
    lateinit var enquiry: Enquiry
    /**
     * Backing list of ActivitiesAdapter. Only showEnquiryActivities changes its contents.
     */
    private val activities = ArrayList<EnquiryActivity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is set before any listener or
        // onAttach uses it.
        getActivityInjector().injectEnquiryDetailsActivity(this)
        super.onCreate(savedInstanceState)
        binding = EnquiryDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enquiry = intent.getParcelableExtra(PARAM_ENQUIRY) ?: Enquiry()
        binding.toolbar.title = enquiry.name
        binding.tvNotes.text = enquiry.notes
        binding.toolbar.menu.add(R.string.enquiry_history).setOnMenuItemClickListener {
            startActivity(EnquiryHistoryActivity.createIntent(this, enquiry.id, caretakerTutorId()))
            true
        }
        // This item only asks the presenter for batches. The student is added later, from the
        // dialog that showBatches opens.
        binding.toolbar.menu.add(0, R.id.menu_enquiry_add_to_batch, 0, R.string.add_to_batch).setOnMenuItemClickListener {
            presenter?.loadBatches()
            true
        }
        // Only the delete request is sent here. Nothing on this screen reacts to it.
        binding.toolbar.menu.add(0, R.id.menu_enquiry_delete, 0, R.string.delete).setOnMenuItemClickListener {
            presenter?.deleteEnquiry2(enquiry.id, caretakerTutorId())
            true
        }
        binding.llEnquiryEditNotes.setOnClickListener { editEnquiry.launch(EditEnquiryActivity.createIntent(this, enquiry)) }
        binding.cvActivityCall.setOnClickListener { addFollowUp(FOLLOW_UP_CALL) }
        binding.cvActivityCounselling.setOnClickListener { addFollowUp(FOLLOW_UP_COUNSELLING) }
        binding.cvActivityDemo.setOnClickListener { addFollowUp(FOLLOW_UP_DEMO) }
        binding.llStatusEdit.setOnClickListener {
            val menu = PopupMenu(this, binding.llStatusEdit)
            // Menu item ids start at 1 (i + 1), so the first label of enquiry_statuses becomes
            // status value 1, the second value 2, and so on. The tapped item's title is sent as
            // the status label.
            resources.getStringArray(R.array.enquiry_statuses).forEachIndexed { i, label -> menu.menu.add(0, i + 1, i, label) }
            menu.setOnMenuItemClickListener { item ->
                presenter?.updateEnquiryStatus(enquiry.id, EnquiryStatus().apply { value = item.itemId; label = item.title.toString() }, caretakerTutorId())
                true
            }
            menu.show()
        }
        binding.rvActivities.layoutManager = LinearLayoutManager(this)
        binding.rvActivities.adapter = ActivitiesAdapter()
        (presenter as EnquiryPresenter).onAttach(this)
        // Requested after onAttach so the result can reach showEnquiryActivities.
        presenter?.loadEnquiryActivities(enquiry.id, caretakerTutorId())
    }

    /** The edited enquiry, handed back by its edit screen. */
    private val editEnquiry = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<Enquiry>(EditEnquiryActivity.PARAM_ENQUIRY)?.let {
            // Only a returned enquiry replaces the current one. A result without data, such as a
            // cancelled edit, leaves the screen unchanged.
            enquiry = it
            binding.toolbar.title = it.name
            binding.tvNotes.text = it.notes
        }
    }

    /**
     * createIntent does not put this extra, so the id is -1 unless the caller adds
     * PARAM_CARETAKER_TUTOR_ID to the intent itself.
     */
    private fun caretakerTutorId() = intent.getIntExtra(PARAM_CARETAKER_TUTOR_ID, -1)

    /** A follow-up of [type] at the date and time picked; a time already past is refused. */
    private fun addFollowUp(type: Int) {
        // One Calendar, starting at the current moment, carries the picked date into the time
        // step. Both pickers therefore open on the current date and time.
        val day = Calendar.getInstance()
        val datePicker = DatePickerDialogFragment()
        datePicker.setDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DATE])
        datePicker.setListener { year, month, date ->
            day.set(year, month, date)
            val timePicker = TimePickerDialogFragment()
            timePicker.setTime(day[Calendar.HOUR_OF_DAY], day[Calendar.MINUTE], false)
            // The presenter decides whether the picked day, hour and minute lie in the past. Only
            // a future time is written into the calendar and sent as a follow-up.
            timePicker.setListener { hour, minute ->
                if (presenter?.isPastDateTime(day, hour, minute) == true) {
                    showMessage(R.string.event_time_after_current_time)
                } else {
                    day.set(Calendar.HOUR_OF_DAY, hour)
                    day.set(Calendar.MINUTE, minute)
                    // endTime is the chosen moment in DateUtils' default format, the same format
                    // the adapter hands back to toDisplayDate.
                    val followUp = EnquiryActivity().apply { this.type = type; endTime = DateUtils.format(day.time, DateUtils.getDefaultFormat()) }
                    presenter?.addEnquiryActivity2(enquiry.id, followUp, caretakerTutorId())
                }
            }
            // The time picker opens only after a date is chosen, so dismissing the date picker
            // adds nothing.
            timePicker.show(supportFragmentManager, TimePickerDialogFragment.TAG)
        }
        datePicker.show(supportFragmentManager, DatePickerDialogFragment.TAG)
    }

    override fun showEnquiryActivities(enquiryListActivityModel: EnquiryListActivityModel?) {
        activities.clear()
        // A null model, or a model with null data, leaves the list empty.
        enquiryListActivityModel?.data?.let { activities.addAll(it) }
        binding.rvActivities.adapter?.notifyDataSetChanged()
    }

    override fun onEnquiryStatusUpdated(enquiryStatus: EnquiryStatus?) {
        binding.tvEnquiryStatus.text = enquiryStatus?.label
    }

    /**
     * These list, filter and empty-state callbacks of EnquiryView do nothing on this screen.
     */
    override fun showEnquiryList(enquiryListActivityModel: EnquiryListActivityModel?) {}

    override fun showStatusFilter(enquiryStatus: EnquiryStatus?) {}

    override fun showEnquiries(arrayList: ArrayList<*>?) {}

    override fun hideProgress() = hideLoading()

    override fun showEmpty() {}

    override fun onStudentAdded() = showMessage(R.string.student_added_to_batches)

    /** The batches the enquiry's student can be added to: the ticked ones get the student. */
    override fun showBatches(batches: ArrayList<BatchBaseModel>?) {
        // A null batch list gives a dialog with no rows.
        val list = batches.orEmpty()
        // ticked[i] tracks row i of list and is flipped by the multi-choice listener. On confirm,
        // only the batches with true flags are sent: ticking rows 0 and 2 of three sends those two
        // batches.
        val ticked = BooleanArray(list.size)
        AlertDialog.Builder(this)
            .setTitle(R.string.select_batches)
            .setMultiChoiceItems(list.map { it.name }.toTypedArray(), ticked) { _, i, checked -> ticked[i] = checked }
            .setPositiveButton(R.string.add_to_batch) { _, _ ->
                presenter?.addStudentToBatches(enquiry.name, enquiry.mobile, ArrayList(list.filterIndexed { i, _ -> ticked[i] }), enquiry.id)
            }
            .show()
    }

    private inner class ActivitiesAdapter : RecyclerView.Adapter<ActivitiesAdapter.Holder>() {
        /**
         * Holds the inflated row binding so onBindViewHolder can reach the date and status views.
         */
        inner class Holder(val row: EnquiryActivityItemBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(EnquiryActivityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = activities.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val activity = activities[position]
            // The stored endTime is parsed with the default format and turned into display text by
            // the presenter.
            holder.row.tvActivityDate.text = presenter?.toDisplayDate(activity.endTime, DateUtils.getDefaultFormat())
            holder.row.tvFollowupStatusUpdate.text = activity.status
            holder.row.tvFollowupStatusUpdate.setOnClickListener {
                // A follow-up without an id is sent as 0, with FOLLOW_UP_DONE as its new status.
                // The row itself changes only when the presenter sends a new list.
                presenter?.updateEnquiryActivity2(enquiry.id, activity.id ?: 0, FOLLOW_UP_DONE, caretakerTutorId())
            }
        }
    }

    companion object {
        const val PARAM_ENQUIRY = "param_enquiry"
        /**
         * The same key string as EnquiryHistoryActivity.PARAM_CARETAKER_TUTOR_ID.
         */
        const val PARAM_CARETAKER_TUTOR_ID = "ENQUIRY_CARETAKER_TUTOR_ID"

        /** The follow-up kinds of the three cards, and the status of a follow-up done (guessed). */
        const val FOLLOW_UP_CALL = 1
        const val FOLLOW_UP_COUNSELLING = 2
        const val FOLLOW_UP_DEMO = 3
        /**
         * Sent as the new status text when a follow-up's status is tapped.
         */
        const val FOLLOW_UP_DONE = "completed"

        /**
         * Puts only the enquiry in the intent. The caretaker tutor id must be added separately if
         * this screen should use it.
         */
        @JvmStatic
        fun createIntent(context: Context, enquiry: Enquiry): Intent =
            Intent(context, EnquiryDetailsActivity::class.java).putExtra(PARAM_ENQUIRY, enquiry)
    }
}
