/*
 * Shows one profile tab that lists a user's courses, with pull-to-refresh, an empty state chosen
 * by the viewer's role, and a bottom sheet for downloading a course receipt. The fragment injects
 * CoursesTabHelper and attaches itself as its view, then receives the showLoading, hideLoading,
 * showCourses and showEmptyState callbacks from it. setUp builds the CourseListAdapter, whose
 * listener opens course details or the receipt sheet. It loads data immediately only when the tab
 * is visible and not yet loaded. Receipt downloads run in DownloadPaymentReceiptService, started
 * with the URL inside a nested bundle.
 */
package app.injection.studentprofile

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmera.app.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.valmera.app.utils.DeeplinkNavigator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import javax.inject.Inject
import studentprofile2.BaseFragment
import app.ui.binding.FragmentStudentCoursesBinding

class CoursesTabPresenter : BaseFragment(), CoursesTabView {

    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentStudentCoursesBinding

    @Inject
    lateinit var presenter: CoursesTabHelper

    /**
     * Null until setUp runs. showCourses calls it with a safe call, so data that arrives earlier
     * is dropped.
     */
    private var coursesAdapter: CourseListAdapter? = null
    /**
     * Built on the first showReceiptOptionsSheet call and reused afterwards, along with the two
     * option views below.
     */
    private var receiptSheet: BottomSheetDialog? = null

    private var downloadOptionView: TextView? = null
    private var cancelOptionView: TextView? = null

