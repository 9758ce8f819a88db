package co.valmera.app.ui.tutor.createbatch.selectstudents

import co.valmera.app.ui.base.BaseFragment

/**
 * The select students fragment. The first commit holds only its injection (ActivityInjector.injectSelectStudentsFragment),
 * so it shows nothing of its own.
 */
class SelectStudentsFragment : BaseFragment()
