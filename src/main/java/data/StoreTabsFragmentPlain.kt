package data

import co.valmera.app.ui.base.BaseFragment

/**
 * The tutor's store tabs: a plain screen that
 * only holds its injection (ActivityInjector.injectStoreTabsFragment). The first commit's
 * StoreTabsFragment (StoreTabsFragment.kt beside this file) is not built yet (README, Left out of the build);
 * it replaces this class when it is.
 */
class StoreTabsFragment : BaseFragment()
