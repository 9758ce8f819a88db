/*
 * Draws a straight line to (x, y) on a given Path.
 */
package app.drawing

import android.graphics.Path

class LineToSegment(
    val x : Float,
    val y : Float
) : PathSegment {
    override fun applyTo(path: Path) {
        path.lineTo(x,y)
    }
}
