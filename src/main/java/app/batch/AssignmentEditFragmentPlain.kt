package app.batch

import co.valmera.app.ui.base.BaseFragment

/**
 * A homework's assignment being edited: a plain screen that
 * only holds its injection (ActivityInjector.injectAssignmentEditFragment). The first commit's
 * AssignmentEditFragment (AssignmentEditFragment.kt beside this file) is not built yet (README, Left out of the build);
 * it replaces this class when it is.
 */
class AssignmentEditFragment : BaseFragment()
