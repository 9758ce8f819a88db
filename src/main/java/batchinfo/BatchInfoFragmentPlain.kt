package batchinfo

import co.valmera.app.ui.base.BaseFragment

/**
 * A batch's details (a profile tab): a plain screen that
 * only holds its injection (ActivityInjector.injectBatchInfoFragment). The first commit's
 * BatchInfoFragment (BatchInfoFragment.kt beside this file) is not built yet (README, Left out of the build);
 * it replaces this class when it is.
 */
class BatchInfoFragment : BaseFragment()
