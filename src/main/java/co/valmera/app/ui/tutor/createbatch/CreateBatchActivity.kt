package co.valmera.app.ui.tutor.createbatch

import androidx.appcompat.app.AppCompatActivity

/**
 * Creates a batch; the batch list opens it for a result.
 */
class CreateBatchActivity : AppCompatActivity()
