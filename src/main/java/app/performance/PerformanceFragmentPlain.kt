package app.performance

import co.valmera.app.ui.base.BaseFragment

/**
 * A student's performance tab: a plain screen that
 * only holds its injection (ActivityInjector.injectPerformanceFragment). The first commit's
 * PerformanceFragment (PerformanceFragment.kt beside this file) is not built yet (README, Left out of the build);
 * it replaces this class when it is.
 */
class PerformanceFragment : BaseFragment() {

    /** Set by PerformanceViewInjector. */
    @JvmField
    var presenter: PerformanceResultsView? = null
}
