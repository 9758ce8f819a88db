/*
 * Shows a student's batch memberships in a swipe-to-refresh list and lets the viewer act on them
 * according to role. The factory methods put metadata, a Gson-serialised tab and optionally a
 * batch code into the arguments. onAttach reads the batch code, requires the host to implement
 * BatchInfoListener, injects the presenter and attaches it. onViewCreated builds the adapter and
 * loads data when visible. The presenter answers through the BatchListView callbacks, which switch
 * between the list and the empty view, reload the tab and post events on the application's event
 * bus. Tutor batch picking goes out to a multi-select screen and comes back through
 * onActivityResult with request code 1234.
 */
package batchinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.isNotEmpty
import app.dialog.ConfirmDialog
import app.dialog.InputDialogFragment
import app.model.RefreshEvent
import app.model.ToggleEvent
import app.ui.binding.BatchProgressBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemActivity
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.studentDetails.studentattendance.StudentAttendanceActivity
import co.valmera.app.utils.AppConstants.YesNo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import profile.BaseFragment
import java.util.Locale
import javax.inject.Inject
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.DialogCallback

/**
 * Acts as the BatchListView for the injected presenter, so the presenter's results arrive through
 * the override methods below.
 */
class BatchInfoFragment : BaseFragment(), BatchListView {

    private var batchAdapter: BatchListAdapter? = null
    /**
     * Built only for students in onViewCreated and shown later by handleAddToBatch. It stays null
     * for other roles, so handleAddToBatch then has nothing to show.
     */
    private var inputDialog: InputDialogFragment? = null
    /**
     * Replaced by a new sheet on every showBatchOptions call. The option fields below point into
     * the most recent sheet's layout.
     */
    private var bottomSheet: BottomSheetDialog? = null
    private var statusOption: TextView? = null
    private var attendanceOption: TextView? = null
    private var deleteOption: TextView? = null
    private var cancelOption: TextView? = null
    /**
     * Set in onAttach from the host context. It is told true when the empty view appears and false
     * when the list is shown again.
     */
    private var listener: BatchInfoListener? = null
    private lateinit var binding: BatchProgressBinding
    /**
     * Read from the arguments in onAttach. It is null when the fragment came from create() rather
     * than createWithBatchCode().
     */
    var batchCode: String? = null
        private set

    @Inject
    lateinit var presenter: BatchDetailsView

    /**
     * The presenter is lateinit, so this must run before any presenter access; onAttach calls it
     * before presenter.onAttach.
     */
    private fun injectPresenter() {
        getActivityInjector().injectBatchInfoFragment(this)
    }

    interface BatchInfoListener {
        fun onEmptyStateChanged(show: Boolean)
    }

    /**
     * Only inflates the binding; listeners, adapter and the first load are set up in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BatchProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds the join dialog without showing it; handleAddToBatch shows it on demand. Cancelling
     * clears the prefilled text so a reopened dialog starts empty.
     */
    private fun showBatchCodeInput() {
        inputDialog = InputDialogFragment.newInstance(getString(R.string.enter_batch_code), getString(R.string.cancel), getString(R.string.ok), getString(R.string.fragment_batch_info_tv_batch_code_text), false, null)
        inputDialog?.setListener(object : DialogCallback {
            override fun onCancel(editText: String) {
                inputDialog?.setPreFillMessage("")
                inputDialog?.dismiss()
            }

            override fun onConfirm(editText: String) {
                if (!TextUtils.isEmpty(editText)) {
                    inputDialog?.setPreFillMessage("")
                    showLoading()
                    // The batch code is lowercased with a locale-independent mapping before it is
                    // sent. An empty entry keeps the dialog open and shows a toast instead.
                    presenter.requestToJoinBatch(editText.lowercase(Locale.ROOT), getMetaData()?.studentId)
                    inputDialog?.dismiss()
                } else {
                    showToast(getString(R.string.batch_code_cant_empty))
                }
            }
        })
    }

    /**
     * Builds a fresh bottom sheet each time. The attendance option is always shown; the status and
     * delete options are only filled in for tutors. The values passed in are captured by the click
     * handlers, so each action uses the row the sheet was opened for.
     */
    fun showBatchOptions(studentId: Int?, batchCode: String, status: Int, createdDate: String?, batchId: Int) {
        bottomSheet = BottomSheetDialog(requireContext())
        val contentView = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
        attendanceOption = contentView.findViewById<TextView>(R.id.tv_option_1)
        attendanceOption?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar_outline, 0, 0, 0)
        attendanceOption?.run {
            text = getString(R.string.view_attendance_history)
            visibility = View.VISIBLE
        }

