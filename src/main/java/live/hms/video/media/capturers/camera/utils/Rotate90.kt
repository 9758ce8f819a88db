package live.hms.video.media.capturers.camera.utils

import android.graphics.Matrix

/**
 * Transformation applying a rotation by 90 degrees.
 */
internal object Rotate90 : (BitMatrix) -> Matrix {
    /**
     * Turns the image a quarter turn clockwise.
     */
    override fun invoke(bitMatrix: BitMatrix): Matrix = bitMatrix.rotate(90f)
}
