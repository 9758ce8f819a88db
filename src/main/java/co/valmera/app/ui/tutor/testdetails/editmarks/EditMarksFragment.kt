package co.valmera.app.ui.tutor.testdetails.editmarks

import co.valmera.app.ui.base.BaseFragment

/**
 * The edit marks fragment. The first commit holds only its injection (ActivityInjector.injectEditMarksFragment),
 * so it shows nothing of its own.
 */
class EditMarksFragment : BaseFragment()
