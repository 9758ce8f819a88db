package co.valmera.app.ui.common.renleRel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dialog.TimePickerDialogFragment
import app.renlerel.LiveClassView
import app.renlerel.SessionListAdapter
import app.renlerel.SuggestionAdapter
import app.ui.binding.AgoraRenleRelBinding
import app.ui.binding.ClassTimingOverlapDialogBinding
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.CreateSessionErrorModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateData
import co.valmera.app.data.model.antmedia.getExistingSession.ExistingData
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.renleRel.AssigneeData
import co.valmera.app.data.model.renleRel.CreateLiveSessionResponseModel
import co.valmera.app.data.model.renleRel.LiveDataResponseModel
import co.valmera.app.data.model.renleRel.SessionDataModel
import co.valmera.app.data.model.renleRel.SessionListModel
import co.valmera.app.data.model.renleRel.SessionResponse
import co.valmera.app.data.model.renleRel.SlotsLiveClassSuggestionDataModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.renleRel.courseList.CourseListLiveActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

/**
 * Schedules, edits or deletes a live class of a course (opened by the course overview for a
 * result): the course's assignees and the suggested slot come from the presenter, the recording's
 * folder from GlobalFolderActivity; go live sends
 * the class (now, or at the time picked, for the courses picked in CourseListLiveActivity; a time over other classes shows them
 * first) and closes the screen once the server has it. An edited
 * class ("PARAM_ID", not a duplicate) shows its details from the server and can be deleted; a
 * duplicate (PARAM_IS_DUPLICATE) is filled the same way and saved as a new class.
 */
class AgoraRenleRelActivity : BaseActivity(), LiveClassView {

    /** Set by AgoraRenleRelMembersInjector. */
    @Inject
    @JvmField
    var presenter: LiveClassPresenterContract? = null

