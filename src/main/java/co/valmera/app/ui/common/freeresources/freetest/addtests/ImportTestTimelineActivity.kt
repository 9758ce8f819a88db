package co.valmera.app.ui.common.freeresources.freetest.addtests

import co.valmera.app.ui.base.BaseActivity

/**
 * The import test timeline screen. The first commit holds only that it is opened by TestFolderFragment and injected
 * (ActivityInjector.injectImportTestTimelineActivity), so it shows nothing of its own.
 */
class ImportTestTimelineActivity : BaseActivity()
