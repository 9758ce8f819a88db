/*
 * The parent home screen injects itself, inflates its layout, and hands the drawer header and
 * toolbar to DrawerBaseActivity. It then lets that base class build the bottom navigation tabs on
 * the view pager, with the view model supplied lazily.
 */
package co.valmera.app.ui.parent.home

import android.content.Intent
import android.os.Bundle
import app.injection.test.TimetableFragment
import androidx.lifecycle.ViewModelProvider
import app.drawer.DrawerBaseActivity
import app.home.HomeViewModel
import app.ui.binding.DrawerHeaderBinding
import app.ui.binding.HomeBinding
import co.valmera.app.R
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity

/**
 * The parent's home screen: the drawer (DrawerBaseActivity) and the home tabs the start
 * fetched for the signed-in user. The back key does not leave it.
 */
class ParentHomeActivity : DrawerBaseActivity(), TimetableFragment.OnFragmentInteractionListener {

    private lateinit var homeBinding: HomeBinding

    /**
     * The view model is built lazily, on first use, which is after injection has set vmFactory.
     */
    override val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this, vmFactory)[HomeViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectParentHomeActivity(this)
        super.onCreate(savedInstanceState)
        homeBinding = HomeBinding.inflate(layoutInflater)
        setContentView(homeBinding.root)
        // The header is inflated without attaching so that it can be added to the drawer view
        // explicitly. It is then bound, so the base class can fill it.
        val header = layoutInflater.inflate(R.layout.drawer_header, homeBinding.commonDrawer.root, false)
        homeBinding.commonDrawer.root.addView(header)
        setBinding(DrawerHeaderBinding.bind(header))
        initViews(homeBinding.drawerLayout, homeBinding.toolbar)
        homeBinding.notificationPanelImage.setOnClickListener {
            startActivity(Intent(this, NotificationPanelActivity::class.java))
        }
        // The tabs are set up last, after the drawer and toolbar are initialised.
        setupHomeTabs(homeBinding.bottomNavigation, homeBinding.viewPager)
    }
}
