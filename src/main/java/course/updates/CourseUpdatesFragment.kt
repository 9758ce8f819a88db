/*
 * Shows the pending content updates of one course and lets the user accept them. The host activity
 * passes the course id in the fragment arguments and must implement FragmentListener. onCreateView
 * injects dependencies and builds the view model, and onViewCreated starts loading, attaches
 * observers and builds the list. Two LiveData streams drive the screen: the update list and the
 * accept call. A successful accept reloads the list and broadcasts a refresh. Item taps arrive
 * through the ContentDownloader.FreeContentListener callbacks and route to video players, a PDF
 * viewer, test instructions or a CMS web view by content type.
 */
package course.updates

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.isValidInt
import app.coursecontent.ContentDownloader
import app.ui.binding.FragmentContentUpdatesBinding
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.VideoConstants
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.StringUtils2
import co.valmera.app.utils.TestFlowHelper
import co.valmera.app.utils.ViewUtils
import quasalix.CourseUpdatesViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.view.ViewCompat
import java.util.HashMap

/**
 * Stays valid only while attached to a host that implements FragmentListener, because onAttach
 * rejects any other context.
 */
class CourseUpdatesFragment : BaseFragment(), ContentDownloader.FreeContentListener {
    private lateinit var binding: FragmentContentUpdatesBinding
    private var listener: FragmentListener? = null
    private lateinit var viewModel: CourseUpdatesViewModel
    /**
     * Starts at -1, which loadCourseUpdates treats as no course, so nothing is requested until
     * onAttach reads the id from the arguments.
     */
    private var courseId: Int? = -1
    private var courseName: String = ""
    /**
     * Created in setupRecyclerView and stays null until then, or for good if courseId is null;
     * bindMetaData updates it through a safe call.
     */
    private var adapter: ContentDownloader? = null

    companion object {
        /**
         * Builds the fragment with its id and name in the arguments bundle under the keys that
         * onAttach reads back.
         */
        fun newInstance(courseId: Int, courseName: String): CourseUpdatesFragment {
            return CourseUpdatesFragment().apply {
                arguments = Bundle().also {
                    it.putInt("course_id", courseId)
                    it.putString("PARAM_COURSE_NAME", courseName)
                }
            }
        }
    }

    /**
     * Contract the host activity must implement; onContentOpen forwards the selected item together
     * with the host's own courseId.
     */
    interface FragmentListener {
        val courseId: Long

        fun onItemSelected(itemId: Int, parentCourseId: Long, courseId: Int, name: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement CourseUpdatesFragment.FragmentListener"
            )
        }
        // With no arguments bundle, courseId keeps its -1 default, and loadCourseUpdates then
        // makes no request.
        arguments?.let {
            courseId=it.getInt("course_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View? {
        binding = FragmentContentUpdatesBinding.inflate(inflater, container, false)
        val view = binding.root
        // Must run before the ViewModelProvider call because it injects vmFactory; it also casts
        // the inflated root to a ViewGroup.
        injectView(view)
        viewModel = ViewModelProvider(
            this,
            vmFactory
        )[CourseUpdatesViewModel::class.java]
        return view
    }

    override fun onViewCreated(view: View?) {
        binding.swipeRefreshLayout.setOnRefreshListener { loadCourseUpdates() }

        // Starts the load before the observers exist. LiveData only delivers to observers once the
        // view lifecycle is started, so results arrive after setupRecyclerView has created the
        // adapter.
        loadCourseUpdates()
        observeViewModel()
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        ViewCompat.setNestedScrollingEnabled(binding.rvContentUpdates, false)
        // The adapter starts with an empty list; bindMetaData fills it when a successful response
        // arrives.
        adapter = this@CourseUpdatesFragment.courseId?.let {
            ContentDownloader(
                arrayListOf(),
                this@CourseUpdatesFragment,
                true,
                viewModel.isCurrentUserTutor(),
                it
            )
        }
        binding.rvContentUpdates.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvContentUpdates.adapter = adapter
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            // Load the next page once the list's bottom edge is reached
            val view = binding.nestedScrollView.findViewById<View>(R.id.rv_content_updates)
            // Triggers only on exact equality. For example, a list bottom of 2400 with a viewport
            // height of 1800 and scrollY of 600 gives 0 and loads. One pixel short or past gives a
            // nonzero diff and no load.
            val diff: Int = view.bottom - (binding.nestedScrollView.getHeight() + binding.nestedScrollView.getScrollY())
            if (diff == 0) {
                // The loading and hasMore checks stop repeated scroll events at the bottom from
                // stacking requests, and stop requests after the last page.
                if (!viewModel.loading && viewModel.hasMore) {
                    loadCourseUpdates()
                }
            }
        }
    }

