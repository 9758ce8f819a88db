package co.valmera.app.ui.tutor.batchdetails

import androidx.appcompat.app.AppCompatActivity

/**
 * A tutor's batch screen. The batch list and a student's batches tab open it with the batch in the
 * intent; the screen itself has no code in this slice.
 */
class BatchDetailsActivity : AppCompatActivity()
