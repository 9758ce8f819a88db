package app.injection.test

import co.valmera.app.ui.base.BaseFragment

/**
 * The timetable: a plain screen that
 * only holds its injection (ActivityInjector.injectTimetableFragment). The first commit's
 * TimetableFragment (TimetableFragment.kt beside this file) is not built yet (README, Left out of the build);
 * it replaces this class when it is.
 */
class TimetableFragment : BaseFragment() {

    /** Set by TestLinkInjector. */
    @JvmField
    var presenter: TestSettingsView<*>? = null
}
