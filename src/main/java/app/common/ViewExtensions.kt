/*
 * Sets a BlockClickListener that wraps the given block as the view's click listener.
 */
package app.common

import android.view.View
import co.valmera.app.ui.base.BlockClickListener

fun View.setOnClickBlock(block: () -> Unit) {
    setOnClickListener(BlockClickListener(block))
}
