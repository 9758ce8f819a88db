package co.valmera.app.ui.tutor.attendance

import androidx.appcompat.app.AppCompatActivity

/**
 * Marks attendance for a class (or for a day without a class). The attendance tab opens it for a
 * result (request code 66) with the class, date, batch and co-owner settings in the intent.
 */
class AttendanceActivity : AppCompatActivity()
