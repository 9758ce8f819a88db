/*
 * Returns a new, empty picture-in-picture parameters builder on each call.
 */
package app.media.track;

import android.app.PictureInPictureParams;

public abstract class PipParamsFactory {
    public static PictureInPictureParams.Builder create() {
        return new PictureInPictureParams.Builder();
    }
}
