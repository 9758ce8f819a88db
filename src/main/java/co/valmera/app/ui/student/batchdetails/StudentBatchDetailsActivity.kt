package co.valmera.app.ui.student.batchdetails

import androidx.appcompat.app.AppCompatActivity
import app.batch.detail.BatchDetailsView

/**
 * A student's (or parent's) batch screen, opened from the batch lists with the batch in the
 * intent. BatchDetailsMembersInjector sets its presenter.
 */
class StudentBatchDetailsActivity : AppCompatActivity() {

    @JvmField
    var presenter: BatchDetailsView? = null
}
