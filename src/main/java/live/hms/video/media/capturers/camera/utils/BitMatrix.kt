package live.hms.video.media.capturers.camera.utils

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * BitMatrix class representing a series of transformations applied to a bitmap.
 */
class BitMatrix(private val bitmap: Bitmap) {
    /**
     * One shared matrix; each transform posts onto it, so the call order sets the order the
     * transforms apply in.
     */
    private val matrix = Matrix()

    /**
     * Build the bitmap with the applied transformations.
     *
     * @return The new Bitmap with applied transformations.
     */
    fun build(): Bitmap {
        // The filter flag is true, so rotations other than multiples of 90 degrees are smoothed;
        // the output size follows the transformed bounds.
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true,
        )
    }

    /**
     * Applies a horizontal flip to the bitmap.
     *
     * @return The Matrix with the applied transformation.
     */
    fun flipHorizontally(): Matrix {
        return matrix.apply {
            // Scaling about the centre mirrors in place, so the image does not move out of its
            // bounds.
            postScale(-1f, 1f, bitmap.width / 2f, bitmap.height / 2f)
        }
    }

    /**
     * Applies a vertical flip to the bitmap.
     *
     * @return The Matrix with the applied transformation.
     */
    fun flipVertically(): Matrix {
        return matrix.apply {
            postScale(1f, -1f, bitmap.width / 2f, bitmap.height / 2f)
        }
    }

    /**
     * Applies rotation to the bitmap.
     *
     * @param degrees The degrees to rotate the bitmap.
     * @return The Matrix with the applied transformation.
     */
    fun rotate(degrees: Float): Matrix {
        return matrix.apply {
            // Rotates about the origin; build measures the transformed bounds, so the offset does
            // not crop the result.
            postRotate(degrees)
        }
    }
}
