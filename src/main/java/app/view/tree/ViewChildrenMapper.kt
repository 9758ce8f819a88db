/*
 * Gives a ViewGroup's child iterator, or null for any other view.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

internal object ViewChildrenMapper : (View) -> Iterator<View>? {
    override fun invoke(v: View) = (v as? ViewGroup)?.let { it.children().iterator() }
}
