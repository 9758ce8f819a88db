package app.ui.deeplink

import android.view.View
import co.valmera.app.ui.base.BaseFragment

/**
 * A fragment whose setUp does nothing, so it shows only what BaseFragment supplies.
 */
class DeeplinkStubBinder : BaseFragment() {

    override fun setUp(view: View) {
        // Nothing to set up for this screen.
    }
}
