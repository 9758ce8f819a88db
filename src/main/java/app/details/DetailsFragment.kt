package app.details

import co.valmera.app.ui.base.BaseFragment

/**
 * The details fragment. The first commit holds only its injection (ActivityInjector.injectDetailsFragment),
 * so it shows nothing of its own.
 */
class DetailsFragment : BaseFragment()
