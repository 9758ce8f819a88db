package co.valmera.app.ui.tutor.studentDetails.studentattendance

import android.os.Bundle
import android.widget.FrameLayout
import attendance.StudentAttendanceFragment
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseActivity

/**
 * One student's attendance in a batch, as the tutor sees it; opened from the student's batches tab
 * (PARAM_BATCH_CODE, PARAM_BATCH_ID, PARAM_BATCH_CREATED_DATE, PARAM_STUDENT). It shows
 * StudentAttendanceFragment for that student (the first commit has no layout of its own for it).
 */
class StudentAttendanceActivity : BaseActivity(), StudentAttendanceFragment.AttendanceViewCallbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.widget_frame }
        setContentView(container)
        if (savedInstanceState == null) {
            val student = intent.getParcelableExtra<StudentBaseModel>("PARAM_STUDENT") ?: StudentBaseModel()
            val fragment = StudentAttendanceFragment.newInstance(
                intent.getStringExtra("PARAM_BATCH_CODE"), intent.getIntExtra("PARAM_BATCH_ID", -1), student)
            fragment.setListener(this)
            supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        }
    }

    override fun reload() {
        supportFragmentManager.fragments.filterIsInstance<StudentAttendanceFragment>().forEach { it.refreshData() }
    }

    override fun getStartDate(): String? = intent.getStringExtra("PARAM_BATCH_CREATED_DATE")
}
