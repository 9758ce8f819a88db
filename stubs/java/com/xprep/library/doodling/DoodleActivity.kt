// Stand-in for the private "doodling" image-editor library (com.xprep.library.doodling), not
// served. No drawing: the images given in FILE_PATHS_LIST come back unchanged as
// EDITED_IMAGE_PATHS with RESULT_OK, and no more images are requested.
package com.xprep.library.doodling

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.xprep.library.doodling.models.SelectedFile

class DoodleActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val files = intent.getParcelableArrayListExtra<SelectedFile>(FILE_PATHS_LIST) ?: ArrayList()
        setResult(RESULT_OK, Intent().apply {
            putParcelableArrayListExtra(EDITED_IMAGE_PATHS, files)
            putExtra(IS_MORE_IMAGES_REQUEST, false)
        })
        finish()
    }

    companion object {
        const val FILE_PATHS_LIST = "FILE_PATHS_LIST"
        const val EDITED_IMAGE_PATHS = "EDITED_IMAGE_PATHS"
        const val IS_MORE_IMAGES_REQUEST = "IS_MORE_IMAGES_REQUEST"
    }
}
