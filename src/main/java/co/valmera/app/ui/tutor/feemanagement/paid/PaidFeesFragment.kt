package co.valmera.app.ui.tutor.feemanagement.paid

import co.valmera.app.ui.base.BaseFragment

/**
 * The paid fees fragment. The first commit holds only its injection (ActivityInjector.injectPaidFeesFragment),
 * so it shows nothing of its own.
 */
class PaidFeesFragment : BaseFragment()
