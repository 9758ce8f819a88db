package co.valmera.app.ui.tutor.feemanagement.unpaid

import co.valmera.app.ui.base.BaseFragment

/**
 * The unpaid fees fragment. The first commit holds only its injection (ActivityInjector.injectUnpaidFeesFragment),
 * so it shows nothing of its own.
 */
class UnpaidFeesFragment : BaseFragment()
