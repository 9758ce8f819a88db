/*
 * Mirrors a BitMatrix left to right around its centre, as a reusable transformation.
 */
package live.hms.video.media.capturers.camera.utils

import android.graphics.Matrix

/**
 * Transformation applying a horizontal flip.
 */
internal object FlipHorizontal : (BitMatrix) -> Matrix {
    override fun invoke(bitMatrix: BitMatrix): Matrix = bitMatrix.flipHorizontally()
}
