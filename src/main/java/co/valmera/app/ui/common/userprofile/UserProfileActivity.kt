package co.valmera.app.ui.common.userprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import batchinfo.BatchInfoFragment
import co.valmera.app.R
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.ui.base.BaseActivity
import studentprofile.ProfileView
import studentprofile.StudentProfileFragment
import studentprofile.TabsView
import javax.inject.Inject

/**
 * A user's profile: [StudentProfileFragment] shows its header and tabs; a tutor's menu makes the
 * user active or inactive in all batches or deletes the user, on this screen's own presenter.
 */
class UserProfileActivity : BaseActivity(), TabsView, StudentProfileFragment.OnFragmentInteractionListener,
    BatchInfoFragment.BatchInfoListener {

    @Inject
    @JvmField
    var presenter: ProfileView? = null

    /** Whether the user is active in the batches, as the last change answered (1 or 0). */
    private var isActive = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectUserProfileActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter?.attachView(this)
        if (savedInstanceState == null) {
            val fragment = StudentProfileFragment.newInstance(userId(), intent.getStringExtra(EXTRA_TAB_NAME) ?: "")
            supportFragmentManager.beginTransaction().replace(R.id.profile_container, fragment).commit()
        }
    }

    private fun userId() = intent.getIntExtra(EXTRA_USER_ID, -1)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (presenter?.isCurrentUserTutor() == true) {
            menu.add(0, MENU_ACTIVE, 0, if (isActive == 1) R.string.make_inactive else R.string.make_active)
            menu.add(0, MENU_DELETE, 1, R.string.delete_user)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            MENU_ACTIVE -> presenter?.toggleStudentActive(userId(), isActive)
            MENU_DELETE -> presenter?.deleteStudent(userId())
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onProfileImageChanged() {
        setResult(RESULT_OK)
    }

    /** The batches tab shows its own empty view; the profile keeps its header either way. */
    override fun onEmptyStateChanged(show: Boolean) {}

    override fun showTabs(data: TabsResponseModel.TabsResponse?) {}

    override fun hideTabs() {}

    override fun showError(msg: String?) {
        onError(msg)
    }

    /** The user was made active (1) or inactive (0) in all batches. */
    override fun onActiveStatusChanged(active: Int) {
        isActive = active
        invalidateOptionsMenu()
        showMessage(if (active == 1) R.string.user_made_active else R.string.user_made_inactive)
    }

    /** The user is deleted. */
    override fun hideLoader() {
        showMessage(R.string.user_deleted)
        setResult(RESULT_OK)
        finish()
    }

    override fun showRefreshing() {
        showLoading()
    }

    override fun stopRefreshing() {
        hideLoading()
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_TAB_NAME = "EXTRA_TAB_NAME"
        private const val MENU_ACTIVE = 1
        private const val MENU_DELETE = 2

        fun createIntent(context: Context, userId: Int, tabName: String?): Intent =
            Intent(context, UserProfileActivity::class.java)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_TAB_NAME, tabName)
    }
}
