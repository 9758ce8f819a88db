/*
 * Stand-in for the app's own server (the REST endpoints of ApiHelper, the GraphQL calls to
 * /cams/graph-api and the chat endpoints), which can't be had. A local HTTP server on 127.0.0.1
 * (the JDK's com.sun.net.httpserver) that holds JSON documents in memory, keyed by path. It knows
 * no endpoint but the few writes of ServerWrites: it answers only from what it was seeded with and
 * what writes changed since.
 *
 * Seed: JSON files (or text) holding one object whose keys are paths and whose values are the
 * documents at those paths, e.g. {"/v2/org/settings/login": {"countryCode": "IN"}}. A key may
 * carry a query ("/v2/course/filters?typeId=3"): it then holds the document for requests whose
 * query has those values; the key with the most matching parameters wins, a key without a
 * query matches any.
 *
 * Rules:
 * - every answer is the envelope the app's models parse (BaseResponseModel and the models built
 *   on it): {"message": ..., "data": <document>}.
 * - GET answers the document at the path; or, when the path is <collection>/<id> and the
 *   collection is a JSON array, the element whose "id" (or "_id") is <id>.
 * - POST to an array appends the body (given an "id" when it has none) and answers the new
 *   element; POST to an object answers the object (an action such as OTP verify, whose answer
 *   is what the seed holds).
 * - A seed key "POST <path>" fixes what every POST to <path> answers, whatever it is (e.g. the
 *   list of signed upload URLs an upload asks for), before the rules above.
 * - PUT replaces the document or element (and creates a document at a path not held);
 *   PATCH merges the body's members into it; DELETE removes it.
 * - A body holding a "query" string is a GraphQL request: the document at its path is an array
 *   of {"match": text, "data": document}; the first entry whose text occurs in the request's
 *   query (or its URL query, e.g. cacheKey) answers.
 * - An unknown path answers 404; a status a test set with [failPath] answers that status.
 * Every request received is kept in [requests].
 *
 * Test side: a test ends when its requests have reached the server, not their answers the app. So
 * [stop] first runs the main looper until no request is being answered and none of the app's Rx
 * work (a request, its answer on its way to the screen) runs: no request is cut off, and nothing
 * a test's screens asked for reaches the main looper after its end (in the next test's set-up).
 */
package co.valmera.app.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import android.os.Looper
import io.reactivex.plugins.RxJavaPlugins
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import org.robolectric.Shadows.shadowOf

class StubServer private constructor() : Closeable {

    /** One request as the server received it. */
    data class RecordedRequest(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String,
    ) {
        /** The body parsed as JSON; JsonNull when it is empty or not JSON. */
        val json: JsonElement
            get() = parseOrNull(body) ?: JsonNull.INSTANCE
    }

    private val gson = Gson()
    private val documents = LinkedHashMap<String, JsonElement>()
    private val failures = HashMap<String, Pair<Int, JsonElement>>()
    private val received = Collections.synchronizedList(ArrayList<RecordedRequest>())
    private lateinit var server: HttpServer
    private lateinit var executor: ExecutorService

    /** Root URL of the server, ending in "/", e.g. http://127.0.0.1:40123/ */
    lateinit var baseUrl: String
        private set

    /** The requests received so far, oldest first. */
    val requests: List<RecordedRequest>
        get() = synchronized(received) { ArrayList(received) }

    /** The requests received for [path] (without its query), oldest first. */
    fun requestsTo(path: String): List<RecordedRequest> = requests.filter { it.path == normalise(path) }

    /** Adds the documents of a seed (a JSON object: path -> document); later seeds override. */
    fun seed(json: String): StubServer {
        val seed = JsonParser.parseString(json).asJsonObject
        synchronized(documents) {
            for ((key, value) in seed.entrySet()) documents[normaliseKey(key)] = value
        }
        return this
    }

    fun seed(file: File): StubServer = seed(file.readText())

    /** Sets the document at [path] (a test's own call, e.g. a payment status it wants paid). */
    fun put(path: String, document: JsonElement) {
        synchronized(documents) { documents[normaliseKey(path)] = document }
    }

    /** The document held at [path], or null. */
    fun document(path: String): JsonElement? = synchronized(documents) { documents[normaliseKey(path)]?.deepCopy() }

    /** Makes every request to [path] answer [status] with [message] (and [data]), until [clearFailure]. */
    fun failPath(path: String, status: Int, message: String = "", data: JsonElement? = null) {
        synchronized(documents) { failures[normalise(path)] = status to envelope(message, data) }
    }

    fun clearFailure(path: String) {
        synchronized(documents) { failures.remove(normalise(path)) }
    }

