package co.valmera.app.ui.common.videostore.teststats

import co.valmera.app.ui.base.BaseActivity

/**
 * The store test stats screen. The first commit holds only that it is opened by CourseContentFragment, CourseOverviewFragment, LiveClassListFragment and injected
 * (ActivityInjector.injectStoreTestStatsActivity), so it shows nothing of its own.
 */
class StoreTestStatsActivity : BaseActivity()
