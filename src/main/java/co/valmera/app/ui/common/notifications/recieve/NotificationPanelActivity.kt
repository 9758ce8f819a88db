/*
 * Hosts the notifications tabs, each a NotificationFragment: a received tab for every user and a
 * sent tab for tutors. onCreate asks once whether the current user is a tutor. It uses that one
 * answer for both the compose button and the tab count, so the two agree for the life of the
 * screen.
 */
package co.valmera.app.ui.common.notifications.recieve

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.binding.NotificationPanelBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView2
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity

/**
 * Holds the notifications inbox (NotificationFragment), opened from the home screen's bell.
 */
class NotificationPanelActivity : BaseActivity() {

    @JvmField
    var presenter: BaseView2? = null

    private lateinit var binding: NotificationPanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectNotificationPanelActivity(this)
        super.onCreate(savedInstanceState)
        binding = NotificationPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.notifications)
        // Tutors send notifications: the button opens the compose screen.
        val isTutor = BaseView.forApplication().isCurrentUserTutor()
        binding.fabNotification.visibility = if (isTutor) View.VISIBLE else View.GONE
        binding.fabNotification.setOnClickListener { startActivity(Intent(this, CreateNotificationsActivity::class.java)) }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment is resumed.
        binding.viewPagerNotifications.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Tutors also see what they sent.
            override fun getCount() = if (isTutor) 2 else 1
            // Position 0 gives received and any other position gives sent. With a count of 2, that
            // means position 1 only.
            override fun getItem(position: Int): Fragment =
                NotificationFragment.newInstance(if (position == 0) NotificationFragment.TYPE_RECEIVED else NotificationFragment.TYPE_SENT)
            // The titles follow the same position rule as getItem, so each tab's label matches its
            // fragment.
            override fun getPageTitle(position: Int): CharSequence = getString(if (position == 0) R.string.received else R.string.sent)
        }
        // Builds the tabs from the adapter's count and page titles.
        binding.tabLayoutNotification.setupWithViewPager(binding.viewPagerNotifications)
    }
}
