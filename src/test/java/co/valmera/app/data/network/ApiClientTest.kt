/*
 * Runs ApiHelperImpl over NetworkSingleton against a JDK HttpServer on a free loopback port. setUp
 * starts the server, writes the saved config naming its URL and org 42, runs Environment.init, and
 * only then builds the clients. A single handler records each request's method, URI, token and
 * orgId headers, and answers with whatever the status and answer fields hold, which the tests set
 * before calling. The tests check the paths and headers, how a 401 reply becomes a
 * RetrofitException, and what a stopped server gives.
 */
package co.valmera.app.data.network

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataLayerTestApplication
import co.valmera.app.data.network.env.Environment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.data.prefs.PreferencesHelper
import com.sun.net.httpserver.HttpServer
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** ApiHelperImpl's calls going through NetworkSingleton's clients to a server on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class ApiClientTest {

    private val app = RuntimeEnvironment.getApplication() as ValmeraApplication
    private lateinit var server: HttpServer
    /**
     * One line per request in the order they arrive, for example "DELETE /v2/course/delete/9
     * token=token-1 org=42"; a missing header prints as null.
     */
    private val requests = mutableListOf<String>()
    private var status = 200
    private var answer = "{}"

    private lateinit var api: ApiHelperImpl

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, which is read back from server.address.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI} token=${exchange.requestHeaders.getFirst("x-access-token")} org=${exchange.requestHeaders.getFirst("orgId")}"
            val body = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The content length is the body's byte count, not its character count.
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        SavedNetworkConfig.write(app, "http://localhost:${server.address.port}/", orgId = "42")
        Environment(app).init()
        // The preferences answer null to every getter.
        api = ApiHelperImpl(NetworkSingleton(emptyPreferences()))
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun callReachesTheConfiguredServer() {
        answer = """{"ip":"loopback"}"""

        // The IP lookup sends no token, so its header prints as null; both calls carry org 42 from
        // the saved config.
        val reply = api.getDeviceIpAddress("json").blockingFirst()
        api.deleteCourse("token-1", 9).blockingFirst()

        assertEquals("loopback", reply.get("ip").asString)
        assertEquals(listOf("GET /?format=json token=null org=42", "DELETE /v2/course/delete/9 token=token-1 org=42"), requests)
    }

    @Test
    fun refusedCallBecomesRetrofitException() {
        // A 401 with a message body: the exception must keep the status and the message text, and
        // must report the token as expired.
        status = 401
        answer = """{"message":"Session expired, sign in again"}"""

        val error = api.deleteCourse("old-token", 9).blockingFirstError()

        assertTrue(error is RetrofitException)
        error as RetrofitException
        assertEquals(RetrofitException.Kind.HTTP, error.kind)
        assertEquals(401, error.errorCode)
        assertEquals("Session expired, sign in again", error.errorMessage)
        assertTrue(error.isTokenExpired)
    }

    @Test
    fun unreachableServerIsANetworkError() {
        // Stopping the server first leaves the port closed, so the call fails with no HTTP status
        // and errorCode stays 0.
        server.stop(0)

        val error = api.deleteCourse("token-1", 9).blockingFirstError() as RetrofitException

        assertEquals(RetrofitException.Kind.NETWORK, error.kind)
        assertEquals(0, error.errorCode)
    }
}

/** Preferences with no saved values (every getter answers null). */
private fun emptyPreferences(): PreferencesHelper =
    Proxy.newProxyInstance(PreferencesHelper::class.java.classLoader, arrayOf(PreferencesHelper::class.java)) { _, _, _ -> null }
        as PreferencesHelper

/**
 * materialize turns each event into a notification, and filter keeps only the error one, so the
 * test gets the Throwable as a value instead of blockingFirst throwing it. If the stream completes
 * without an error, blockingFirst fails because no element arrives.
 */
private fun <T : Any> io.reactivex.Observable<T>.blockingFirstError(): Throwable =
    materialize().filter { it.isOnError }.blockingFirst().error!!
