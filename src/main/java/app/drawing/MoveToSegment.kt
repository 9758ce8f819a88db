/*
 * Starts a new contour at (x, y) on a Path without drawing anything.
 */
package app.drawing

import android.graphics.Path

class MoveToSegment(
    val x : Float,
    val y : Float
) : PathSegment {
    override fun applyTo(path: Path) {
        path.moveTo(x,y)
    }
}
