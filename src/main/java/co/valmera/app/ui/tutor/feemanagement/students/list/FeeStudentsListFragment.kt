package co.valmera.app.ui.tutor.feemanagement.students.list

import co.valmera.app.ui.base.BaseFragment

/**
 * The fee students list fragment. The first commit holds only its injection (ActivityInjector.injectFeeStudentsListFragment),
 * so it shows nothing of its own.
 */
class FeeStudentsListFragment : BaseFragment()
