package live.hms.video.media.capturers.camera.utils

import android.graphics.Matrix

/**
 * Transformation applying a rotation by 180 degrees.
 */
internal object Rotate180 : (BitMatrix) -> Matrix {
    /**
     * Turns the image upside down, using the same matrix.
     */
    override fun invoke(bitMatrix: BitMatrix): Matrix = bitMatrix.rotate(180f)
}
