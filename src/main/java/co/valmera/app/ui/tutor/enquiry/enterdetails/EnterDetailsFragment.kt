package co.valmera.app.ui.tutor.enquiry.enterdetails

import co.valmera.app.ui.base.BaseFragment

/**
 * The enter details fragment. The first commit holds only its injection (ActivityInjector.injectEnterDetailsFragment),
 * so it shows nothing of its own.
 */
class EnterDetailsFragment : BaseFragment()