    lateinit var binding: AgoraRenleRelBinding
    var assignees = ArrayList<AssigneeData>()
    var scheduledTime: Long? = null
    var endTime: Long? = null
    var parentFolderId = -1
    private var courseIds: ArrayList<Int>? = null
    private var courseId = -1
    private var entityType = -1
    // The classes of the courses at the time picked (onSessionDataLoaded), which go live shows first.
    private var overlaps: List<SessionListModel> = emptyList()
    private var liveSessionId = -1
    private var isEdit = false
    private var paramList: ParamList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectAgoraRenleRelActivity(this)
        super.onCreate(savedInstanceState)
        binding = AgoraRenleRelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        (presenter as BasePresenter<LiveClassView>).onAttach(this)
        courseId = intent.getIntExtra("PARAM_ENTITY_ID", -1)
        liveSessionId = intent.getStringExtra("PARAM_ID")?.toIntOrNull() ?: -1
        isEdit = liveSessionId != -1 && !intent.getBooleanExtra("PARAM_IS_DUPLICATE", false)
        paramList = intent.getStringExtra("PARAM_LIST")?.let { Gson().fromJson(it, ParamList::class.java) }
        entityType = intent.getStringExtra("PARAM_ENTITY_TYPE")?.toIntOrNull() ?: -1
        // A class of the new live service names its courses and their kind in its ParamList: "course" is a MULTIPLE_COURSE class.
        paramList?.let { params ->
            courseIds = params.entityIds?.mapNotNullTo(ArrayList()) { it.toIntOrNull() }
            if (params.entityType == AppConstants.EntityType.COURSE.value) entityType = AppConstants.CourseType.MULTIPLE_COURSE.value
        }
        if (intent.hasExtra("PARAM_IS_AGORA")) presenter?.setLiveClassType(intent.getIntExtra("PARAM_IS_AGORA", -1))
        intent.getStringExtra("PARAM_STACK_TYPE")?.let { presenter?.setStackType(it) }
        binding.ivDeleteLive.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding.tvDeleteLiveCourse.visibility = binding.ivDeleteLive.visibility
        (courseIds ?: arrayListOf(courseId).takeIf { courseId != -1 })?.let { courses ->
            presenter?.fetchAssignees(ArrayList<Any>(courses), true)
            presenter?.fetchAvailableSlots(System.currentTimeMillis(), ArrayList<Any>(courses), true)
        }
        if (liveSessionId != -1) presenter?.fetchSessionDetails(liveSessionId)
        binding.llAssignee.setOnClickListener { pickAssignee() }
        binding.tvTimeDisplay.setOnClickListener { pickTime(System.currentTimeMillis()) { showTime(it) } }
        binding.llEndTimeSelector.setOnClickListener { pickTime(scheduledTime ?: System.currentTimeMillis()) { showEndTime(it) } }
        binding.ivDeleteLive.setOnClickListener { deleteClass() }
        binding.tvDeleteLiveCourse.setOnClickListener { deleteClass() }
        binding.goLive.setOnClickListener { goLive() }
        binding.llGlobalFolder.setOnClickListener {
            startActivityForResult(GlobalFolderActivity.createIntent(this, courseIds ?: arrayListOf(courseId)), 105)
        }
        binding.llAddMoreCourse.setOnClickListener {
            startActivityForResult(CourseListLiveActivity.createIntent(this, courseIds ?: arrayListOf(courseId)), 106)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 105 && resultCode == RESULT_OK && data != null) {
            parentFolderId = data.getIntExtra("PARAM_FOLDER_ID", -1)
            binding.tvSelectFolder.text = data.getStringExtra("PARAM_FOLDER_NAME")
        }
        if (requestCode == 106 && resultCode == RESULT_OK && data != null) {
            courseIds = data.getIntegerArrayListExtra("PARAM_COURSE_IDS")
            binding.tvSelectedCourse.text = data.getStringArrayListExtra("PARAM_COURSE_NAMES")?.joinToString()
            presenter?.fetchAssignees(ArrayList<Any>(courseIds!!), true)
        }
    }

    override fun onDestroy() {
        (presenter as BasePresenter<*>).onDetach()
        super.onDestroy()
    }

    override fun onSessionsLoaded(data: ArrayList<*>?) {
        data?.filterIsInstance<AssigneeData>()?.let { assignees.clear(); assignees.addAll(it) }
    }

    private fun pickAssignee() {
        val names = assignees.map { it.assigneeName ?: "" }.toTypedArray()
        AlertDialog.Builder(this).setItems(names) { _, which ->
            presenter?.setSelectedAssignee(assignees[which])
            binding.tvAssigneeText.text = names[which]
        }.show()
    }

    override fun onSlotsSuggestionLoaded(data: SlotsLiveClassSuggestionDataModel?) {
        binding.tvSuggestedTime.text = data?.slots?.firstOrNull()
    }

    private fun pickTime(after: Long, onPicked: (Long) -> Unit) {
        val picker = TimePickerDialogFragment()
        picker.setListener { hour, minute -> onPicked(timeAfter(after, hour, minute)) }
        picker.show(supportFragmentManager, TimePickerDialogFragment.TAG)
    }

    // The time picked on the day of [after] or, when that time has passed by then, the day after
    // (the start after now, the end after the start).
    private fun timeAfter(after: Long, hour: Int, minute: Int): Long {
        val at = Calendar.getInstance()
        at.timeInMillis = after
        at.set(Calendar.HOUR_OF_DAY, hour)
        at.set(Calendar.MINUTE, minute)
        at.set(Calendar.SECOND, 0)
        at.set(Calendar.MILLISECOND, 0)
        if (at.timeInMillis < after) at.add(Calendar.DAY_OF_MONTH, 1)
        return at.timeInMillis
    }

    private fun showEndTime(at: Long) {
        endTime = at
        binding.tvEndTimeDisplay.text = dayAndTime(at)
        fetchOverlaps()
    }

    // With a start and an end picked, the classes of the courses scheduled then and the free slots
    // (onSessionDataLoaded); the presenter's page arguments go as sessionId (the edited class) and isScheduled.
    private fun fetchOverlaps() {
        val start = scheduledTime ?: return
        val end = endTime ?: return
        presenter?.fetchScheduledSessions(start, ArrayList<Any>(courseIds ?: arrayListOf(courseId)), end, if (isEdit) liveSessionId else null, 1)
    }

    private fun dayAndTime(at: Long) = DateUtils.format(at, DateUtils.DATE_FORMAT) + " " + DateUtils.format(at, DateUtils.TIME_FORMAT)

    private fun showTime(at: Long) {
        scheduledTime = at
        binding.switchToggleSchedule.isChecked = true
        binding.tvTimeDisplay.text = dayAndTime(at)
        fetchOverlaps()
    }

    // Proceed anyway on the overlap dialog, and the send again after the ongoing class has ended, send it [anyway].
    private fun goLive(anyway: Boolean = false) {
        val title = binding.etTitle.text.toString().trim()
        if (title.isEmpty()) {
            showMessage(R.string.enter_live_class_title)
            return
        }
        val isScheduled = if (binding.switchToggleSchedule.isChecked && scheduledTime != null) 1 else 0
        if (!anyway && isScheduled == 1 && overlaps.isNotEmpty()) {
            showOverlaps()
            return
        }
        val presenter = presenter ?: return
        val params = paramList
        // "Show on the web" (on by default) puts the class and its recording on the web.
        val web = binding.switchToggleViewWeb.isChecked
        if (params != null) {
            presenter.createOrEditSessionV3(courseId, entityType, title, scheduledTime, isScheduled, if (web) 1 else 0, isEdit,
                liveSessionId, binding.cbSendSms.isChecked, web, params, presenter.getSelectedAssignee(), parentFolderId, -1, endTime, null)
        } else {
            presenter.createOrEditSession(courseIds?.toIntArray(), courseId, entityType, title, scheduledTime, isScheduled, if (web) 1 else 0, isEdit,
                liveSessionId, binding.cbSendSms.isChecked, web, presenter.getSelectedAssignee(), parentFolderId, -1, endTime ?: -1L,
                intent.getStringExtra("PARAM_STACK_TYPE") ?: "")
        }
    }

    // The overlap dialog: the classes at the time picked; Back to editing closes it, Proceed anyway sends the class.
    private fun showOverlaps() {
        val overlap = ClassTimingOverlapDialogBinding.inflate(layoutInflater, null, false)
        overlap.scheduleTimingsList.adapter = SessionListAdapter(overlaps)
        val dialog = AlertDialog.Builder(this).setView(overlap.root).show()
        overlap.backToEditingButton.setOnClickListener { dialog.dismiss() }
        overlap.proceedAnywayButton.setOnClickListener {
            dialog.dismiss()
            goLive(true)
        }
    }

    // A class opened with its ParamList (the MM service) is deleted there, as BatchDetailsFragment's LiveSessionCallback does.
    private fun deleteClass() {
        val params = paramList
        if (params != null) presenter?.deleteNewSession(params) else presenter?.deleteSession(liveSessionId)
    }

    override fun onLiveSessionCreated(body: CreateLiveSessionResponseModel?) = done()

    override fun onSessionCreated(data: CreateData?) = done()

    // The delete went through.
    override fun hideProgress() = done()

    private fun done() {
        setResult(RESULT_OK)
        finish()
    }

    // The server asks for its popup: it offers to end the ongoing class, and the class is sent again once that has ended (onNoSessions).
    override fun onCreateSessionError(data: CreateSessionErrorModel?) {
        AlertDialog.Builder(this).setMessage(R.string.a_class_is_live_now)
            .setPositiveButton(R.string.end_ongoing_class) { _, _ -> presenter?.forceEndOngoingClass2() }
            .setNegativeButton(R.string.cancel, null).show()
    }

    override fun showError(message: String?) {
        showMessage(message)
    }

    override fun onExistingSessionLoaded(data: ExistingData?) = onSessionResponse(data)

    /** The edited class as the server holds it fills the form: its title, time, assignee and web setting. */
    override fun onSessionResponse(data: SessionResponse?) {
        data?.title?.let { binding.etTitle.setText(it) }
        data?.isWeb?.let { binding.switchToggleViewWeb.isChecked = it == 1 }
        data?.scheduleTime?.let { showTime(it) }
        data?.assignee?.let {
            presenter?.setSelectedAssignee(it)
            binding.tvAssigneeText.text = it.assigneeName
        }
    }

    override fun onSessionDataLoaded(data: SessionDataModel?) {
        overlaps = data?.sessions ?: emptyList()
        binding.rvSuggestedSlots.adapter = SuggestionAdapter(data?.slots ?: emptyList())
        binding.root.findViewById<View>(R.id.tv_free_slots).visibility = if (data?.slots.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    override fun onNoSessions() = goLive(true)
    override fun onLiveDataLoaded(data: LiveDataResponseModel?) {}

    companion object {
        @JvmStatic
        fun createIntent(context: Context, entityType: String, id: String, isAgora: Int?, stackType: String?,
                         isDuplicate: Boolean, isMMService: Boolean): Intent {
            val intent = Intent(context, AgoraRenleRelActivity::class.java)
                .putExtra("PARAM_ENTITY_TYPE", entityType)
                .putExtra("PARAM_ID", id)
                .putExtra("PARAM_STACK_TYPE", stackType)
                .putExtra("PARAM_IS_DUPLICATE", isDuplicate)
                .putExtra("PARAM_IS_MM_SERVICE", isMMService)
            isAgora?.let { intent.putExtra("PARAM_IS_AGORA", it) }
            return intent
        }

        @JvmStatic
        fun createDeeplinkIntent(context: Context, id: String, paramList: ParamList, isEdit: Boolean, isDuplicate: Boolean): Intent {
            return Intent(context, AgoraRenleRelActivity::class.java)
                .putExtra("PARAM_ID", if (isEdit) id else null)
                .putExtra("PARAM_LIST", Gson().toJson(paramList))
                .putExtra("PARAM_STACK_TYPE", paramList.stackType)
                .putExtra("PARAM_IS_DUPLICATE", isDuplicate)
        }
    }
}
