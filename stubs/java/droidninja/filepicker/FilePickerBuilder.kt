// Stand-in for the file picker library (com.droidninja:filepicker), not served. The photo picker
// is the system's content chooser for images; the result comes back to the activity under
// REQUEST_CODE_PHOTO. Theme, camera and sort settings are kept but not shown.
package droidninja.filepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import droidninja.filepicker.models.sort.SortingTypes

class FilePickerBuilder {

    var maxCount = 9
        private set
    var theme = 0
        private set
    var cameraSupport = false
        private set
    var selectedFiles: ArrayList<Uri> = ArrayList()
        private set
    var sortingType = SortingTypes.NONE
        private set

    fun setMaxCount(maxCount: Int): FilePickerBuilder = apply { this.maxCount = maxCount }

    fun setActivityTheme(theme: Int): FilePickerBuilder = apply { this.theme = theme }

    fun enableCameraSupport(enabled: Boolean): FilePickerBuilder = apply { cameraSupport = enabled }

    fun setSelectedFiles(files: ArrayList<Uri>): FilePickerBuilder = apply { selectedFiles = ArrayList(files) }

    fun sortDocumentsBy(type: SortingTypes): FilePickerBuilder = apply { sortingType = type }

    fun pickPhoto(activity: Activity) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
        }
        activity.startActivityForResult(intent, REQUEST_CODE_PHOTO)
    }

    companion object {
        const val REQUEST_CODE_PHOTO = 233

        @JvmStatic
        val instance: FilePickerBuilder
            get() = FilePickerBuilder()
    }
}
