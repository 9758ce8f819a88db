/*
 * Shows the video store as a tab strip over a pager, with one course list page per tab, a search
 * box that filters the visible page, and help video buttons shown only to tutors. The view is
 * inflated and the injected presenter attached in onCreateView, so the presenter exists by the
 * time onViewCreated runs. Tabs arrive through showTabList, either after onRetry asks the
 * presenter to fetch them or when the fragment is created with TO_PERFORM_API_WORK. Failures come
 * back through showError. The empty state, error state and tab content are switched by visibility
 * so that only one of them shows at a time.
 */
package data

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.R.id as ViewIds
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import co.valmera.app.R
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.videostore.storetabs.TabModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import app.videostore.adapter.CourseListFragment
import app.ui.binding.VideoStoreBinding
import dayselector.SectionPagerAdapter
import javax.inject.Inject

class StoreTabsFragment : BaseFragment(), StoreTabsView {

    /**
     * Rebuilt on every setupTabs call and read by searchTabs and the page listener to find the
     * fragment for a pager position; stays null until the first tab list arrives.
     */
    private var pagerAdapter: SectionPagerAdapter? = null

    /**
     * Tab category from the PARAM_TAB_ID argument; setupTabs moves the pager to the first tab
     * whose tabCategory equals it.
     */
    private var selectedTabId: String? = null

    /**
     * Kept so the next setupTabs can remove the old listener before adding a new one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    @Inject
    lateinit var presenter: StoreTabsPresenter

    private var searchLayout: LinearLayout? = null

    private lateinit var binding: VideoStoreBinding

    /**
     * Filled from presenter.helpVideo by type. If several entries share a type, the last one in
     * the list wins.
     */
    private var centerVideo: HelpVideoData? = null

    private var bottomVideo: HelpVideoData? = null

    /** Set from the TO_PERFORM_API_WORK argument: the tabs load as soon as the view exists. */
    private var toPerformApiWork = false


    /**
     * Must run before any presenter call: injection sets the lateinit presenter, and
     * onAttach(this) gives it this fragment as its view.
     */
    private fun setupViews(view: View) {
        getActivityInjector()?.injectStoreTabsFragment(this)
        presenter.onAttach(this)
        setRootView(view as ViewGroup)
    }

    /**
     * Does nothing when the presenter has no help video list. Each button is shown only when its
     * video exists and the current user is a tutor; otherwise it is hidden.
     */
    private fun setupHelpVideoButtons() {
        presenter.helpVideo?.let { list ->
            list.forEach {
                if (it != null && it.type == AppConstants.HelpVideoPosition.STORE_BOTTOM.value)
                    bottomVideo = it
                if (it?.type == AppConstants.HelpVideoPosition.STORE_CENTER.value)
                    centerVideo = it

            }
            if (bottomVideo != null && presenter.isCurrentUserTutor()) {
                binding.helpVideosLayout.root.visibility = View.VISIBLE
                binding.helpVideosLayout.buttonText.text = bottomVideo?.buttonText
            } else {
                binding.helpVideosLayout.root.visibility = View.GONE
            }
            if (centerVideo != null && presenter.isCurrentUserTutor()) {
                binding.helpVideosCenterLayout.root.visibility = View.VISIBLE
                binding.helpVideosCenterLayout.buttonText.text = centerVideo?.buttonText
            } else {
                binding.helpVideosCenterLayout.root.visibility = View.GONE
            }
            // Click listeners are set even on hidden buttons. The handlers do nothing while their
            // video is null.
            binding.helpVideosCenterLayout.root.setOnClickListener {
                onCenterVideoClick(it)
            }
            binding.helpVideosLayout.root.setOnClickListener {
                onBottomVideoClick(it)
            }

        }
    }

    private fun onCenterVideoClick(view: View) {
        centerVideo?.let { video ->
            activity?.let {
                DeeplinkNavigator.openHelpVideo(it, video)
            }
        }
    }

    private fun onBottomVideoClick(view: View) {
        bottomVideo?.let { video ->
            activity?.let {
                DeeplinkNavigator.openHelpVideo(it, video)
            }
        }
    }

