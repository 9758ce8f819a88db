package co.valmera.app.ui.common.utils.multiitemselector

import androidx.appcompat.app.AppCompatActivity

/**
 * Picks several items from a list (a student's batches to add); opened for a result.
 */
class SelectMultiItemActivity : AppCompatActivity()
