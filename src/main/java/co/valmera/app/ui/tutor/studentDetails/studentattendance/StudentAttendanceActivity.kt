package co.valmera.app.ui.tutor.studentDetails.studentattendance

import androidx.appcompat.app.AppCompatActivity

/**
 * One student's attendance in a batch, as the tutor sees it; opened from the student's batches tab.
 */
class StudentAttendanceActivity : AppCompatActivity()
