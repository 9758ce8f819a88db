package co.valmera.app.data

import co.valmera.app.ValmeraApplication

/**
 * The app's Application class without its start-up work (which reads the network config before a
 * test can save one): the data-layer tests build what they use themselves.
 */
class DataLayerTestApplication : ValmeraApplication() {
    override fun onCreate() {
    }
}
