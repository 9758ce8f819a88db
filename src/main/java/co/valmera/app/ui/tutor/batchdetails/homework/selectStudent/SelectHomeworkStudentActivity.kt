package co.valmera.app.ui.tutor.batchdetails.homework.selectStudent

import androidx.appcompat.app.AppCompatActivity

/**
 * Picks the students a homework is given to; the homework editor opens it for a result (130).
 */
class SelectHomeworkStudentActivity : AppCompatActivity()
