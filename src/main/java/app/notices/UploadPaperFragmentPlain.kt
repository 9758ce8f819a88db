package app.notices

import co.valmera.app.ui.base.BaseFragment

/**
 * The question paper upload: a plain screen that
 * only holds its injection (ActivityInjector.injectUploadPaperFragment). The first commit's
 * UploadPaperFragment (UploadPaperFragment.kt beside this file) is not built yet (README, Left out of the build);
 * it replaces this class when it is.
 */
class UploadPaperFragment : BaseFragment()
