package co.valmera.app.ui.student.batchdetails.homework

import androidx.appcompat.app.AppCompatActivity
import homework2.HomeworkDetailContract

/**
 * A student's homework: submit or resubmit. Opened from the homework list; its presenter is set by
 * HomeworkDetailActivityInjector.
 */
class StudentHomeworkDetailActivity : AppCompatActivity() {

    @JvmField
    var presenter: HomeworkDetailContract? = null
}
