package co.valmera.app.ui.common.leaderboard

import co.valmera.app.ui.base.BaseFragment

/**
 * The leaderboard fragment. The first commit holds only its injection (ActivityInjector.injectLeaderboardFragment),
 * so it shows nothing of its own.
 */
class LeaderboardFragment : BaseFragment()
