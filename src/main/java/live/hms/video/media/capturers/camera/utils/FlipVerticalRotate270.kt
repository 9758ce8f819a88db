package live.hms.video.media.capturers.camera.utils

import android.graphics.Matrix

/**
 * Transformation applying a vertical flip followed by a rotation by 270 degrees.
 */
internal object FlipVerticalRotate270 : (BitMatrix) -> Matrix {
    override fun invoke(bitMatrix: BitMatrix): Matrix {
        // Flips first, then rotates by 270; swapping the two gives a different result.
        bitMatrix.flipVertically()
        return bitMatrix.rotate(270f)
    }
}
