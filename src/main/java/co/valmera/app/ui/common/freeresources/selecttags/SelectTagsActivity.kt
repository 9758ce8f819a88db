package co.valmera.app.ui.common.freeresources.selecttags

import androidx.appcompat.app.AppCompatActivity
import app.di.selecttags.SelectTagsView

/**
 * Picks (or creates) the tags of a resource. SelectTagsActivityInjector sets its presenter.
 */
class SelectTagsActivity : AppCompatActivity() {

    @JvmField
    var presenter: SelectTagsView? = null
}
