/*
 * Hosts the store screen as a ViewPager of tabs, each a DynamicCardsFragment. Tabs come from the
 * data manager's cache when present, or else from the presenter using the TAB_QUERY argument.
 * showItems and showError are overrides that render a tab list or an error state. The presenter is
 * attached in setupLayout and onResume and detached in onPause. StoreTabChangeListener loads a
 * tab's data the first time it is selected. The shared selectedTabId, taken from PARAM_TAB_ID,
 * picks the tab shown first.
 */
package app.injection.batch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.common.toVisibleOrGone
import app.wellenia.DynamicCardsFragment
import app.ui.binding.DynamicStoreBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity
import co.valmera.app.utils.AppConstants
import dayselector.SectionPagerAdapter
import io.reactivex.disposables.CompositeDisposable
import schedulers.AppSchedulerProvider
import java.util.Locale
import javax.inject.Inject

class StoreFragment : BaseFragment(), ClassListView {

    companion object {
        /**
         * Held in the companion, so it is shared by every StoreFragment and overwritten by each
         * showItems call.
         */
        var selectedTabId: String? = null

        fun newInstance(tabQuery: String?, paramTabId: String?, isTORefresh: Boolean): StoreFragment {
            val fragment = StoreFragment()
            val bundle = Bundle()
            bundle.putString("TAB_QUERY", tabQuery)
            bundle.putString("PARAM_TAB_ID", paramTabId)
            bundle.putBoolean("TO_REFRESH", isTORefresh)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Puts no PARAM_TAB_ID, so showItems sets selectedTabId to null and the pager stays on the
         * first tab.
         */
        fun newInstanceWithRefresh(tabQuery: String?, isTORefresh: Boolean): StoreFragment {
            val fragment = StoreFragment()
            val bundle = Bundle()
            bundle.putString("TAB_QUERY", tabQuery)
            bundle.putBoolean("TO_REFRESH", isTORefresh)
            fragment.arguments = bundle
            return fragment
        }

    }

    @Inject
    lateinit var presenter: StoreTabsPresenter
    lateinit var binding: DynamicStoreBinding
    private var tabChangeListener: StoreTabChangeListener? = null

    class StoreTabChangeListener(private val adapter: SectionPagerAdapter, private val storeFragment: StoreFragment) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}

