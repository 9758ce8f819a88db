/*
 * Applies BitMatrix transformations to a bitmap, returning a new transformed copy.
 */
package live.hms.video.media.capturers.camera.utils

import android.graphics.Bitmap
import android.graphics.Matrix

fun Bitmap.applyMatrix(operations: BitMatrix.() -> Matrix): Bitmap {
    val matrix = BitMatrix(this)
    operations(matrix)
    return matrix.build()
}
