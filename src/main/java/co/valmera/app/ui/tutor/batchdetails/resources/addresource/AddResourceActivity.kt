package co.valmera.app.ui.tutor.batchdetails.resources.addresource

import androidx.appcompat.app.AppCompatActivity

/**
 * Adds a video resource to a batch or to the free resources; the resources tab opens it for a
 * result.
 */
class AddResourceActivity : AppCompatActivity()
