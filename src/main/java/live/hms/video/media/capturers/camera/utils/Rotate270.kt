package live.hms.video.media.capturers.camera.utils

import android.graphics.Matrix

/**
 * Transformation applying a rotation by 270 degrees.
 */
internal object Rotate270 : (BitMatrix) -> Matrix {
    /**
     * Turns the image three quarter turns clockwise.
     */
    override fun invoke(bitMatrix: BitMatrix): Matrix = bitMatrix.rotate(270f)
}
