package live.hms.video.media.capturers.camera.utils

import android.graphics.Matrix

/**
 * Transformation applying a horizontal flip followed by a rotation by -90 degrees.
 */
internal object FlipHorizontalRotateMinus90 : (BitMatrix) -> Matrix {
    override fun invoke(bitMatrix: BitMatrix): Matrix {
        // The flip must be posted first so the -90 rotation applies to the mirrored image.
        bitMatrix.flipHorizontally()
        return bitMatrix.rotate(-90f)
    }
}
