package co.valmera.app.ui.common.videostore.batchdetail.faculties

import co.valmera.app.ui.base.BaseActivity

/**
 * The store faculties screen. The first commit holds only that it is opened by CourseOverviewFragment and injected
 * (ActivityInjector.injectStoreFacultiesActivity), so it shows nothing of its own.
 */
class StoreFacultiesActivity : BaseActivity()
