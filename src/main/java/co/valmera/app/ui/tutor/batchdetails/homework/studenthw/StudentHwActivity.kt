package co.valmera.app.ui.tutor.batchdetails.homework.studenthw

import androidx.appcompat.app.AppCompatActivity
import co.valmera.app.data.DataManager
import homework.HomeworkStudentView

/**
 * A tutor's view of one student's homework. StudentHwActivityInjector sets its data manager and
 * presenter.
 */
class StudentHwActivity : AppCompatActivity() {

    @JvmField
    var dataManager: DataManager? = null

    @JvmField
    var presenter: HomeworkStudentView? = null
}
