/*
 * Shows one folder of a course's content as a paged list, with an optional featured video card, a
 * purchase banner and a debounced search box, and sends each tapped row to a video player, PDF
 * viewer, test screen or purchase sheet. ContentPresenter loads pages and calls back into the
 * ContentView methods here (showContent, showError, showLoading). ContentDownloader renders the
 * rows and reports taps and download requests through the listener methods. The hosting activity
 * must implement ContentListener, which answers purchase and price questions and performs
 * navigation. The list is fetched again from the top after a pull to refresh, a search change, a
 * deleted-download event and results from screens started here.
 */
package app.coursecontent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.funnel.FunnelTrackingEvents
import co.valmera.app.data.model.chatV2.events.DownloadSocketEvent
import co.valmera.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.PriceUtils
import co.valmera.app.utils.TestFlowHelper
import co.valmera.app.utils.ViewUtils
import co.valmera.app.utils.VideoConstants
import co.valmera.app.utils.StringUtils2

import app.common.isNoValue
import app.common.isNotEmpty
import app.common.isValidInt
import app.common.isYes
import app.common.toYesNoInvalid
import app.dialog.MessageDialogFragment
import app.listener.MessageDialogCallback
import app.ui.binding.ContentBinding2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

/**
 * Acts as the presenter's view, the adapter's listener and the app bar's offset listener at once,
 * so every callback lands on the same fields and the same binding.
 */
class CourseContentFragment : BaseFragment(), ContentView, ContentDownloader.FreeContentListener, AppBarLayout.OnOffsetChangedListener {
    @Inject
    lateinit var presenter: ContentPresenter
    /**
     * Set in onCreateView; every other method reads views through it, so none of them may run
     * before inflation.
     */
    private lateinit var binding: ContentBinding2
    /**
     * Holds the timer for the pending debounced search; it is replaced on every keystroke because
     * a cancelled java.util.Timer cannot schedule again.
     */
    private var searchTimer: Timer? = null
    private var appExecutors: PublishSubject<Any>? = null
    /**
     * Owns the event bus subscription made in setUp; disposed in onDestroyView.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Taken from the application in initDependencies and handed to the adapter in setUp.
     */
    private var offlineManager: OfflineManager? = null
    /**
     * Vertical scroll offset of the list and offset of the app bar; pull to refresh is enabled
     * only while both are 0.
     */
    private var scrollOffset = 0
    private var appBarOffset = 0
    /**
     * Remember what was tapped before a permission request, so onPermissionResult can repeat the
     * action for code 72 (PDF download) or 73 (content click).
     */
    private var pendingPdfContent: ContentBaseModel? = null
    private var pendingContent: ContentBaseModel? = null
    private var pendingLocked: Boolean? = null
    private var searchQuery = ""
    /**
     * Read from the arguments, and -1 in detail view; fetchContent unwraps it with !!, so setUp
     * must run before any fetch.
     */
    private var folderId: Int? = null
    /**
     * A value of -1 means no course, and fetchContent then sends null to the presenter.
     */
    private var courseId = -1
    /**
     * Free-content filter from the arguments, defaulting to -1, passed on every load.
     */
    private var freeContentFlag: Int? = null
    /**
     * True only for fragments built by newInstanceForDetail; it hides search and makes showContent
     * display argContent instead of list rows.
     */
    private var isDetailView = false
    private var adapter: ContentDownloader? = null
    private var listener: ContentListener? = null
    /**
     * The model passed to newInstanceForDetail; showContent unwraps it in detail view, so it must
     * be present there.
     */
    private var argContent: ContentBaseModel? = null
    /**
     * Set by fetchContent to its refresh argument, so it is true only while the latest request
     * started from the first page; showContent picks a featured video only then.
     */
    private var canLoadMore = true

