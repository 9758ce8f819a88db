package co.valmera.app.ui.common.freeresources

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.freetest.TestFolderFragment
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import dayselector.SectionPagerAdapter

/**
 * The org's free resources, a tab each: the free tests (TestFolderFragment on the root folder,
 * which asks this screen to load it: ParentListener). Reached by the deeplink SCREEN_FREE_RESOURCES
 * (a name of this build's: no first-commit code opens it). The first commit holds only its injection
 * (ActivityInjector.injectFreeResourcesActivity) and the tests tab's contract.
 */
class FreeResourcesActivity : BaseActivity(), TestFolderFragment.ParentListener {

    private lateinit var pagerAdapter: SectionPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectFreeResourcesActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_resources)
        val pager = findViewById<ViewPager>(R.id.view_pager_free_resources)
        pagerAdapter = SectionPagerAdapter(supportFragmentManager)
        val tests = SectionPagerAdapter.findFragment(supportFragmentManager, pager.id, 0) as TestFolderFragment?
            ?: TestFolderFragment.newInstance("", true)
        pagerAdapter.addFragmentWithTitle(tests, getString(R.string.tests))
        pager.adapter = pagerAdapter
        findViewById<TabLayout>(R.id.tabs_free_resources).setupWithViewPager(pager)
    }

    /** The tests tab asks to load its list. */
    override fun onRefreshRequested() {
        pagerAdapter.fragments.filterIsInstance<TestFolderFragment>().forEach { it.refreshData() }
    }
}
