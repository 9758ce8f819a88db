package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail

import androidx.appcompat.app.AppCompatActivity
import app.freeresources.FreeResourcesContract

/**
 * A free-resource folder with its attachments. FolderDetailActivity_MembersInjector sets its
 * presenter.
 */
class FolderDetailActivity : AppCompatActivity() {

    @JvmField
    var presenter: FreeResourcesContract? = null
}
