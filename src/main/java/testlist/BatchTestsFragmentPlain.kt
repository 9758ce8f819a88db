package testlist

import co.valmera.app.ui.base.BaseFragment

/**
 * The batch tests list: a plain screen that
 * only holds its injection (ActivityInjector.injectBatchTestsFragment). The first commit's
 * BatchTestsFragment (BatchTestsFragment.kt beside this file) is not built yet (README, Left out of the build);
 * it replaces this class when it is.
 */
class BatchTestsFragment : BaseFragment()
