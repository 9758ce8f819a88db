package co.valmera.app.ui.common.freeresources.studymaterial.newfolder

import androidx.appcompat.app.AppCompatActivity

/**
 * Creates or renames a resource folder; the resource screens open it for a result (123).
 */
class NewFolderActivity : AppCompatActivity()
