package app.studymaterial

import co.valmera.app.ui.base.BaseFragment

/**
 * A batch's study material: a plain screen that
 * only holds its injection (ActivityInjector.injectStudyMaterialFragment). The first commit's
 * StudyMaterialFragment (StudyMaterialFragment.kt beside this file) is not built yet (README, Left out of the build);
 * it replaces this class when it is.
 */
class StudyMaterialFragment : BaseFragment()