    override fun openContent(contentBaseModel: ContentBaseModel) {
        val isHideSuggestions = true
        contentBaseModel.sourceType = ViewUtils.getSourceType(AppConstants.CourseType.COURSE.value)
        // YouTube items go to PlayVideoActivity with only the extracted video key. Every other
        // host type goes to the ExoPlayer activity for result with request code 71.
        if (contentBaseModel.videoType.equals(VideoConstants.HostType.YOUTUBE.type)) {
            val intent: Intent = Intent(requireContext(), PlayVideoActivity::class.java)
                .putExtra("PARAM_SOURCE", "Course")
                .putExtra("PARAM_SOURCE_ID", courseId.toString())
                .putExtra("PARAM_IS_HIDE_SUGGESTION", isHideSuggestions)
                .putExtra(
                    "PARAM_VIDEO_ID",
                    StringUtils2.getYoutubeKey(contentBaseModel.url)
                )
            startActivity(intent)
        } else if (contentBaseModel.videoType.equals(VideoConstants.HostType.EXO_HOSTED.type)) {
            // If the saved position equals the full duration, it is reset to 0 so a finished video
            // replays from the start instead of opening at its end.
            if (contentBaseModel.lastSeek != null && contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond) contentBaseModel.lastSeek = 0L
            contentBaseModel.courseId = this.courseId ?: -1
            startActivityForResult(
                OnlineExoPlayerActivity.createIntent(
                    requireContext(),
                    contentBaseModel,
                    1,
                    contentHashId = if (contentBaseModel.liveSessionId.isValidInt()) contentBaseModel.contentHashId else null
                ),71)
        } else {
            if (contentBaseModel.lastSeek != null && contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond) contentBaseModel.lastSeek = 0L
            contentBaseModel.courseId = this.courseId ?: -1
            startActivityForResult(
                OnlineExoPlayerActivity.createIntent(
                    requireContext(),
                    contentBaseModel,
                    1,
                    contentHashId = if (contentBaseModel.liveSessionId.isValidInt()) contentBaseModel.contentHashId else null
                ),71
            )
        }
    }

    override fun onContentOpen(contentBaseModel: ContentBaseModel) {
        // Non-null assertions: throws if the listener has been cleared, courseId is null, or the
        // content has no id or name.
        listener!!.onItemSelected(contentBaseModel.id!!,listener!!.courseId,courseId!!,contentBaseModel.name!!)
    }

    override fun onContentHide(contentBaseModel: ContentBaseModel) {

    }

    override fun onFolderClick(contentBaseModel: ContentBaseModel) {
        // Folder taps take the same type-based routing as opening content.
        openContent(contentBaseModel)
    }

    override fun openPdf(contentBaseModel: ContentBaseModel) {
        startActivity(
            Intent(requireContext(), PdfViewerActivity::class.java)
                .putExtra("PARAM_DOC_URL", contentBaseModel.url)
        )
    }

    override fun onContentAction(
        contentBaseModel: ContentBaseModel,
        isMyContent: Boolean
    ) {

    }

    override fun onContentSelect(contentBaseModel: ContentBaseModel) {

    }

    override fun onContentDownload(
        contentBaseModel: ContentBaseModel,
        isGenerateStatus: Boolean
    ) {
        // Forwards to onContentAction with the status flag as its isMyContent argument.
        onContentAction(contentBaseModel, isGenerateStatus)
    }

    override fun onContentOptions(
        context: Context,
        contentBaseModel: ContentBaseModel,
    ) {

    }

    override fun onContentShared(
        contentBaseModel: ContentBaseModel,
        position: Int,
        alt: String?
    ) {

    }

