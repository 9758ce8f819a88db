package co.valmera.app.ui.tutor.attendance.viewmark

import co.valmera.app.ui.base.BaseFragment

/**
 * The view mark fragment. The first commit holds only its injection (ActivityInjector.injectViewMarkFragment),
 * so it shows nothing of its own.
 */
class ViewMarkFragment : BaseFragment()