    companion object {
        fun newInstance(metaData: MetaData?, tab: Tab): CoursesTabPresenter {
            val args = Bundle()
            args.putParcelable(BaseFragment.FragmentArgKeys.metaDataKey(), metaData)
            // The tab is stored as a Gson JSON string, while metaData goes in as a Parcelable.
            args.putString(BaseFragment.FragmentArgKeys.tabKey(), Gson().toJson(tab, Tab::class.java))
            val fragment = CoursesTabPresenter()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must run before the presenter is used: injection fills the lateinit presenter, and
     * attachView lets its isViewAttached checks pass.
     */
    fun setupDependencies() {
        getActivityInjector().injectCoursesTab(this)
        presenter.attachView(this)
    }

    /**
     * Does nothing when metaData or its userId is null. Otherwise it marks the data as loaded
     * right after starting the request, before any response arrives.
     */
    override fun loadCourses() {
        metaData?.userId?.let {
            presenter.fetchCourses(it,tab?.tabCategory)
            setDataLoaded(true)
        }
    }

    override fun loadPage() {
        loadCourses()
    }

    override fun showLoading() {
        // The guard skips re-setting the indicator when a swipe gesture has already turned it on.
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    override fun hideLoading() {
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Hides the list and picks the content by role. Tutors see the profile name followed by a
     * fixed string, and parents see a fixed string. Everyone else sees an image, a heading and a
     * button that navigates to SCREEN_STORE.
     */
    override fun showEmptyState() {
        binding.coursesEmptyView.root.visibility = View.VISIBLE
        binding.rvCourses.visibility = View.GONE

        if (presenter.isCurrentUserTutor()){

            val text = metaData?.name + getString(R.string.has_not_purchased_any_courses)
            binding.coursesEmptyView.titleText.text = text
            binding.coursesEmptyView.subtitleText.visibility = View.GONE
            binding.coursesEmptyView.emptyButton.visibility = View.GONE
        }else if (presenter.isCurrentUserParent()){

            val text = getString(R.string.no_course_purchased)
            binding.coursesEmptyView.titleText.text = text
            binding.coursesEmptyView.subtitleText.visibility = View.GONE
            binding.coursesEmptyView.emptyButton.visibility = View.GONE
        }else {
            binding.coursesEmptyView.coursesEmptyImage.setBackgroundResource(R.drawable.store_no_course)
            binding.coursesEmptyView.titleText.setText(R.string.student_courses_empty_heading)
            binding.coursesEmptyView.emptyButton.visibility = View.VISIBLE
            val deeplinkModel = DeeplinkModel()
            deeplinkModel.screen = "SCREEN_STORE"
            binding.coursesEmptyView.emptyButton.setOnClickListener {
                // activity is null once the fragment is detached, and in that case the tap does
                // nothing.
                activity?.let { DeeplinkNavigator.navigateFromContext(it, deeplinkModel, null) }
            }
        }
    }

    /**
     * Switches to the list before updating the adapter. A null responseData passes null courses,
     * which updateCourses ignores, so the previous rows stay.
     */
    override fun showCourses(responseData: CoursesTabResponse.Data.ResponseData?) {
        showContent()
        coursesAdapter?.updateCourses(responseData?.courses)
    }

    private fun showContent() {
        binding.coursesEmptyView.root.visibility = View.GONE
        binding.rvCourses.visibility = View.VISIBLE
    }

    private fun showReceiptOptionsSheet(receiptUrl: String?) {
        if (receiptSheet == null) {
            receiptSheet = BottomSheetDialog(requireContext())
            // Inflated with a null parent because the dialog supplies its own container through
            // setContentView.
            val sheetView = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)

            downloadOptionView = sheetView.findViewById(R.id.tv_option_1)
            downloadOptionView?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_download,
                0, 0, 0
            )
            downloadOptionView?.text = getString(R.string.download_receipt)
            downloadOptionView?.visibility = View.VISIBLE

            cancelOptionView = sheetView.findViewById(R.id.tv_cancel)
            cancelOptionView?.setOnClickListener {
                receiptSheet?.dismiss()
            }
            receiptSheet?.setContentView(sheetView)
        }

        // Set again on every call, so the listener captures the current receiptUrl while the sheet
        // itself is built only once.
        downloadOptionView?.setOnClickListener {
            // Dismisses first, so the sheet is closed even when downloadReceipt only shows a
            // message.
            receiptSheet?.dismiss()
            downloadReceipt(receiptUrl)
        }

        receiptSheet?.show()
    }

    private fun downloadReceipt(receiptUrl: String?) {
        // A null or empty URL only produces the message that no receipt has been generated yet.
        if (TextUtils.isEmpty(receiptUrl)) {
            showMessage(getString(R.string.receipt_not_generated_yet))
            return
        }

        // Below Q, the download starts only when WRITE_EXTERNAL_STORAGE is granted.
        // Otherwise the permission is requested and nothing is downloaded on this call. On Q
        // and above the service starts without a check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val bundle = Bundle()
                // The URL is placed in an inner bundle under param_download_url, and that bundle
                // is sent as the param_bundle extra.
                bundle.putString("param_download_url", receiptUrl)

                val intent = Intent(requireContext(), DownloadPaymentReceiptService::class.java)
                intent.putExtra("param_bundle", bundle)
                requireContext().startService(intent)

                showMessage(R.string.receipt_being_downloaded_check_notification)
            } else {
                // The spread operator passes the array from getPermissionEnums as the vararg
                // permissions, with 69 as the request code.
                requestPermissions(
                    69,
                    *presenter.getPermissionEnums(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
            }
        } else {
            // Builds the same intent and message as the granted pre-Q branch.
            val bundle = Bundle()
            bundle.putString("param_download_url", receiptUrl)

            val intent = Intent(requireContext(), DownloadPaymentReceiptService::class.java)
            intent.putExtra("param_bundle", bundle)
            requireContext().startService(intent)

            showMessage(R.string.receipt_being_downloaded_check_notification)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so a recreated view injects and attaches the presenter
        // again before its new binding is inflated.
        setupDependencies()
        binding = FragmentStudentCoursesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setUp(view: View) {
        val context = requireContext()

        // The adapter starts with an empty list that showCourses fills later.
        coursesAdapter = CourseListAdapter(context, arrayListOf(), object : CourseListAdapter.CourseClickListener {
            override fun onCourseClick(courseModel: CourseModel) {
                // A row tap navigates only when the current user is not a parent. The
                // COURSE_DETAILS deeplink carries the course id, the course name and the
                // courseListing source.
                if (presenter.isCurrentUserParent()){

                }else {
                    val deeplinkModel = DeeplinkModel()
                    deeplinkModel.screen = "COURSE_DETAILS"
                    deeplinkModel.paramOne = courseModel.id.toString()
                    deeplinkModel.paramTwo = courseModel.name
                    deeplinkModel.paramSource = "courseListing"
                    DeeplinkNavigator.navigateFromContext(requireContext(), deeplinkModel)
                }
            }

            override fun onMoreClick(courseModel: CourseModel) {
                // Passes the course's receiptUrl, which may be null; downloadReceipt handles that
                // case.
                showReceiptOptionsSheet(courseModel.receiptUrl)
            }
        })

        binding.rvCourses.also {
            it.adapter = coursesAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }

        // Refreshing calls fetchCourses directly and leaves the data-loaded flag unchanged.
        binding.swipeRefreshLayout.setOnRefreshListener {
            metaData?.userId?.let { userId ->
                presenter.fetchCourses(userId,tab?.tabCategory)
            }
        }

        // Loads right away only for a tab that is already visible and not yet loaded; otherwise
        // loading waits for loadPage.
        if (isVisibleToUser && !isDataLoaded) {
            loadCourses()
        }
    }
}