    private fun listen(): StubServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        executor = Executors.newCachedThreadPool()
        server.executor = executor
        server.createContext("/") { exchange -> busy { exchange.use { handle(it) } } }
        server.start()
        baseUrl = "http://127.0.0.1:${server.address.port}/"
        return this
    }

    fun stop() {
        val deadline = System.nanoTime() + 10_000_000_000L
        while (true) {
            val working = running.get() > 0
            shadowOf(Looper.getMainLooper()).idle()
            if (!working || System.nanoTime() > deadline) break
            Thread.sleep(5)
        }
        server.stop(0)
        executor.shutdownNow()
    }

    override fun close() = stop()

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = normalise(exchange.requestURI.rawPath)
        val query = parseQuery(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
        received.add(RecordedRequest(method, path, query, headers, body))

        val (status, answer) = synchronized(documents) {
            failures[path]
                ?: answer(method, path, query, parseOrNull(body))
        }
        val bytes = gson.toJson(answer).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(method: String, path: String, query: Map<String, String>, body: JsonElement?): Pair<Int, JsonElement> {
        val key = findKey(path, query)
        val held = key?.let { documents[it] }

        if (method == "POST") documents[normaliseKey("POST $path")]?.let { return ok(it) }
        ServerWrites.answer(method, path, query, body, documents)?.let { return ok(it) }

        val graphQuery = (body as? JsonObject)?.get("query")?.takeIf { it.isJsonPrimitive }?.asString
        if (method == "POST" && graphQuery != null) {
            val entry = (held as? JsonArray)?.map { it.asJsonObject }?.firstOrNull { entry ->
                val match = entry.get("match").asString
                graphQuery.contains(match) || query.values.any { it.contains(match) }
            } ?: return notFound(path)
            return ok(entry.get("data"))
        }

        if (held != null) {
            return when (method) {
                "GET" -> ok(held)
                "POST" -> if (held is JsonArray) ok(append(held, body)) else ok(held)
                "PUT" -> {
                    val document = body ?: JsonNull.INSTANCE
                    documents[key] = document
                    ok(document)
                }
                "PATCH" -> ok(merge(held, body))
                "DELETE" -> {
                    documents.remove(key)
                    ok(held)
                }
                else -> 405 to envelope("Method not allowed", null)
            }
        }

        // <collection>/<id>: an element of the array held at <collection>.
        val parent = path.substringBeforeLast('/')
        val id = path.substringAfterLast('/')
        val collection = findKey(parent, query)?.let { documents[it] } as? JsonArray
        val element = collection?.firstOrNull { idOf(it) == id }
        if (collection != null && element != null) {
            return when (method) {
                "GET", "POST" -> ok(element)
                "PUT" -> {
                    val replacement = (body as? JsonObject)?.deepCopy() ?: JsonObject()
                    if (!replacement.has("id") && !replacement.has("_id")) replacement.add("id", element.asJsonObject.get("id") ?: element.asJsonObject.get("_id"))
                    collection.set(collection.indexOf(element), replacement)
                    ok(replacement)
                }
                "PATCH" -> ok(merge(element, body))
                "DELETE" -> {
                    collection.remove(element)
                    ok(element)
                }
                else -> 405 to envelope("Method not allowed", null)
            }
        }

        if (method == "PUT" && body != null) {
            documents[path] = body
            return ok(body)
        }
        return notFound(path)
    }

    /** The held key for [path] whose query parameters all match [query], the most specific first. */
    private fun findKey(path: String, query: Map<String, String>): String? {
        return documents.keys
            .filter { it.substringBefore('?') == path }
            .map { it to parseQuery(it.substringAfter('?', "")) }
            .filter { (_, params) -> params.all { (name, value) -> query[name] == value } }
            .maxByOrNull { (_, params) -> params.size }
            ?.first
    }

    private fun append(collection: JsonArray, body: JsonElement?): JsonElement {
        val element = body?.deepCopy() ?: JsonObject()
        if (element is JsonObject && !element.has("id") && !element.has("_id")) {
            val next = collection.mapNotNull { idOf(it)?.toLongOrNull() }.maxOrNull()?.plus(1) ?: 1L
            element.addProperty("id", next)
        }
        collection.add(element)
        return element
    }

    private fun merge(target: JsonElement, body: JsonElement?): JsonElement {
        if (target is JsonObject && body is JsonObject) {
            for ((name, value) in body.entrySet()) target.add(name, value)
        }
        return target
    }

    private fun ok(data: JsonElement?) = 200 to envelope("Success", data)

    private fun notFound(path: String) = 404 to envelope("No document at $path", null)

    private fun envelope(message: String, data: JsonElement?) = JsonObject().apply {
        addProperty("message", message)
        add("data", data ?: JsonNull.INSTANCE)
    }

    companion object {
        /** Requests being answered and Rx tasks of the app running now. */
        private val running = AtomicInteger()

        private fun <T> busy(work: () -> T): T {
            running.incrementAndGet()
            try { return work() } finally { running.decrementAndGet() }
        }

        init {
            RxJavaPlugins.setScheduleHandler { task -> Runnable { busy { task.run() } } }
        }

        /** Starts a server on a free loopback port, seeded from [seeds] in order. */
        @JvmStatic
        fun start(vararg seeds: File): StubServer {
            val stub = StubServer()
            seeds.forEach { stub.seed(it) }
            return stub.listen()
        }

        /** Starts a server on a free loopback port, seeded from JSON texts in order. */
        @JvmStatic
        fun startWith(vararg seeds: String): StubServer {
            val stub = StubServer()
            seeds.forEach { stub.seed(it) }
            return stub.listen()
        }

        private fun idOf(element: JsonElement): String? {
            val item = element as? JsonObject ?: return null
            val id = (item.get("id") ?: item.get("_id")) as? JsonPrimitive ?: return null
            return if (id.isNumber) id.asBigDecimal.stripTrailingZeros().toPlainString() else id.asString
        }

        private fun normalise(path: String): String {
            val decoded = URLDecoder.decode(path, "UTF-8").replace(Regex("/+"), "/")
            val absolute = if (decoded.startsWith("/")) decoded else "/$decoded"
            return if (absolute.length > 1) absolute.trimEnd('/') else absolute
        }

        private fun normaliseKey(key: String): String {
            val path = normalise(key.substringBefore('?'))
            val query = key.substringAfter('?', "")
            return if (query.isEmpty()) path else "$path?$query"
        }

        private fun parseQuery(raw: String?): Map<String, String> {
            if (raw.isNullOrEmpty()) return emptyMap()
            return raw.split('&').filter { it.isNotEmpty() }.associate { pair ->
                URLDecoder.decode(pair.substringBefore('='), "UTF-8") to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
            }
        }

        private fun parseOrNull(text: String): JsonElement? =
            if (text.isBlank()) null else try { JsonParser.parseString(text) } catch (e: Exception) { null }
    }
}