    companion object {
        /**
         * An isFreeContent of -1 is passed through unchanged to loadContent as the
         * free-content filter.
         */
        fun newInstance(folderId: Int, courseId: Int, isFreeContent: Int = -1): CourseContentFragment {
            // These keys are the ones setUp reads back; the folder id and course id are always
            // written, and the flag carries the default when omitted.
            val args = Bundle().apply {
                putInt("PARAM_FOLDER_ID", folderId)
                putInt("PARAM_COURSE_ID", courseId)
                putInt("PARAM_IS_FREE_CONTENT", isFreeContent)
            }
            return CourseContentFragment().apply {
                arguments = args
            }
        }

        /**
         * Builds a detail fragment: the folder id is fixed at -1, the detail flag is set and the
         * model is stored serialized for setUp to read into argContent.
         */
        fun newInstanceForDetail(courseId: Int, model: ContentBaseModel): CourseContentFragment {
            val bundle = Bundle().apply {
                putBoolean("PARAM_IS_DETAIL_VIEW", true)

                putInt("PARAM_FOLDER_ID", -1)
                putInt("PARAM_COURSE_ID", courseId)
                putBoolean("PARAM_IS_DETAIL_VIEW", true)
                putSerializable("PARAM_CONTENT_MODEL", model)
            }
            return CourseContentFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Injects dependencies before returning the root, so the presenter is ready when setUp uses
     * it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContentBinding2.inflate(inflater, container, false)
        initDependencies(binding.root)
        return binding.root
    }

    /**
     * Reads the arguments, then wires the adapter, scroll paging, pull to refresh and the socket
     * event stream, starts the first load and sets up search. The adapter must exist before
     * refreshContent, because fetchContent clears it and showContent appends to it.
     */
    override fun setUp(view: View) {
        folderId = requireArguments().getInt("PARAM_FOLDER_ID")
        courseId = requireArguments().getInt("PARAM_COURSE_ID")
        // Uses -1 when the key is missing, matching newInstance's default.
        freeContentFlag = requireArguments().getInt("PARAM_IS_FREE_CONTENT", -1)
        isDetailView = arguments?.getBoolean("PARAM_IS_DETAIL_VIEW") ?: false
        appExecutors = PublishSubject.create()
        disposables = CompositeDisposable()

        arguments?.let {
            if (it.containsKey("PARAM_CONTENT_MODEL")) {
                argContent = it.getSerializable("PARAM_CONTENT_MODEL") as ContentBaseModel
            }
        }

        binding.appBarLayout.addOnOffsetChangedListener(this)

        // Starts with an empty list; rows arrive through showContent.
        adapter = ContentDownloader(
            ArrayList<ContentBaseModel>(),
            this,
            false,
            presenter.isCurrentUserTutor(),
            courseId
        )

        binding.rvContent.apply {
            layoutManager =
                LinearLayoutManager(this@CourseContentFragment.context, RecyclerView.VERTICAL, false)
            adapter = this@CourseContentFragment.adapter
        }

        // Both are assigned after construction, so the adapter sees them only from here on.
        adapter?.offlineManager = offlineManager
        adapter?.contentPresenter = presenter

        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // Recorded on every scroll so updateRefreshState can keep pull to refresh off
                    // unless the list is at the very top.
                    scrollOffset = binding.rvContent.computeVerticalScrollOffset()
                    updateRefreshState()

                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Loads the next page once the last row is visible, no request is in flight
                    // and the presenter reports more. Example: with 20 rows and last visible index
                    // 19, 19 + 1 == 20, so fetchContent(false) appends the next page.
                    if ((layoutManager.findLastVisibleItemPosition() + 1) == recyclerView.adapter!!.itemCount &&
                        presenter.isLoading().not() &&
                        presenter.getHasMore()
                    ) {
                        fetchContent(false, freeContentFlag ?: -1)
                    }
                } catch (e: Exception) {
                    // Any failure in this handler, such as a layout manager that is not a
                    // LinearLayoutManager, is printed and scrolling carries on.
                    e.printStackTrace()
                }
            }
        })

        // The spinner is turned off right away; showLoading from the presenter can turn it on
        // again.
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchContent(true, freeContentFlag ?: -1)
            binding.swipeRefreshLayout.isRefreshing = false
        }

        disposables?.apply {
            // Subscribes to the application bus off the main thread but handles events on it,
            // since the handlers touch the adapter.
            val socketEventDisposable = (requireActivity().application as ValmeraApplication).rxBus.toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseSocketEventRaw ->

                    when (baseSocketEventRaw) {
                        is DownloadSocketEvent -> {
                            // Events without an id are ignored; any other download event just
                            // redraws the rows so their download state updates.
                            if (baseSocketEventRaw.id == null)
                                return@subscribe

                            adapter?.notifyDataSetChanged()
                        }
                        is DownloadUpdateSocketEvent -> {
                            // A deleted download needs a full reload rather than a redraw; a
                            // failure of that reload is logged instead of ending the subscription.
                            if (!baseSocketEventRaw.isDeleted) adapter?.notifyDataSetChanged() else {
                                try {
                                    refreshContent()
                                } catch (e: java.lang.Exception) {
                                    ErrorLogger.logError(e)
                                }
                            }
                        }
                    }

                }, { t: Throwable -> Log.d("sdf", t.message.toString()) })
            add(socketEventDisposable)
        }

        // First load: clears the list, resets the presenter's offset and shows the refresh
        // spinner.
        refreshContent()

        // Tapping the search row collapses its label layout and expands the SearchView.
        binding.layoutSearch.root.setOnClickListener {
            if (binding.layoutSearch.searchView.isIconified) {
                binding.layoutSearch.searchLayout.visibility = View.GONE
                binding.layoutSearch.searchView.isIconified = false
            }
        }
        searchTimer = Timer()
        setupSearchView()
    }

    /**
     * Loads a page through the presenter and does nothing if injection has not happened. With
     * refresh true the adapter is emptied and the presenter's offset reset first, so the result
     * replaces the list; with false the result is appended.
     */
    private fun fetchContent(refresh: Boolean, freeContentFlag: Int) {
        if (::presenter.isInitialized) {
            canLoadMore = refresh
            if (refresh) {
                adapter?.apply {
                    clear()
                    presenter.resetOffset()
                }
            }
            // A courseId of -1 is sent as null.
            presenter.loadContent(folderId!!, if (courseId == -1) null else courseId, freeContentFlag)
        }
    }


    /**
     * In detail view the search row is hidden and no listeners are set. Otherwise the search plate
     * is painted white and the label layout toggles as the SearchView expands and closes.
     */
    private fun setupSearchView() {
        if (isDetailView) {
            binding.layoutSearch.root.visibility = View.GONE
            return
        }
        binding.layoutSearch.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setBackgroundColor(resources.getColor(R.color.white))
        binding.layoutSearch.searchView.setOnSearchClickListener {
            binding.layoutSearch.searchLayout.visibility = View.GONE
        }

        binding.layoutSearch.searchView.setOnCloseListener {
            binding.layoutSearch.searchLayout.visibility = View.VISIBLE
            // Returning false lets the SearchView run its own close handling as well.
            false
        }
        binding.layoutSearch.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean { return false }

            override fun onQueryTextChange(newText: String): Boolean {
                // Clearing the text drops the filter and reloads at once, but only when the
                // SearchView's width is above 0.
                if (TextUtils.isEmpty(newText)) {
                    if (binding.layoutSearch.searchView.width > 0){
                        presenter.setFilter(null)
                        fetchContent(true, freeContentFlag ?: -1)
                    }

                } else {
                    // Each change cancels the pending search and schedules a new one 500 ms later,
                    // so only the last text typed within that window reaches the presenter.
                    // Example: typing "ab" quickly schedules "a", cancels it on "b", and loads
                    // once for "ab".
                    searchTimer?.cancel()
                    searchTimer = Timer()
                    searchTimer?.schedule(object : TimerTask() {
                        override fun run() {
                            // The timer fires on its own background thread; posting to handler
                            // moves the filter and fetch onto the handler's looper, where views
                            // may be touched.
                            handler.post {
                                presenter.setFilter(newText)
                                fetchContent(true, freeContentFlag ?: -1)
                            }
                        }
                    }, 500)
                }
                return true
            }
        })
    }

    /**
     * Created with the looper of the thread that constructs the fragment; onDestroyView clears its
     * queued messages.
     */
    val handler = Handler()

    /**
     * Detaches the presenter, stops the search timer and drops queued search posts before the view
     * goes away, so no late result or debounce touches the destroyed binding.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        searchTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        // The bus subscription is disposed last, after the base class has run its teardown.
        disposables?.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println(requestCode)
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 69, 70 and 71 are the ones openTest and openVideo start with, and 513 is the one
        // openTestStatsScreen uses; each reloads the list from the start, 513 only on RESULT_OK.
        // Code 6008 with RESULT_OK navigates back.
        when (requestCode) {
            69, 70 -> fetchContent(true, freeContentFlag ?: -1)
            6008 -> if (resultCode == Activity.RESULT_OK) onNavigateBack()
            513 -> if (resultCode == Activity.RESULT_OK) reloadFreeContent()
            71 -> {
                fetchContent(true, freeContentFlag ?: -1)
                if (resultCode == Activity.RESULT_OK) {
                    // After a player result with sampling enabled, the sampling sheet is offered
                    // with the returned duration turned into text; a missing extra means no sheet.
                    val isSamplingEnabled = data?.getBooleanExtra("PARAM_SAMPLING_ENABLED", false) ?: false
                    if (isSamplingEnabled) {
                        val duration = formatDuration(data?.getLongExtra("PARAM_SAMPLING_DURATION", 0L))
                        showSamplingPurchaseSheet(duration)
                    }
                }
            }
        }
    }

    /**
     * Turns a millisecond count into minutes and seconds text by splitting PriceUtils' result at
     * ":" and formatting each nonzero part with its string resource. Example: a result of "2:30"
     * gives the minutes text for 2 followed by the seconds text for 30, and "0:45" gives only the
     * seconds text. Null returns an empty string.
     */
    fun formatDuration(millis: Long?): String {
        var duration = ""
        if (millis != null) {
            val time = PriceUtils.getMillisToMinuteSeconds(millis, 1)
            val timeSplit = time.split(":")

            if (!timeSplit[0].equals("0", ignoreCase = true)) {
                duration += String.format(getString(R.string.minutes), timeSplit[0])
            }

            if (timeSplit.size > 1 && !timeSplit[1].equals("0", ignoreCase = true)) {
                duration += String.format(getString(R.string.seconds), timeSplit[1])
            }

        }
        return duration
    }

    override fun onContentViewed(content: ContentBaseModel) {
    }

    /**
     * The host activity must implement ContentListener; any other context throws, so the fragment
     * cannot be attached anywhere else.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is ContentListener) {
            throw RuntimeException(context.toString() + " must implement ContentAdapter.ContentListener")
        } else {
            listener = context
        }
    }

    /**
     * Cleared so that callbacks after detach reach no activity; every listener call here uses ?.
     * and does nothing when it is null.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }


    /** A purchase made from this screen went through: the list is loaded again. */
    override fun showPurchaseSuccess() = refreshContent()

    override fun onNavigateBack() {
        listener?.navigateBack()
    }

    /**
     * The presenter's loading state is shown only through the swipe refresh spinner.
     */
    override fun showLoading() {
        binding.swipeRefreshLayout?.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * An error empties the list and replaces the featured card and the empty message with the
     * no-connection layout carrying the message.
     */
    override fun showError(message: String?) {
        adapter?.clear()
        binding.llTopVideoView.visibility = View.GONE
        binding.llNoContent.visibility = View.GONE
        binding.llNoInternetConnection.root.visibility = View.VISIBLE
        binding.llNoInternetConnection.tvNoConnectionMsg.text = message
    }

    /**
     * In detail view only the model from the arguments is shown, as a featured card pinned in
     * place, and batchContent is ignored. Otherwise the page is appended and the empty, featured
     * and banner states are worked out from the adapter's total count.
     */
    override fun showContent(batchContent: GetBatchContentModel.BatchContentModel?) {
        if (isDetailView){
            binding.llNoContent.visibility = View.GONE
            binding.llTopVideoView.visibility = View.VISIBLE
            binding.llNoInternetConnection.root.visibility = View.GONE
            (binding.llTopVideoView.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags = 0
            if (isDetailView) {
                showFeaturedVideo(argContent!!)
            }
        }else {
            // batchContent must be non-null outside detail view; a null contentList adds nothing.
            if (batchContent!!.contentList != null) {
                adapter!!.addItems(batchContent.contentList!!)
            }

            // An empty list shows the empty message and skips the buy banner; search is hidden as
            // well when the presenter has no featured content.
            if (adapter!!.itemCount < 1) {
                binding.llNoContent.visibility = View.VISIBLE
                binding.llTopVideoView.visibility = View.GONE
                binding.llNoInternetConnection.root.visibility = View.GONE
                if (presenter.getFeaturedContent() == null) {
                    binding.layoutSearch.root.visibility = View.GONE
                }
                return
            } else {
                binding.llNoContent.visibility = View.GONE
                binding.llNoInternetConnection.root.visibility = View.GONE

                // The featured card is taken from the first VIDEO row of this page, but only when
                // the presenter has none and this page came from a refresh. Example: a first page
                // holding a folder and then two videos features the first video; later pages never
                // change it.
                if (presenter.getFeaturedContent() == null && canLoadMore) {
                    binding.llTopVideoView.visibility = View.GONE
                    for (model in batchContent.contentList!!) {
                        if (model.type == AppConstants.ContentType.VIDEO.value) {
                            showFeaturedVideo(model)
                            break
                        }
                    }
                }

            }
        }

        // Reached for detail view and for a non-empty list.
        showBuyBanner()
    }

    /**
     * Shows the buy button with the course price unless the host reports the sampling purchase
     * done or the price is 0 or missing.
     */
    fun showBuyBanner() {
        if (listener?.isSamplingPurchased() == true) {
            binding.llPurchase.visibility = View.GONE
            return
        }

        val coursePrice = listener?.getCoursePrice() ?: 0L
        if (coursePrice > 0L) {
            binding.llPurchase.visibility = View.VISIBLE
            binding.btnPurchase.text = String.format(
                getString(R.string.buy_now_for),
                CurrencyUtils.CurrencyLocale.getInstance().format((coursePrice / 100.0).toString(), 2)
            )
            binding.btnPurchase.setOnClickListener {
                // Purchasing is handed to the host through refreshCourseContent; only students
                // also report the checkout event.
                refreshCourseContent()
                // report checkout start for students
                if (presenter.isCurrentUserStudent()) listener?.trackEvent("fb_mobile_initiated_checkout", false)
            }
        } else {
            binding.llPurchase.visibility = View.GONE
        }
    }

    /**
     * Fills the top card from a model: thumbnail, title, colored emblem and tag chips,
     * description, a play or buy action, view limits and watch progress.
     */
    fun showFeaturedVideo(model: ContentBaseModel) {
        binding.llTopVideoView.visibility = View.VISIBLE

        ViewUtils.loadImage(binding.ivThumbnail, model.thumbnailUrl, R.drawable.course_placeholder)
        binding.tvTitle.text = model.name


        // The emblem and tag chips show only with non-empty text; their colors are applied only
        // when given.
        if (model.emblem != null) {
            if (!TextUtils.isEmpty(model.emblem?.text)) {
                binding.tvTag1.visibility = View.VISIBLE
                binding.tvTag1.text = model.emblem?.text
                if (!TextUtils.isEmpty(model.emblem?.color)) {
                    binding.tvTag1.setTextColor(Color.parseColor(model.emblem?.color))
                }
                if (!TextUtils.isEmpty(model.emblem?.bgColor)) {
                    binding.tvTag1.setBackgroundColor(Color.parseColor(model.emblem?.bgColor))
                }
            } else {
                binding.tvTag1.visibility = View.GONE
            }
        } else {
            binding.tvTag1.visibility = View.GONE
        }

        if (model.tag != null) {
            if (!TextUtils.isEmpty(model.tag?.text)) {
                binding.tvTag2.visibility = View.VISIBLE
                binding.tvTag2.text = model.tag?.text
                if (!TextUtils.isEmpty(model.tag?.color)) {
                    binding.tvTag2.setTextColor(Color.parseColor(model.tag?.color))
                }
                if (!TextUtils.isEmpty(model.tag?.bgColor)) {
                    binding.tvTag2.setBackgroundColor(Color.parseColor(model.tag?.bgColor))
                }
            } else {
                binding.tvTag2.visibility = View.GONE
            }
        } else {
            binding.tvTag2.visibility = View.GONE
        }

        val description = model.description
        if (TextUtils.isEmpty(description)) {
            binding.tvDescription.visibility = View.GONE
        } else {
            // Descriptions longer than 200 characters after trimming are shown cut, with a
            // tappable read more; shorter ones are shown whole.
            val count: Int = description?.trim()?.length ?: 0
            if (count > 200) {
                showTruncatedDescription(description!!)
            } else {
                binding.tvDescription.text = description
            }
        }

        // Play is offered when the host reports the course purchased or model.locked passes
        // isNoValue; otherwise the button hands purchase to the host.
        if (getFreeCourseStatus() == true || model.locked.isNoValue()) {
            binding.ivPlay.visibility = View.VISIBLE
            binding.tvPlayBuy.text = getString(R.string.play_video)

            binding.llPlayBuy.setOnClickListener {
                // Non-empty threshold text shows the restriction sheet instead of playing, and no
                // funnel event is sent.
                if (TextUtils.isEmpty(model.thresholdText)) {
                    openVideo(model)
                    presenter.trackStoreFunnelEvent(
                        FunnelTrackingEvents.CONTENT_VIEW.eventId,
                        courseId,
                        getFreeCourseStatus().toYesNoInvalid(),
                        folderId,
                        model.id,
                        model.type,
                        null,
                        null
                    )
                } else {
                    showVideoRestrictionSheet()
                }
            }

        } else {
            binding.ivPlay.visibility = View.GONE
            binding.tvPlayBuy.text = getString(R.string.buy_course)
            binding.llPlayBuy.setOnClickListener { refreshCourseContent() }
        }

        // All limit and progress views start hidden, so a card filled again for another model
        // shows none of the previous model's values.
        binding.llViewsRemaining.visibility = View.GONE
        binding.llDurationRemaining.visibility = View.GONE
        binding.tvThreshold.visibility = View.GONE
        binding.pbViewProgress.visibility = View.GONE

        // Threshold text takes the place of the views-remaining and duration-remaining lines; a
        // bad color for it is printed and ignored.
        if (!TextUtils.isEmpty(model.thresholdText)) {
            binding.tvThreshold.visibility = View.VISIBLE
            binding.tvThreshold.text = model.thresholdText
            if (!TextUtils.isEmpty(model.thresholdColor)) {
                try {
                    binding.tvThreshold.setTextColor(Color.parseColor(model.thresholdColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else {
            // Each limit line shows only when its maximum is set and not -1 and its label is
            // non-empty; an unparsable or missing color falls back to a fixed color.
            if (model.videoMaxCount != null && model.videoMaxCount != -1 && !TextUtils.isEmpty(model.videoCountKey)
            ) {
                binding.llViewsRemaining.visibility = View.VISIBLE
                binding.tvViewsRemaining.text = model.videoCountKey
                try {
                    binding.tvViewsRemaining.setTextColor(Color.parseColor(model.videoCountColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.tvViewsRemaining.setTextColor(Color.parseColor("#E5E5E5"))
                }
            }

            if (model.videoMaxDuration != null && model.videoMaxDuration != -1L &&
                !TextUtils.isEmpty(model.videoDurationKey)
            ) {
                binding.llDurationRemaining.visibility = View.VISIBLE
                binding.tvDurationRemaining.text = model.videoDurationKey
                try {
                    binding.tvDurationRemaining.setTextColor(Color.parseColor(model.videoDurationColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.tvDurationRemaining.setTextColor(Color.parseColor("#E5E5E5"))
                }
            }

        }

        // Progress shows for a position of at least 1 that is still before the end. Example:
        // lastSeek 30000 of a parsed duration of 120000 gives 30000 / 120000 * 100 = 25.
        if (model.lastSeek != null) {
            val lastSeek = model.lastSeek
            val durationMillis = ErrorLogger.parseDuration(model.duration)
            if (lastSeek!! >= 1 && lastSeek < durationMillis) {
                val progress = (lastSeek.toFloat() / durationMillis * 100).toInt()
                binding.pbViewProgress.visibility = View.VISIBLE
                binding.pbViewProgress.progress = progress
            }

        }

    }

    /**
     * Called only with text longer than 200 characters after trimming, so the substring never runs
     * out of range. The last readMore.length characters carry a span that swaps in the full text.
     */
    private fun showTruncatedDescription(desc: String) {
        val readMore = getString(R.string.read_more)
        val notes = desc.trim().substring(0, 200) + readMore
        val ss = SpannableString(notes)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                showFullDescription(desc)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // The link is drawn without underline in the app's blue, with requireContext read
                // at draw time.
                ds.color = ContextCompat.getColor(requireContext(), R.color.blue_1E88F5)
            }
        }

        ss.setSpan(
            clickableSpan,
            notes.length - readMore.length,
            notes.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDescription.text = ss
        // LinkMovementMethod is what lets the TextView deliver taps to the ClickableSpan.
        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows the untrimmed description plus a read less link; tapping it goes back to the truncated
     * form, so the two methods toggle each other.
     */
    private fun showFullDescription(desc: String) {
        val readLess = getString(R.string.read_less)
        val notes = desc + readLess

        val ss = SpannableString(notes)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                showTruncatedDescription(desc)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(requireContext(), R.color.blue_1E88F5)
            }
        }

        ss.setSpan(
            clickableSpan,
            notes.length - readLess.length,
            notes.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDescription.text = ss
        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Each video tap posts a course event first. When the host reports the course not purchased
     * and model.locked passes isNoValue, a free-video event is tracked as well. Playable rows open
     * the player or the restriction sheet depending on threshold text; the rest open the buy
     * sheet.
     */
    override fun onVideoItemClicked(model: ContentBaseModel) {
        presenter.postCourseEvent(
            courseId,
            model.id,
            model.type,
            folderId ?: -1
        )

        if (getFreeCourseStatus() == false && model.locked.isNoValue()) {
            listener?.trackEvent("viewed_course_free_video", false)
        }

        if (getFreeCourseStatus() == true || !model.locked.isYes()) {
            if (TextUtils.isEmpty(model.thresholdText)) {
                openVideo(model)
            } else {
                showVideoRestrictionSheet()
            }
        } else {
            showBuyCourseSheet()
        }
    }

    /**
     * Documents open in the PDF viewer with url, name and description when the course is purchased
     * or the row is not locked; a null url shows an error message instead.
     */
    override fun onDocumentClicked(content: ContentBaseModel) {
        presenter.postCourseEvent(
            courseId,
            content.id,
            content.type,
            folderId ?: -1
        )
        if (getFreeCourseStatus() == true || !content.locked.isYes()) {
            if (content.url != null) {
                startActivity(
                    Intent(context, PdfViewerActivity::class.java)
                        .putExtra("PARAM_DOC_URL", content.url)
                        .putExtra("PARAM_DOC_NAME", content.name)
                        .putExtra("PARAM_DOC_DESCRIPTION", content.description)
                )

            } else {
                showMessage(getString(R.string.couldnt_open_content))
            }

        } else {
            showBuyCourseSheet()
        }
    }

    /**
     * Starts the player that matches the model's video type. Only non-YouTube videos are started
     * for a result, with code 71, which onActivityResult uses to reload and offer the sampling
     * sheet.
     */
    fun openVideo(model: ContentBaseModel) {

        // A sampling value of exactly 0 tells the host sampling is unavailable before the player
        // starts.
        if (model.isSamplingEnabled == 0) listener?.onSamplingUnavailable()

        // The model is changed in place: the source type here, and courseId and possibly lastSeek
        // below.
        model.sourceType = ViewUtils.getSourceType(AppConstants.CourseType.COURSE.value)

        val videoMaxCount = model.videoMaxCount
        val videoMaxDuration = model.videoMaxDuration

        // YouTube videos open PlayVideoActivity with the key taken from the url and suggestions
        // hidden.
        if (model.videoType.equals(VideoConstants.HostType.YOUTUBE.type)) {
            startActivity(
                Intent(context, PlayVideoActivity::class.java)
                    .putExtra("PARAM_SOURCE", "Course")
                    .putExtra(
                        "PARAM_SOURCE_ID",
                        courseId.toString()
                    )
                    .putExtra(
                        "PARAM_IS_HIDE_SUGGESTION", true
                    )
                    .putExtra(
                        "PARAM_VIDEO_ID",
                        StringUtils2.getYoutubeKey(model.url)
                    )
            )
        } else if (model.videoType.equals(VideoConstants.HostType.EXO_HOSTED.type)) {
            (model.lastSeek == model.durationInMiliSecond)?.let {
                // A position equal to the full duration is reset to 0, so a finished video starts
                // again from the beginning.
                if (it
                ) {
                    model.lastSeek = 0
                }
            }
            model.courseId = courseId
            // A content hash is passed only when liveSessionId is a valid int; the sampling flag
            // and duration are added as extras for the player.
            val intent = OnlineExoPlayerActivity.createIntent(
                requireContext(),
                model,
                1,
                null,
                false,
                if (model.liveSessionId.isValidInt()) model.contentHashId else null,
                null
            ).putExtra("PARAM_SAMPLING_ENABLED", model.isSamplingEnabled.isYes())
             .putExtra("PARAM_SAMPLING_DURATION", model.samplingDuration)

            startActivityForResult(
                intent,
                71
            )
        } else {
            (model.lastSeek == model.durationInMiliSecond)?.let {
                if (it
                ) {
                    model.lastSeek = 0
                }
            }
            // Every other video type is launched the same way as the hosted branch above.
            model.courseId = courseId

            val intent = OnlineExoPlayerActivity.createIntent(
                requireContext(),
                model,
                1,
                null,
                false,
                if (model.liveSessionId.isValidInt()) model.contentHashId else null,
                    null
            ).putExtra("PARAM_SAMPLING_ENABLED", model.isSamplingEnabled.isYes())
                .putExtra("PARAM_SAMPLING_DURATION", model.samplingDuration)

            startActivityForResult(
                intent,
                71
            )
        }
    }

    /**
     * Reports an attempt_test_click event with whichever of course id, course name and test name
     * are present, then opens the test.
     */
    fun openTest(model: ContentBaseModel) {
        val properties = HashMap<String, Any>().apply {
            model.courseId?.let { put("course_id", it) }
            model.courseName?.let { put("course_name", it) }
            model.name?.let { put("test_name", it) }
            put("screen_name", "course_content")
        }
        WebEngageCentrailzedEvents.triggerWebEngageEvent(
            "attempt_test_click",
            properties,
            requireContext()
        )

        // Native tests open the instructions screen with test id and CMS token under code 69; the
        // rest open a web view under code 70.
        if (model.isTestNative == AppConstants.YesNo.YES.value) {
            startActivityForResult(
                Intent(context, InstructionsActivity::class.java)
                    .putExtra(
                        "PARAM_TEST_ID",
                        model.testId
                    )
                    .putExtra(
                        "PARAM_CMS_ACT",
                        model.cmsAccessToken
                    ),
                69
            )
        } else {
            // The solution URL is used only when the test is TB_CMS, numberOfAttemptsRemaining
            // equals the NO value and a solution URL is present; every other case opens testUrl.
            val url = if ((model.typeOfTest != AppConstants.OnlineTestType.TB_CMS.value || model.numberOfAttemptsRemaining != AppConstants.YesNo.NO.value
                        || !model.solutionUrl.isNotEmpty()))
                model.testUrl
            else
                model.solutionUrl

            startActivityForResult(
                Intent(context, CMSWebviewActivity::class.java).putExtra(
                    "PARAM_CMS_URL",
                    url
                ),
                70
            )
        }
    }

    /**
     * Opens the stats screen under code 513, and a RESULT_OK from it reloads the list. An emblem
     * that is not Parcelable is sent as null.
     */
    private fun openTestStatsScreen(content: ContentBaseModel) {
        startActivityForResult(
            Intent(context, StoreTestStatsActivity::class.java)
                .putExtra("PARAM_COURSE_ID", courseId)
                .putExtra(
                    "PARAM_BATCH_TEST_ID",
                    content.testId
                )
                .putExtra("PARAM_CONTENT_ID", content.id)
                .putExtra("PARAM_TEST_NAME", content.name)
                .putExtra(
                    "PARAM_NO_OF_ATTEMPTS",
                    content.numberOfAttemptsRemaining
                )
                .putExtra(
                    "IS_SUBJECTIVE_TEST",
                    content.typeOfTest.isYes()
                )
                .putExtra("PARAM_EMBLEM", content.emblem as? Parcelable)
                .putExtra(
                    "PARAM_IS_TEST_NATIVE",
                    content.isTestNative
                )
                .putExtra(
                    "PARAM_CMS_ACT",
                    content.cmsAccessToken
                )
                .putExtra(
                    "PARAM_CMS_URL",
                    content.testUrl
                ),
            513
        )
    }

    /**
     * Does nothing when the host reports the sampling purchase done. Otherwise shows a sheet
     * naming the sampled duration, with a buy button priced like the banner that closes the sheet
     * and hands purchase to the host.
     */
    fun showSamplingPurchaseSheet(sampleDurationValue: String) {

        if (listener?.isSamplingPurchased() == true) {
            return
        }

        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_sampling_purchase, null)
        val imageClose = view.findViewById<ImageView>(R.id.iv_close)
        val btnPurchase = view.findViewById<Button>(R.id.btn_purchase)
        val tvDescription = view.findViewById<TextView>(R.id.tv_description)

        tvDescription.text = resources.getString(R.string.sampling_locked, sampleDurationValue)

        imageClose.setOnClickListener { bottomSheetDialog.dismiss() }

        val coursePrice = listener?.getCoursePrice() ?: 0L
        val buyText = resources.getString(R.string.buy_now_price,
            CurrencyUtils.CurrencyLocale.getInstance().format((coursePrice / 100.0).toString(), 2)
        )
        btnPurchase.text = buyText
        btnPurchase.setOnClickListener {
            bottomSheetDialog.dismiss()
            refreshCourseContent()
        }

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    /**
     * When the host reports the course already bought, the course home opens instead of any sheet.
     */
    fun showBuyCourseSheet() {

        if (listener?.isCourseBought() == true) {
            listener?.openCourseHome()
            return
        }

        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
        val btnPurchase = view.findViewById<Button>(R.id.btn_purchase)
        val btnGoBack = view.findViewById<View>(R.id.btn_go_back)

        val coursePrice = listener?.getCoursePrice() ?: 0L
        // The price is divided by 100, as in showBuyBanner.
        val buyText = String.format(
            getString(R.string.buy_now_price),
            CurrencyUtils.CurrencyLocale.getInstance().format((coursePrice / 100.0).toString(), 2)
        )
        btnPurchase.text = buyText

        btnPurchase.setOnClickListener {
            bottomSheetDialog.dismiss()
            refreshCourseContent()
        }

        btnGoBack.setOnClickListener { bottomSheetDialog.dismiss() }

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    /**
     * Reuses the buy sheet layout with the restriction title and text; the go-back button is
     * hidden and the main button only closes the sheet.
     */
    fun showVideoRestrictionSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
        val btnPurchase = view.findViewById<Button>(R.id.btn_purchase)
        val btnGoBack = view.findViewById<View>(R.id.btn_go_back)
        val titleText = view.findViewById<TextView>(R.id.title_tv)
        val descText = view.findViewById<TextView>(R.id.description_tv)

        titleText.text = resources.getString(R.string.video_restriction_title)
        descText.text = resources.getString(R.string.video_restriction_text)
        btnGoBack.visibility = View.GONE
        btnPurchase.text = resources.getString(R.string.done)

        btnPurchase.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    /**
     * Every buy action in this fragment ends here; the host decides what a refresh from the
     * "course_content" source does.
     */
    fun refreshCourseContent() {
        listener?.onCourseRefresh("course_content", false)
    }

    /**
     * Folders report their own id in both the folder and content positions; any other type reports
     * the current folderId as its folder.
     */
    override fun trackContentView(content: ContentBaseModel) {
        if (content.type == AppConstants.ContentType.FOLDER.value) {
            presenter.trackStoreFunnelEvent(
                FunnelTrackingEvents.CONTENT_VIEW.eventId,
                courseId,
                getFreeCourseStatus().toYesNoInvalid(),
                content.id,
                content.id,
                content.type,
                null,
                null
            )
        } else {
            presenter.trackStoreFunnelEvent(
                FunnelTrackingEvents.CONTENT_VIEW.eventId,
                courseId,
                getFreeCourseStatus().toYesNoInvalid(),
                folderId,
                content.id,
                content.type,
                null,
                null
            )
        }
    }

    /**
     * Returns the host's isCoursePurchased answer, or null when no host is attached; callers
     * compare with true or false, so null matches neither.
     */
    fun getFreeCourseStatus(): Boolean? {
        return listener?.isCoursePurchased()
    }

    /**
     * Injection must come before attachView, since presenter is lateinit until
     * injectCourseContentFragment sets it. The root must be a ViewGroup or the cast throws.
     */
    private fun initDependencies(root: View) {
        getActivityInjector().injectCourseContentFragment(this)
        presenter.attachView(this)
        setRootView(root as ViewGroup)
        // setUp copies this into the adapter, so it has to be set before that copy.
        offlineManager = (activity?.application as ValmeraApplication).offlineManager
    }

    override fun onContentSelected(content: ContentBaseModel, locked: Boolean) {
        // Store pending content and locked state for permission callback
        pendingContent = content
        pendingLocked = locked
        // Runs at once; the stored values matter only if a result for permission code 73 arrives
        // later.
        handleContentClick(content, locked)
    }

    /** A test's row: opened as [handleContentClick] decides. */
    override fun onTestClick(contentBaseModel: ContentBaseModel, isTest: Boolean) = onContentSelected(contentBaseModel, false)

    override fun onOfflineToggle(content: ContentBaseModel, isOfflineDownload: Boolean) {
        handleOfflineDownload(content, isOfflineDownload)
    }

    override fun onDownloadRequest(context: Context, content: ContentBaseModel) {
        // Store pending content for permission callback
        pendingPdfContent = content
        adapter?.downloadContent(context, content, this)
    }

    /**
     * When granted, code 72 repeats the last PDF download and code 73 the last content click; a
     * denial shows a message naming what needs storage, and other codes are ignored. A grant with
     * nothing stored repeats nothing, because the pending values are still null.
     */
    override fun onPermissionResult(permissionCode: Int, granted: Boolean) {
        when (permissionCode) {
            72 -> {
                if (!granted) {
                    showMessage(getString(R.string.storage_permission_required_pdf_msg))
                } else {
                    pendingPdfContent?.let { content ->
                        adapter?.downloadContent(requireContext(), content, this)
                    }
                }
            }
            73 -> {
                if (!granted) {
                    showMessage(getString(R.string.storage_permission_required_test_msg))
                } else {
                    // Retry content click after permission is granted
                    if (pendingContent != null && pendingLocked != null) {
                        handleContentClick(pendingContent!!, pendingLocked!!)
                    }
                }
            }
        }
    }

    /**
     * A locked row posts the event and opens the buy sheet. An unlocked row without threshold text
     * posts the event and asks the host to open its detail with price and name, so content.name
     * must be non-null there. Threshold text shows the restriction sheet with no event.
     */
    override fun onContentClick(content: ContentBaseModel) {
        if (getFreeCourseStatus() == false && content.locked.isNoValue()) {
            listener?.trackEvent("viewed_course_free_video", false)
        }

        if (content.locked == AppConstants.YesNo.YES.value) {
            presenter.postCourseEvent(
                courseId,
                content.id,
                content.type,
                folderId ?: -1
            )
            showBuyCourseSheet()
        } else if (TextUtils.isEmpty(content.thresholdText)) {
            presenter.postCourseEvent(
                courseId,
                content.id,
                content.type,
                folderId ?: -1
            )
            val coursePrice = listener?.getCoursePrice() ?: 0L
            listener?.openContentDetail(courseId, content, coursePrice, content.name!!)
        } else {
            showVideoRestrictionSheet()
        }
    }

    /**
     * A locked argument of true opens the test directly and skips the purchase checks. Otherwise
     * rows that are purchased or not locked go on to the test routing below, and the rest get the
     * buy sheet.
     */
    fun handleContentClick(content: ContentBaseModel, locked: Boolean) {
        presenter.postCourseEvent(
            courseId,
            content.id,
            content.type,
            folderId ?: -1
        )
        if (locked) {
            openTest(content)
        } else {
            if (getFreeCourseStatus() == true || !content.locked.isYes()) {
                // Reachable only for a purchased course: a row that is still locked is scheduled,
                // so its message is shown in a toast.
                if (content.locked.isYes()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.content_locked_temporarily_msg) + " " + content.scheduledMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // TB_CMS tests are fetched first for students and opened from
                    // callbackFunction; tutors and other users open them directly.
                    if (content.typeOfTest == AppConstants.OnlineTestType.TB_CMS.value) {
                        if (presenter.isCurrentUserStudent())
                            TestFlowHelper.fetchTestContent(presenter.getDataManager(), courseId, content, ::callbackFunction)
                        else
                            openTest(content)

                    } else {
                        // A totalAttempts of -1 routes by scoredMarks: no marks opens the test,
                        // and recorded marks open the stats screen.
                        if (content.totalAttempts == -1) {
                            if (content.scoredMarks == null) {
                                openTest(content)
                            } else {
                                openTestStatsScreen(content)
                            }
                        } else {
                            // Once any attempt is used, non-tutors see the stats screen while
                            // tutors still open the test. Example: totalAttempts 3 with 2
                            // remaining goes to stats for a non-tutor, while 3 remaining opens the
                            // test.
                            if (content.numberOfAttemptsRemaining < content.totalAttempts) {
                                if (presenter.isCurrentUserTutor()) {
                                    openTest(content)
                                } else {
                                    openTestStatsScreen(content)
                                }
                            } else {
                                openTest(content)
                            }
                        }

                    }
                }
            } else {
                showBuyCourseSheet()
            }
        }
    }

    /**
     * Receives TestFlowHelper's states; on success the data must be a Pair whose second value is
     * the model to open, and a null model opens nothing.
     */
    private fun callbackFunction(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                (resource.data as Pair<*, *>?)?.let { pair ->
                    val model = pair.second as ContentBaseModel?
                    model?.let { openTest(it) }
                }
            }

            ResourceStatus.ERROR -> hideLoading()
            else -> Unit
        }
    }

    override fun onContentDownloadAction(content: ContentBaseModel, type: Int, status: String) {
        // Records the content and its offline data under this course.
        presenter.saveContent(content, courseId, null)
        presenter.saveOfflineData(courseId, content.id, content.type)
    }

    /**
     * Content from another course, with contentCourseId not -1, opens under that course id;
     * otherwise it opens under this one. A null name is sent as empty.
     */
    override fun onContentOpen(content: ContentBaseModel) {
        presenter.postCourseEvent(
            courseId,
            content.id,
            content.type,
            folderId ?: -1
        )

        val coursePrice = listener?.getCoursePrice() ?: 0L

        if (content.contentCourseId != -1) {
            listener?.openContent(content.id, coursePrice, content.contentCourseId, content.name ?: "")
        } else {
            listener?.openContent(content.id, coursePrice, courseId, content.name ?: "")
        }
    }

    /**
     * Same fetch as pull to refresh, but it also turns the base fragment's refreshing state on.
     */
    override fun refreshContent() {
        fetchContent(true, freeContentFlag ?: -1)
        setRefreshing(true)
    }

    /**
     * Sets the application's secured-download value (-1 when the content has none) and download
     * mode 2 before choosing a branch, so both apply whatever the branch does. The branch depends
     * on the toggle, the offline manager's downloaded check for the url and the presenter's stored
     * status.
     */
    override fun handleOfflineDownload(content: ContentBaseModel, isOfflineDownload: Boolean) {
        val renderersFactory = (activity?.application as ValmeraApplication).buildRenderersFactory(true)
        (requireActivity().application as ValmeraApplication).securedDownloads = content.securedDownloads ?: -1
        (requireActivity().application as ValmeraApplication).downloadMode = 2
        val id = content.id

        // A toggle that is on asks for confirmation; yes removes the stored record and calls
        // startDownload with the toggle value true, and no just closes the dialog.
        if (isOfflineDownload) {

            val dialog = MessageDialogFragment.newInstance(
                getString(R.string.no),
                getString(R.string.yes),
                getString(R.string.are_you_sure_wanna_cancel_offline_download),
                null
            )

            dialog.setListener(object : MessageDialogCallback {
                override fun onRightClick() {
                    presenter.removeContent(id.toString())
                    offlineManager?.startDownload(
                        childFragmentManager,
                        content.name,
                        Uri.parse(content.url),
                        ".m3u8",
                        renderersFactory,
                        isOfflineDownload,
                        content.host,
                        id.toString(),
                        content.courseId,
                        content.type,
                        content.contentHashId,
                        content.liveSessionId,
                    )
                    dialog.dismiss()
                }

                override fun onLeftClick() {
                    dialog.dismiss()
                }
            })

            dialog.show(childFragmentManager, "DD")

        } else if (offlineManager?.isDownloaded(Uri.parse(content.url)) == false && presenter.getContentStatus(id.toString()) == -1) {
            // Not downloaded with status -1: the stored record is replaced and a download starts.
            presenter.removeContent(id.toString())
            presenter.saveContent(content, courseId, null)
            offlineManager?.startDownload(
                childFragmentManager,
                content.name,
                Uri.parse(content.url),
                ".m3u8",
                renderersFactory,
                false,
                content.host,
                id.toString(),
                content.courseId,
                content.type,
                content.contentHashId,
                content.liveSessionId
            )

        } else if (offlineManager?.isDownloaded(Uri.parse(content.url)) == true && presenter.getContentStatus(id.toString()) == -1) {
            // Downloaded with status -1: the status is set to 3 and saved, with no new download.
            content.status = 3
            presenter.saveContent(content, courseId, null)
        } else if (offlineManager?.isDownloaded(Uri.parse(content.url)) == false && presenter.getContentStatus(id.toString()) == 3) {
            // Not downloaded while the status is 3: the record is replaced and the download starts
            // again.
            presenter.removeContent(id.toString())
            presenter.saveContent(content, courseId, null)
            offlineManager?.startDownload(
                childFragmentManager,
                content.name,
                Uri.parse(content.url),
                ".m3u8",
                renderersFactory,
                false,
                content.host,
                id.toString(),
                content.courseId,
                content.type,
                content.contentHashId,
                content.liveSessionId
            )

        } else if (presenter.getContentStatus(id.toString()) == 0) {
            // Status 0 saves and starts the download without removing first; any other combination
            // does nothing. With no offline manager the three isDownloaded checks are all false,
            // so only this branch can run, and its startDownload is skipped.
            presenter.saveContent(content, courseId, null)
            offlineManager?.startDownload(
                childFragmentManager,
                content.name,
                Uri.parse(content.url),
                ".m3u8",
                renderersFactory,
                false,
                content.host,
                id.toString(),
                content.courseId,
                content.type,
                content.contentHashId,
                content.liveSessionId
            )

        }
    }

    /**
     * The offset is 0 when the app bar is fully expanded; any collapse disables pull to refresh.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        appBarOffset = offset
        updateRefreshState()
    }

    private fun updateRefreshState() {
        // Both must be 0, so refreshing from a half-scrolled list or a collapsed bar is not
        // allowed.
        binding.swipeRefreshLayout.isEnabled = appBarOffset == 0 && scrollOffset == 0
    }


    /**
     * The reload that follows a RESULT_OK from the stats screen.
     */
    fun reloadFreeContent() {
        fetchContent(true, freeContentFlag ?: -1)
    }

}
