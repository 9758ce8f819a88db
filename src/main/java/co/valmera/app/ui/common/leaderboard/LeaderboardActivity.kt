package co.valmera.app.ui.common.leaderboard

import app.leaderboard.inject.LeaderboardView
import co.valmera.app.ui.base.BaseActivity

/**
 * A test's leaderboard. LeaderboardMembersInjector sets its presenter.
 */
class LeaderboardActivity : BaseActivity() {

    @JvmField
    var presenter: LeaderboardView<*>? = null
}