    /**
     * Called from setupTabs, so the listeners are set again each time the tabs are rebuilt.
     */
    private fun setupSearch() {
        (binding.searchView.findViewById<View>(ViewIds.search_plate) as View)
            .setBackgroundColor(resources.getColor(R.color.white))
        // Opening the search view hides the tvSearch label, and closing it shows the label again.
        binding.searchView.setOnSearchClickListener(this::onSearchClick)
        binding.searchView.setOnCloseListener(this::onSearchClose)
        val searchQueryChangedListener = object : SearchView.OnQueryTextListener {

            // Returning false leaves the submit to SearchView's default handling, since filtering
            // already happens on every text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // An empty query only triggers a search while the search view is laid out
                if (TextUtils.isEmpty(newText)) {
                    // A zero width means the search view is not laid out, for example while
                    // collapsed. An empty query there is ignored instead of resetting the current
                    // page's filter.
                    if (binding.searchView.width > 0) {
                        searchTabs(newText)
                    }
                } else {
                    searchTabs(newText)
                }
                return true
            }

        }
        binding.searchView.setOnQueryTextListener(searchQueryChangedListener)

    }

    private fun onSearchClick(view: View) {
        binding.tvSearch.visibility = View.GONE
    }

    /**
     * Returning false lets SearchView run its default close behaviour of clearing and iconifying.
     */
    private fun onSearchClose(): Boolean {
        binding.tvSearch.visibility = View.VISIBLE
        return false
    }

    private fun onSearchLayoutClick(view: View) {
        expandSearch()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    /**
     * A null list and an empty list are treated the same and show the no-content layout. One or
     * more tabs hide both the empty and the error layouts and build the pager.
     */
    override fun showTabList(tabList: ArrayList<TabModel>?) {
        if (tabList != null && tabList.size >= 1) {
            binding.noContentLayout.visibility = View.GONE
            binding.noInternetLayout.lrNoConnection.visibility = View.GONE
            binding.tabLayout.visibility = View.VISIBLE
            binding.videoPager.visibility = View.VISIBLE
            setupTabs(tabList)
        } else {
            binding.noContentLayout.visibility = View.VISIBLE
            binding.noInternetLayout.lrNoConnection.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            binding.videoPager.visibility = View.GONE
        }
    }

    /**
     * The presenter is injected only in onCreateView, so a retry before then does nothing. The
     * page is marked as loaded when the request starts, not when it succeeds.
     */
    override fun onRetry() {
        if (::presenter.isInitialized) {
            presenter.fetchTabs()
            setDataLoaded(true)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here, before the view exists, so onViewCreated can decide whether to fetch at once.
        toPerformApiWork = arguments?.getBoolean("TO_PERFORM_API_WORK", false) ?: false
    }

    /**
     * Relies on binding and presenter, both set in onCreateView. The fetch runs only once per
     * loaded state, because onRetry sets the loaded flag.
     */
    override fun onViewCreated(view: View?) {
        searchLayout = view?.findViewById(R.id.layout_search)
        searchLayout?.setOnClickListener(this::onSearchLayoutClick)
        setupHelpVideoButtons()
        if (presenter.isCurrentUserTutor()) {
            binding.tvSubTitle.visibility = View.VISIBLE
        } else {
            binding.tvSubTitle.visibility = View.GONE
        }
        if (toPerformApiWork && !isDataLoaded()) {
            onRetry()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoStoreBinding.inflate(inflater, container, false)
        setupViews(binding.root)
        return binding.root
    }

    /**
     * Shows the no-connection layout with the message and hides every other state, including the
     * tabs.
     */
    override fun showError(message: String?) {
        binding.noInternetLayout.lrNoConnection.visibility = View.VISIBLE
        binding.noInternetLayout.tvNoConnectionMsg.text = message
        binding.noContentLayout.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
        binding.videoPager.visibility = View.GONE
    }

    /**
     * Used when the search layout is tapped. It only acts when the view is collapsed, so repeated
     * taps don't reset an open search.
     */
    fun expandSearch() {
        if (binding.searchView.isIconified) {
            binding.tvSearch.visibility = android.view.View.GONE
            binding.searchView.isIconified = false
        }
    }

    /**
     * Filters only the page currently shown, and only when it is a CourseListFragment. Any
     * exception is logged instead of thrown.
     */
    fun searchTabs(query: String) {
        try {
            val position = binding.videoPager.currentItem
            pagerAdapter?.getItem(position)?.let { fragment ->
                if (fragment is CourseListFragment) {
                    fragment.search(query)
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

    }

    fun setupTabs(tabs: ArrayList<TabModel>?) {
        pagerAdapter = SectionPagerAdapter(childFragmentManager)
        // Read on each call, so a rebuilt tab list returns to the tab requested at creation.
        selectedTabId = arguments?.getString("PARAM_TAB_ID")
        tabs?.forEachIndexed { index, it ->
            // Reuse a fragment the fragment manager has already restored for this tab
            var fragment = SectionPagerAdapter.findFragment(
                childFragmentManager,
                binding.videoPager.id,
                index
            ) as CourseListFragment?
            if (fragment == null) {
                // Each tab without a restored fragment gets a fresh CourseListFragment built from
                // its TabModel.
                fragment = CourseListFragment.newInstance(it)
            }
            pagerAdapter!!.addFragmentWithTitle(fragment, it.tabName)
        }
        binding.videoPager.adapter = pagerAdapter
        // Every page is kept alive: with 5 tabs the limit is 5, so no page is destroyed while
        // scrolling and each keeps its loaded list and search state.
        binding.videoPager.offscreenPageLimit = pagerAdapter!!.count
        binding.tabLayout.setupWithViewPager(binding.videoPager)
        pageChangeListener?.let { binding.videoPager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Pages load lazily. Selecting a tab starts that page's fetch only if it hasn't loaded
            // yet.
            override fun onPageSelected(position: Int) {
                pagerAdapter?.getItem(position)?.let { frag ->
                    if (frag is CourseListFragment) {
                        if (!frag.isDataLoaded()) {
                            frag.onRetry()
                        }
                    }
                }
            }

        }
        binding.videoPager.addOnPageChangeListener(pageChangeListener!!)
        setupSearch()
        // The whole list is scanned. With tabs whose categories are x, y and z and a PARAM_TAB_ID
        // of z, the pager moves to item 2. With no match, it stays on its current item.
        tabs?.forEachIndexed { index, s ->
            if (s.tabCategory.equals(selectedTabId)) {
                binding.videoPager.currentItem = index
            }
        }
    }

    companion object {

        const val TAB_LIMIT = 8

        /**
         * Opens the store with a preselected tab. It doesn't set TO_PERFORM_API_WORK, so tabs load
         * only when onRetry is called.
         */
        fun newInstance(tabCategoryId: String): StoreTabsFragment {
            val args = Bundle()

            args.putString("PARAM_TAB_ID", tabCategoryId)
            val frag = StoreTabsFragment()
            frag.arguments = args

            return frag
        }

        /**
         * The flag decides whether onViewCreated fetches the tabs right away.
         */
        fun newInstanceWithApiWork(checkConstantTextSetStatus: Boolean): StoreTabsFragment {
            val args = Bundle()
            val frag = StoreTabsFragment()
            args.putBoolean("TO_PERFORM_API_WORK", checkConstantTextSetStatus)
            frag.arguments = args
            return frag
        }
    }

}
