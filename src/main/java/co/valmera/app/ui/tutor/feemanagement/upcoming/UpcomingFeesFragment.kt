package co.valmera.app.ui.tutor.feemanagement.upcoming

import co.valmera.app.ui.base.BaseFragment

/**
 * The upcoming fees fragment. The first commit holds only its injection (ActivityInjector.injectUpcomingFeesFragment),
 * so it shows nothing of its own.
 */
class UpcomingFeesFragment : BaseFragment()
