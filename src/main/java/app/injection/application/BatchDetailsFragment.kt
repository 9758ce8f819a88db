/*
 * Shows one batch's overview tab, together with the ConfirmDialog listener for deleting its live
 * class and a LiveData observer adapter. setUp reads the batch code from the arguments, registers
 * observers on BatchDetailViewModel and only then calls load, which asks for the tutor's or the
 * student's detail depending on isCurrentUserTutor. Both answers go to one observer and from there
 * to showBatch, which fills the binding and keeps the BatchList in a field that the screens opened
 * later receive as an extra. Deleting the live class and archiving go through ConfirmDialog to the
 * view model; on success their LiveData reloads the tab or finishes the host activity.
 */
package app.injection.application

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentOverviewBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.tutor.attendance.AttendanceActivity
import co.valmera.app.ui.tutor.batchTimings.BatchTimingActivity
import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity
import co.valmera.app.ui.tutor.batchdetails.students.RequestedStudentsActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity
import app.dialog.ConfirmDialog
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.common.deeplink.ParamList
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a one-argument Kotlin function to a LiveData Observer. Equality and hashCode go by the
 * wrapped function, so two wrappers around the same function compare equal.
 */
class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(t: Any?) {
            function.invoke(t)
        }

        override fun equals(other: Any?): Boolean {
            // Equality needs the other object to be both an Observer and a FunctionAdapter, and
            // its delegate must equal this one's.
            return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode() = getFunctionDelegate().hashCode()
    }

    /**
     * Runs when deleting the live class is confirmed. It reads fragment.viewModel, which is only
     * set once onCreateView has run. When dataManager.newLiveServiceEnabled is 1 it deletes
     * through the card's ParamList; any other value uses the card's liveSessionId and isAgora. The
     * fragment's delete observer reloads the tab once the delete succeeds.
     */
    class LiveSessionCallback(private val fragment: BatchDetailsFragment, private val paramList: ParamList, private val card: BatchList.LiveCard) : ConfirmDialog.Listener {
        override fun onConfirm(id: Int) {
            with(fragment.viewModel){
                if(dataManager.newLiveServiceEnabled == 1)deleteNewSession(paramList)
                else deleteSession(card.liveSessionId,card.isAgora)
            }
        }

        /**
         * Cancelling sends no request, so the session stays.
         */
        override fun onCancel(id: Int) {
        }
    }

/**
 * A batch's overview tab (the first commit holds only the callbacks above, which act on its view
 * model; the tab is written over its binding, FragmentOverviewBinding): the batch's code, the
 * classes of the week (TimingAdapter), the attendance counts, the faculties and students, the latest
 * notice and the live class scheduled, from BatchDetailViewModel (the tutor's or the student's view
 * of the batch, PARAM_BATCH_CODE). A tutor may delete the scheduled live class (LiveSessionCallback)
 * and archive the batch, which closes the batch screen. "View all" opens the batch's timings
 * (BatchTimingActivity); a tutor's add timings opens them too, and add faculty (the batch's settings,
 * where its co-owners are), add students, edit batch, attendance and join requests open their screens.
 */
class BatchDetailsFragment : BaseFragment() {

