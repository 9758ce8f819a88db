package app.freetest

import co.valmera.app.ui.base.BaseFragment

/**
 * The free tests' folders: a plain screen that
 * only holds its injection (ActivityInjector.injectTestFolderFragment). The first commit's
 * TestFolderFragment (TestFolderFragment.kt beside this file) is not built yet (README, Left out of the build);
 * it replaces this class when it is.
 */
class TestFolderFragment : BaseFragment()
