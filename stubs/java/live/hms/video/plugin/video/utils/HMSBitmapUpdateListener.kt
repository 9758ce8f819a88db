// Stand-in for the 100ms video SDK (live.hms.video), which is not served: the callback of its
// HMSBitmapPlugin (src/main/java).
package live.hms.video.plugin.video.utils

import android.graphics.Bitmap

interface HMSBitmapUpdateListener {
    fun onFrame(bitmap: Bitmap): Bitmap?
}
