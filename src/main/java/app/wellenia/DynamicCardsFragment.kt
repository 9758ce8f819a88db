/*
 * Shows one tab of server-driven cards in a RecyclerView and fills each row in as its data
 * arrives. fetchTabs either replays cached home card data or asks the presenter for the card list
 * by tabQuery, and onCardsLoaded strips out any safety-net card, stores the rest in dynamicCards
 * and hands them to the adapter. For each position passed to onCardTypeUnsupported, the card is
 * either parsed from its inline renderedData or fetched through the presenter, and the show
 * callbacks write the result into dynamicCards at that index and post a row update. Reloads come
 * from swipe-to-refresh, onRefresh, application event-bus events and conditions checked in
 * onResume, while a five-second coroutine loop watches expiryTimestamps to redraw the schedule
 * card. dynamicCards, errorCards and the schedule position are indexes shared by all these paths,
 * so every position reported back must still match the list from the latest load.
 */
package app.wellenia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.isNoValue
import app.common.isNotEmpty
import app.common.isTrue
import app.common.isValidInt
import app.common.isYes
import app.home.CallHelpBottomSheet
import app.model.BooleanParams
import app.model.CardsUpdatedEvent
import app.model.DataChangedEvent
import app.model.NeedsRefreshEvent
import app.model.SourceScreenParams
import app.sheets.CategoryBottomSheet
import app.sheets.SubjectBottomSheet
import app.ui.binding.WelleNiaBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.funnel.FunnelTrackingEvents
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselModel
import co.valmera.app.data.model.wellenia.Continue.ContinueLearningModel
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardModel
import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel
import co.valmera.app.data.model.wellenia.Fixed.FixedModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentModel
import co.valmera.app.data.model.wellenia.Info.InfoTwoModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselCardModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardModel
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardModel
import co.valmera.app.data.model.wellenia.TextList.TextListModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardData
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNew
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoModel
import co.valmera.app.data.model.wellenia.renleRel.LiveClassesModel
import co.valmera.app.data.model.wellenia.renleRel.LiveClassesModelNew
import co.valmera.app.data.model.wellenia.onboarding.OnboardingModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseDataModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicMyScheduleCardDataModel
import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetResponse
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesData
import co.valmera.app.data.model.wellenia.webview.WebViewModel
import co.valmera.app.data.model.tabs.CallHelpModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.custom.CustomLinearLayoutManager
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator as DeeplinkHelper
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.SafetyNetHelper
import co.valmera.app.utils.ViewUtils
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import java.util.TreeSet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Acts as the view for the injected presenter and as the callback target passed to its adapter,
 * bottom sheets and call-help sheet; most interface methods route back into the shared card list
 * or into navigation.
 */
class DynamicCardsFragment : BaseFragment(), DynamicCardsView, CallHelpBottomSheet.CallHelpListener, DeeplinkNavigator, RefreshListener {

    /**
     * Assigned by the activity injector inside attachRootView during onCreateView. Reading it
     * before that throws, which is why many callbacks first check isPresenterAttached.
     */
    @Inject
    lateinit var presenter: CourseView

