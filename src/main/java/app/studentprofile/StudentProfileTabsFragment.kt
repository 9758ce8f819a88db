/*
 * Shows the subtabs of one profile Tab as pages of a ViewPager, each page a PerformanceFragment,
 * with a tab strip linked to the pager. newInstance stores the Tab as JSON and the MetaData as a
 * Parcelable in the arguments. setupTabs parses the Tab back, builds the adapter and sets up the
 * page shown first. Pages load lazily: a LazyLoadFragment page gets setupTabs only when it is
 * current at setup or is selected later, and only while its isTabsSetup is false. setupViews adds
 * the page listener and runs setupTabs itself only when isNeedsSetup is true and tabs are not yet
 * set up.
 */
package app.studentprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.performance.PerformanceFragment
import app.ui.binding.FragmentStudentPerformanceBinding
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.ui.base.LazyLoadFragment
import com.google.gson.Gson
import dayselector.SectionPagerAdapter
import db.BaseFragment

class StudentProfileTabsFragment : BaseFragment<FragmentStudentPerformanceBinding?>() {
    /**
     * Assigned in onCreateView. As a lateinit, reading it any earlier throws.
     */
    private lateinit var binding: FragmentStudentPerformanceBinding

    /**
     * The adapter belongs to this instance. PageChangeListener is an inner class and reads it
     * from here, so it sees the adapter of its own instance.
     */
    private var tabsAdapter: SectionPagerAdapter? = null

    override fun setupTabs() {
        var fragment: PerformanceFragment?
        val gson = Gson()
        // Turns the JSON string that newInstance stored back into a Tab.
        val tab =
            gson.fromJson(arguments?.getString(argKeys.tabKey()), Tab::class.java)
        tabsAdapter = SectionPagerAdapter(childFragmentManager)
        // If subTabs is null, no adapter is set and setTabsReady is not called.
        tab.subTabs?.let { subTabs ->
            for ((index, subtab) in subTabs.withIndex()) {
                // Reuses a fragment the FragmentManager already holds for this pager slot, found
                // by its index, instead of adding a second one.
                fragment = SectionPagerAdapter.findFragment(
                    childFragmentManager,
                    binding.viewPagerPerformanceTabs.id,
                    index
                ) as PerformanceFragment?
                if (fragment == null) {
                    fragment = PerformanceFragment.newInstance(
                        metaData,
                        tab,
                        subtab
                    )
                }
                tabsAdapter?.addFragmentWithTitle(fragment, subtab.nameToShow)
            }
            binding.viewPagerPerformanceTabs.adapter = tabsAdapter
            // With a single subtab the tab strip container is hidden. The pager still shows that
            // one page.
            if (subTabs.size == 1) {
                binding.cvTabContainer.visibility = View.GONE
            }
            binding.tabs.setupWithViewPager(binding.viewPagerPerformanceTabs)
            setTabsReady(true)
            // Sets up only the page the pager shows now. Later pages are set up by
            // PageChangeListener when they are selected.
            if (tabsAdapter != null && tabsAdapter!!.getCount() > 0) {
                val frag =
                    tabsAdapter?.getItem(binding.viewPagerPerformanceTabs.currentItem) as LazyLoadFragment?
                if (frag != null && !frag.isTabsSetup) {
                    frag.setupTabs()
                }
            }
        }
    }

    override fun setupViews(view: View) {
        // The listener is added before setupTabs may run, so any selection after the pager gets
        // its adapter reaches onPageSelected.
        binding.viewPagerPerformanceTabs.addOnPageChangeListener(PageChangeListener())
        if (isNeedsSetup && !isTabsSetup) {
            setupTabs()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStudentPerformanceBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        /**
         * Pages that already report isTabsSetup are skipped, so coming back to a page does not set
         * it up again.
         */
        override fun onPageSelected(position: Int) {
            val frag = tabsAdapter?.getItem(position) as LazyLoadFragment?
            if (frag != null && !frag.isTabsSetup) {
                frag.setupTabs()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    companion object {
        fun newInstance(
            metaData: MetaData?, tab: Tab
        ): StudentProfileTabsFragment {
            val args = Bundle()
            args.putParcelable(argKeys.metaDataKey(), metaData)
            // The Tab is passed as a JSON string and not as a Parcelable. setupTabs parses it back
            // with Gson.
            args.putString(argKeys.tabKey(), Gson().toJson(tab, Tab::class.java))
            val fragment = StudentProfileTabsFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
