/*
 * Shows a course's live classes and recordings as a searchable, paged list and routes each row
 * action to a test, a video player, a download or a bottom sheet. An injected presenter loads
 * pages. It reports back through the LiveClassView callbacks, which fill the ContentAdapter and
 * then call updateLiveState to switch between the list and the empty state. Search text, swipe
 * refresh, end-of-list scrolling and two application-wide event streams all end in
 * presenter.loadLiveClasses with the shared searchQuery, courseId and batchType. Screens that may
 * change the list set shouldRefresh first, so the next onResume reloads once.
 */
package app.liveclass2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.media3.exoplayer.RenderersFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coursecontent.ContentAdapter
import app.credits.bind
import app.dialog.ConfirmDialog
import app.dialog.MessageDialogFragment
import app.common.isGreaterThan
import app.common.isInvalidInt
import app.common.isNotEmpty
import app.common.isValidInt
import app.common.isYes
import app.common.toVisibleOrGone
import app.listener.MessageDialogCallback
import app.batch.detail2.show as showLiveCardSheet
import app.liveinfo.LiveInfoAdapter
import app.model.ListRefreshEvent
import app.model.ToggleEvent
import app.ui.binding.LiveStreamContentBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.data.model.chatV2.events.DownloadSocketEvent
import co.valmera.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.renleRel.CreditsExhaustedMessage
import co.valmera.app.data.model.renleRel.LiveClassInfoDataModel
import co.valmera.app.data.model.renleRel.LiveClassListingResponse
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.ui.common.offline.player.ExoPlayerActivity
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.VideoConstants
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.StringUtils2
import co.valmera.app.utils.TestFlowHelper
import co.valmera.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts both as the adapter's row listener and as the presenter's view, so row taps and loaded data
 * both arrive here.
 */
