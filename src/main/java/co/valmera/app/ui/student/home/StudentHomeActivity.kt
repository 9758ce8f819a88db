package co.valmera.app.ui.student.home

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import app.drawer.DrawerBaseActivity
import app.injection.batch.StoreFragment
import app.injection.test.TimetableFragment
import app.home.HomeViewModel
import app.ui.binding.DrawerHeaderBinding
import app.ui.binding.HomeBinding
import batches.BatchListFragment
import co.valmera.app.R
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity

/**
 * The student (and guest)'s home screen: the drawer (DrawerBaseActivity) and the home tabs the start
 * fetched for the signed-in user. The back key does not leave it.
 */
class StudentHomeActivity : DrawerBaseActivity(), BatchListFragment.BatchListListener, TimetableFragment.OnFragmentInteractionListener {

    private lateinit var homeBinding: HomeBinding

    override val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this, vmFactory)[HomeViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectStudentHomeActivity(this)
        super.onCreate(savedInstanceState)
        homeBinding = HomeBinding.inflate(layoutInflater)
        setContentView(homeBinding.root)
        val header = layoutInflater.inflate(R.layout.drawer_header, homeBinding.commonDrawer.root, false)
        homeBinding.commonDrawer.root.addView(header)
        setBinding(DrawerHeaderBinding.bind(header))
        initViews(homeBinding.drawerLayout, homeBinding.toolbar)
        homeBinding.notificationPanelImage.setOnClickListener {
            startActivity(Intent(this, NotificationPanelActivity::class.java))
        }
        setupHomeTabs(homeBinding.bottomNavigation, homeBinding.viewPager)
    }

    /**
     * The student's store tab is the store (its tabs fetched with the tab's query); the batches
     * tab is the student's batch list.
     */
    override fun createTabFragment(tab: BottomTabsResponse.BottomTab): Fragment? = when (tab.type) {
        "STORE" -> StoreFragment.newInstanceWithRefresh(tab.query, true)
        "BATCHES" -> BatchListFragment.newInstanceWithWork(null, null, true)
        "TESTS" -> app.student.tests.BatchTestsFragment.newInstance()
        else -> super.createTabFragment(tab)
    }
}
