package co.valmera.app.ui.tutor.createclass

import androidx.appcompat.app.AppCompatActivity
import app.injection.tutorclass.ClassDetailsView

/**
 * Updates a class timing. UpdateClassInjector sets its presenter.
 */
class UpdateClassActivity : AppCompatActivity() {

    @JvmField
    var presenter: ClassDetailsView? = null
}
