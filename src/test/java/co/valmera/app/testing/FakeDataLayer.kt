package co.valmera.app.testing

import co.valmera.app.data.DataManager
import co.valmera.app.data.DataManagerImpl
import co.valmera.app.data.db.chat.MessageAttachmentHelper
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.network.ApiHelper
import co.valmera.app.data.prefs.PreferencesHelper
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment
import schedulers.SchedulerProvider
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * A data layer for presenter tests: a DataManagerImpl over helpers whose calls the test answers
 * by method name (any other call fails the test), with server replies given as JSON and parsed
 * by Gson into the type the call returns, and every call's arguments kept.
 */
class FakeDataLayer {
    val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val answers = mutableMapOf<String, (Array<out Any?>) -> Any?>()
    private val prefs = mutableMapOf<String, Any?>("getAccessToken" to "token-1")

    /** The API call [method] answers [json] parsed as its reply type (or fails with [error]). */
    fun reply(method: String, json: String? = null, error: Throwable? = null) {
        answers[method] = { _ -> error?.let { Observable.error<Any>(it) } ?: Observable.just(parse(method, json!!)) }
    }

    fun answer(method: String, block: (Array<out Any?>) -> Any?) {
        answers[method] = block
    }

    fun pref(method: String, value: Any?) {
        prefs[method] = value
    }

    fun argsOf(method: String): List<List<Any?>> = calls.filter { it.first == method }.map { it.second }

    private fun parse(method: String, json: String): Any {
        val returnType = ApiHelper::class.java.methods.first { it.name == method }.genericReturnType
        val replyType = (returnType as java.lang.reflect.ParameterizedType).actualTypeArguments[0]
        return Gson().fromJson(json, replyType)
    }

    private fun <T> proxy(type: Class<T>): T {
        val handler = InvocationHandler { _, method, args ->
            val arguments = args ?: emptyArray()
            when {
                method.declaringClass == Any::class.java -> method.invoke(this, *arguments)
                answers.containsKey(method.name) -> {
                    calls += method.name to arguments.toList()
                    answers.getValue(method.name)(arguments)
                }
                prefs.containsKey(method.name) -> prefs[method.name]
                method.name.startsWith("set") -> {
                    prefs["get" + method.name.removePrefix("set")] = arguments.firstOrNull()
                    null
                }
                else -> throw AssertionError("unexpected call ${method.name}")
            }
        }
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler) as T
    }

    val dataManager: DataManager = DataManagerImpl(
        RuntimeEnvironment.getApplication(),
        proxy(PreferencesHelper::class.java),
        proxy(ApiHelper::class.java),
        proxy(MessageAttachmentHelper::class.java),
        proxy(ContentHelper::class.java)
    )

    /** Runs every call on the calling thread. */
    val schedulers: SchedulerProvider = object : SchedulerProvider {
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun ui(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
    }
}
