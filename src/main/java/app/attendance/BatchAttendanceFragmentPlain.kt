package app.attendance

import co.valmera.app.ui.base.BaseFragment

/**
 * A batch's attendance: a plain screen that
 * only holds its injection (ActivityInjector.injectBatchAttendanceFragment). The first commit's
 * BatchAttendanceFragment (BatchAttendanceFragment.kt beside this file) is not built yet (README, Left out of the build);
 * it replaces this class when it is.
 */
class BatchAttendanceFragment : BaseFragment()
