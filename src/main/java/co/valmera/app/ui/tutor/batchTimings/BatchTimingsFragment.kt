/*
 * Holds the class list for one weekday of one batch. The pager supplies the day and batch id as
 * arguments, while the owner id and every extra passed on to the create and edit screens come from
 * the host activity's intent. The presenter is attached once the view exists and detached along
 * with it. Every change (a swipe, a return to the screen, a deletion) ends in a fresh moveSlot
 * fetch.
 */
package co.valmera.app.ui.tutor.batchTimings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.injection.application.TimingAdapter
import app.schedule.BatchTimingsOptionsView
import app.schedule.BatchTimingsView
import app.schedule.ClassSchedulePresenter
import app.ui.binding.BatchTimingsBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.tutor.createclass.CreateClassActivity
import co.valmera.app.ui.tutor.createclass.UpdateClassActivity
import javax.inject.Inject

/**
 * A batch's class timings on one weekday (1 = Monday). BatchTimingsActivityInjector sets its
 * presenter; in its names moveSlot fetches the day's classes (showTimePicker when there are some,
 * showDayPicker when none), removeSlot deletes one (showEmptyState/showProgress bracket the call,
 * showSaveSuccess follows it) and isSlotEnabled tells whether the signed-in tutor may change them.
 * A tapped class is edited (UpdateClassActivity) or deleted; the add button opens CreateClassActivity.
 */
class BatchTimingsFragment : BaseFragment(), BatchTimingsOptionsView {

    /**
     * The injector sets this in onCreateView, and the casts to ClassSchedulePresenter below need
     * it to be that class.
     */
    @Inject
    @JvmField
    var presenter: BatchTimingsView? = null

    private lateinit var binding: BatchTimingsBinding
    /**
     * The day is read from the arguments on each use, so the fragment must be created through
     * newInstance.
     */
    private val day get() = requireArguments().getInt(PARAM_DAY)
    private val batchId get() = requireArguments().getInt(PARAM_BATCH_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        getActivityInjector().injectBatchTimingsFragment(this)
        binding = BatchTimingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.swipeRefreshLayout.setOnRefreshListener { presenter?.moveSlot(day, batchId) }
        binding.fabAddBatchTime.setOnClickListener {
            startActivity(Intent(requireContext(), CreateClassActivity::class.java).putExtras(requireActivity().intent))
        }
        (presenter as ClassSchedulePresenter).onAttach(this)
        presenter?.moveSlot(day, batchId)
    }

    override fun onDestroyView() {
        (presenter as ClassSchedulePresenter).onDetach()
        super.onDestroyView()
    }

    /**
     * The flag is set only after the check. Once it is set, later resumes reload the day, for
     * example after returning from CreateClassActivity or UpdateClassActivity.
     */
    override fun onResume() {
        super.onResume()
        if (isDataLoaded()) presenter?.moveSlot(day, batchId)
        setDataLoaded(true)
    }

    override fun showTimePicker() {
        binding.llEmptyLayout.root.visibility = View.GONE
        // The owner id comes from the activity's intent (-1 when absent), and the presenter uses
        // it to decide whether rows are editable.
        val editable = presenter?.isSlotEnabled(requireActivity().intent.getIntExtra(PARAM_OWNER_ID, -1))
        binding.recyclerView.adapter = TimingAdapter(requireContext(), (presenter as ClassSchedulePresenter).getSlots(), 1, editable).also { it.listener = this }
    }

    override fun showDayPicker() {
        binding.recyclerView.adapter = null
        binding.llEmptyLayout.root.visibility = View.VISIBLE
    }

    /**
     * Looks the slot up again by position and returns quietly if it is gone. Dialog item 0 edits
     * and item 1 deletes; a slot without an id is sent as -1.
     */
    override fun showSlotRemoved(position: Int) {
        val timing = (presenter as ClassSchedulePresenter).getSlots().getOrNull(position) ?: return
        AlertDialog.Builder(requireContext()).setItems(arrayOf(getString(R.string.edit), getString(R.string.delete))) { _, which ->
            if (which == 0) startActivity(Intent(requireContext(), UpdateClassActivity::class.java)
                .putExtras(requireActivity().intent).putExtra("PARAM_TIMING", timing))
            else presenter?.removeSlot(timing.id ?: -1)
        }.show()
    }

    override fun showSaveSuccess() {
        presenter?.moveSlot(day, batchId)
    }

    /**
     * Here showEmptyState starts the swipe spinner and showProgress stops it, around the delete
     * call.
     */
    override fun showEmptyState() = showLoading()

    override fun showProgress() = hideLoading()

    override fun showLoading() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    companion object {
        /**
         * PARAM_OWNER_ID is not put in the arguments; it is read from the activity's intent
         * instead.
         */
        const val PARAM_DAY = "PARAM_DAY"
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_OWNER_ID = "PARAM_OWNER_ID"

        fun newInstance(day: Int, batchId: Int) = BatchTimingsFragment().apply {
            arguments = Bundle().apply { putInt(PARAM_DAY, day); putInt(PARAM_BATCH_ID, batchId) }
        }
    }
}
