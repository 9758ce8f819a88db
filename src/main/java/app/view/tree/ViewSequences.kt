/*
 * Adds lazy ViewGroup sequences; each iterator() call makes a fresh ViewChildIterator, and
 * allDescendants hands the child iterator and ViewChildrenMapper to RecursiveIterator.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

fun ViewGroup.children(): Sequence<View> = object : Sequence<View> {
    override fun iterator(): Iterator<View> = this@children.childIterator()
}

fun ViewGroup.allDescendants(): Sequence<View> = object : Sequence<View> {
    override fun iterator(): Iterator<View> = RecursiveIterator(this@allDescendants.children().iterator(), ViewChildrenMapper)
}

fun ViewGroup.childIterator(): Iterator<View> = ViewChildIterator(this)