    /**
     * This property is public so that LiveSessionCallback can reach it. Reading it before
     * onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BatchDetailViewModel
    private lateinit var binding: FragmentOverviewBinding
    private var batchCode: String? = null
    /**
     * Holds the last BatchList loaded and stays null until the first successful load. Until then,
     * screens opened from this tab receive a null batch, and openTimings sends -1 ids.
     */
    private var batch: BatchList? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOverviewBinding.inflate(inflater, container, false)
        // Injection comes before the ViewModelProvider call because the next line reads vmFactory.
        getActivityInjector().injectBatchDetailsFragment(this)
        // The view model is scoped to this fragment, not the activity. onActivityResult looks up
        // the activity-scoped one separately.
        viewModel = ViewModelProvider(this, vmFactory)[BatchDetailViewModel::class.java]
        return binding.root
    }

    override fun setUp(view: View) {
        batchCode = arguments?.getString(PARAM_BATCH_CODE)
        // One observer serves both the tutor and the student LiveData. The refresh spinner follows
        // LOADING, and on SUCCESS only data that is a BatchList is shown; any other data is
        // ignored.
        val showBatch = Observer<Resource<*>> {
            binding.swipeRefreshLayout.isRefreshing = it.status == ResourceStatus.LOADING
            if (it.status == ResourceStatus.SUCCESS) (it.data as? BatchList)?.let { batch -> showBatch(batch) }
        }
        viewModel.getBatchDetailLiveData().observe(viewLifecycleOwner, showBatch)
        viewModel.getStudentBatchDetailLiveData().observe(viewLifecycleOwner, showBatch)
        // A successful delete reloads the batch, so the live card is rebuilt from the server's
        // answer.
        viewModel.getDeleteSessionLiveData().observe(viewLifecycleOwner) {
            if (it.status == ResourceStatus.SUCCESS) load()
        }
        viewModel.getArchiveLiveData().observe(viewLifecycleOwner) {
            if (it.status == ResourceStatus.SUCCESS) {
                showToast(R.string.batch_archived)
                requireActivity().finish()
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener { load() }
        binding.archiveLabelText.setOnClickListener {
            // Confirming sends archiveBatch(batchCode, 1, 0). The archive observer above then
            // shows the toast and closes the activity.
            ConfirmDialog(requireContext(), 2, R.drawable.ic_delete_dialog, getString(R.string.archive_batch),
                getString(R.string.sure_to_archive_batch), getString(R.string.archive_batch), object : ConfirmDialog.Listener {
                    override fun onConfirm(dialogId: Int) = viewModel.archiveBatch(batchCode, 1, 0)
                    override fun onCancel(dialogId: Int) {}
                }, true, getString(R.string.cancel_caps), true).show()
        }
        // The layout manager is set once here, before showBatch attaches a new adapter on each
        // load.
        binding.batchesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.batchTimingsViewAllLayout.setOnClickListener { openTimings() }
        binding.addBatchTimingsButton.setOnClickListener { openTimings() }
        binding.addFacultyButton.setOnClickListener { open(DrasaVexActivity::class.java) }
        binding.addStudentButton.setOnClickListener { open(AddStudentsActivity::class.java) }
        // Only the edit screen is started for a result, so only a saved edit triggers the reload
        // in onActivityResult.
        binding.editBatchDetailsButton.setOnClickListener { open(UpdateBatchActivity::class.java, REQUEST_EDIT) }
        binding.joinRequestsLayout.setOnClickListener { open(RequestedStudentsActivity::class.java) }
        // The attendance screen gets the loaded BatchList but not the batch code, with
        // PARAM_NO_EVENT_ATTENDANCE set to true.
        binding.markReviewAttendanceText.setOnClickListener {
            startActivity(Intent(requireContext(), AttendanceActivity::class.java)
                .putExtra("PARAM_NO_EVENT_ATTENDANCE", true).putExtra("param_batch_details", batch))
        }
        // The batch is managed by tutors only.
        with(binding) { listOf(addBatchTimingsButton, addFacultyButton, addStudentButton, editBatchDetailsButton, markReviewAttendanceText, joinRequestsLayout) }
            .forEach { it.visibility = if (viewModel.isCurrentUserTutor()) View.VISIBLE else View.GONE }
        // The first load runs after every observer is registered, so its result reaches showBatch.
        load()
    }

    /** The batch's classes, a tab a weekday (BatchTimingActivity). */
    private fun openTimings() {
        // The batch id is a string that gets parsed. For example, "57" is sent as 57, while a
        // non-numeric id or a batch not loaded yet is sent as -1. A missing owner id is also sent
        // as -1.
        startActivity(Intent(requireContext(), BatchTimingActivity::class.java)
            .putExtra("PARAM_BATCH_ID", batch?.batchId?.toIntOrNull() ?: -1)
            .putExtra(PARAM_BATCH_CODE, batchCode)
            .putExtra("PARAM_OWNER_ID", batch?.ownerId ?: -1))
    }

    /**
     * With no request code the screen is started plainly. With one it is started for a result,
     * which is delivered to onActivityResult.
     */
    private fun open(screen: Class<out Activity>, requestCode: Int? = null) {
        val intent = Intent(requireContext(), screen).putExtra(PARAM_BATCH_CODE, batchCode).putExtra("param_batch_details", batch)
        if (requestCode == null) startActivity(intent) else startActivityForResult(intent, requestCode)
    }

    /** Back from a saved edit (UpdateBatchActivity's RESULT_OK), the batch is asked for again, for the tab and the screen's header. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled edits leave the tab as it is.
        if (requestCode != REQUEST_EDIT || resultCode != Activity.RESULT_OK) return
        load()
        // This second fetch goes to the activity-scoped view model of a different class from the
        // fragment's, so load alone would not refresh it. batchCode fills both of its arguments.
        ViewModelProvider(requireActivity(), vmFactory)[app.batch.detail2.BatchDetailViewModel::class.java].fetchBatchDetail(batchCode, batchCode)
    }

    /**
     * The branch is chosen by role on every call, so refreshing and reloading after a delete or an
     * edit use the same endpoint as the first load.
     */
    private fun load() {
        if (viewModel.isCurrentUserTutor()) viewModel.fetchBatchDetail(batchCode) else viewModel.fetchStudentBatchDetail(batchCode)
    }

    private fun showBatch(batch: BatchList) {
        // The view model gets the batch before the fields are filled, and the fragment keeps it
        // for the extras it sends to later screens.
        viewModel.setBatchList(batch)
        this.batch = batch
        with(binding) {
            batchNameText.text = batch.name
            // If the response has no code, the code from the arguments is shown.
            batchCodeText.text = batch.batchCode ?: batchCode
            // Null timings count as empty, which shows the no-timings layout. View type 0 with
            // editing off gives the overview rows with the day, no more icon and taps that do
            // nothing.
            val timings = batch.timings ?: ArrayList()
            batchesRecyclerView.adapter = TimingAdapter(requireContext(), timings, 0, false)
            batchNoTimingsLayout.visibility = if (timings.isEmpty()) View.VISIBLE else View.GONE
            attendanceText.text = viewModel.presentAbsentText(batch.numberPresent, batch.numberAbsent)
            // The faculty count comes from batchFaculties, not from the size of the faculties
            // list.
            facultyCountText.text = batch.batchFaculties.toString()
            facultyNoteText.text = viewModel.facultyNames(batch.faculties ?: ArrayList(), batch.batchFaculties)
            // If studentNames returns null, the students_count string with batchStudents is shown
            // instead.
            totalStudentsText.text = viewModel.studentNames(batch.students ?: ArrayList(), batch.batchStudents)
                ?: getString(R.string.students_count, batch.batchStudents)
            val notice = batch.latestAnnouncement
            // Exactly one of the announcement card and its empty text is visible.
            recentAnnouncementLayout.root.visibility = if (notice != null) View.VISIBLE else View.GONE
            announcementEmptyText.visibility = if (notice == null) View.VISIBLE else View.GONE
            notice?.let {
                recentAnnouncementLayout.tvAnnouncementText.text = it.description
                recentAnnouncementLayout.tvAnnouncementDetails.text = viewModel.formatNoticeByline(it)
            }
            // Ownership needs both the tutor role and a matching owner id. A null ownerId is
            // checked as -1.
            val isOwner = viewModel.isCurrentUserTutor() && viewModel.isCurrentTutor(batch.ownerId ?: -1)
            archiveLabelText.visibility = if (isOwner) View.VISIBLE else View.GONE
            showLiveCard(batch.liveCard, isOwner)
        }
    }

    /** The live class scheduled for the batch; its owner may tap it to delete it. */
    private fun showLiveCard(card: BatchList.LiveCard?, canDelete: Boolean) {
        // The row is cleared on every call, so refreshing does not stack a second TextView.
        val row = binding.liveStreamLayout.root
        row.removeAllViews()
        row.visibility = if (card?.liveSessionId != null) View.VISIBLE else View.GONE
        // Without a liveSessionId the row stays hidden and nothing is added.
        if (card?.liveSessionId == null) return
        row.addView(TextView(requireContext()).apply {
            id = R.id.tv_live_card
            text = card.eligibilityText ?: getString(R.string.live_class_scheduled)
        })
        if (canDelete) row.setOnClickListener {
            ConfirmDialog(requireContext(), 3, R.drawable.ic_delete_dialog, getString(R.string.delete_live_class),
                getString(R.string.sure_to_delete_live_class), getString(R.string.yes_delete),
                LiveSessionCallback(this, card.paramList ?: ParamList(), card), true, getString(R.string.cancel_caps), true).show()
        }
    }

    companion object {
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        /**
         * This request code is used only to recognise the edit screen's result.
         */
        private const val REQUEST_EDIT = 4522

        /**
         * The code is stored in the arguments Bundle, which the platform restores when the
         * fragment is recreated, and setUp reads it back from there.
         */
        fun newInstance(batchCode: String?) = BatchDetailsFragment().apply {
            arguments = Bundle().apply { putString(PARAM_BATCH_CODE, batchCode) }
        }
    }
}
