package co.valmera.app.ui.common.userprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.assignment.ProfileAssignmentFragment
import app.dalmero.StudentPaymentsFragment
import batchinfo.BatchInfoFragment
import app.ui.binding.StudentProfileBinding
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import dayselector.SectionPagerAdapter
import studentprofile.ProfileView
import studentprofile.TabsView
import javax.inject.Inject

/**
 * Holds a user's profile: its header and the tabs the server lists for the user, of which the
 * assignments, payments and batches tabs are built (StudentProfileFragment, which holds every tab, is not
 * built yet; README, Left out of the build).
 */
class UserProfileActivity : BaseActivity(), TabsView, BatchInfoFragment.BatchInfoListener {

    @Inject
    @JvmField
    var presenter: ProfileView? = null

    private lateinit var binding: StudentProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectUserProfileActivity(this)
        super.onCreate(savedInstanceState)
        binding = StudentProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter?.attachView(this)
        presenter?.onPageChanged(intent.getIntExtra(EXTRA_USER_ID, -1))
    }

    override fun showTabs(data: TabsResponseModel.TabsResponse?) {
        if (data == null) return
        binding.userName.text = data.metaData.name
        val pagerAdapter = SectionPagerAdapter(supportFragmentManager)
        data.tabs.forEach {
            val fragment = when (it.tabName) {
                AppConstants.TabType.PAYMENTS.value -> StudentPaymentsFragment.newInstance(data.metaData, it)
                AppConstants.TabType.ASSIGNMENTS.value -> ProfileAssignmentFragment.newInstance(data.metaData, it)
                AppConstants.TabType.BATCHES.value -> BatchInfoFragment.create(data.metaData, it)
                else -> null
            }
            fragment?.let { f -> pagerAdapter.addFragmentWithTitle(f, it.tabNameToShow?.lowercase()) }
        }
        binding.viewPagerProfileTabs.adapter = pagerAdapter
        binding.viewPagerProfileTabs.offscreenPageLimit = pagerAdapter.count.coerceAtLeast(1)
        // The deeplink names a tab in the singular; the tabs are titled in the plural.
        val tabName = when (val name = intent.getStringExtra(EXTRA_TAB_NAME)) {
            "course" -> "courses"
            "payment" -> "payments"
            "batch" -> "batches"
            "assignment" -> "assignments"
            else -> name
        }
        val index = pagerAdapter.indexOfTitle(tabName?.lowercase())
        if (index != -1) binding.viewPagerProfileTabs.currentItem = index
        binding.profileTabs.setupWithViewPager(binding.viewPagerProfileTabs)
    }

    override fun hideTabs() {}

    /** The batches tab shows its own empty view; the profile keeps its header either way. */
    override fun onEmptyStateChanged(show: Boolean) {}

    override fun showError(msg: String?) {}

    override fun showPosition(position: Int) {}

    override fun hideLoader() {}

    override fun showRefreshing() {}

    override fun stopRefreshing() {}

    companion object {
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_TAB_NAME = "EXTRA_TAB_NAME"

        fun createIntent(context: Context, userId: Int, tabName: String?): Intent =
            Intent(context, UserProfileActivity::class.java)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_TAB_NAME, tabName)
    }
}
