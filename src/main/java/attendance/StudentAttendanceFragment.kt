/*
 * Shows one student's attendance for a batch a month at a time: overall totals, a pie chart, this
 * month's progress bar and a paged list of entries. The presenter holds the shown month's
 * calendar, the loading flag and paging state. The fragment moves that calendar with the arrows or
 * date picker and calls loadAttendance; results come back through onAttendanceLoaded and the
 * loading callbacks. Tapping an entry opens either a rating dialog, whose result goes to
 * submitFeedback, or a read-only feedback sheet. onCreateView must run before onViewCreated, since
 * it inflates the binding and injects the presenter that later steps use.
 */
package attendance

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.isNotEmpty
import app.ui.binding.AttendanceFeedbackBottomSheetBinding
import app.ui.binding.StudentAttendanceBinding
import app.chart.AttendancePieChartRenderer
import co.valmera.app.R
import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DatePickerUtils
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import javax.inject.Inject
import attendance.rating.RatingDialogFragment

class StudentAttendanceFragment : BaseFragment(), AttendanceView,
    StudentAttendanceHistoryAdapter.AttendanceClickListener {
    /**
     * Read from the arguments in onViewCreated and stays 0 until then; every attendance load and
     * feedback submission sends it.
     */
    private var batchId = 0

    @Inject
    lateinit var presenter: AttendanceHistoryPresenter

    /**
     * Null until setupRecyclerView runs, so the safe calls in onAttendanceLoaded skip the list
     * update and treat the item count as 0.
     */
    private var adapter: StudentAttendanceHistoryAdapter? = null

    /**
     * Set by the host through setListener; if it is unset, no start date is read, and reload is
     * never triggered from onViewCreated.
     */
    private var listener: AttendanceViewCallbacks? = null

    /**
     * Lower limit for browsing: onPreviousMonth stops at this month, and the date picker receives
     * it as its first bound. Stays null without a start date, which also disables the month label
     * update and the date picker.
     */
    private var selectedDate: Calendar? = null


    /**
     * Called from onCreateView, so the presenter is injected and attached before onViewCreated
     * calls setCalendar on it; onDestroyView detaches it.
     */
    private fun initDependencies() {
        getActivityInjector().injectStudentAttendanceFragment(this)
        presenter.onAttach(this)
    }

    private fun setClickListeners() {
        binding.dateLeftArrow.setOnClickListener { onPreviousMonth() }
        binding.dateRightArrow.setOnClickListener { onNextMonth() }
    }

    override fun onDestroyView() {
        // Detach first so the presenter stops calling back into a view whose binding is being torn
        // down.
        presenter.onDetach()
        super.onDestroyView()
    }

    /**
     * Read-only sheet. A rating at or below the NO value counts as not rated, so the text shows
     * not_updated and the stars are hidden. Remarks are shown only when the current user is a
     * tutor.
     */
    private fun showRatingSheet(attendance: StudentAttendance) {
        val dialog = BottomSheetDialog(this.requireActivity())
        val bottomSheetDialog = AttendanceFeedbackBottomSheetBinding.inflate(layoutInflater)

        // Disabled so the star bar only displays the stored rating and cannot be changed here.
        bottomSheetDialog.feedbackRating.isEnabled = false
        if (attendance.rating <= AppConstants.YesNo.NO.value) {
            bottomSheetDialog.feedbackText.setText(R.string.not_updated)
            bottomSheetDialog.feedbackRating.visibility = View.GONE
        } else {
            bottomSheetDialog.feedbackRating.rating = attendance.rating.toFloat()
            bottomSheetDialog.feedbackText.text = attendance.feedback
        }
        val topic = attendance.topicName ?: getString(R.string.label_not_available)
        bottomSheetDialog.topicText.text = getString(R.string.label_topic, topic)
        if (presenter.isCurrentUserTutor()) {
            bottomSheetDialog.remarksLayout.visibility = View.VISIBLE
            val remarks = attendance.remark ?: getString(R.string.label_not_available)
            bottomSheetDialog.remarksText.text = getString(R.string.label_remark, remarks)
        }
        bottomSheetDialog.close.setOnClickListener {
            dialog.dismiss()
        }
        bottomSheetDialog.done.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(bottomSheetDialog.root)
        dialog.show()
    }

    /**
     * The label always shows the presenter's calendar month. The left arrow is greyed when that
     * month equals selectedDate's month, and the right arrow when it equals the device's current
     * month; these mirror the guards in onPreviousMonth and onNextMonth.
     */
    private fun updateMonthLabel() {
        if (null == selectedDate) {
            return
        }
        val currentCalendar = presenter.getCalendar()
        binding.tvDate.text = DateUtils2.format(currentCalendar?.time, "MMMM, yyyy")

        if (selectedDate?.get(Calendar.MONTH) == currentCalendar?.get(Calendar.MONTH) &&
            selectedDate?.get(Calendar.YEAR) == currentCalendar?.get(Calendar.YEAR)
        ) {
            binding.dateLeftArrow.setColorFilter(resources.getColor(R.color.grayE5))
        } else {
            binding.dateLeftArrow.setColorFilter(resources.getColor(R.color.color_666666))
        }

        val calendar: Calendar = Calendar.getInstance()
        if (currentCalendar != null &&
            calendar[Calendar.MONTH] == currentCalendar[Calendar.MONTH] &&
            calendar[Calendar.YEAR] == currentCalendar[Calendar.YEAR]
        ) {
            binding.dateRightArrow.setColorFilter(resources.getColor(R.color.grayE5))
        } else {
            binding.dateRightArrow.setColorFilter(resources.getColor(R.color.color_666666))
        }
    }

    /**
     * shouldReplace is passed unchanged to the adapter, which decides whether the page replaces or
     * extends the list.
     */
    override fun onAttendanceLoaded(data: StudentAttendanceModel.AttendanceData?, shouldReplace: Boolean) {
        // Clearing the flag first lets the scroll listener request the next page again.
        presenter.setLoading(false)
        if (data != null) {
            binding.tvNumClassesAttended.text = data.totalPresentCount.toString() + ""
            binding.tvNumTotalClasses.text = data.totalAttendance.toString() + ""
            adapter?.updateList(data.studentAttendances, shouldReplace)
            // Guard prevents division by zero. Example: 8 present out of 10 gives slices of 80 and
            // 20.
            if (data.totalAttendance > 0) {
                val attendanceRatios = ArrayList<Number?>()
                attendanceRatios.add(
                    (data.totalPresentCount.toFloat() / data.totalAttendance.toFloat()) * 100
                )
                attendanceRatios.add(
                    ((data.totalAttendance - data.totalPresentCount).toFloat() / data.totalAttendance.toFloat()) * 100
                )
                val attendancePieChartRenderer = AttendancePieChartRenderer()
                attendancePieChartRenderer.setupPieChart(
                    binding.pcAttendance, attendanceRatios, requireContext()
                )
            }
            // Example: 7 of 9 gives 77.7, truncated to 77, which takes the third colour.
            // Percentages 0 to 30 take the first colour, 31 to 59 the second and 60 or more the
            // third.
            if (data.monthTotalCount > 0) {
                val percent = ((data.monthPresentCount.toFloat() / data.monthTotalCount) * 100).toInt()
                binding.pbThisMonthAttendance.progress = percent
                binding.llThisMonth.text = getString(R.string.label_attendance_this_month_percent, percent)
                binding.tvThisMonthAttendanceRatio.text =
                    getString(
                        R.string.label_attendance_ratio,
                        data.monthPresentCount, data.monthTotalCount
                    )
                val colorResource = if (percent < 31) {
                    R.color.progress_0_30
                } else if (percent < 60) {
                    R.color.progress_31_60
                } else {
                    R.color.progress_61_100
                }

                // Only the progress layer is tinted; the bar's other layers keep their colours.
                val layerDrawable = binding.pbThisMonthAttendance.progressDrawable as LayerDrawable
                ViewUtils.tint(
                    layerDrawable.findDrawableByLayerId(android.R.id.progress),
                    ContextCompat.getColor(requireContext(), colorResource)
                )
            }

            // Visibility follows the adapter's item count after the update, not totalAttendance,
            // so earlier pages still count when a page is appended.
            if (adapter?.itemCount ?: 0 > 0) {
                binding.llNoData.visibility = View.GONE
                binding.llAttendanceDataPresent.visibility = View.VISIBLE
            } else {
                binding.llNoData.visibility = View.VISIBLE
                binding.llAttendanceDataPresent.visibility = View.GONE
            }
        } else {
            binding.llNoData.visibility = View.VISIBLE
            binding.llAttendanceDataPresent.visibility = View.GONE
        }
    }

    /**
     * Used by the swipe listener to decide whether a refresh is in progress.
     */
    override fun isNotRefreshing(): Boolean = !binding.swipeRefreshLayout.isRefreshing


    override fun showLoading() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Finds the dialog by the tag that showRatingDialog uses and does nothing if it is not
     * showing; dismissing while allowing state loss means it can run after state is saved.
     */
    override fun closeFeedbackDialog() {
        (childFragmentManager.findFragmentByTag(RatingDialogFragment.TAG) as? RatingDialogFragment)?.dismissAllowingStateLoss()
    }

    /**
     * Only a student user, neither tutor nor parent, with an unrated entry gets the editable
     * dialog; every other case opens the read-only sheet. isPresent equal to 1 counts as present.
     */
    override fun onAttendanceClick(studentAttendance: StudentAttendance) {
        if (!presenter.isCurrentUserTutor() && !presenter.isCurrentUserParent()
            && studentAttendance.rating == AppConstants.YesNo.NO.value
        ) {
            val isPresent = studentAttendance.isPresent == 1
            showRatingDialog(studentAttendance, isPresent)
        } else {
            showRatingSheet(studentAttendance)
        }
    }

    /**
     * Reloads the first page, then shows the spinner.
     */
    override fun refreshData() {
       fetchAttendance()
        setRefreshing(true)
    }

    override fun onRetry() {
        fetchAttendance()
    }

    /**
     * Returns null when either the start date or the calendar is missing, so the caller's safe
     * call shows nothing. When a date is picked, a new Calendar set to that time replaces the
     * presenter's calendar before the reload and relabel.
     */
    private fun showDatePicker(): MaterialDatePicker<Long>? {
        val calendar = presenter.getCalendar()
        val datePicker: MaterialDatePicker<Long>? =
            if (selectedDate != null && calendar != null) {
                DatePickerUtils.createDatePicker(
                    selectedDate!!.timeInMillis,
                    Calendar.getInstance().timeInMillis,
                    calendar.timeInMillis
                )
            } else {
                null
            }
        datePicker?.addOnPositiveButtonClickListener { selection ->
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = selection
            presenter.setCalendar(calendar)
            fetchAttendance()
            updateMonthLabel()
        }

        return datePicker
    }

    /**
     * Stops at selectedDate's month. With selectedDate null the comparisons fail, so there is no
     * lower limit.
     */
    private fun onPreviousMonth() {
        val currentCalendar = presenter.getCalendar()
        if (selectedDate?.get(Calendar.MONTH) == currentCalendar?.get(Calendar.MONTH) &&
            selectedDate?.get(Calendar.YEAR) == currentCalendar?.get(Calendar.YEAR)
        ) return

        // The calendar is changed in place and then set back on the presenter before the reload
        // reads it.
        currentCalendar?.add(Calendar.MONTH, -1)
        currentCalendar?.let { presenter.setCalendar(it) }
        fetchAttendance()
        updateMonthLabel()
    }

    /**
     * Stops at the device's current month, so months after it are never requested.
     */
    private fun onNextMonth() {
        val currentCalendar = presenter.getCalendar()
        val calendar = Calendar.getInstance()

        if (currentCalendar != null &&
            calendar[Calendar.MONTH] == currentCalendar[Calendar.MONTH] &&
            calendar[Calendar.YEAR] == currentCalendar[Calendar.YEAR]
        ) return

        currentCalendar?.add(Calendar.MONTH, 1)
        currentCalendar?.let { presenter.setCalendar(it) }
        fetchAttendance()
        updateMonthLabel()
    }

    /**
     * The entry is changed in place before it is submitted, so any list holding the same object
     * sees the new rating. A null or empty reason is stored as null.
     */
    private fun showRatingDialog(studentAttendance: StudentAttendance, isPresent: Boolean) {
        val ratingDialogFragment =
            RatingDialogFragment.newInstance(studentAttendance, isPresent)
        ratingDialogFragment.setListener(object : RatingDialogFragment.RatingDialogListener {
            override fun onRatingSubmitted(rating: Int, reason: String?) {
                ratingDialogFragment.dismiss()
                studentAttendance.rating = rating
                if (!TextUtils.isEmpty(reason)) {
                    studentAttendance.feedback = reason
                } else {
                    studentAttendance.feedback = null
                }
                presenter.submitFeedback(
                    batchId,
                    studentAttendance
                )
            }
        })
        ratingDialogFragment.show(
            childFragmentManager,
            RatingDialogFragment.TAG
        )
    }

    /**
     * Always a first-page load, passing true; the scroll listener passes false to load later
     * pages.
     */
    private fun fetchAttendance() {
        presenter.loadAttendance(batchId, true)
    }

    /**
     * Must be called before onViewCreated to affect the start date and the initial reload.
     */
    fun setListener(listener: AttendanceViewCallbacks) {
        this.listener = listener
    }

    private lateinit var binding: StudentAttendanceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StudentAttendanceBinding.inflate(inflater, container, false)
        initDependencies()
        return binding.root
    }

    companion object {
        private val TAG: String = StudentAttendanceFragment::class.java.simpleName

        /**
         * The key strings must match those read in onViewCreated; batchCode is stored but not read
         * in this class.
         */
        fun newInstance(batchCode: String?, batchId: Int, student: StudentBaseModel): StudentAttendanceFragment {
            val bundle = Bundle()
            bundle.putString("PARAM_BATCH_CODE", batchCode)
            bundle.putInt("PARAM_BATCH_ID", batchId)
            bundle.putParcelable("param_student", student)

            val fragment = StudentAttendanceFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Order matters: selectedDate and the presenter's calendar (set to now) must exist before
     * updateMonthLabel, and batchId and the student must be set before listener.reload starts
     * loading.
     */
    override fun onViewCreated(view: View) {
        setClickListeners()

        val startDate = listener?.getStartDate()
        if (isNotEmpty(startDate)) {
            selectedDate = DateUtils2.parse(
                startDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
        }

        val currentCalendar = Calendar.getInstance()
        presenter.setCalendar(currentCalendar)
        updateMonthLabel()

        // getInt returns 0 for a missing key; the fallback applies only when arguments is null.
        batchId = arguments?.getInt("PARAM_BATCH_ID") ?: AppConstants.YesNo.NO.value
        val student: StudentBaseModel? = arguments?.getParcelable("param_student")
        if (student != null){
            presenter.setStudent(student)
        }

        binding.rlAttendanceOverview.visibility = View.VISIBLE
        // Nested scrolling is turned off so the list and overview scroll with their outer
        // container.
        ViewCompat.setNestedScrollingEnabled(binding.rvAttendance, false)
        ViewCompat.setNestedScrollingEnabled(binding.rlAttendanceOverview, false)

        setupRecyclerView()

        // SwipeRefreshLayout is already refreshing when it calls this listener, so isNotRefreshing
        // is false and refreshData runs.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (!isNotRefreshing()) {
                refreshData()
            }
        }

        listener?.reload()

        // The picker opens only once a start date is known.
        binding.cvDatePicker.setOnClickListener {
            if (selectedDate != null) {
                showDatePicker()?.show(childFragmentManager, "TAG_DATE_PICKER")
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvAttendance.setHasFixedSize(true)
        binding.rvAttendance.layoutManager = LinearLayoutManager(requireContext())
        adapter = StudentAttendanceHistoryAdapter(
            ArrayList(),
            requireContext(),
            presenter,
            this
        )
        binding.rvAttendance.adapter = adapter
        // Loads the next page once the last item is visible.
        binding.rvAttendance.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Holds the last visible position. Example: with 20 items, position 19 gives 19 +
                // 1 == 20, so the next page loads if the presenter is not loading and reports
                // more.
                val visibleItemCount = (recyclerView.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition()
                val totalItemCount = binding.rvAttendance.adapter?.itemCount
                if (visibleItemCount != null && totalItemCount != null) {
                    if (visibleItemCount + 1 == totalItemCount &&
                        !presenter.isLoading() &&
                        presenter.getHasMore()
                    ) {
                        presenter.loadAttendance(batchId, false)
                    }
                }
            }
        })
    }

    /**
     * Implemented by the host: reload starts the initial data load, and getStartDate supplies the
     * lower date limit in the ISO pattern parsed in onViewCreated.
     */
    interface AttendanceViewCallbacks {
        fun reload()
        fun getStartDate(): String?
    }
}
