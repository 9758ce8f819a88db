package co.valmera.app.ui.tutor.batchdetails.homework.detail

import androidx.appcompat.app.AppCompatActivity

/**
 * A tutor's view of one homework and its submissions; the homework list opens it for a result.
 */
class HomeworkDetailActivity : AppCompatActivity()
