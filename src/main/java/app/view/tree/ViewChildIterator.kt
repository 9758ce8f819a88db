/*
 * Walks a ViewGroup's children by index; remove deletes the last returned child and steps back so
 * none is skipped.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

class ViewChildIterator(val viewGroup: ViewGroup) : MutableIterator<View> {

    var index = 0

    override fun next() = viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun hasNext() = index < viewGroup.childCount

    override fun remove() {
        viewGroup.removeViewAt(--index)
    }
}
