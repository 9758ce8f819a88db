/*
 * Sets up the tutor home screen. It inflates HomeBinding, adds a drawer header to the common
 * drawer and hands its binding to DrawerBaseActivity, then starts the drawer and toolbar. It links
 * the notification icon to the notification panel and builds the bottom tabs on the view pager.
 * createTabFragment maps a tab's type to its fragment. The view model comes from vmFactory,
 * created lazily on first access.
 */
package co.valmera.app.ui.tutor.home

import android.content.Intent
import android.os.Bundle
import app.injection.test.TimetableFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.batches.BatchListFragment
import app.drawer.DrawerBaseActivity
import app.home.HomeViewModel
import app.ui.binding.DrawerHeaderBinding
import app.ui.binding.HomeBinding
import co.valmera.app.R
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.ui.tutor.grow.common.GrowFragment
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment
import co.valmera.app.ui.tutor.home.dashboard.DashboardFragment
import co.valmera.app.ui.tutor.upgradepro.UpgradeProFragment
import data.StoreTabsFragment
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity

/**
 * The tutor's home screen: the drawer (DrawerBaseActivity) and the home tabs the start
 * fetched for the signed-in user. The back key does not leave it.
 */
class HomeActivity : DrawerBaseActivity(), BatchListFragment.OnFragmentInteractionListener, TimetableFragment.OnFragmentInteractionListener {

    private lateinit var homeBinding: HomeBinding

    /**
     * Being lazy, the view model is created on first use, after injection in onCreate has run.
     */
    override val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this, vmFactory)[HomeViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectHomeActivity(this)
        super.onCreate(savedInstanceState)
        homeBinding = HomeBinding.inflate(layoutInflater)
        setContentView(homeBinding.root)
        // The header is inflated against the drawer root without attaching, so it gets the root's
        // layout params, and is then added explicitly.
        val header = layoutInflater.inflate(R.layout.drawer_header, homeBinding.commonDrawer.root, false)
        homeBinding.commonDrawer.root.addView(header)
        // The header binding is given to the base before initViews and setupHomeTabs run.
        setBinding(DrawerHeaderBinding.bind(header))
        initViews(homeBinding.drawerLayout, homeBinding.toolbar)
        homeBinding.notificationPanelImage.setOnClickListener {
            startActivity(Intent(this, NotificationPanelActivity::class.java))
        }
        setupHomeTabs(homeBinding.bottomNavigation, homeBinding.viewPager)
    }

    /**
     * Types must match these strings exactly; any other type, including one in different case,
     * falls back to the base's choice, which may be null.
     */
    override fun createTabFragment(tab: BottomTabsResponse.BottomTab): Fragment? = when (tab.type) {
        "DASHBOARD" -> DashboardFragment()
        "BATCHES" -> BatchListFragment.newInstanceWithApiWork(null, null, true)
        "CHATS" -> ChatsListFragment()
        "STORE" -> StoreTabsFragment.newInstanceWithApiWork(true)
        "GROW" -> GrowFragment()
        "UPGRADE_PRO" -> UpgradeProFragment()
        else -> super.createTabFragment(tab)
    }
}