    override fun onTestClick(contentBaseModel: ContentBaseModel, isTest: Boolean) {
        // Each optional field is added only when non-null, so the event may lack course or test
        // keys; screen_name is always present.
        val properties: HashMap<String, Any> = HashMap<String, Any>().apply {
            contentBaseModel.courseId?.let { put("course_id", it) }
            contentBaseModel.courseName?.let {
                put("course_name", it)
            }
            contentBaseModel.name?.let {
                put("test_name", it)
            }
            put("screen_name", "course_updates")
        }
        WebEngageCentrailzedEvents.triggerWebEngageEvent(
            "attempt_test_click",
            properties,
            requireContext()
        )
        // Native tests open the instruction screen with the test id and CMS token. Other tests go
        // to the CMS web view, either directly or via a fetch.
        if (contentBaseModel.isTestNative == AppConstants.YesNo.YES.value) {
            startActivity(
                Intent(requireContext(), InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", contentBaseModel.testId)
                    .putExtra("PARAM_CMS_ACT", contentBaseModel.cmsAccessToken)
            )
        } else {
            if (contentBaseModel.typeOfTest == AppConstants.OnlineTestType.TB_CMS.value) {
                // Students fetch the test content first, and callbackFunction opens the result.
                // Other users go straight to the solution URL, or the test URL when no solution
                // URL exists.
                if (viewModel.isCurrentUserStudent()) {
                    courseId?.let { it ->
                        TestFlowHelper.fetchTestContent(viewModel.dataManager,
                            it, contentBaseModel, ::callbackFunction)
                    }
                } else {
                    openCmsWebview(contentBaseModel.solutionUrl ?: contentBaseModel.testUrl, null)
                }
            } else {
                openCmsWebview(contentBaseModel.testUrl, null)
            }
        }
    }

    fun loadCourseUpdates() {
        // Skips the request when courseId is null or still the -1 default. Each call re-binds the
        // accept button to the same id.
        courseId?.let { id ->
            if (courseId != -1) {
                viewModel.loadCourseUpdates(id)
                binding.btnAcceptUpdates.setOnClickListener {
                    viewModel.acceptCourseUpdates(id)
                }
            }
        }
    }

    private fun observeViewModel() {
        // Both observers follow the same pattern: a spinner on LOADING, hidden on ERROR or
        // SUCCESS, and action only when SUCCESS carries data. They are tied to viewLifecycleOwner,
        // so they stop with the view.
        viewModel.courseUpdatesLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.ERROR -> hideLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    if (resource.data != null) {
                        showUpdates(resource.data)
                    }
                }
                else -> {}
            }
        }
        viewModel.acceptUpdatesLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.ERROR -> hideLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    if (resource.data != null) {
                        // After an accept, the list is reloaded and other screens are told to
                        // refresh.
                        refreshContent()
                    }
                }
                else -> {}
            }
        }
        viewModel.base.uiEvents.observe(viewLifecycleOwner) { if (it is BaseView.UiEvent.Message.TextMessage) showMessage(it.text) }
    }

    fun refreshContent() {
        loadCourseUpdates()
        // Local broadcast with the refresh action, so receivers registered for it in this process
        // can reload their content.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("INTENT_FILTER_REFRESH_CONTENT"))
    }

    fun showUpdates(data: GetCourseUpdatesModel.CourseUpdateBaseModel?) {
        // The swipe spinner is stopped first, so it also stops when the data is null.
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        if (data == null) {
            return
        }
        val contentUpdates: List<ContentBaseModel> = data.contentUpdates
        // An empty update list shows the no-content view and leaves the adapter unchanged;
        // otherwise the counts and list are bound.
        if (contentUpdates.isEmpty()) {
            binding.includedNoConnection.root.visibility = View.GONE
            binding.llNoContent.visibility = View.VISIBLE
            binding.llMainContentUpdates.visibility = View.GONE
        } else {
            binding.includedNoConnection.root.visibility = View.GONE
            binding.llNoContent.visibility = View.GONE
            binding.llMainContentUpdates.visibility = View.VISIBLE
            bindMetaData(data)
        }
    }

    fun bindMetaData(data: GetCourseUpdatesModel.CourseUpdateBaseModel) {
        val lastModified: String? = data.metaData?.lastModified
        // The date label is only rewritten when a timestamp exists, so a missing value keeps the
        // previous text.
        if (!TextUtils.isEmpty(lastModified)) {
            // Expects an ISO-8601 UTC timestamp with milliseconds and a literal Z, such as one
            // ending in .123Z.
            binding.tvLastModified.text = DateUtils2.convertDateFormat(
                lastModified, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.OUTPUT_DATE_FORMAT
            )
        }
        // When metadata or resources are missing, the label shows a count of 0.
        binding.tvNumVideos.text = String.format("%d\nVideo(s)", data.metaData?.resources?.videos ?: 0)
        binding.tvNumFiles.text = String.format("%d\nFile(s)", data.metaData?.resources?.files ?: 0)
        binding.tvNumTests.text = String.format("%d\nTest(s)", data.metaData?.resources?.tests ?: 0)

        adapter?.updateList(data.contentUpdates)
    }

    fun openCmsWebview(cmsUrl: String?, courseList: ContentBaseModel?) {
        // A null or empty URL falls back to the model's solution URL, then its test URL. If both
        // are missing, the activity starts with a null URL extra.
        val finalCmsUrl = if (cmsUrl.isNullOrEmpty()) {
            courseList?.solutionUrl ?: courseList?.testUrl
        } else {
            cmsUrl
        }

        val intent = Intent(requireContext(), CMSWebviewActivity::class.java)
            .putExtra("PARAM_CMS_URL", finalCmsUrl)
        startActivity(intent)
    }

    private fun callbackFunction(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.ERROR -> hideLoading()
            ResourceStatus.SUCCESS -> {
                // On success the payload is cast to a Pair, and the ContentBaseModel in its second opens
                // in the web view; a missing or non-matching model opens nothing.
                val results = resource.data as Pair<*, *>?
                val model = results?.second as? ContentBaseModel?
                model
                    ?.let {
                        // The URL argument is null, so openCmsWebview always takes the model's
                        // solution or test URL.
                        openCmsWebview(
                            null,
                            it
                        )
                    }
            }
            else -> {}
        }
    }

    private fun injectView(view: View?) {
        getActivityInjector().injectCourseUpdatesFragment(this)
        // The cast throws if the view is null or not a ViewGroup.
        setRootView(view as ViewGroup)
    }
}
