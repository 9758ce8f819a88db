/*
 * Builds a DataManager for presenter tests from the real ApiHelperImpl and NetworkSingleton aimed
 * at a StubServer, with every other helper a reflection Proxy made by answering. The network
 * config must be written and Environment initialised before the API objects are created.
 * InPlaceSchedulers makes Rx work run on the calling thread.
 */
package app.batches

import co.valmera.app.data.DataManager
import co.valmera.app.data.db.chat.MessageAttachmentHelper
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.network.ApiHelperImpl
import co.valmera.app.data.network.NetworkSingleton
import co.valmera.app.data.network.env.Environment
import co.valmera.app.data.prefs.PreferencesHelper
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import android.app.Application
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import schedulers.SchedulerProvider

/**
 * The data layer of the presenter tests: the real ApiHelperImpl talking to the loopback
 * server stand-in, and preferences that answer the given values (defaults otherwise).
 */
internal fun stubDataManager(app: Application, server: StubServer, prefs: Map<String, Any?> = emptyMap()): DataManager {
    // Points the saved network config at the stub server's base URL, with org id 1.
    SavedNetworkConfig.write(app, server.baseUrl, orgId = "1")
    Environment(app).init()
    // Entries in prefs come after the default access token in the map sum, so a caller's
    // getAccessToken replaces token-1.
    val preferences = answering(PreferencesHelper::class.java, mapOf("getAccessToken" to "token-1") + prefs)
    val api = ApiHelperImpl(NetworkSingleton(preferences))
    return object : DataManager(
        preferences,
        api,
        answering(MessageAttachmentHelper::class.java, emptyMap()),
        answering(ContentHelper::class.java, emptyMap())
    ) {
        // Logging out does nothing here.
        override fun setUserAsLoggedOut() {}
    }
}

/** Runs every subscription in place, so a presenter's call has answered when it returns. */
internal object InPlaceSchedulers : SchedulerProvider {
    /**
     * trampoline runs work on the current thread, queued behind any work already running there.
     */
    override fun io(): Scheduler = Schedulers.trampoline()
    override fun ui(): Scheduler = Schedulers.trampoline()
    override fun computation(): Scheduler = Schedulers.trampoline()
}

/**
 * Answers each interface method by name from values, a stored null included; otherwise it returns
 * the zero of a primitive return type and null for any other type, because a proxy that returns
 * null for a primitive return throws NullPointerException. Overloads share one answer, since only
 * the name is looked up.
 */
private fun <T> answering(type: Class<T>, values: Map<String, Any?>): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        if (values.containsKey(method.name)) values[method.name] else when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            else -> null
        }
    })