    /**
     * Created in onCreateView; methods that touch views, including the posted row updates, assume
     * the view hierarchy still exists.
     */
    private lateinit var binding: WelleNiaBinding
    private lateinit var dynamicCardsAdapter: DynamicCardsAdapter
    /**
     * Holds the most recently shown category sheet; each openDeeplinkWithParams call replaces it
     * with a new instance.
     */
    private var categoriesSheet: CategoryBottomSheet? = null
    /**
     * Holds the most recently shown subject sheet; each openDeeplink call replaces it with a new
     * instance.
     */
    private var subCategoriesSheet: SubjectBottomSheet? = null
    /**
     * Adapter position of the schedule card, recorded in onCardTypeUnsupported when a
     * MYSCHEDULE_CARD is dispatched; startRefreshTimer redraws this row. It stays -1 until such a
     * card is dispatched.
     */
    private var scheduleCardPosition = -1
    /**
     * Job of the expiry-polling loop started in clearDeeplinks. onPause cancels it but keeps the
     * reference, so a non-null value tells onResume to start a new loop; refreshDashboard sets it
     * to null, which prevents that restart.
     */
    private var refreshJob: Job? = null
    /**
     * Expiry times in epoch milliseconds, reported through onTimeUpdated. TreeSet keeps them
     * ascending and drops duplicates, so the polling loop meets the earliest expiry first. Every
     * access is wrapped in synchronized blocks on this set because the loop reads it from an IO
     * thread.
     */
    private val expiryTimestamps = TreeSet<Long>()
    /**
     * Cards of the common-card types whose refresh flag is set, added in onCardTypeUnsupported at
     * most once per type name through hasCardOfType. onResume uses it to choose between refetching
     * just these cards and reloading the whole tab.
     */
    private var errorCards = arrayListOf<DynamicCardModel>()
    /**
     * Lets one handleDeeplink call through at a time: handleDeeplink sets it to false, and only
     * showNoCards sets it back to true.
     */
    private var allowDeeplink = true
    /**
     * Set only when the hosting context implements DeeplinkActionListener and null otherwise;
     * every use goes through a ?. call.
     */
    private var homeListener: DeeplinkActionListener? = null
    /**
     * Set by a NeedsRefreshEvent from the event bus and consumed once in onResume, so the
     * requested refresh runs at the next resume rather than immediately.
     */
    private var needsRefresh = false
    private var pendingPosition = -1
    private var shouldRefresh: Boolean = true
    /**
     * Whether the latest card list came with inline renderedData; set in onCardsLoaded and read by
     * onCardTypeUnsupported to skip per-card network fetches.
     */
    private var fromRenderedData: Boolean = false
    private var fixedModel: FixedModel? = null
    /**
     * Defaults to NO; onAttach overwrites it from the arguments.
     */
    private var showSearch: Int = AppConstants.YesNo.NO.value
    private var tabQuery: String? = null
    private var tabCategoryId: String? = null
    /**
     * Reset to an empty list in onCreateView and whenever showLoadingCards starts a fetch.
     */
    private var pendingCards = arrayListOf<DynamicCardModel>()
    /**
     * Card models indexed by adapter position. The show and failure callbacks update entries in
     * place by the position the presenter reports, so the list must not be reordered between
     * dispatch and callback.
     */
    private val dynamicCards = ArrayList<DynamicCardModel>()
    /**
     * Tag for the screen this instance serves, from the VIEW_TAG argument. It is sent in
     * SourceScreenParams and compared against incoming ones, passed to the adapter, and used for
     * analytics and for the SCREEN_HOME check in onResume.
     */
    private var viewTag: String = ""
    /**
     * Holds the event-bus subscription; cleared in setUp and disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    companion object {

        // Lives in the companion, so one value is shared by every instance and each factory call
        // overwrites it. Creating a home tab and then another tab leaves the second tab's tag
        // here.
        private var sharedViewTag: String? = ""

        // Builds an instance with search options and a category id, and records the view tag in
        // the shared companion field. The bundle keys must match the ones onAttach and setUp read
        // back.
        fun newInstanceWithSearch(
            tabQuery: String?,
            fixedModel: FixedModel?,
            showSearch: Int,
            tabCategoryId: String?,
            shouldRefresh: Boolean,
            viewTag: String?
        ): DynamicCardsFragment {
            val args = Bundle().apply {
                putString("TAB_QUERY", tabQuery)
                putParcelable("FIXED_MODEL", fixedModel)
                putInt("SHOW_SEARCH", showSearch)
                putString("TAB_CATEGORY_ID", tabCategoryId)
                // Read in setUp to force a fetchTabs call even when data was already marked
                // loaded.
                putBoolean("TO_REFRESH", shouldRefresh)
                putString("VIEW_TAG", viewTag)
            }
            // Runs when the instance is built, not when the fragment attaches.
            storeViewTag(viewTag)
            return DynamicCardsFragment().apply { arguments = args }
        }

        // Same as newInstanceWithSearch but without SHOW_SEARCH and TAB_CATEGORY_ID, so those
        // arguments are absent when onAttach reads them.
        fun newInstance(query: String?, fixedModel: FixedModel?, shouldRefresh: Boolean = false, viewTag: String? = ""): DynamicCardsFragment {
            val args = Bundle().apply {
                putString("TAB_QUERY", query)
                putParcelable("FIXED_MODEL", fixedModel)
                putBoolean("TO_REFRESH", shouldRefresh)
                putString("VIEW_TAG", viewTag)
            }
            storeViewTag(viewTag)
            return DynamicCardsFragment().apply { arguments = args }
        }

        // Returns whatever the last factory call stored, which can belong to another instance than
        // the caller's.
        fun getViewTag(): String? = sharedViewTag

        fun storeViewTag(viewTag: String?) {
            this.sharedViewTag = viewTag
        }
    }

    /**
     * Copies the arguments into fields before any view exists, so setUp and the fetch methods see
     * them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        with (arguments) {
            // getString returns null for an absent key; with tabQuery null, fetchTabs and
            // showLoadingCards request nothing.
            tabQuery = this?.getString("TAB_QUERY")
            tabCategoryId = this?.getString("TAB_CATEGORY_ID")
        }
        // Bundle.getInt returns 0 for a missing key, so an instance from newInstance gets 0 here
        // rather than the NO constant; the NO fallback applies only when arguments is null. The
        // search bar shows only when the value equals YES.
        showSearch = arguments?.getInt("SHOW_SEARCH") ?: AppConstants.YesNo.NO.value
        fixedModel = arguments?.getParcelable("FIXED_MODEL")
        // With a default given, getString returns that default for a missing key or a stored null,
        // so viewTag is never null.
        viewTag = arguments?.getString("VIEW_TAG", "").orEmpty()
        // A host that does not implement the listener leaves homeListener null instead of failing
        // the cast.
        homeListener = context as? DeeplinkActionListener
    }

    /**
     * Inflates the layout and, through attachRootView, injects and attaches the presenter; that
     * order lets every later lifecycle callback use presenter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WelleNiaBinding.inflate(inflater, container, false)
        pendingCards = arrayListOf()
        attachRootView(binding.root)
        return binding.root
    }

    /**
     * Wires the views, builds the adapter, decides whether to load cards and subscribes to the
     * application event bus. The adapter must exist before any onCardsLoaded call, because
     * onCardsLoaded uses the lateinit dynamicCardsAdapter.
     */
    override fun setUp(view: View) {
        binding.apply {
            searchView.root.visibility = if (showSearch == AppConstants.YesNo.YES.value) View.VISIBLE else View.GONE
            searchView.searchOverlayButton.visibility = View.VISIBLE
            searchView.viewEmptyMargin.visibility = View.GONE
            // The text field is disabled and the overlay button is shown over it, so a tap opens
            // the store listing screen instead of starting to type here.
            searchView.etSearch.isEnabled = false
            searchView.searchOverlayButton.setOnClickListener(::openStoreListing)
            // The pinned header is bound only when a FixedModel was passed in the arguments.
            fixedModel?.let { bindFixedHeader(it) }
            recyclerView.layoutManager = CustomLinearLayoutManager(requireActivity())
            // Starts with no items; onCardsLoaded fills it. The fragment is passed in as the
            // callback for card events.
            dynamicCardsAdapter = DynamicCardsAdapter(requireContext(), arrayListOf(), viewTag, this@DynamicCardsFragment)
            recyclerView.adapter = dynamicCardsAdapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // Top of the first attached child: 0 when the list is empty or that child is
                    // flush with the top, negative once it scrolls up. Example: scrolled 40px into
                    // the first card gives -40, which disables pull-to-refresh so the gesture
                    // scrolls the list instead.
                    val topPosition = if (rv.childCount == 0) 0 else rv.getChildAt(0).top
                    swipeRefreshLayout.isEnabled = topPosition >= 0
                }
            })
            // A pull re-requests the card list through showLoadingCards without touching the
            // loaded flag.
            swipeRefreshLayout.setOnRefreshListener { showLoadingCards() }
        }

        // fetchTabs sets the loaded flag when it starts a load, so a recreated view whose data was
        // already loaded skips this call.
        if (!isDataLoaded()) {
            fetchTabs()
        }

        // Independent of the check above: with TO_REFRESH true and no data loaded yet, fetchTabs
        // runs twice.
        if (arguments?.getBoolean("TO_REFRESH", false) == true) {
            fetchTabs()
        }

        // Any earlier subscription is cleared before subscribing again, and the container is
        // disposed in onDestroy. Every event type except NeedsRefreshEvent leads to a reload.
        disposables.clear()
        // In RxJava an error ends the subscription, so after the printed error no further events
        // reach handleEvent until setUp subscribes again.
        disposables.add(
            (requireActivity().application as ValmeraApplication)
                .eventBus
                .toObservable()
                .subscribe({ handleEvent(it) }, { it.printStackTrace() })
        )
    }

    /**
     * Order matters: injection must assign presenter before attachView runs, or the lateinit
     * access throws UninitializedPropertyAccessException, which is what happens when
     * getActivityInjector() returns null.
     */
    private fun attachRootView(rootView: View) {
        getActivityInjector()?.injectDynamicCardsFragment(this)
        presenter.attachView(this)
        setRootView(rootView as ViewGroup)
    }

    /**
     * The signature matches View.OnClickListener so it can be passed as a method reference; the
     * view argument is not used. Builds a store-listing deeplink carrying the tab category and a
     * search click source, and navigates only while a context is attached.
     */
    private fun openStoreListing(view: View) {
        DeeplinkModel().apply {
            screen = "SCREEN_STORE_LISTING"
            paramTwo = tabCategoryId
            clickSource = "PARAM_SEARCH"
        }.also { deepLink ->
            context?.let { DeeplinkHelper.navigate(it, deepLink, null) }
        }
    }

    /**
     * Two sources: if the data manager holds cached home card data, it is replayed at once, and
     * onCardsLoaded then clears that cache so it is used only once; otherwise the presenter is
     * asked for the list by tabQuery. When neither applies, the loaded flag stays unset.
     */
    override fun fetchTabs() {
        if (dataManager?.cachedHomeCardsData != null) {
            // Stops the pull-to-refresh spinner, because no request follows on this path.
            hideCards()
            setDataLoaded(true)
            onCardsLoaded(dataManager?.cachedHomeCardsData?.data?.withAuth?.cards, dataManager?.cachedHomeCardsData?.data?.isFromRenderedData)
        } else {
            val query = tabQuery
            if (query != null && isPresenterAttached()) {
                presenter.fetchCards(query)
                // Set right after the request starts, not when it returns, so a failed request
                // still counts as loaded.
                setDataLoaded(true)
            }
        }
    }

    /**
     * Decides which bus events reload the card list. SourceScreenParams carries the tag of the
     * screen that posted it, and every comparison ignores case.
     */
    private fun handleEvent(event: Any?) {
        when (event) {
            is CardsUpdatedEvent -> showLoadingCards()
            is DataChangedEvent -> showLoadingCards()
            is BooleanParams -> showLoadingCards()
            is SourceScreenParams -> {
                // Events tagged with the batch detail screen's class name never trigger a reload
                // here.
                if (!event.sourceScreenName.equals(OnlineBatchDetailActivity::class.java.name, true)) {
                    // Another screen's tag reloads. This fragment's own posts from handleDeeplink
                    // and onRefresh carry its viewTag, so they are skipped. Example: with viewTag
                    // SCREEN_HOME, an event tagged SCREEN_HOME does nothing and one tagged
                    // SCREEN_STORE reloads.
                    if (!viewTag.equals(event.sourceScreenName, true)) {
                        showLoadingCards()
                    } else if (event.sourceScreenName.equals("CATEGORY_CALLBACK", true)) {
                        showLoadingCards()
                    }
                }
            }
            is NeedsRefreshEvent -> {
                // Only records the request; onResume performs the refresh.
                this@DynamicCardsFragment.needsRefresh = true
            }
        }
    }

    /**
     * Replaces the card list with a fresh load. When items is null, dynamicCards and errorCards
     * are still emptied but the adapter keeps its previous rows.
     */
    override fun onCardsLoaded(
        items: ArrayList<DynamicCardModel>?,
        fromRenderedData: Int?
    ) {
        if (!isPresenterAttached()) return
        // Dropping the cache here makes the cached-data branch of fetchTabs a one-time replay.
        dataManager?.cachedHomeCardsData = null
        // Both lists restart, so refresh-flagged cards from an older load are not refetched by
        // onResume.
        dynamicCards.clear()
        errorCards.clear()
        // Only the first card whose type name matches the safety-net source is handled, and it is
        // taken out of the list below, so it never gets a row.
        val safetyNetCard: DynamicCardModel? = items?.firstOrNull { AppConstants.CardSource.SAFETY_NET_CARD.type == it.type?.name }
        safetyNetCard?.let {
            // Inline data from this load is parsed directly; otherwise the presenter fetches the
            // card by its query and cache key.
            if (fromRenderedData.isYes() && safetyNetCard.renderedData.isNotEmpty()) {
                onSafetyNetResult(Gson().fromJson(it.renderedData, SafetyNetResponse::class.java)!!)
            } else {
                presenter.fetchSafetyNetCard(it.query, it.cacheKey)
            }
            // Removed before the list is copied into dynamicCards, so the remaining indexes line
            // up with adapter positions.
            items?.remove(safetyNetCard)
        }
        items?.let {
            // Stored before the adapter is filled so per-card dispatch for this load reads the
            // matching value.
            this.fromRenderedData = fromRenderedData.isYes()
            dynamicCards.addAll(it)
            dynamicCardsAdapter.apply {
                // clearItems followed by addItems swaps the whole list; setLoadingState receives
                // the presenter's current user type.
                clearItems()
                addItems(dynamicCards)
                setDynamicCardsView(this@DynamicCardsFragment)
                setLoadingState(presenter.currentUserType)
            }
            // Keeps as many off-screen rows as there are cards; with 12 cards, up to 12 views stay
            // cached, so scrolling back reuses them without rebinding from the pool.
            binding.recyclerView.setItemViewCacheSize(items.size)
        }
    }

    fun isPresenterAttached(): Boolean {
        // The property reference checks initialization without reading presenter, so this never
        // throws.
        return this::presenter.isInitialized
    }

    override fun onResume() {
        super.onResume()
        // clearDeeplinks is the only method in this class that assigns a job, so a non-null job
        // means a loop was started earlier and has since been cancelled by onPause; this starts a
        // fresh one.
        if (refreshJob != null) {
            clearDeeplinks()
        }

        // Reloads once after a cancelled purchase: only for students on a SCREEN_HOME tab under
        // the old store UI, and only while a valid canceled course id is recorded.
        if (presenter.dataManager.isNewStoreUI().isNoValue() &&
            presenter.isCurrentUserStudent() &&
            viewTag.startsWith("SCREEN_HOME") &&
            presenter.dataManager.purchaseCanceledCourseID.isValidInt()
        ) {
            // Reset before reloading so the next resume does not reload again.
            presenter.dataManager.purchaseCanceledCourseID = -1
            showLoadingCards()
        }

        if (needsRefresh) {
            // Cleared first so an exception below does not leave the refresh pending for the next
            // resume.
            needsRefresh = false
            // Tells the host activity, when it listens, that the deeplink flow ended.
            homeListener?.onDeeplinkDismissed()
            try {
                // With no refresh-flagged cards, the whole tab scrolls to the top and reloads;
                // otherwise only those cards are refetched at their recorded positions, leaving
                // the other rows as they are.
                if (errorCards.isEmpty()) {
                    binding.recyclerView.smoothScrollToPosition(0)
                    showLoadingCards()
                } else {
                    refreshStatCards()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The reference is kept so onResume can tell a loop existed and restart it.
        refreshJob?.cancel("Cancel onPause")
    }

    override fun onDestroyView() {
        // Cancels and forgets the loop, so a later onResume will not restart it; the presenter
        // then stops its polling, if it was injected.
        refreshDashboard()
        if (isPresenterAttached()) {
            presenter.pausePolling()
        }
        super.onDestroyView()
    }

    /**
     * Cancels the expiry loop and clears the reference; with no loop running it does nothing.
     */
    override fun refreshDashboard() {
        refreshJob?.cancel("Cancelled All")
        refreshJob = null
    }

    override fun onDeeplinkClicked(deeplink: DeeplinkModel) {
        // Navigation receives the presenter's current user type along with the deeplink.
        DeeplinkHelper.navigate(requireContext(), deeplink, presenter.currentUserType)
    }

    /**
     * Starts a new expiry loop, cancelling any previous one first so at most one of these loops is
     * referenced at a time. It ticks immediately and then every 5000 ms on an IO thread.
     */
    override fun clearDeeplinks() {
        refreshDashboard()
        refreshJob = launchRefreshLoop(CoroutineScope(Dispatchers.IO), 0L, 5000L) {
            // Locked on the same set that onTimeUpdated changes, so adds and removes never
            // interleave with the scan.
            synchronized(expiryTimestamps) {
                val iterator = expiryTimestamps.iterator()
                while (iterator.hasNext()) {
                    val now = System.currentTimeMillis()
                    val expiry = iterator.next()
                    // Only the first expired timestamp is handled per tick: it triggers a
                    // schedule-card redraw on the main thread and is removed, then the scan stops.
                    // Example: with {1000, 2000} and the clock at 2500, the first tick removes
                    // 1000 and the next tick, 5 s later, removes 2000.
                    if (now > expiry) {
                        startRefreshTimer()
                        iterator.remove()
                        break
                    }
                }
            }
        }
    }

    /**
     * Refetches the refresh-flagged cards into the row recorded in oldPosition, grouped by type:
     * stats-tile types use the stats fetch, and the listed common types use fetchCommonCard with
     * the source type resolved from the card's type name. Types outside both groups are skipped.
     */
    fun refreshStatCards() {
        if (!isPresenterAttached()) return
        errorCards.forEach {
            // getInstance maps the card's type name to a CardSource, and its value picks the
            // branch.
            when (AppConstants.CardSource.getInstance(it.type?.name).value) {
                AppConstants.CardSource.STATS_TILES_CARD.value,
                AppConstants.CardSource.STATS_TILES_CARD_V2.value,
                AppConstants.CardSource.STATS_TILES_HORIZONTAL.value -> {
                    presenter.fetchStatsTilesCard(it.query, it.oldPosition, it.cacheKey)
                }
                AppConstants.CardSource.CAROUSEL_CATEGORIES_CARD.value,
                AppConstants.CardSource.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value,
                AppConstants.CardSource.PURCHASE_COURSE_DESIGN_CARD_NEW.value,
                AppConstants.CardSource.CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT.value,
                AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_V2.value,
                AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2.value,
                AppConstants.CardSource.CAROUSEL_PURCHASE_CARD_V2.value,
                AppConstants.CardSource.BUY_NOW_PAYMENT_CARD.value,
                AppConstants.CardSource.CONTENT_LISTING.value,
                AppConstants.CardSource.MY_DOWNLOADS.value,
                -> {
                    presenter.fetchCommonCard(AppConstants.CardSource.getInstance(it.type?.name).type, it.query, it.oldPosition, it.cacheKey)
                }
            }
        }
    }

    override fun replaceDeeplink(deeplink: DeeplinkModel?, oldDeeplink: DeeplinkModel?) {
        // The resolved deeplink and the one it replaces go to the host; nothing happens without a
        // host listener.
        homeListener?.onDeeplinkResolved(deeplink, oldDeeplink)
    }

    /**
     * Case-insensitive match on type name among errorCards. A card with no type name matches a
     * null query, because Kotlin's String?.equals treats two nulls as equal.
     */
    fun hasCardOfType(type: String?): Boolean {
        errorCards.forEach {
            if (it.type?.name.equals(type, true).isTrue()) {
                return true
            }
        }
        return false
    }

    /**
     * Marks the card as failed and no longer loading, then posts a row update. newPosition falls
     * back to oldPosition when the presenter gives none. oldPosition must be a valid index into
     * dynamicCards, or the access throws IndexOutOfBoundsException.
     */
    override fun onFetchingFailed(oldPosition: Int, newPosition: Int?) {
        dynamicCards[oldPosition].apply {
            loading = false
            hasError = true
            this.newPosition = newPosition ?: oldPosition
            // Writes the same object back to its own slot; the list is unchanged, because the
            // changes above already apply to that object.
            dynamicCards[oldPosition] = this
        }
        notifyCardChanged(oldPosition)
    }

    /**
     * A card whose fetch came back empty is hidden like a failed one: neither shimmer nor content.
     */
    override fun showEmptyCardsForPosition(position: Int) {
        onFetchingFailed(position, null)
    }

    /**
     * Pattern shared by the show callbacks below: wrap the model in DynamicCardData, clear
     * loading, set newPosition and post a row update. newPosition defaults to position only when
     * null. onCardTypeUnsupported passes -1 for inline data, so a card at 5 parsed inline gets
     * newPosition -1, while a fetched one reported with null gets 5.
     */
    override fun showGamesCard(gameModel: GamesModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(gameModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Serves the three CAROUSEL_CARDS_WITH_TEXT variants dispatched in onCardTypeUnsupported.
     */
    override fun showTextCarouselCard(
        textCarouselModel: CarouselCardsWithTextModel,
        position: Int,
        newPosition: Int?
    ) {
        dynamicCards[position].apply {
            data = DynamicCardData(textCarouselModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * The parameter named data shadows the card's own field, hence this.data for the card.
     */
    override fun showActionCarousel(data: ActionCarouselModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            this.data = DynamicCardData(data)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showContinueCard(continueModel: ContinueLearningModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(continueModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Used for both IMAGE_CAROUSEL_TITLE_TAG and COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG cards.
     */
    override fun showFeaturedCarousel(model: CarouselFeaturedCardModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(model)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Receives both BANNER_CAROUSEL and CONTENT_CAROUSEL cards.
     */
    override fun showContentCarousel(carouselModel: ContentCarouselModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(carouselModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showPaymentCarousel(
        paymentCarouselCardModel: PaymentCarouselCardModel,
        position: Int,
        newPosition: Int?
    ) {
        dynamicCards[position].apply {
            data = DynamicCardData(paymentCarouselCardModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showListingCard(
        listingWithoutFilterModel: ListingWithoutFilterModel,
        position: Int,
        newPosition: Int?
    ) {
        dynamicCards[position].apply {
            data = DynamicCardData(listingWithoutFilterModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showFocusCard(focusContentModel: FocusContentModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(focusContentModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showEventsCarousel(carouselEventsModel: CarouselEventsModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(carouselEventsModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * The schedule data stored here is later changed in place by onScheduleCardClicked, which
     * finds the card by this model type.
     */
    override fun showScheduleCard(
        scheduleCardModel: DynamicMyScheduleCardDataModel,
        position: Int,
        newPosition: Int?
    ) {
        dynamicCards[position].apply {
            data = DynamicCardData(scheduleCardModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Shared by INFO_1 and INFO_2 cards.
     */
    override fun showInfoCard(infoTwoModel: InfoTwoModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(infoTwoModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showStaggeredCard(staggeredTextModel: StaggeredTextModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(staggeredTextModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Used for EMPTY_RESOURCE cards.
     */
    override fun showCardResponse(cardResponseModel: CardResponseModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(cardResponseModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showTextListCard(textListModel: TextListModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(textListModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showStatsCard(statsCardModel: StatsCardModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(statsCardModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Used for both WEB_VIEW and WEBVIEW_V2 cards.
     */
    override fun showWebViewCard(webViewModel: WebViewModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(webViewModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Fed by LIVE cards with LiveClassesModel; showLiveClassCard handles UPCOMING_LIVE_CLASSES
     * with LiveClassesModelNew.
     */
    override fun showLiveClassesCard(liveClassesModel: LiveClassesModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(liveClassesModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showInlineVideoCard(inlineVideoModel: InlineVideoModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(inlineVideoModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showEzCredCard(ezCredCardModel: EzCredCardModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(ezCredCardModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Shared by the input, options and star feedback types.
     */
    override fun showFeedbackCard(feedbackModel: FeedbackModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(feedbackModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showCourseFeedbackCard(courseFeedbackModel: CourseFeedbackModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(courseFeedbackModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showCourseListingCard(
        courseListingCardModel: CourseListingCardModel,
        position: Int,
        newPosition: Int?
    ) {
        dynamicCards[position].apply {
            data = DynamicCardData(courseListingCardModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Places a FixedModel inside the list as a row; the pinned header from the arguments is drawn
     * separately by bindFixedHeader.
     */
    override fun showFixedCard(fixedCardModel: FixedModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(fixedCardModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showOnboardingCard(onboardingModel: OnboardingModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(onboardingModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showNoCards() {
        // Reopens the deeplink gate closed by handleDeeplink; no rows change.
        allowDeeplink = true
    }

    override fun showNewFeaturedCard(carouselFeaturedCardModel: CarouselCardNew, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(carouselFeaturedCardModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showPurchaseCard(
        purchaseCardModel: PurchaseCourseDataModel,
        position: Int,
        newPosition: Int?
    ) {
        dynamicCards[position].apply {
            data = DynamicCardData(purchaseCardModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun hideEmptyState() {
        // Turns the pull-to-refresh spinner on.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideCards() {
        // Turns the pull-to-refresh spinner off.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Requests the full card list again; unlike fetchTabs it ignores cached data and does not set
     * the loaded flag. Without tabQuery or an injected presenter nothing happens.
     */
    override fun showLoadingCards() {
        val query = tabQuery
        if (query != null && isPresenterAttached()) {
            presenter.fetchCards(query)
            pendingCards = arrayListOf()
        }
    }

    override fun getDataManager(): DataManager? {
        // Returns null until the presenter is injected.
        if (!isPresenterAttached()) return null
        return presenter.dataManager
    }

    /**
     * Launches in the scope it is given; clearDeeplinks passes a new scope each time, so
     * cancelling the returned job is the only way to stop that loop. Cancellation takes effect at
     * a delay or at the isActive check.
     */
    fun launchRefreshLoop(scope: CoroutineScope, startDelay: Long, interval: Long, action: () -> Unit): Job = scope.launch {
        // Runs the action repeatedly until the job is cancelled
        delay(startDelay)
        while (isActive) {
            action()
            delay(interval)
        }
    }

    override fun openDeeplink(deeplink: DeeplinkModel?) {
        // Each call creates a new subject sheet for the deeplink and shows it in the child
        // fragment manager.
        subCategoriesSheet = SubjectBottomSheet(deeplink, vmFactory, this)
        subCategoriesSheet?.show(childFragmentManager, "SubCategoriesBottomSheet")
    }

    override fun openDeeplinkWithParams(deeplink: DeeplinkModel?, props: HashMap<*, *>?) {
        // The cast is unchecked because of generic erasure: a map whose keys are not String passes
        // here and fails only where a key is later read as String.
        @Suppress("UNCHECKED_CAST")
        categoriesSheet = CategoryBottomSheet(deeplink, vmFactory, this, props as HashMap<String, Any>?)
        categoriesSheet?.show(childFragmentManager, "CategoriesBottomSheet")
    }

    override fun handleDeeplink(deeplink: DeeplinkModel?, isShowCard: Boolean) {
        // Runs once until showNoCards reopens the gate. paramTwo must hold SubCategoryModel JSON:
        // a missing paramTwo returns before the gate closes, while malformed JSON throws from Gson
        // after it has closed.
        if (!isPresenterAttached() || !allowDeeplink) return
        val paramTwo = deeplink?.paramTwo ?: return
        // The gate closes before the bus post that follows, which carries this viewTag, so other
        // instances reload while this one skips the event in handleEvent.
        allowDeeplink = false
        (requireActivity().application as ValmeraApplication).eventBus.post(SourceScreenParams(viewTag))
        // The third argument inverts isShowCard: true sends NO and false sends YES.
        presenter.putCourseInCategories(
            deeplink,
            Gson().fromJson(paramTwo, SubCategoryModel::class.java),
            if (isShowCard) AppConstants.YesNo.NO.value else AppConstants.YesNo.YES.value
        )
        // The loader shown here is hidden again in showCommonCard.
        showLoader()
    }

    fun showLoader() {
        // The full-screen loader shows only when the data manager's newLoader flag is set.
        if (dataManager?.newLoader.isYes()) {
            binding.layoutCourse.lrLoading.visibility = View.VISIBLE
        }
    }

    override fun trackEvent(cardId: String?, cardName: String?) {
        // Logs a CARD_CLICK funnel event tagged with this screen's viewTag.
        presenter.trackHomeFunnelEvent(FunnelTrackingEvents.CARD_CLICK.eventId, cardId, cardName, viewTag, null)
    }

    /**
     * showShareCardOptions, showSharedCard and showShareCard store a ShareCardModel the same way;
     * in onCardTypeUnsupported they serve SHARE, the SHARE_APP_NEW variants and SIMPLE_CTA_HEADING
     * respectively.
     */
    override fun showShareCardOptions(shareCardModel: ShareCardModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(shareCardModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showSharedCard(shareCardModel: ShareCardModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(shareCardModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showShareCard(shareCardModel: ShareCardModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(shareCardModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showKycVideoCard(kycVideoModel: KycVideoModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(kycVideoModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Also hides the loader from showLoader, so the arrival of a common card ends the wait started
     * by handleDeeplink or onRefresh.
     */
    override fun showCommonCard(commonDataModel: DynamicCardCommonDataModel, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            data = DynamicCardData(commonDataModel)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
        binding.layoutCourse.lrLoading.visibility = View.GONE
    }

    /**
     * The parameter named data shadows the card field, so this.data is used for the card.
     */
    override fun showStatsTilesCard(data: StatsTilesData, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            this.data = DynamicCardData(data)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    override fun showLiveClassCard(data: LiveClassesModelNew, position: Int, newPosition: Int?) {
        dynamicCards[position].apply {
            this.data = DynamicCardData(data)
            loading = false
            this.newPosition = newPosition ?: position
            dynamicCards[position] = this
        }
        notifyCardChanged(position)
    }

    /**
     * Keeps the response on the application instance, then runs the integrity check with empty
     * strings in place of missing fields. The check is skipped when dataManager is null.
     */
    override fun onSafetyNetResult(response: SafetyNetResponse) {
        ValmeraApplication.getInstance().safetyNetResponse = response
        dataManager?.apply {
            SafetyNetHelper.checkDeviceIntegrity(this, response.apiKey ?: "", response.nonce ?: "", response.isPlayIntegrityOn, response.projectId ?: "")
        }
    }

    /**
     * Records or removes an expiry time for the polling loop, but only while that loop is active;
     * times reported with no running loop are dropped. Removal needs the exact same millisecond
     * value.
     */
    override fun onTimeUpdated(timeInMillis: Long, shouldAdd: Boolean) {
        if (refreshJob?.isActive == true) {
            synchronized(expiryTimestamps) {
                if (shouldAdd) {
                    expiryTimestamps.add(timeInMillis)
                } else {
                    expiryTimestamps.remove(timeInMillis)
                }
            }
        }
    }

    /**
     * Switches to the main dispatcher to redraw the schedule row, because the caller is the IO
     * loop. Each call uses a new scope, so these jobs are not tied to refreshJob.
     */
    fun startRefreshTimer(): Job = CoroutineScope(Dispatchers.Main).launch {
        notifyCardChanged(scheduleCardPosition)
    }

    /**
     * Follows the emblem deeplink when one exists, then sends an analytics click event; a failure
     * in the analytics call is logged instead of thrown. The view argument is unused.
     */
    private fun onRenewClick(fixedCardModel: FixedModel, view: View) {
        fixedCardModel.emblem?.deeplink?.let {
            DeeplinkHelper.navigate(requireContext(), it, null)
        }
        try {
            WebEngageCentrailzedEvents.triggerWebEngageEvent(
                "home_renew_now_click", hashMapOf(), requireContext()
            )
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * Fetches detail for one tapped schedule entry. The callback finds the first card holding
     * schedule data, stores the tapped index, puts the result into that entry's cardData and
     * redraws the card's row. Nothing happens without a query or when the list holds no schedule
     * card, and position must be a valid index into yourScheduleCards.
     */
    override fun onScheduleCardClicked(position: Int, cardModel: YourScheduleCardsDataModel?) {
        if (!isPresenterAttached()) return
        val cardQuery = cardModel?.cardQuery
        if (cardQuery.isNullOrEmpty()) return
        presenter.fetchYourScheduleCardData(cardQuery) {
            val dynamicCardModel: DynamicCardModel? = dynamicCards.firstOrNull { it.data?.data is DynamicMyScheduleCardDataModel }
            (dynamicCardModel?.data?.data as? DynamicMyScheduleCardDataModel)?.apply {
                this.index = position
                this.yourScheduleCards?.get(position)?.cardData = it
                notifyCardChanged(dynamicCards.indexOf(dynamicCardModel))
            }
        }
    }

    override fun onCardRemoved(position: Int) {
        // Posts a change notification, not a removal, for the given row.
        binding.recyclerView.post { notifyAdapterItem(position) }
    }

    fun notifyCardChanged(position: Int) {
        // View.post queues the update on the main thread, so callers on any thread can use it, and
        // the adapter is notified after the current call stack has returned.
        binding.recyclerView.post { notifyAdapterItemDelayed(position) }
    }

    private fun notifyAdapterItem(position: Int) {
        dynamicCardsAdapter.apply {
            notifyItemChanged(position)
        }
    }

    /**
     * Same body as notifyAdapterItem; the two differ only in their callers.
     */
    private fun notifyAdapterItemDelayed(position: Int) {
        dynamicCardsAdapter.apply {
            notifyItemChanged(position)
        }
    }

    /**
     * Resolves one card by its type. With inline renderedData from this load, the JSON is parsed
     * and passed straight to the matching show callback with newPosition -1; otherwise the
     * presenter fetches it with the card's query and cache key. Types not listed leave the card
     * untouched, and position must index dynamicCards.
     */
    override fun onCardTypeUnsupported(position: Int) {
        if (!isPresenterAttached()) return
        // Recorded so refreshStatCards can refetch into the same row later.
        dynamicCards[position].oldPosition = position
        dynamicCards[position].let {
            when (AppConstants.CardSource.getInstance(it.type?.name).value) {
                AppConstants.CardSource.LIVE.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showLiveClassesCard(Gson().fromJson(it.renderedData, LiveClassesModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchLiveCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.SHARE.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showShareCardOptions(Gson().fromJson(it.renderedData, ShareCardModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchShareCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.GAMES_LISTING.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showGamesCard(Gson().fromJson(it.renderedData, GamesModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchGamesListingCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.MYSCHEDULE_CARD.value -> {
                    // Remembered for startRefreshTimer, which redraws this row when an expiry
                    // passes.
                    this@DynamicCardsFragment.scheduleCardPosition = position
                    if (fromRenderedData && it.renderedData.isNotEmpty()) {
                        showScheduleCard(Gson().fromJson(it.renderedData, DynamicMyScheduleCardDataModel::class.java)!!, position, -1)
                    } else {
                        presenter.fetchMyScheduleCard(it.query, position, it.cacheKey)
                    }
                }
                AppConstants.CardSource.UPCOMING_LIVE_CLASSES.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showLiveClassCard(Gson().fromJson(it.renderedData, LiveClassesModelNew::class.java)!!, position, -1)
                } else {
                    presenter.fetchUpcomingLiveClassesCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.INFO_1.value,
                AppConstants.CardSource.INFO_2.value,
                -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showInfoCard(Gson().fromJson(it.renderedData, InfoTwoModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchInfoCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.FEEDBACK_INPUT.value,
                AppConstants.CardSource.FEEDBACK_OPTIONS.value,
                AppConstants.CardSource.FEEDBACK_STAR.value,
                -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showFeedbackCard(Gson().fromJson(it.renderedData, FeedbackModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchFeedbackCard(it.query, position, it.cacheKey)
                }
                // SIMPLE_CTA_HEADING cards reuse ShareCardModel.
                AppConstants.CardSource.SIMPLE_CTA_HEADING.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showShareCard(Gson().fromJson(it.renderedData, ShareCardModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchSimpleCtaHeadingCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.EZ_CREDIT.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showEzCredCard(Gson().fromJson(it.renderedData, EzCredCardModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchEzCreditCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.ONBOARDING_PROGESS.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showOnboardingCard(Gson().fromJson(it.renderedData, OnboardingModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchOnboardingProgressCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.FIXED.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showFixedCard(Gson().fromJson(it.renderedData, FixedModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchFixedCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.CONTINUE.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showContinueCard(Gson().fromJson(it.renderedData, ContinueLearningModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchContinueCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.CAROUSEL_EVENTS.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showEventsCarousel(Gson().fromJson(it.renderedData, CarouselEventsModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchCarouselEventsCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.STAGGERED_TEXT.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showStaggeredCard(Gson().fromJson(it.renderedData, StaggeredTextModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchStaggeredTextCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.TEXT_LIST.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showTextListCard(Gson().fromJson(it.renderedData, TextListModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchTextListCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.CAROUSEL_CARDS_WITH_TEXT_1.value,
                AppConstants.CardSource.CAROUSEL_CARDS_WITH_TEXT_2.value,
                AppConstants.CardSource.CAROUSEL_CARDS_WITH_TEXT_3.value,
                -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showTextCarouselCard(Gson().fromJson(it.renderedData, CarouselCardsWithTextModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchCarouselCardsWithText(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.JW_INLINE_LIST.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showInlineVideoCard(Gson().fromJson(it.renderedData, InlineVideoModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchJwInlineListCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.EMPTY_RESOURCE.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showCardResponse(Gson().fromJson(it.renderedData, CardResponseModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchEmptyResourceCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.PAYMENT_CAROUSEL_CARDS.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showPaymentCarousel(Gson().fromJson(it.renderedData, PaymentCarouselCardModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchPaymentCarouselCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.FEEDBACK_CONTENT_RATING.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showCourseFeedbackCard(Gson().fromJson(it.renderedData, CourseFeedbackModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchCourseFeedbackCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.COURSE_LISTING_FILTER_SORT_1.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showCourseListingCard(Gson().fromJson(it.renderedData, CourseListingCardModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchCourseListingFilterSortCard(it.query, position, it.cacheKey)
                }
                // Both carousel types share one model and one fetch.
                AppConstants.CardSource.BANNER_CAROUSEL.value,
                AppConstants.CardSource.CONTENT_CAROUSEL.value,
                -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showContentCarousel(Gson().fromJson(it.renderedData, ContentCarouselModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchBannerCarouselCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.LISTING_WITHOUT_FILTER_SORT.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showListingCard(Gson().fromJson(it.renderedData, ListingWithoutFilterModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchListingWithoutFilterSortCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.FOCUS_CONTENT.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showFocusCard(Gson().fromJson(it.renderedData, FocusContentModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchFocusContentCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.WEB_VIEW.value,
                AppConstants.CardSource.WEBVIEW_V2.value,
                -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showWebViewCard(Gson().fromJson(it.renderedData, WebViewModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchWebViewCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.ACTION_CAROUSEL.value, AppConstants.CardSource.ACTION_CAROUSEL_V2.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showActionCarousel(Gson().fromJson(it.renderedData, ActionCarouselModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchActionCarouselCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.STATS.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showStatsCard(Gson().fromJson(it.renderedData, StatsCardModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchStatsCard(it.query, position, it.cacheKey)
                }
                // Common-card types. A set refresh flag adds the card to errorCards, but only for
                // the first card of each type name; with two flagged CONTENT_LISTING cards, only
                // the first is refetched by refreshStatCards.
                AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_V2.value,
                AppConstants.CardSource.CAROUSEL_CATEGORIES_CARD.value,
                AppConstants.CardSource.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value,
                AppConstants.CardSource.BUY_NOW_PAYMENT_CARD.value,
                AppConstants.CardSource.MY_DOWNLOADS.value,
                AppConstants.CardSource.CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT.value,
                AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2.value,
                AppConstants.CardSource.CONTENT_LISTING.value,
                AppConstants.CardSource.PURCHASE_COURSE_DESIGN_CARD_NEW.value,
                AppConstants.CardSource.CAROUSEL_PURCHASE_CARD_V2.value,
                -> {
                    if (it.refreshFlag?.toInt().isYes()) {
                        if (!hasCardOfType(it.type?.name)) {
                            errorCards.add(dynamicCards[position])
                        }
                    }
                    if (fromRenderedData && it.renderedData.isNotEmpty()) {
                        showCommonCard(Gson().fromJson(it.renderedData, DynamicCardCommonDataModel::class.java)!!, position, -1)
                    } else {
                        // The CardSource type looked up from the name tells the presenter which
                        // common card to build.
                        presenter.fetchCommonCard(AppConstants.CardSource.getInstance(it.type?.name).type, it.query, position, it.cacheKey)
                    }
                }
                AppConstants.CardSource.IMAGE_CAROUSEL_TITLE_TAG.value,
                AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.value,
                -> {
                    if (fromRenderedData && it.renderedData.isNotEmpty()) {
                        showFeaturedCarousel(Gson().fromJson(it.renderedData, CarouselFeaturedCardModel::class.java)!!, position, -1)
                    } else {
                        presenter.fetchCourseImageCarouselDescriptionTagCard(it.query, position, it.cacheKey)
                    }
                }
                AppConstants.CardSource.LISTING_VIDEOS.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showKycVideoCard(Gson().fromJson(it.renderedData, KycVideoModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchListingVideosCard(it.query, position, it.cacheKey)
                }
                // Both SHARE_APP_NEW variants use showSharedCard.
                AppConstants.CardSource.SHARE_APP_NEW.value,
                AppConstants.CardSource.SHARE_APP_NEW_V2.value,
                -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showSharedCard(Gson().fromJson(it.renderedData, ShareCardModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchShareAppNewCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_NEW.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showNewFeaturedCard(Gson().fromJson(it.renderedData, CarouselCardNew::class.java)!!, position, -1)
                } else {
                    presenter.fetchCourseImageCarouselNewCard(it.query, position, it.cacheKey)
                }
                AppConstants.CardSource.STATS_TILES_CARD.value,
                AppConstants.CardSource.STATS_TILES_CARD_V2.value,
                AppConstants.CardSource.STATS_TILES_HORIZONTAL.value,
                -> {
                    if (fromRenderedData && it.renderedData.isNotEmpty()) {
                        showStatsTilesCard(Gson().fromJson(it.renderedData, StatsTilesData::class.java)!!, position, -1)
                    } else {
                        presenter.fetchStatsTilesCard(it.query, position, it.cacheKey)
                    }
                }
                AppConstants.CardSource.PURCHASE_COURSE_DESIGN_CARD.value -> if (fromRenderedData && it.renderedData.isNotEmpty()) {
                    showPurchaseCard(Gson().fromJson(it.renderedData, PurchaseCourseDataModel::class.java)!!, position, -1)
                } else {
                    presenter.fetchPurchaseCourseCard(it.query, position, it.cacheKey)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only delegates to the base class.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Posts this screen's tag so other instances reload, shows the loader, and reloads this tab
     * directly, because handleEvent ignores an event carrying its own tag.
     */
    override fun onRefresh() {
        (requireActivity().application as ValmeraApplication).eventBus.post(SourceScreenParams(viewTag))
        showLoader()
        showLoadingCards()
    }

    override fun onDestroy() {
        // setUp only clears the container so it can be reused when the view is recreated;
        // disposing here is final.
        if (!disposables.isDisposed) disposables.dispose()
        super.onDestroy()
    }

    /**
     * Shows the call-help sheet through the parent fragment manager, with this fragment as its
     * listener; skipped when no manager is available.
     */
    fun showCallHelp(callHelpData: CallHelpModel) {
        val bottomSheetFragment = CallHelpBottomSheet.newInstance(callHelpData)
        bottomSheetFragment.setCallHelpListener(this@DynamicCardsFragment)
        fragmentManager?.let { bottomSheetFragment.show(it, "WelleNiaFragment") }
    }

    /**
     * Fills the pinned footer from a FixedModel. The image is hidden when there is no URL, and the
     * emblem and background colors are set through ViewUtils with fixed hex defaults passed as
     * fallbacks.
     */
    private fun bindFixedHeader(fixedCardModel: FixedModel) {
        binding.apply {
            llFooter.visibility = View.VISIBLE
            tvHeadingText.text = fixedCardModel.heading
            tvEmblem.text = fixedCardModel.emblem?.text
            if (fixedCardModel.imageUrl.isNullOrEmpty()) {
                imgFooter.visibility = View.GONE
            } else {
                imgFooter.visibility = View.VISIBLE
                ViewUtils.loadImage(imgFooter, fixedCardModel.imageUrl, null)
            }
            ViewUtils.setTextColorFromHex(tvEmblem, fixedCardModel.emblem?.color, "#009AE0")
            ViewUtils.setBackgroundColorFromHex(fixedContent, fixedCardModel.bgColor, "#FFF8EC")
            // Tapping the emblem runs onRenewClick for this model.
            tvEmblem.setOnClickListener { onRenewClick(fixedCardModel, it) }
        }
    }

}
