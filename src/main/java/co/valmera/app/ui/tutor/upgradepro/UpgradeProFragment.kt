package co.valmera.app.ui.tutor.upgradepro

import co.valmera.app.ui.base.BaseFragment

/**
 * The upgrade pro fragment. The first commit holds only its injection (ActivityInjector.injectUpgradeProFragment),
 * so it shows nothing of its own.
 */
class UpgradeProFragment : BaseFragment()
