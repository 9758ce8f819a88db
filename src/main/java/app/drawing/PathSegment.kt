package app.drawing

import android.graphics.Path

/**
 * One step of a drawn stroke, replayed onto a Path.
 */
interface PathSegment {
    fun applyTo(path: Path)
}
