package co.valmera.app.ui.tutor.testdetails.stats

import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.tutor.testdetails.editmarks.EditMarksPresenter

/**
 * A test's statistics: a plain screen that
 * only holds its injection (ActivityInjector.injectTestStatsFragment). The first commit's
 * TestStatsFragment (TestStatsFragment.java beside this file) is not built yet (README, Left out of the build);
 * it replaces this class when it is.
 */
class TestStatsFragment : BaseFragment() {

    /** Set by TestStatsFragmentMembersInjector. */
    @JvmField
    var presenter: EditMarksPresenter? = null
}
