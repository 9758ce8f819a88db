package co.valmera.app.ui.tutor.home.dashboard

import co.valmera.app.ui.base.BaseFragment

/**
 * The dashboard fragment. The first commit holds only its injection (ActivityInjector.injectDashboardFragment),
 * so it shows nothing of its own.
 */
class DashboardFragment : BaseFragment()
