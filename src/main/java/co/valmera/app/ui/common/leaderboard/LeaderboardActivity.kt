package co.valmera.app.ui.common.leaderboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.leaderboard.inject.LeaderboardView
import app.ui.binding.LeaderBoardBinding
import co.valmera.app.ui.base.BaseActivity

/**
 * A test's leaderboard, opened by a test's stats ("PARAM_TEST_ID", "PARAM_BATCH_TEST_ID",
 * "PARAM_TYPE"): one page, LeaderboardFragment, with the ranks of the test's batch test.
 * LeaderboardMembersInjector sets its presenter.
 */
class LeaderboardActivity : BaseActivity() {

    @JvmField
    var presenter: LeaderboardView<*>? = null

    lateinit var binding: LeaderBoardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LeaderBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPagerLeaderboard.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 1
            override fun getItem(position: Int): Fragment = LeaderboardFragment().apply { arguments = intent.extras }
        }
    }
}
