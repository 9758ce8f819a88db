/*
 * Shows a pager of seven tabs, one BatchTimingsFragment per weekday, for the batch id taken from
 * the intent. Each tab is titled with StringUtils2.getDayName.
 */
package co.valmera.app.ui.tutor.batchTimings

import android.os.Bundle
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.binding.BatchTimingBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.StringUtils2

/**
 * A batch's class timings (PARAM_BATCH_ID, PARAM_BATCH_CODE, PARAM_OWNER_ID), one tab a weekday
 * (BatchTimingsFragment). The batch overview's "View all" and "add timings" open it.
 */
class BatchTimingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectBatchTimingActivity(this)
        super.onCreate(savedInstanceState)
        val binding = BatchTimingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val batchId = intent.getIntExtra("PARAM_BATCH_ID", -1)
        // With this behaviour only the visible day's fragment is resumed, so only that fragment
        // refetches in its onResume.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 7

            override fun getPageTitle(position: Int): CharSequence = StringUtils2.getDayName(this@BatchTimingActivity, position + 1)

            // Days are 1-based, so position 0 is day 1. batchId is -1 when the extra is missing.
            override fun getItem(position: Int) = BatchTimingsFragment.newInstance(position + 1, batchId)
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
