package co.valmera.app.ui.common.videostore.batchdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.ContentBinding
import co.valmera.app.ui.base.BaseActivity
import course.updates.CourseUpdatesFragment

/**
 * A course's content updates (the deeplink SCREEN_COURSE_UPDATES: paramOne the course id, paramTwo
 * its name), shown by CourseUpdatesFragment (CourseUpdatesViewModel: the updates, accept), whose listener
 * contract (CourseUpdatesFragment.FragmentListener) this screen is; an opened update's folder opens in
 * the course's content screen. On the content screen's binding (a toolbar and a frame).
 */
class CourseUpdatesActivity : BaseActivity(), CourseUpdatesFragment.FragmentListener {

    override val courseId: Long get() = intent.getIntExtra(PARAM_COURSE_ID, -1).toLong()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val name = intent.getStringExtra(PARAM_COURSE_NAME)
        binding.toolbar.title = name
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.frameLayout.id, CourseUpdatesFragment.newInstance(courseId.toInt(), name.orEmpty())).commit()
        }
    }

    /** An update's folder ([itemId]) of the course [courseId] in the content screen. */
    override fun onItemSelected(itemId: Int, parentCourseId: Long, courseId: Int, name: String) {
        startActivity(
            Intent(this, ContentActivity::class.java)
                .putExtra("PARAM_COURSE_ID", courseId)
                .putExtra("PARAM_FOLDER_ID", itemId)
                .putExtra("PARAM_TITLE", name)
        )
    }

    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_COURSE_NAME = "PARAM_COURSE_NAME"

        fun createIntent(context: Context, courseId: Int, courseName: String?): Intent =
            Intent(context, CourseUpdatesActivity::class.java)
                .putExtra(PARAM_COURSE_ID, courseId)
                .putExtra(PARAM_COURSE_NAME, courseName)
    }
}