         if (presenter.isCurrentUserTutor()) {
            statusOption = contentView.findViewById<TextView>(R.id.tv_option_2)
            statusOption?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_inactive, 0, 0, 0)
            statusOption?.run {
                // Example: status equal to YES gives the "make inactive" label. A status that is
                // neither YES nor NO leaves the label the layout already holds.
                if (status == YesNo.YES.value) {
                    text = getString(R.string.make_inactive_in_batch)
                } else if (status == YesNo.NO.value) {
                    text = getString(R.string.make_active_in_batch)
                }
                visibility = View.VISIBLE
            }

            deleteOption = contentView.findViewById<TextView>(R.id.tv_option_3)
            deleteOption?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new, 0, 0, 0)
            deleteOption?.run {
                text = getString(R.string.dalete_from_batch)
                visibility = View.VISIBLE
            }
        }

        cancelOption = contentView.findViewById<TextView>(R.id.tv_cancel)
        cancelOption?.setOnClickListener { bottomSheet?.dismiss() }

        bottomSheet?.setContentView(contentView)

        attendanceOption?.setOnClickListener {
            bottomSheet?.dismiss()

            // With a null studentId the sheet just closes and no attendance screen starts.
            studentId?.let {
                val intent = Intent(requireContext(), StudentAttendanceActivity::class.java)
                intent.putExtra("PARAM_BATCH_CODE", batchCode)
                intent.putExtra("PARAM_BATCH_ID", batchId)
                intent.putExtra("PARAM_BATCH_CREATED_DATE", createdDate)
                // The student model sent to the attendance screen carries only the id.
                val studentModel = StudentBaseModel()
                studentModel.studentId = it
                intent.putExtra("PARAM_STUDENT", studentModel)
                startActivity(intent)
            }
        }

        statusOption?.setOnClickListener {
            bottomSheet?.dismiss()
            // Any status other than YES takes the "make active" title, icon and message.
            val dialogTitle = if (status == YesNo.YES.value) getString(R.string.make_inactive) else getString(R.string.make_active)
            val resId = if (status == YesNo.YES.value) R.drawable.ic_unpublish_course else R.drawable.ic_publish_course
            val dialogMessageTxt = if (status == YesNo.YES.value) getString(R.string.are_you_sure_you_wannna_make_inactive_batch) else getString(R.string.are_you_sure_you_wannna_make_active_batch)
            // The student's name fills the format placeholder; with no metadata an empty string is
            // used.
            val dialogMessage = String.format(dialogMessageTxt, getMetaData()?.name ?: "")
            // The listener keeps the status the sheet was built with. The presenter gets that
            // value, not a re-read one.
            val dialog = ConfirmDialog(requireContext(), 1, resId, dialogTitle, dialogMessage, getString(R.string.okay), StatusDialogListener(this, studentId, batchCode, status), false, "")
            dialog.show()
        }

        deleteOption?.setOnClickListener {
            bottomSheet?.dismiss()
            val dialogMessageTxt = getString(R.string.are_you_sure_you_wannna_delete_from_batch)
            val dialogMessage = String.format(dialogMessageTxt, getMetaData()?.name ?: "")
            val dialog = ConfirmDialog(requireContext(), 1, R.drawable.ic_delete_dialog, getString(R.string.delete), dialogMessage, getString(R.string.okay), DeleteDialogListener(this, studentId, batchCode), false, "")
            dialog.show()
        }

        bottomSheet?.show()
    }

    /**
     * A nested class rather than an inner one, so it holds the fragment explicitly in order to
     * reach its presenter.
     */
    class StatusDialogListener(private val fragment: BatchInfoFragment, private val studentId: Int?, private val batchCode: String, private val status: Int) : ConfirmDialog.Listener {
        override fun onConfirm(dialogId: Int) {
            fragment.presenter.toggleStudentActive(studentId, batchCode, status)
        }

        override fun onCancel(dialogId: Int) {}
    }

    /**
     * Confirming asks the presenter to remove the student from the given batch; cancelling does
     * nothing.
     */
    class DeleteDialogListener(private val fragment: BatchInfoFragment, private val studentId: Int?, private val batchCode: String) : ConfirmDialog.Listener {
        override fun onConfirm(dialogId: Int) {
            fragment.presenter.isCurrentUserTutor()
            fragment.presenter.removeStudentFromBatch(studentId, batchCode)
        }
        override fun onCancel(dialogId: Int) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read before anything else so that the adapter callbacks in onViewCreated can compare
        // against it.
        batchCode = arguments?.getString(BaseFragment.batchCodeKey)

        if (context is BatchInfoListener) listener = context
        else throw  RuntimeException("$context must implement OnFragmentInteractionListener")
        injectPresenter()
        // Paired with presenter.onDetach in onDestroy.
        presenter.onAttach(this)
    }

    override fun onViewCreated(view: View) {
        // With no tab in the arguments the fragment sets up nothing: there is no refresh listener,
        // no adapter and no student input dialog, and loadTabData would return early anyway.
        if (getTab() == null) return

        // The dialog is only prebuilt here; it appears when handleAddToBatch runs.
        if (presenter.isCurrentUserStudent()) showBatchCodeInput()

        binding.swipeRefresh.setOnRefreshListener {
            loadTabData()
        }
        // The adapter is told whether the viewer is a student.
        batchAdapter = BatchListAdapter(presenter.isCurrentUserStudent())
        batchAdapter?.run {
            setListener(object : BatchListAdapter.BatchClickListener {
                // Students and parents always open the student batch details screen. For others,
                // an unclicked callback only opens the tutor screen when its code matches this
                // fragment's batchCode, ignoring case. Example: opened with "ab12", an unclicked
                // report of "AB12" opens details, while "cd34" does nothing.
                override fun onStatusChanged(clicked: Boolean, batchCode: String) {
                    if (presenter.isCurrentUserStudent() || presenter.isCurrentUserParent()) {
                        val intent = Intent(requireContext(), StudentBatchDetailsActivity::class.java)
                        intent.putExtra("PARAM_BATCH_CODE", batchCode)
                        startActivity(intent)
                    } else {
                        // Without an explicit click, only the batch this fragment was opened for is opened
                        val openedBatchCode = this@BatchInfoFragment.batchCode
                        if (clicked || (openedBatchCode != null && openedBatchCode.equals(batchCode, ignoreCase = true))) {
                            val intent = Intent(requireContext(), BatchDetailsActivity::class.java)
                            intent.putExtra("PARAM_BATCH_CODE", batchCode)
                            startActivity(intent)
                        }
                    }
                }

                override fun onBatchActionRequested(batchId: Int, batchCode: String, status: Int, createdDate: String) {
                    // May be null, which later turns the attendance option into a plain close.
                    val studentId = getMetaData()?.studentId
                    showBatchOptions(studentId, batchCode, status, createdDate, batchId)
                }
            })
        }

        binding.progressList.layoutManager = LinearLayoutManager(requireContext())
        binding.progressList.adapter = batchAdapter

        // Loads only if the fragment is visible and not yet loaded; loadTabData sets the loaded
        // flag.
        if (isVisibleToUser && !isDataLoaded()) loadTabData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    /**
     * Switches back from the empty view before handing the rows to the adapter.
     */
    override fun showTabData(batches: ArrayList<BatchProgressModel>) {
        showBatchList()
        batchAdapter?.setItems(batches)
    }

    /**
     * Reloads the tab, then posts ToggleEvent(true), ToggleEvent(false) and RefreshEvent in that
     * order on the application's event bus. onStudentAdded and onStudentDeleted use the same
     * sequence.
     */
    override fun onStudentStatusChanged() {
        loadTabData()
        (requireContext().applicationContext as ValmeraApplication).getEventBus().post(ToggleEvent(true))
        (requireContext().applicationContext as ValmeraApplication).getEventBus().post(ToggleEvent(false))
        (requireContext().applicationContext as ValmeraApplication).getEventBus().post(RefreshEvent())
    }

    /**
     * Hands the tutor's batches to the multi-select screen. The chosen items come back in
     * onActivityResult under request code 1234.
     */
    override fun showBatches(batchesList: ArrayList<BatchBaseModel>) {
        showBatchList()
        val intent = Intent(requireContext(), SelectMultiItemActivity::class.java)
        intent.putParcelableArrayListExtra("param_selectable_list", batchesList)
        startActivityForResult(intent, 1234)
    }

    override fun onRetry() {
        loadTabData()
    }

    override fun onStudentAdded() = onStudentStatusChanged()

    /**
     * The guard skips setting a state the SwipeRefreshLayout already has; hideRefreshing mirrors
     * it.
     */
    override fun showRefreshing() {
        if (!binding.swipeRefresh.isRefreshing) binding.swipeRefresh.setRefreshing(true)
    }

    /**
     * The message and button depend on role. A tutor sees the student's name with an "add to
     * batch" button. A parent sees no button. Any other role gets "request to join".
     */
    override fun showEmptyView() {
        with(binding) {
            emptyView.root.visibility = View.VISIBLE
            progressList.visibility = View.GONE
            emptyView.subtitleText.visibility = View.GONE
            listener?.onEmptyStateChanged(true)
            if (presenter.isCurrentUserTutor()) {
                // A null name is replaced by an empty string in front of the message.
                val msg = (getMetaData()?.name ?: "") + getString(R.string.is_not_added_to_any_batch)
                emptyView.titleText.text = msg
                emptyView.emptyButton.visibility = View.VISIBLE
                emptyView.emptyButton.text = getString(R.string.add_to_batch)
            } else if (presenter.isCurrentUserParent()) {
                emptyView.titleText.text = getString(R.string.your_ward_not_added_to_batch)
                emptyView.emptyButton.visibility = View.GONE
            } else {
                emptyView.titleText.text = getString(R.string.you_arent_added_to_any_batch)
                emptyView.emptyButton.visibility = View.VISIBLE
                emptyView.emptyButton.text = getString(R.string.request_to_join)
            }
            // The listener is set for every role; for parents the button is hidden, so it cannot
            // be tapped.
            emptyView.emptyButton.setOnClickListener { handleAddToBatch() }
        }
    }

    private fun loadTabData() {
        // If userId or tabCategory is null the method returns before the request. The loaded flag
        // then stays false, so a later visible onViewCreated can try again.
        presenter.loadBatchTab(getMetaData()?.userId ?: return, getTab()?.tabCategory ?: return)
        setDataLoaded(true)
    }

    override fun onStudentDeleted() {
        loadTabData()
        (requireContext().applicationContext as ValmeraApplication).getEventBus().post(ToggleEvent(true))
        (requireContext().applicationContext as ValmeraApplication).getEventBus().post(ToggleEvent(false))
        (requireContext().applicationContext as ValmeraApplication).getEventBus().post(RefreshEvent())
    }

    override fun hideRefreshing() {
        if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.setRefreshing(false)
    }

    private fun showBatchList() {
        binding.emptyView.root.visibility = View.GONE
        binding.progressList.visibility = View.VISIBLE
        listener?.onEmptyStateChanged(false)
    }

    /**
     * Public, so it may run before injection; the isInitialized check returns early then. A
     * student's dialog is shown only if it was built and is not already added. Tutors need premium
     * to load their batches, and parents get no action.
     */
    fun handleAddToBatch() {
        if (!::presenter.isInitialized) return
        if (presenter.isCurrentUserStudent()) {
            if (inputDialog != null && inputDialog?.isAdded == false) inputDialog?.show(childFragmentManager, InputDialogFragment.TAG)
        } else if (presenter.isCurrentUserTutor() && presenter.isTutorPremium()) presenter.loadTutorBatches()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The student is added only when all of these hold: request 1234, RESULT_OK, non-null
        // data, metadata present, and a non-empty mobile or email. Missing name, mobile or email
        // become empty strings, and a missing selection list becomes an empty list.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK && intent != null && getMetaData() != null
                && (isNotEmpty(getMetaData()?.mobile) || isNotEmpty(getMetaData()?.email))) presenter.addStudentToBatches(
            getMetaData()?.name ?: "", getMetaData()?.mobile ?: "",
            intent.getParcelableArrayListExtra<BatchBaseModel>("param_selected_items") ?: ArrayList(),
            getMetaData()?.email ?: ""
        )
    }

    companion object {

        /**
         * The tab is stored as a Gson JSON string. No batch code is stored, so batchCode stays
         * null after onAttach.
         */
        fun create(data: MetaData?, tab: Tab): BatchInfoFragment {
            val args = Bundle()
            args.putParcelable(BaseFragment.metaDataKey, data)
            args.putString(BaseFragment.tabKey, Gson().toJson(tab, Tab::class.java))

            val fragment = BatchInfoFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Same arguments as create plus the batch code. The batch code lets an unclicked adapter
         * callback open the matching batch's details.
         */
        fun createWithBatchCode(data: MetaData?, tab: Tab, batchCode: String?): BatchInfoFragment{
            val args = Bundle()
            args.putParcelable(BaseFragment.metaDataKey, data)
            args.putString(BaseFragment.tabKey, Gson().toJson(tab, Tab::class.java))
            args.putString(BaseFragment.batchCodeKey, batchCode)

            val fragment = BatchInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
