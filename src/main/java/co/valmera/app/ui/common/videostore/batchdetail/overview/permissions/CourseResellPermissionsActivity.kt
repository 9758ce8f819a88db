package co.valmera.app.ui.common.videostore.batchdetail.overview.permissions

import android.content.Context
import android.content.Intent
import co.valmera.app.ui.base.BaseActivity

/**
 * The resell permissions of a course. A plain screen: the first commit holds only its injection
 * (ActivityInjector.injectCourseResellPermissionsActivity), so it shows nothing of its own.
 */
class CourseResellPermissionsActivity : BaseActivity() {

    companion object {
        /**
         * The intent the course overview's permissions link opens it with: the course, its title,
         * the permissions it shares and whether they may be edited (1).
         */
        fun launch(
            context: Context, courseId: Int, courseName: String, title: String,
            sharedPermissions: ArrayList<String>, canEdit: Int
        ): Intent? = Intent(context, CourseResellPermissionsActivity::class.java)
            .putExtra("PARAM_COURSE_ID", courseId)
            .putExtra("PARAM_COURSE_NAME", courseName)
            .putExtra("PARAM_TITLE", title)
            .putStringArrayListExtra("PARAM_PERMISSIONS", sharedPermissions)
            .putExtra("PARAM_CAN_EDIT", canEdit)
    }
}
