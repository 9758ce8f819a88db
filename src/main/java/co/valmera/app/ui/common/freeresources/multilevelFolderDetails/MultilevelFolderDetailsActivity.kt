package co.valmera.app.ui.common.freeresources.multilevelFolderDetails

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

/**
 * A folder inside the resources (or free tests) with its sub-folders. Opened through start.
 */
class MultilevelFolderDetailsActivity : AppCompatActivity() {

    companion object {
        const val PARAM_FOLDER_NAME = "param_folder_name"
        const val PARAM_FOLDER_ID = "param_folder_id"
        const val PARAM_BATCH = "param_batch_details"
        const val PARAM_COOWNER_SETTINGS = "param_coowner_settings"
        const val PARAM_IS_FREE_RESOURCE = "param_is_free_resource"
        const val PARAM_FROM = "param_from"
        const val PARAM_TAGS = "param_tags"
        const val PARAM_FILTER_VISIBLE = "param_filter_visible"

        /** From a batch's (or the free) resources. */
        @JvmStatic
        fun start(
            activity: Activity,
            folderName: String?,
            folderId: Int?,
            batch: Any?,
            coownerSettings: Any?,
            isFreeResource: Boolean,
            from: String?,
            tags: Any?,
            filterVisible: Boolean
        ) {
            val intent = Intent(activity, MultilevelFolderDetailsActivity::class.java).apply {
                putExtra(PARAM_FOLDER_NAME, folderName)
                putExtra(PARAM_FOLDER_ID, folderId)
                putObjectExtra(PARAM_BATCH, batch)
                putObjectExtra(PARAM_COOWNER_SETTINGS, coownerSettings)
                putExtra(PARAM_IS_FREE_RESOURCE, isFreeResource)
                putExtra(PARAM_FROM, from)
                putObjectExtra(PARAM_TAGS, tags)
                putExtra(PARAM_FILTER_VISIBLE, filterVisible)
            }
            activity.startActivity(intent)
        }

        /** From the free tests. */
        @JvmStatic
        fun start(
            activity: Activity,
            folderName: String?,
            folderId: Int?,
            from: String?,
            tags: Any?,
            filterVisible: Boolean
        ) {
            start(activity, folderName, folderId, null, null, true, from, tags, filterVisible)
        }

        /** From the free tests, whose folder ids are strings. */
        @JvmStatic
        fun start(activity: Activity, folderName: String?, folderId: String?, from: String?, tags: Any?, filterVisible: Boolean) {
            activity.startActivity(Intent(activity, MultilevelFolderDetailsActivity::class.java)
                .putExtra(PARAM_FOLDER_NAME, folderName).putExtra(PARAM_FOLDER_ID, folderId)
                .putExtra(PARAM_IS_FREE_RESOURCE, true).putExtra(PARAM_FROM, from).putExtra(PARAM_FILTER_VISIBLE, filterVisible)
                .apply { putObjectExtra(PARAM_TAGS, tags) })
        }

        /** Models go in as they can be carried: parcelled, serialized, or left out. */
        private fun Intent.putObjectExtra(key: String, value: Any?) {
            when (value) {
                is Parcelable -> putExtra(key, value)
                is Serializable -> putExtra(key, value)
            }
        }
    }
}
