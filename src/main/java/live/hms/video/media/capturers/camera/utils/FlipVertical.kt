package live.hms.video.media.capturers.camera.utils

import android.graphics.Matrix

/**
 * Transformation applying a vertical flip.
 */
internal object FlipVertical : (BitMatrix) -> Matrix {
    /**
     * Mirrors top to bottom, used as a matrix step.
     */
    override fun invoke(bitMatrix: BitMatrix): Matrix = bitMatrix.flipVertically()
}
