package app.view.tree

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

/**
 * Returns a [Sequence] of the given [View] followed by all of its descendants, in pre-order.
 */
fun View.descendantViews(): Sequence<View> {
    // Lazy: nothing is visited until the sequence is consumed.
    return sequence {
        yield(this@descendantViews)

        if (this@descendantViews is ViewGroup) {
            // allDescendants excludes its receiver, so yielding this first avoids listing the root
            // twice.
            yieldAll(this@descendantViews.allDescendants())
        }
    }
}

/**
 * Returns all ancestors of the given [View].
 */
fun View.ancestors(): Sequence<ViewParent?> = generateSequence(parent, ViewParent::getParent)
