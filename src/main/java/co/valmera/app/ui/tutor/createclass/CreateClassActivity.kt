package co.valmera.app.ui.tutor.createclass

import androidx.appcompat.app.AppCompatActivity
import app.injection.tutorclass.ClassDetailsView

/**
 * Creates a class timing. CreateClassInjector sets its presenter.
 */
class CreateClassActivity : AppCompatActivity() {

    @JvmField
    var presenter: ClassDetailsView? = null
}