class LiveClassListFragment : BaseFragment(), ContentAdapter.FreeContentListener,
    LiveClassView {

    /**
     * Set by the injection in setupBinding. It is lateinit, so any access before onCreateView
     * throws; refreshList and refreshIfValid test isInitialized for that reason.
     */
    @Inject
    lateinit var presenter: ContentView

    /**
     * Created in setUp. updateLiveState reads its itemCount with !!, so setUp must run before any
     * listing arrives.
     */
    private var liveAdapter: ContentAdapter? = null
    /**
     * Holds whichever sheet was shown last, options or details. Each show replaces the reference,
     * and the click handlers dismiss only that one.
     */
    private var bottomSheet: BottomSheetDialog? = null
    /**
     * Carries both the search debounce and the download event-bus subscription, so one dispose in
     * onDestroy ends both.
     */
    private var searchDisposable: CompositeDisposable? = null
    /**
     * The last debounced query, passed to every load. Empty means no filter, and it also picks the
     * empty-state title.
     */
    private var searchQuery: String = ""
    private var searchSubject: PublishSubject<String>? = null
    /**
     * Stays -1 until setUp reads the arguments; refreshIfValid refuses to load while it is -1.
     */
    private var courseId: Int = -1
    /**
     * The subscription to the general event bus made in subscribeToEvents.
     */
    private var eventDisposable: Disposable? = null
    /**
     * Read from the arguments in setUp, with -1 as the default. It is sent with every load and
     * mapped to the content source type before playback.
     */
    private var batchType: Int = -1
    private var offlineManager: OfflineManager? = null
    /**
     * Raised before leaving for another screen or dialog flow. onResume reloads the first page
     * once and clears it.
     */
    private var shouldRefresh: Boolean = false
    /**
     * Stays null when the host activity does not implement ActionListener, and then the
     * add-students confirm does nothing.
     */
    private var actionListener: ActionListener? = null
    /**
     * Seeded from the arguments in onCreate, then replaced by totalStudents from every listing
     * response.
     */
    private var hasStudents = false
    private lateinit var binding: LiveStreamContentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = LiveStreamContentBinding.inflate(inflater,container,false)
        // Injection happens here, so the presenter exists before any lifecycle callback that
        // follows uses it.
        binding.root.setupBinding()
        return binding.root
    }

    private fun View.setupBinding() {
        // The injection must come first, because the next line calls the presenter it assigns.
        getActivityInjector().injectLiveClassListFragment(this@LiveClassListFragment)
        // Registers this fragment as the view that receives the presenter's loading, listing and
        // credits callbacks.
        presenter.attachView(this@LiveClassListFragment)
        setRootView(this as ViewGroup)
        val application = activity?.application as ValmeraApplication
        // Kept so that download state checks and the adapter share the application's single
        // offline manager.
        offlineManager = application.getOfflineManager()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the host does not implement the
        // interface.
        this.actionListener = context as? ActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always writes this key, turning a null count into 0. A count of 3, for
        // example, makes hasStudents true until a listing replaces it.
        hasStudents = this.arguments?.getInt("PARAM_NO_OF_STUDENTS").isGreaterThan(0)

    }

    override fun onResume() {
        super.onResume()
        // A single reload after returning from a deeplink, a prompt or a dialog that set the flag.
        // It is cleared so later resumes do not reload again.
        if (shouldRefresh) {
            presenter.loadLiveClasses(true, searchQuery, courseId, batchType)
            shouldRefresh = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 equals Activity.RESULT_OK. Only request code 565 triggers the reload, so results for
        // 69, 70 and 71 started elsewhere here change nothing.
        if (requestCode == 565 && resultCode == -1) {
            presenter.loadLiveClasses(true, searchQuery, courseId, batchType)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Chooses between the list container and the empty state from the adapter's current item
     * count, and between tutor and non-tutor controls. For example, a tutor with 0 items and
     * canAddLive true gets the empty state with its go-live button and no FAB. setUp calls this
     * with false before any data exists.
     */
    fun updateLiveState(canAddLive: Boolean) {
        val isFaculty = presenter.isCurrentUserTutor
        if (isFaculty) {
            // Asks the presenter for the credits notice; its answer comes back through
            // showCreditsExhaustedMessage into textInfo.
            presenter.showCreditsExhaustedMessage()
            val itemCount = liveAdapter?.itemCount!!
            if (itemCount > 0) {
                binding.llEmptyState.visibility = View.GONE
                binding.llData.visibility = View.VISIBLE
                if (canAddLive) binding.fabLive.show() else binding.fabLive.hide()
            } else {
                binding.llData.visibility = View.GONE
                binding.llEmptyState.visibility = View.VISIBLE
                binding.fabLive.hide()
                if (canAddLive) {
                    binding.btnGoLiveEmpty.visibility = View.VISIBLE
                    // Replaces the listener setUp attached. Both paths end in
                    // showAddStudentsDialog.
                    binding.btnGoLiveEmpty.setOnClickListener { onNewLiveClick(it) }
                } else {
                    binding.btnGoLiveEmpty.visibility = View.GONE
                }
            }
        } else {
            // Non-tutors never see the go-live controls or the credits text, and they get a
            // description that speaks of the tutor.
            binding.fabLive.hide()
            binding.textInfo.visibility = View.GONE
            binding.tvEmptyDescription.text = getString(R.string.your_tutor_hasnt_done_any_live_streaming)
            binding.btnGoLiveEmpty.visibility = View.GONE
            if (liveAdapter?.itemCount!! > 0) {
                binding.llEmptyState.visibility = View.GONE
                binding.llData.visibility = View.VISIBLE
            } else {
                binding.llData.visibility = View.GONE
                binding.llEmptyState.visibility = View.VISIBLE
            }
        }
        // Runs for both roles, so the title says "not found" whenever a search is active and the
        // list is empty.
        binding.tvEmptyTitle.text = if (!TextUtils.isEmpty(searchQuery)) {
            getString(R.string.no_live_recording_found)
        } else {
            getString(R.string.you_dont_have_any_live_recordings_yet)
        }
    }


    /**
     * Gate before going live. Guests, students and parents return at once. A batch with no
     * students leads either to the add-students confirm or to a permission message. Otherwise the
     * presenter's live card decides between its CTA and the live card sheet.
     */
    fun showAddStudentsDialog(creditsMessage: CreditsExhaustedMessage?) {
        if (presenter.isCurrentUserGuest || presenter.isCurrentUserStudent || presenter.isCurrentUserParent) {
            return
        }

        // Raised before any branch below, so even a path that shows nothing still reloads on the
        // next resume.
        shouldRefresh = true
        val dialog = ConfirmDialog(
            context = requireContext(),
            dialogId = 4,
            imageRes = R.drawable.ic_delete_dialog,
            title = getString(R.string.no_students_added),
            description = getString(R.string.there_are_no_students_in_batch),
            doneText = getString(R.string.add_students),
            listener = object : ConfirmDialog.Listener {
                override fun onConfirm(requestCode: Int) {
                    // The fragment only forwards the confirm; the host's onDeleteConfirmed decides
                    // what happens next.
                    actionListener?.onDeleteConfirmed()
                }

                override fun onCancel(requestCode: Int) {

                }

            },
            showCancel = true,
            cancelText = getString(R.string.cancel_caps),
            cancelable = true
        )

        // This cast assumes the injected presenter is always a LiveClassPresenter. Any other
        // ContentView implementation throws ClassCastException here, before any of the branches
        // below run.
        val presenterImpl = presenter as LiveClassPresenter

        // Students already returned above, so in practice this tests only hasStudents.
        if (!presenter.isCurrentUserStudent && !hasStudents) {

            // A missing argument counts as no permission, because the comparison is with true.
            if (arguments?.getBoolean("PARAM_HAS_STUDENT_MANAGEMENT_PERMISSION") == true) {

                if (!dialog.isShowing) {
                    dialog.show()
                }
            } else {
                showMessage(getString(R.string.faculty_access_error))
            }
        } else {
            // Without a live card or a CTA nothing happens.
            presenterImpl.getLiveCard()?.cta?.let { cta ->
                if (presenterImpl.getLiveCard()?.isLiveClassEligible.isYes()) {
                    // An eligible card whose CTA has no deeplink also does nothing, even when a
                    // credits prompt exists.
                    cta.deeplink?.let {
                        handleCta(cta, presenterImpl.getLiveCard()?.creditsExhaustedMessage)
                    }
                } else {
                    // Cards that are not eligible are shown in the sheet from the imported show
                    // function instead of following the CTA.
                    presenterImpl.getLiveCard()?.let { liveCard ->
                        showLiveCardSheet(liveCard, requireContext(), layoutInflater)
                    }
                }
            }
        }
    }

    /**
     * A credits prompt takes precedence. The deeplink is then opened only from the prompt's
     * confirm button, never directly.
     */
    fun handleCta(cta: CTAModel,creditsExhaustedMessage: CreditsExhaustedMessage?) {
        if (cta.creditsExhaustedPrompt != null) {
            showCreditsPrompt(cta,creditsExhaustedMessage)
        } else {
            cta.deeplink?.let { deeplink ->
                openDeeplink(deeplink)
            }
        }
    }



    /**
     * Reached from the empty-state button once updateLiveState rebinds it for a tutor who can go
     * live.
     */
    private fun onNewLiveClick(view: View) {
        showAddStudentsDialog(presenter.creditsExhaustedMessage)
    }

    /**
     * Text changes flow through a subject debounced by 750 ms, so a burst of keystrokes yields one
     * load with the final text. For example, typing "ab" within 750 ms loads once with "ab". An
     * error is printed and, as in any RxJava chain, ends the subscription, so later typing no
     * longer searches.
     */
    private fun setupSearch() {
        val plate: View =
            binding.searchView.findViewById(androidx.appcompat.R.id.search_plate)
        plate.setBackgroundColor(resources.getColor(R.color.white))

        // setUp sets a new click listener on layoutSearch afterwards, and Android keeps only the
        // latest one.
        binding.layoutSearch.setOnClickListener { view -> onSearchIconClick(view) }
        // Fresh subject and container on each call; setUp calls this once per view setup.
        searchSubject = PublishSubject.create<String>()
        searchDisposable = CompositeDisposable()
        searchDisposable!!.add(
            searchSubject!!.debounce(
                750,
                TimeUnit.MILLISECONDS
            ).subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { s ->
                    searchQuery = s
                    // Every call outside the scroll listener passes true; only paging passes
                    // false.
                    presenter.loadLiveClasses(true, searchQuery, courseId, batchType)
                },
                { throwable ->
                    throwable.printStackTrace()
                }
            )
        )
        // Returning false lets SearchView run its default close handling after the label is
        // restored.
        binding.searchView.setOnCloseListener(SearchView.OnCloseListener { onSearchClose() })
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // False leaves submit to SearchView; the query already travels through text
                // changes.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Clearing the field sends an empty string, which after the debounce reloads the
                // unfiltered list.
                searchSubject?.onNext(newText)
                return true
            }
        })
    }

    /**
     * Expands an iconified search and hides the placeholder label. onSearchViewClick and
     * onSearchViewClick2 do the same.
     */
    private fun onSearchIconClick(view: View) {
        if (binding.searchView.isIconified) {
            binding.tvSearch.setVisibility(View.GONE)
            binding.searchView.setIconified(false)
        }
    }

    private fun onSearchClose(): Boolean {
        // Shows the placeholder label again; SearchView itself collapses the field.
        binding.tvSearch.setVisibility(View.VISIBLE)
        return false
    }

    /**
     * Closes the options sheet before asking the presenter for details. The answer arrives through
     * showLiveClassInfo, which opens a new sheet.
     */
    private fun onViewDetailsClick(contentBaseModel: ContentBaseModel, view: View) {
        bottomSheet?.dismiss()
        presenter.loadLiveClassInfo(
            true,
            contentBaseModel.id,
            contentBaseModel.isAgora
        )
    }

    /**
     * The delete still waits for the confirm dialog in confirmDelete.
     */
    private fun onDeleteClick(contentBaseModel: ContentBaseModel, view: View) {
        bottomSheet?.dismiss()
        confirmDelete(contentBaseModel, true)
    }

    private fun onCancelClick(view: View) {
        bottomSheet?.dismiss()
    }

    private fun onCloseSheetClick(view: View) {
        bottomSheet?.dismiss()
    }

    private fun onLiveButtonClick(view: View) {
        showAddStudentsDialog(presenter.creditsExhaustedMessage)
    }

    private fun onLiveButtonClick2(view: View) {
        showAddStudentsDialog(presenter.creditsExhaustedMessage)
    }

    /**
     * The spinner is stopped at once; showLoading can turn it back on if the presenter signals
     * loading.
     */
    private fun onRefresh() {
        presenter.loadLiveClasses(true, searchQuery, courseId, batchType)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun onSearchViewClick(view: View) {
        if (binding.searchView.isIconified) {
            binding.tvSearch.setVisibility(View.GONE)
            binding.searchView.setIconified(false)
        }
    }

    private fun onSearchViewClick2(view: View) {
        if (binding.searchView.isIconified) {
            binding.tvSearch.setVisibility(View.GONE)
            binding.searchView.setIconified(false)
        }
    }

    private fun onSearchOpen(view: View) {
        binding.tvSearch.setVisibility(View.GONE)
    }

    /**
     * Collapses the search only when focus leaves an empty field, so a typed query stays expanded.
     */
    private fun onSearchFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (binding.searchView.getQuery().toString().length == 0) {
                binding.searchView.isIconified = true
                binding.tvSearch.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Marked before navigating so the list reloads when the user returns.
     */
    fun openDeeplink(deeplinkModel: DeeplinkModel) {
        shouldRefresh = true
        DeeplinkNavigator.navigate(requireContext(), deeplinkModel)
    }

    /**
     * The two checks are separate: a ToggleEvent always reloads, while a ListRefreshEvent goes
     * through refreshIfValid's guards.
     */
    private fun onRxEvent(event: Any?) {
        if (event is ToggleEvent) {
            presenter.loadLiveClasses(true, searchQuery, courseId, batchType)
        }
        if (event is ListRefreshEvent) {
            refreshIfValid()
        }

    }

    /**
     * Receives TestFlowHelper's result. Only the pair's second element, the fetched content model,
     * is used.
     */
    private fun callbackFunction(resource: Resource<Pair<*, ContentBaseModel?>>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                // The loader shown for LOADING is hidden. A success without a ContentBaseModel
                // opens nothing.
                hideLoading()
                resource.data?.second?.let { contentBaseModel ->
                    openTest(contentBaseModel)
                }
            }

            // Failures only stop the loader; no message is shown here.
            ResourceStatus.ERROR -> hideLoading()
            else -> {}
        }
    }

    /**
     * Function to open Test
     */
    private fun openTest(contentBaseModel: ContentBaseModel) {
        // Optional fields are added only when non-null, so the analytics event never carries null
        // values; screen_name is always present.
        val eventParamMap = HashMap<String, Any>()
        contentBaseModel.courseId?.let { eventParamMap["course_id"] = it }
        contentBaseModel.courseName?.let { eventParamMap["course_name"] = it }
        contentBaseModel.name?.let { eventParamMap["test_name"] = it }
        eventParamMap["screen_name"] = "course_live_stream"
        WebEngageCentrailzedEvents.triggerWebEngageEvent(
            "attempt_test_click",
            eventParamMap, requireContext()
        )
        // Native tests open the instructions screen with the test id and token; any other value
        // goes to the web view.
        if (contentBaseModel.isTestNative == AppConstants.YesNo.YES.value) {
            startActivityForResult(
                Intent(context, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", contentBaseModel.testId)
                    .putExtra("PARAM_CMS_ACT", contentBaseModel.cmsAccessToken),
                69
            )
        } else {
            var testUrl = contentBaseModel.testUrl
            // For example, a TB_CMS test with NO attempts remaining and a non-empty solutionUrl
            // opens the solution page instead of the test.
            if (contentBaseModel.typeOfTest == AppConstants.OnlineTestType.TB_CMS.value
                && contentBaseModel.numberOfAttemptsRemaining == AppConstants.YesNo.NO.value
                && contentBaseModel.solutionUrl.isNotEmpty()
            ) {
                testUrl = contentBaseModel.solutionUrl
            }

            startActivityForResult(
                Intent(context, CMSWebviewActivity::class.java)
                    .putExtra("PARAM_CMS_URL", testUrl), 70
            )
        }
    }

    /**
     * Opens the stats screen without expecting a result. The as? cast passes null when the emblem
     * is not Parcelable instead of throwing.
     */
    private fun launchTestStats(contentBaseModel: ContentBaseModel) {
        startActivity(
            Intent(context, StoreTestStatsActivity::class.java)
                .putExtra("PARAM_COURSE_ID", this.courseId)
                .putExtra("PARAM_BATCH_TEST_ID", contentBaseModel.testId)
                .putExtra("PARAM_CONTENT_ID", contentBaseModel.id)
                .putExtra("PARAM_TEST_NAME", contentBaseModel.name)
                .putExtra(
                    "PARAM_NO_OF_ATTEMPTS",
                    contentBaseModel.numberOfAttemptsRemaining
                )
                .putExtra(
                    "IS_SUBJECTIVE_TEST",
                    contentBaseModel.typeOfTest.isYes()
                )
                .putExtra("PARAM_EMBLEM", contentBaseModel.emblem as? Parcelable)
        )
    }

    /**
     * Plays a row's video by host type. An empty URL returns before anything else. The type
     * comparisons are case-sensitive, because ignoreCase is false, and a type that matches none of
     * the four opens nothing.
     */
    private fun handleContentClick(contentBaseModel: ContentBaseModel) {
        var videoCount = -1
        if (contentBaseModel.videoMaxCount != null) {
            videoCount = contentBaseModel.videoMaxCount!!
        }
        var videoDuration = -1L
        if (contentBaseModel.videoMaxDuration != null) {
            videoDuration = contentBaseModel.videoMaxDuration!!
        }
        if (TextUtils.isEmpty(contentBaseModel.url)) {
            return
        }
        // Written onto the model before any branch, so every player receives the source derived
        // from batchType.
        contentBaseModel.sourceType = ViewUtils.getSourceType(batchType)
        val videoType = contentBaseModel.videoType
        if (videoType.equals(VideoConstants.HostType.YOUTUBE.type, false)) {
            // YouTube rows play by the key extracted from the URL, with suggestions hidden.
            startActivity(
                Intent(context, PlayVideoActivity::class.java)
                    .putExtra("PARAM_SOURCE", "Course")
                    .putExtra("PARAM_SOURCE_ID", courseId.toString())
                    .putExtra("PARAM_IS_HIDE_SUGGESTION", true)
                    .putExtra("PARAM_VIDEO_ID", StringUtils2.getYoutubeKey(contentBaseModel.url))
            )
        } else if (contentBaseModel.videoType.equals(
                VideoConstants.HostType.AGORA.type,false)
        ) {
            // Agora rows are wrapped in a ContentItem record, with fixed placeholders for the
            // fields this screen does not know.
            val contentItem = ContentItem(
                contentBaseModel.id.toString(),
                contentBaseModel.name,
                "",
                -1,
                "",
                contentBaseModel.url, courseId,
                contentBaseModel.vidKey,
                -1,
                contentBaseModel.courseName,
                contentBaseModel.expiryDate, 0,
                0,
                contentBaseModel.originalCourseId,
                contentBaseModel.subscriberId,
                contentBaseModel.contentHashId,
                contentBaseModel.liveSessionId
            )
            // Both restriction flags are set to -1 before the player starts.
            contentItem.setIsDurationRestricted(-1)
            contentItem.setIsCountRestricted(-1)
            startActivity(
                ExoPlayerActivity.createIntent(
                    requireContext(),
                    contentItem,
                    1,
                    presenter.organizationDetails?.isWatermarkImg
                )
            )
        } else if (contentBaseModel.videoType.equals(
                VideoConstants.HostType.JW_PLAYER.type,false)
        ) {
            // A recording watched to the very end starts over. For example, lastSeek 600000 with
            // durationInMiliSecond 600000 becomes 0.
            if ((contentBaseModel.lastSeek != null) && (contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond)) {
                contentBaseModel.lastSeek = 0
            }
            // Overwrites the model's course with the fragment's, so the player reports against
            // this course.
            contentBaseModel.courseId = courseId
            startActivityForResult(
                OnlineExoPlayerActivity.createIntent(
                    requireContext(), contentBaseModel, 1,
                    contentHashId = if (contentBaseModel.liveSessionId.isValidInt()) contentBaseModel.contentHashId else null
                ), 71
            )
        } else if (contentBaseModel.videoType.equals(
                VideoConstants.HostType.EXO_HOSTED.type, false
            )
        ) {
            // Same rewind rule as the JW player branch.
            if ((contentBaseModel.lastSeek != null) && (contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond)) {
                contentBaseModel.lastSeek = 0
            }
            // Same course overwrite as above, before the hosted player starts.
            contentBaseModel.courseId = courseId
            startActivityForResult(
                OnlineExoPlayerActivity.createIntent(
                    requireContext(),
                    contentBaseModel,
                    1,
                    contentHashId = if (contentBaseModel.liveSessionId.isValidInt()) contentBaseModel.contentHashId else null
                ), 71
            )
        }
    }

    /**
     * Opens the sheet with the view-details and delete options.
     */
    override fun onOptionsClick(contentBaseModel: ContentBaseModel) {
        showOptionsSheet(contentBaseModel)
    }

    override fun onShare(context: Context, contentBaseModel: ContentBaseModel) {

    }

    /**
     * Both loader methods change the spinner only when its state differs.
     */
    override fun showLoading() {
        if (binding.swipeRefreshLayout != null) {
            if (!binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = true
            }
        }
    }

    override fun hideLoading() {
        if (binding.swipeRefreshLayout != null) {
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Chooses between opening a test and showing its stats. For non-TB_CMS rows that are not
     * shared: when totalAttempts is -1, a row with no scored marks opens the test and a scored one
     * shows stats. Fewer attempts remaining than total sends tutors to the test and others to
     * stats; for example, 1 remaining of 3 shows a student the stats. Otherwise the test opens.
     */
    override fun onItemClick(contentBaseModel: ContentBaseModel, isShared: Boolean) {
        if ((contentBaseModel.typeOfTest != AppConstants.OnlineTestType.TB_CMS.value) && !isShared) {
            if (contentBaseModel.totalAttempts == -1) {
                if (contentBaseModel.scoredMarks == null) {
                    openTest(contentBaseModel)
                } else {
                    launchTestStats(contentBaseModel)
                }
            } else if (contentBaseModel.numberOfAttemptsRemaining < contentBaseModel.totalAttempts) {
                if (presenter.isCurrentUserTutor) {
                    openTest(contentBaseModel)
                } else {
                    launchTestStats(contentBaseModel)
                }
            } else {
                openTest(contentBaseModel)
            }
        } else {
            // TB_CMS or shared rows: students first fetch fresh content through TestFlowHelper,
            // and everyone else opens the test directly.
            if (presenter.isCurrentUserStudent) {
                TestFlowHelper.fetchTestContent(
                    presenter.dataManager,
                    contentBaseModel.courseId ?: courseId,
                    contentBaseModel
                ) { @Suppress("UNCHECKED_CAST") callbackFunction(it as Resource<Pair<*, ContentBaseModel?>>) }
            } else {
                openTest(contentBaseModel)
            }
        }
    }

    override fun onPlayVideo(contentBaseModel: ContentBaseModel) {
        handleContentClick(contentBaseModel)
    }

    /**
     * Starts, restarts or cancels an offline download. It sets the application-wide secured flag
     * (-1 when null) and download mode, then branches on isProgress, whether the file exists and
     * the stored state. The first matching branch wins, and combinations matching none do nothing.
     * offlineManager must already be set by setupBinding because of the !!.
     */
    override fun onDownloadClick(contentBaseModel: ContentBaseModel, isProgress: Boolean) {
        val renderersFactory: RenderersFactory =
            (activity?.application as ValmeraApplication).buildRenderersFactory(true)
        (requireActivity().application as ValmeraApplication).setSecuredDownloads(
            contentBaseModel.securedDownloads
                ?: -1
        )
        (requireActivity().application as ValmeraApplication).setDownloadMode(2)
        val contentId = contentBaseModel.id
        val isDownloaded =
            offlineManager?.isDownloaded(Uri.parse(contentBaseModel.url))!!
        var downloadState = presenter.getContentStatus(contentId.toString())
        // A download in progress asks first. Yes deletes the stored record and calls startDownload
        // with isProgress true.
        if (isProgress) {
            val dialog = MessageDialogFragment.newInstance(
                getString(R.string.no),
                getString(R.string.yes),
                getString(R.string.are_you_sure_wanna_cancel_offline_download),
                null
            )
            dialog.setListener(object : MessageDialogCallback {
                override fun onRightClick() {
                    presenter.removeContent(contentId.toString())
                    offlineManager?.startDownload(
                        childFragmentManager,
                        contentBaseModel.name,
                        Uri.parse(contentBaseModel.url),
                        ".m3u8",
                        renderersFactory,
                        isProgress,
                        contentBaseModel.host,
                        contentId.toString(),
                        contentBaseModel.courseId,
                        contentBaseModel.type,
                        contentBaseModel.contentHashId,
                        contentBaseModel.liveSessionId
                    )
                    dialog.dismiss()
                }

                override fun onLeftClick() {
                    dialog.dismiss()
                }
            })
            // Uses the same tag as confirmDelete's dialog.
            dialog.show(childFragmentManager, "DD")
        } else if (!isDownloaded && downloadState.isInvalidInt()) {
            presenter.removeContent(contentId.toString())
            presenter.insertContentItem(contentBaseModel, courseId)
            offlineManager?.startDownload(
                childFragmentManager,
                contentBaseModel.name,
                Uri.parse(contentBaseModel.url),
                ".m3u8",
                renderersFactory,
                false,
                contentBaseModel.host,
                contentId.toString(),
                contentBaseModel.courseId,
                contentBaseModel.type,
                contentBaseModel.contentHashId,
                contentBaseModel.liveSessionId
            )
        } else if (isDownloaded && downloadState.isInvalidInt()) {
            contentBaseModel.status = 3
            presenter.insertContentItem(contentBaseModel, courseId)
        } else if (!isDownloaded && downloadState == 3) {
            presenter.removeContent(contentId.toString())
            presenter.insertContentItem(contentBaseModel, courseId)
            offlineManager?.startDownload(
                childFragmentManager,
                contentBaseModel.name,
                Uri.parse(contentBaseModel.url),
                ".m3u8",
                renderersFactory,
                false,
                contentBaseModel.host,
                contentId.toString(),
                contentBaseModel.courseId,
                contentBaseModel.type,
                contentBaseModel.contentHashId,
                contentBaseModel.liveSessionId
            )
        } else if (downloadState == 0) {
            presenter.insertContentItem(contentBaseModel, courseId)
            offlineManager?.startDownload(
                childFragmentManager,
                contentBaseModel.name,
                Uri.parse(contentBaseModel.url),
                ".m3u8",
                renderersFactory,
                false,
                contentBaseModel.host,
                contentId.toString(),
                contentBaseModel.courseId,
                contentBaseModel.type,
                contentBaseModel.contentHashId,
                contentBaseModel.liveSessionId
            )
        }
    }

    override fun onDownloadComplete(contentBaseModel: ContentBaseModel) {

    }

    override fun onItemAction(contentBaseModel: ContentBaseModel, action: Int, type: String) {

    }

    /**
     * Applies a loaded page. hasStudents follows the server's total and the presenter's loading
     * flag is cleared. The adapter is cleared only for tutors, so for other users each response's
     * items are appended to those already shown.
     */
    override fun showLiveClassListing(
        liveCardsList: LiveClassListingResponse,
        isUserTutor: Boolean
    ) {
        hasStudents = liveCardsList.totalStudents.isGreaterThan(0)
        presenter.setLoading(false)
        if (isUserTutor) {
            liveAdapter?.clearItems()
        }
        // A null total counts as -1 and hides the label. For example, 12 fills the total_count
        // format and shows it.
        if ((liveCardsList.totalCount ?: -1) > 0){
            binding.tvTotalCount.text = getString(R.string.total_count).format(liveCardsList.totalCount)
            binding.tvTotalCount.visibility = View.VISIBLE
        }else{
            binding.tvTotalCount.visibility = View.GONE
        }
        liveCardsList.list?.let {
            liveAdapter?.addAll(
                it
            )
        }
        // The FAB and empty-state button are allowed only when canGoLive equals YES.
        updateLiveState(liveCardsList.canGoLive == AppConstants.YesNo.YES.value)
    }

    override fun showLiveClassInfo(response: LiveClassInfoDataModel, isFaculty: Boolean) {
        // Only the response is used to build the sheet.
        showLiveDetailsSheet(response)
    }

    fun showOptionsSheet(contentBaseModel: ContentBaseModel) {
        // Returns without showing anything when the fragment has no activity.
        this.bottomSheet = BottomSheetDialog(activity ?: return)
        val view = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)

        (view.findViewById<View>(R.id.tv_option_1) as TextView).apply {
            visibility = View.VISIBLE
            text = getString(R.string.view_details)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_secondary_new, 0, 0, 0)
            setOnClickListener { onViewDetailsClick(contentBaseModel, it) }
        }

        (view.findViewById<View>(R.id.tv_option_2) as TextView).apply {
            visibility = View.VISIBLE
            // getText keeps any styling in the string resource.
            text = this@LiveClassListFragment.getText(R.string.delete_live_class)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new2, 0, 0, 0)
            setOnClickListener { onDeleteClick(contentBaseModel, it) }
        }

        (view.findViewById<View>(R.id.tv_cancel) as TextView).setOnClickListener { onCancelClick(it) }

        bottomSheet?.setContentView(view)
        this.bottomSheet?.show()
    }

    /**
     * Shows one live class's details. A null response leaves the fields blank, and the emblem
     * label and enrolment text hide themselves when their text is empty.
     */
    fun showLiveDetailsSheet(response: LiveClassInfoDataModel?) {
        bottomSheet = BottomSheetDialog(activity ?: return)
        val view = layoutInflater.inflate(R.layout.layout_bottomsheet_live_details, null)

        val liveClassName = view.findViewById<TextView>(R.id.tv_live_class_name)
        val liveLabel = view.findViewById<TextView>(R.id.tv_trial_label)
        val liveDate = view.findViewById<TextView>(R.id.tv_live_date)
        val liveTime = view.findViewById<TextView>(R.id.tv_live_time)
        val facultyText = view.findViewById<TextView>(R.id.tv_student_info_text)


        liveLabel.apply {
            // The label stays visible only for a non-empty emblem text. Its text color falls back
            // to white, and its background is tinted only when bgColor is non-empty.
            visibility= (response?.emblem != null && response.emblem.text.isNotEmpty()).toVisibleOrGone()
            if(visibility==View.VISIBLE)
            {   text=response?.emblem?.text
                ViewUtils.setTextColor(this,response?.emblem?.color, "#FFFFFF")
                if (response?.emblem?.bgColor.isNotEmpty()) {
                    ViewUtils.setDrawableColor(background, Color.parseColor(response?.emblem?.bgColor))
                }
            }
        }
        liveClassName.text = response?.classTitle
        facultyText.text = response?.studentsEnrolledMessage
        facultyText.visibility = response?.studentsEnrolledMessage.isNotEmpty().toVisibleOrGone()
        // Date and time are both formatted from the same value; both stay blank when it is null.
        response?.date?.let { date ->
            liveDate?.text = DateUtils2.formatDate(date, DateUtils2.DATE_FORMAT)
            liveTime?.text = DateUtils2.formatDate(date, DateUtils2.TIME_FORMAT)
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_live_info)
        // Two-column grid. The adapter is set only when liveInfo is present, so otherwise the grid
        // stays empty.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        response?.liveInfo?.let {
            recyclerView.adapter = LiveInfoAdapter(it)
        }

        (view.findViewById<ImageView>(R.id.iv_close_live_sheet)).setOnClickListener { onCloseSheetClick(it) }

        bottomSheet?.setContentView(view)
        bottomSheet?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each container is disposed only when it has not been already.
        searchDisposable?.let { if (!it.isDisposed) it.dispose() }
        eventDisposable?.let { if (!it.isDisposed) it.dispose() }
    }

    override fun setUp(view: View?) {
        // Missing arguments fall back to -1, which refreshIfValid treats as not ready.
        this.courseId = arguments?.getInt("PARAM_ID", -1) ?: -1
        this.batchType = arguments?.getInt("PARAM_TYPE", -1) ?: -1

        // Starts empty. The tutor flag is read once here, so a later role change is not reflected.
        liveAdapter = ContentAdapter(
            contentList = ArrayList(),
            listener = this,
            showDownloadOptions = true,
            isCurrentUserTutor = presenter.isCurrentUserTutor,
            type = -1
        )

        setupSearch()
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = liveAdapter
        liveAdapter?.setOfflineManager(offlineManager)

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast relies on the LinearLayoutManager set a few lines above.
                val lastVisible = (recyclerView.layoutManager as LinearLayoutManager)
                    .findLastVisibleItemPosition()
                // Stops without an adapter. For example, count 20 and lastVisible 19 meet the end
                // condition below.
                val count = binding.rvList.adapter?.itemCount ?: return
                // Requests the next page only when the last item is visible, no page is loading
                // and more remain. This check repeats on every scroll event that reaches the
                // end, so the presenter has to tolerate repeated page requests.
                if (lastVisible + 1 == count &&
                    !presenter.isLoading &&
                    presenter.hasMore
                ) {
                    presenter.loadLiveClasses(false, searchQuery, courseId, batchType)
                }
            }
        })

        // A safe initial state before any data: no FAB or go-live button.
        updateLiveState(false)

        binding.fabLive.setOnClickListener { onLiveButtonClick(it) }
        binding.btnGoLiveEmpty.setOnClickListener { onLiveButtonClick2(it) }
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.layoutSearchContainer.setOnClickListener { onSearchViewClick(it) }
        // Replaces the listener setupSearch put on the same view; the behavior is the same.
        binding.layoutSearch.setOnClickListener { onSearchViewClick2(it) }
        binding.searchView.setOnSearchClickListener { onSearchOpen(it) }
        binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            onSearchFocusChange(v, hasFocus)
        }

        // Added to searchDisposable so onDestroy also ends this download-event subscription.
        searchDisposable?.add(
            (requireActivity().application as ValmeraApplication).getRxBus().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    when (event) {
                        is DownloadSocketEvent -> {
                            // Any download event that carries an id redraws every row rather than
                            // one.
                            event.id?.let { liveAdapter?.notifyDataSetChanged() }
                        }
                        is DownloadUpdateSocketEvent -> {
                            // A deleted download reloads the whole list. Failures are logged
                            // instead of ending the subscription.
                            if (event.isDeleted) {
                                try {
                                    refreshList()
                                } catch (e: Exception) {
                                    ErrorLogger.logException(e)
                                }
                            } else {
                                // Other updates only redraw, without reloading.
                                liveAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }) { it.printStackTrace() }
        )

        // The general event bus is subscribed separately and held in eventDisposable.
        subscribeToEvents()
    }

    /**
     * The load waits for injection, but the loader is shown either way.
     */
    override fun refreshList() {
        if (::presenter.isInitialized) {
            presenter.loadLiveClasses(true, searchQuery, courseId, batchType)
        }
        showLoading()
    }

    /**
     * A confirm with a null id sends -1 to the presenter.
     */
    override fun confirmDelete(contentBaseModel: ContentBaseModel, isDeleteLiveStream: Boolean) {
        val dialog = MessageDialogFragment.newInstance(
            getString(R.string.no),
            getString(R.string.yes),
            getString(R.string.delete_live_video),
            null
        )
        dialog.setListener(object : MessageDialogCallback {
            override fun onRightClick() {
                presenter.deleteLiveClass(
                    contentBaseModel.id ?: -1,
                    contentBaseModel.isAgora,
                    contentBaseModel.isNewService,
                    contentBaseModel.liveSessionId
                )
                dialog.dismiss()
            }

            override fun onLeftClick() {
                dialog.dismiss()
            }
        })
        dialog.show(childFragmentManager, "DD")
    }

    override fun showCreditsExhaustedMessage(creditsExhaustedMessage: CreditsExhaustedMessage) {
        // Renders the presenter's credits notice into the info text.
        binding.textInfo.bind(creditsExhaustedMessage,requireContext())
    }

    /**
     * Despite the name, this reloads the first page and stops the spinner; it does not hide the
     * list.
     */
    override fun hideLiveClassList() {
        presenter.loadLiveClasses(true, searchQuery, courseId, batchType)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Opens the document viewer with the row's URL, name and description.
     */
    override fun openPdf(contentBaseModel: ContentBaseModel) {
        startActivity(
            Intent(context, PdfViewerActivity::class.java)
                .putExtra("PARAM_DOC_URL", contentBaseModel.url)
                .putExtra("PARAM_DOC_NAME", contentBaseModel.name)
                .putExtra("PARAM_DOC_DESCRIPTION", contentBaseModel.description)
        )
    }

    override fun onEditClick(contentBaseModel: ContentBaseModel) {
    }

    override fun onDeleteItem(contentBaseModel: ContentBaseModel) {
    }

    /**
     * Needs both a prompt and a title; otherwise nothing is shown. A missing message or button
     * text becomes empty. Confirm raises shouldRefresh and launches the deeplink's intent with the
     * credits message attached. A deeplink without an intent does nothing, and the cancel button
     * is hidden.
     */
    fun showCreditsPrompt(cta: CTAModel, creditsExhaustedMessage: CreditsExhaustedMessage?) {
        cta.creditsExhaustedPrompt?.let {creditsExhaustedPrompt->
            creditsExhaustedPrompt.title?.let {
                ConfirmDialog(
                    context = requireContext(),
                    dialogId = 0,
                    imageRes = R.drawable.ic_live_session_warning,
                    title = it,
                    description = creditsExhaustedPrompt.message.orEmpty(),
                    doneText = creditsExhaustedPrompt.buttonText.orEmpty(),
                    listener = object : ConfirmDialog.Listener {
                        override fun onConfirm(requestCode: Int) {
                            shouldRefresh = true
                                cta.deeplink?.let {
                                    DeeplinkNavigator.getDeeplinkIntent(
                                        requireContext(), it
                                    )?.let { intent ->
                                        intent.putExtra(
                                            "PARAM_CREDIT_EXHAUST_MESSAGE", creditsExhaustedMessage
                                        )
                                        startActivity(intent)
                                    }
                                }
                        }

                        override fun onCancel(requestCode: Int) {

                        }
                    },
                    showCancel = false,
                    cancelText = "",
                    cancelable = true
                ).show()
            }

        }
    }

    fun subscribeToEvents() {
        val application = requireActivity().applicationContext as ValmeraApplication
        // There is no observeOn, so onRxEvent runs on whichever thread emits the event.
        eventDisposable = application.getEventBus().toObservable().subscribe { event ->
            onRxEvent(event)
        }
    }

    fun refreshIfValid() {
        // Loads only after injection and once both ids differ from the -1 default.
        if (::presenter.isInitialized && courseId != -1 && batchType != -1) {
            presenter.loadLiveClasses(true, searchQuery, courseId, batchType)
        }
    }

    companion object Factory {

        /**
         * Packs the arguments that setUp, onCreate and showAddStudentsDialog read back; a null
         * student count is stored as 0.
         */
        fun newInstance(
            id: Int,
            type: Int,
            batchName: String? = null,
            hasStudentPermission: Boolean = false,
            noOfStudents: Int? = 0
        ): LiveClassListFragment {
            val bundle = Bundle().apply {
                putInt("PARAM_ID", id)
                putInt("PARAM_TYPE", type)
                putString("PARAM_BATCH_NAME", batchName)
                putBoolean("PARAM_HAS_STUDENT_MANAGEMENT_PERMISSION", hasStudentPermission)
                putInt("PARAM_NO_OF_STUDENTS", noOfStudents ?: 0)
            }
            return LiveClassListFragment().apply { arguments = bundle }
        }
    }


    /**
     * Implemented by the host activity to handle confirming the add-students dialog.
     */
    interface ActionListener {
        fun onDeleteConfirmed()
    }
}
