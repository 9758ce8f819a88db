/*
 * Stand-in for the app's network setting as the environment switch screen saves it: writes
 * network_config.txt in the app's files (the plain JSON BaseConfig that
 * Environment.getSavedConfig reads) with one environment whose every client URL points at the
 * loopback stand-ins (StubServer, SocketStub). Only the BaseConfig fields the code reads are
 * written; orgId and orgCode only when given, else BaseConfig's own defaults apply.
 */
package co.valmera.app.stubs

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject

object SavedNetworkConfig {

    const val FILE_NAME = "network_config.txt"

    /** The names Env's URL getters look up (Models.kt). */
    private val HTTP_URLS = listOf(
        "BASE URL", "CAMS URL", "CHAT URL", "NEW TRACKER URL", "ROAD BLOCK URL", "CMS BASE URL", "DIY BASE URL",
    )
    private val SOCKET_URLS = listOf("CHAT SOCKET URL", "AMS CHAT SOCKET URL")

    /**
     * Writes the saved config. [baseUrl] is the HTTP stand-in's root (ending in "/"),
     * [socketUrl] the socket stand-in's (no path), or [baseUrl] without its "/" when none runs.
     */
    @JvmStatic
    @JvmOverloads
    fun write(context: Context, baseUrl: String, socketUrl: String? = null, orgId: String? = null, orgCode: String? = null) {
        val verticals = JsonArray()
        HTTP_URLS.forEach { verticals.add(vertical(it, baseUrl)) }
        SOCKET_URLS.forEach { verticals.add(vertical(it, socketUrl ?: baseUrl.trimEnd('/'))) }

        val env = JsonObject().apply {
            addProperty("name", "STUB")
            add("config", verticals)
        }
        val config = JsonObject().apply {
            addProperty("name", "STUB")
            addProperty("selected", 0)
            add("config", JsonArray().apply { add(env) })
            orgId?.let { addProperty("orgId", it) }
            orgCode?.let { addProperty("orgCode", it) }
        }
        context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE).use { it.write(config.toString().toByteArray()) }
    }

    private fun vertical(name: String, url: String) = JsonObject().apply {
        addProperty("name", name)
        add("value", JsonArray().apply { add(url) })
        addProperty("selected", 0)
    }
}
