package co.valmera.app.ui.common.freeresources

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.freetest.TestFolderFragment
import app.studymaterial.StudyMaterialFragment
import batch.resources.ResourcesFragment
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import dayselector.SectionPagerAdapter

/**
 * The org's free resources, a tab each: the free tests (TestFolderFragment on the root folder,
 * which asks this screen to load it: ParentListener), the free videos (ResourcesFragment with no
 * batch, its ResourcesHost: it loads once its view is set up) and the free study material
 * (StudyMaterialFragment with no batch, its Listener: it loads once it is ready). Reached by the
 * deeplink SCREEN_FREE_RESOURCES (a name of this build's: no first-commit code opens it). The first
 * commit holds only its injection (ActivityInjector.injectFreeResourcesActivity) and the tabs'
 * contracts.
 */
class FreeResourcesActivity : BaseActivity(), TestFolderFragment.ParentListener,
    ResourcesFragment.ResourcesHost, StudyMaterialFragment.Listener {

    private lateinit var pagerAdapter: SectionPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectFreeResourcesActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_resources)
        val pager = findViewById<ViewPager>(R.id.view_pager_free_resources)
        pagerAdapter = SectionPagerAdapter(supportFragmentManager)
        val tests = SectionPagerAdapter.findFragment(supportFragmentManager, pager.id, 0) as TestFolderFragment?
            ?: TestFolderFragment.newInstance("", true)
        val videos = SectionPagerAdapter.findFragment(supportFragmentManager, pager.id, 1) as ResourcesFragment?
            ?: ResourcesFragment.newInstance(null, null, true, 0)
        val studyMaterial = SectionPagerAdapter.findFragment(supportFragmentManager, pager.id, 2) as StudyMaterialFragment?
            ?: StudyMaterialFragment.newInstance(null, null, true, 0)
        pagerAdapter.addFragmentWithTitle(tests, getString(R.string.tests))
        pagerAdapter.addFragmentWithTitle(videos, getString(R.string.videos))
        pagerAdapter.addFragmentWithTitle(studyMaterial, getString(R.string.study_material))
        pager.adapter = pagerAdapter
        findViewById<TabLayout>(R.id.tabs_free_resources).setupWithViewPager(pager)
    }

    /** The tests tab asks to load its list. */
    override fun onRefreshRequested() {
        pagerAdapter.fragments.filterIsInstance<TestFolderFragment>().forEach { it.refreshData() }
    }

    private fun isAttached(): Boolean = !isFinishing && !isDestroyed

    override fun onResourcesViewCreated() {
        pagerAdapter.fragments.filterIsInstance<ResourcesFragment>().forEach { it.fetchResources() }
    }

    override fun onFilterApplied(isFilterApplied: Boolean) {}

    override fun isActionAllowed(): Boolean = isAttached()

    override fun onTagFilterChanged(hasTagFilter: Boolean) {}

    override fun onFragmentReady() {
        pagerAdapter.fragments.filterIsInstance<StudyMaterialFragment>().forEach { it.loadData() }
    }

    override fun canInteract(): Boolean = isAttached()
}
