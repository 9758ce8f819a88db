/*
 * Loads and persists the network configuration the app talks to. init prefers a JSON copy saved in
 * app files over the bundled raw resource, and keeps the whole config in completeConfig and the
 * selected entry in currentConfig. saveConfig writes that JSON for the next load, and
 * deleteSavedConfig removes it, which also sends CredentialProvider back to its fallbacks.
 */
package co.valmera.app.data.network.env

import android.app.Application
import android.content.Context
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.utils.AppLogger
import co.valmera.app.utils.ConfigDecoder
import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This class provides the current environment and holds the complete {@link BaseConfig}
 */
@Singleton
class Environment @Inject constructor(private val appContext: Application) {

    /**
     * This registers before any config is loaded, so CredentialProvider reads made while a saved
     * file exists fail until init runs; the cast assumes the Application is ValmeraApplication.
     */
    init {
        AppLogger.e(TAG, "ENV: Object created = $this")
        CredentialProvider.init(appContext as ValmeraApplication, this)
    }

    companion object {
        private val TAG = Environment::class.java.simpleName
        private val ALLOWED_ORGS = arrayOf("170", "1", "1159", "94247")

        private const val CONFIG_FILE_NAME = "network_config.txt"

        /**
         * @return true if the environment comes from the config saved in the app's files, which is
         * what points the app at a server
         */
        fun envChangeAllowed(application: Application): Boolean {
            return application.fileList().contains(CONFIG_FILE_NAME)
        }
    }

    private val fileName = CONFIG_FILE_NAME

    private fun getDefaultConfig(application: ValmeraApplication): BaseConfig {
        val text = application.resources.openRawResource(R.raw.network_config_default).use {
            it.reader().readText()
        }

        // Only the bundled file goes through ConfigDecoder; the saved copy is read as plain JSON.
        val decoded = ConfigDecoder.decode(text)
        val gson = Gson()
        val jsonObj: JsonObject = gson.fromJson(decoded, JsonObject::class.java)
        val config: BaseConfig = gson.fromJson(jsonObj, BaseConfig::class.java)
        config.orgCode = application.getString(R.string.valmera_org_code)
        config.orgId = application.getString(R.string.valmera_org_id)
        return config
    }

    /**
     * Returns null when no saved file exists; malformed JSON makes Gson throw out of this method.
     */
    private fun getSavedConfig(application: ValmeraApplication): BaseConfig? {
        return if (application.fileList().contains(fileName)) {
            // As on the default path, use closes this reader after reading.
            val text = application.openFileInput(fileName).bufferedReader().use { it.readText() }
            val gson = Gson()
            gson.fromJson(text, BaseConfig::class.java)
        } else {
            null
        }
    }

    fun deleteSavedConfig(): Boolean {
        return appContext.deleteFile(fileName)
    }

    lateinit var completeConfig: BaseConfig
    lateinit var currentConfig: Env

    fun init() {
        val application = appContext as ValmeraApplication
        // Later calls keep the first loaded config, so a saved or deleted file only takes effect
        // in a newly created Environment.
        if (this::completeConfig.isInitialized && this::currentConfig.isInitialized) {
            AppLogger.e(TAG, "ENV: Already initialised with\n$currentConfig")
            return
        }

        val savedConfig = getSavedConfig(application)
        completeConfig = savedConfig ?: getDefaultConfig(application)
        // selected must index configList: for example, selected 1 with two entries picks the
        // second, while 2 would throw.
        currentConfig = completeConfig.configList[completeConfig.selected]

        AppLogger.e(TAG, "ENV: Initialised with\n$currentConfig")
    }

    /**
     * Overwrites any existing file but leaves the in-memory configs unchanged.
     */
    fun saveConfig(completeConfig: BaseConfig) {
        val text = Gson().toJson(completeConfig)
        appContext.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            it.write(text.toByteArray())
        }
    }


}