        /**
         * Loads a page's data only when it is first selected and has not loaded yet, so unvisited
         * tabs make no request.
         */
        override fun onPageSelected(position: Int) {
            val currentFragment = adapter.getItem(position)
            if (currentFragment is BaseFragment) {
                if (currentFragment.isDataLoaded() == false) {
                    currentFragment.fetchTabs()
                }
            }

            // The title match is exact and case-sensitive; only "Content Market" sends the event.
            when (adapter.getPageTitle(position)) {
                "Content Market" -> {
                    val eventAttributes = HashMap<String, Any>()
                    eventAttributes["screen_name"] = "store"
                    WebEngageCentrailzedEvents.triggerWebEngageEvent("content_market_click", eventAttributes, storeFragment.requireContext())
                }
            }
        }

    }


    private fun setupLayout(view: View) {
        getActivityInjector()?.injectBaseFragment(this)
        // Each call builds the presenter with a new CompositeDisposable, so a recreated view gets
        // fresh subscriptions.
        ClassPresenterInjector.injectPresenter(this, ClassPresenterFactory.newInstance(ValmeraApplication.getInstance().dataManager, AppSchedulerProvider(), CompositeDisposable()))
        // The presenter is detached in onPause and attached again in onResume.
        presenter.attachView(this)
        setRootView(view as ViewGroup)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DynamicStoreBinding.inflate(inflater, parent, false)
        setupLayout(binding.root)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Back from away (detached in onPause), a store with no pages shows the tabs kept, or with
        // nothing to show and no request of its own on its way (a refusal answered meanwhile was
        // dropped) asks again.
        val wasAway = !presenter.isViewAttached
        presenter.attachView(this)
        // showItems returns Unit, so the run branch executes only when the cache is null. Once an
        // adapter is set, nothing reloads and the current pages and position stay.
        if (binding.viewPager.adapter == null) presenter.getDataManager().getCachedStoreCardsData()?.let { showItems(it) }
            ?: run { if (wasAway && !presenter.asking && binding.layoutError.root.visibility != View.VISIBLE) fetchTabs() }
    }

    override fun onPause() {
        // Detaching before super.onPause means later presenter results find no attached view.
        presenter.detachView()
        super.onPause()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val eventAttributes = HashMap<String, Any>()
        eventAttributes["screen_name"] = "store"
        WebEngageCentrailzedEvents.triggerWebEngageEvent("store_screen_backpress", eventAttributes, requireContext())
    }

    override fun fetchTabs() {
        if (presenter.getDataManager().getCachedStoreCardsData() != null) {
            // On the cached path the progress shown here is hidden again at once, because
            // showItems begins with showProgress(false).
            showProgress(true)
            showItems(presenter.getDataManager().getCachedStoreCardsData())
        } else {
            // With no TAB_QUERY argument, nothing is requested and no progress is shown. Otherwise
            // progress stays until showItems or showError.
            arguments?.getString("TAB_QUERY")?.let {
                presenter.fetchStoreTabs(it)
                showProgress(true)
            }
        }
    }


    override fun onViewCreated(view: View) {
        if (isFragmentVisible || isParentVisible())
            if (!isDataLoaded()) {
                fetchTabs()
            }

        val isToRefresh = arguments?.getBoolean("TO_REFRESH", false) ?: false
        // TO_REFRESH calls fetchTabs regardless of visibility or loaded state, even when the call
        // above already ran.
        if (isToRefresh) {
            fetchTabs()
        }


    }

    override fun showError(tabQuery: Bundle?, tabTitle: String?, serverStatus: String?) {
        showProgress(false)
        var title: String = getString(R.string.something_went_wrong_exclamation)
        var desc: String = getString(R.string.sorry_this_page_cannot_be_loaded_properly)
        var image: Int = R.drawable.ic_no_connection


            // Lost connectivity takes precedence over any server status. With a network and a
            // status matching neither value, the generic text set above stays.
            if (!isNetworkConnected()) {
            title = getString(R.string.connection_problem)
            desc = getString(R.string.looks_like_your_internet_connection_is_down)
            image = R.drawable.ic_connection_error
        } else if (serverStatus == AppConstants.ServerStatus.UPDATE_MODE.value) {
            title = getString(R.string.update_mode_on)
            desc = getString(R.string.we_are_currently_working_to_make_your_app_bigger_and_better)
            image = R.drawable.ic_update_mode
        } else if (serverStatus == AppConstants.ServerStatus.INTERRUPTION.value) {
            title = getString(R.string.pardon_the_interruption)
            desc = getString(R.string.your_app_is_under_repair_rest_assured_our_team_is_working)
            image = R.drawable.ic_pardon_interruption
        }

        // The offline downloads button's visibility follows presenter.isCurrentUserStudent().
        binding.layoutError.btnOffline.visibility = toVisibleOrGone(presenter.isCurrentUserStudent())

        binding.layoutError.root.visibility = View.VISIBLE
        binding.layoutError.ivErrorState.setImageResource(image)
        binding.layoutError.tvTitle.text = title
        binding.layoutError.tvDescription.text = desc
        // Listeners are replaced on each error. Retry hides only errorState, so layoutError.root
        // stays VISIBLE and onResume skips its own fetch. The same tabQuery and tabTitle are sent
        // back to the presenter.
        binding.layoutError.btnRetry.setOnClickListener {
            binding.layoutError.errorState.visibility = View.GONE
            presenter.doRetry(tabQuery, tabTitle)
        }
        binding.layoutError.btnOffline.setOnClickListener {
            startActivity(Intent(requireContext(), OfflineDownloadActivity::class.java))
        }
    }

    /**
     * A null list only hides the progress and leaves the current pages as they are.
     */
    override fun showItems(items: ArrayList<DynamicStoreTabsModel>?) {
        showProgress(false)
        items?.let {
            // Old child fragments are removed before the adapter is rebuilt, so a reload does not
            // stack pages. They are gone at once (commitNow), so the new adapter adds its own pages
            // rather than finding the removed ones by their tags.
            for (fragment in childFragmentManager.fragments) {
                childFragmentManager.beginTransaction().remove(fragment).commitNow()
            }
            val adapter = SectionPagerAdapter(childFragmentManager)
            selectedTabId = arguments?.getString("PARAM_TAB_ID")
            // The tab strip is hidden when there is at most one tab, e.g. two tabs show it, one
            // does not.
            binding.tabs.visibility = if (it.size > 1) View.VISIBLE else View.GONE
            for (item in it) {
                val fragment = SectionPagerAdapter.findFragment(childFragmentManager, binding.viewPager.id, adapter.indexOfTitle(item.name?.lowercase(Locale.getDefault())))
                var dynamicCardFragment = if (fragment is DynamicCardsFragment) fragment else null
                // Without an existing DynamicCardsFragment, a new one is made from the tab's query
                // and category id, with showSearch mapped to 1 or 0.
                if (dynamicCardFragment == null) {
                    dynamicCardFragment = DynamicCardsFragment.newInstanceWithSearch(item.query, null, if (item.showSearch) 1 else 0, item.tabCategoryId, false, "SCREEN_STORE")
                }
                adapter.addFragmentWithTitle(dynamicCardFragment, item.name)
            }
            binding.viewPager.adapter = adapter
            // Setting the limit to the tab count keeps every page alive; with 4 tabs the limit is
            // 4, so switching never destroys a loaded page.
            binding.viewPager.offscreenPageLimit = it.size
            binding.tabs.setupWithViewPager(binding.viewPager)
            // The previous listener is removed so a reload leaves exactly one listener, tied to
            // the current adapter.
            tabChangeListener?.let { old -> binding.viewPager.removeOnPageChangeListener(old) }
            tabChangeListener = StoreTabChangeListener(adapter, this).also { listener -> binding.viewPager.addOnPageChangeListener(listener) }

            // ViewPager does not call onPageSelected for the initial page when an adapter is set,
            // so page 0 is loaded here explicitly.
            if (adapter.count > 0) {
                (adapter.getItem(0) as? BaseFragment)?.let { frag ->
                    if (frag.isDataLoaded() == false) {
                        frag.fetchTabs()
                    }
                }
            }


            // Every tab whose tabCategoryId matches sets the current item, so the last match wins.
            // Moving to a non-zero index fires onPageSelected, which loads that page.
            it.forEachIndexed { index, dynamicStoreTabsModel ->
                if (selectedTabId != null && dynamicStoreTabsModel.tabCategoryId.equals(selectedTabId)) {
                    binding.viewPager.currentItem = index
                }
            }

        }
    }

}
