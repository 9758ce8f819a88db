package co.valmera.app.ui.common.videostore.batchdetail.overview.permissions

import co.valmera.app.ui.base.BaseActivity

/**
 * The resell permissions of a course. A plain screen: the first commit holds only its injection
 * (ActivityInjector.injectCourseResellPermissionsActivity), so it shows nothing of its own.
 */
class CourseResellPermissionsActivity : BaseActivity()
