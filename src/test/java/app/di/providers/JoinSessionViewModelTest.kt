/*
 * Checks which join call JoinSessionViewModel sends for session 31, with FakeDataLayer returning
 * canned replies and recording each call's arguments. With mmDisabled the V3 call gets a
 * JoinSessionRequest carrying the rejoin flag and device details; otherwise the older call gets a
 * JsonObject built from stored user prefs and the saved org id.
 */
package app.di.providers

import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.base.BaseView
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sessionrequest.JoinSessionRequest

/** Joining a live session from its preview: which join call goes out, and with what. */
@RunWith(RobolectricTestRunner::class)
class JoinSessionViewModelTest {

    private val data = FakeDataLayer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each call builds a new model for session 31 over the shared data layer.
     */
    private fun model() = JoinSessionViewModel(
        data.dataManager, CompositeDisposable(), data.schedulers,
        BaseView(data.dataManager, data.schedulers, CompositeDisposable(), app)
    ).apply { sessionId = 31; sessionTitle = "Optics" }

    @Test
    fun aMmDisabledSessionJoinsThroughTheV3CallWithTheDevice() {
        // Both tests reply with JSON so the call succeeds.
        data.reply("joinHmsSessionV3", """{"data":{}}""")
        val model = model().apply { mmDisabled = true }
        model.joinSession(ParamList().apply { entityName = "course"; rejoin = true })
        // Idling the main looper delivers the reply to the LiveData checked last.
        ShadowLooper.idleMainLooper()

        // The first recorded call's arguments: the access token, then the request body.
        val (token, body) = data.argsOf("joinHmsSessionV3")[0]
        assertEquals("token-1", token)
        // Smart-casts the body, failing the test if it is another type.
        body as JoinSessionRequest
        assertEquals(31, body.sessionId)
        assertEquals(true, body.rejoin)
        assertEquals("Mobile - Android", body.deviceDetails?.deviceType)
        assertNotNull(model.hmsJoinResultV3.value)
    }

    @Test
    fun otherwiseTheOlderCallCarriesTheUserAndTheOrg() {
        // The saved config's orgId 412 is read by Environment.init before the join.
        SavedNetworkConfig.write(app, "http://localhost:9/", orgId = "412")
        Environment(app).init()
        data.pref("getCurrentUserType", 3)
        data.pref("getCurrentUserId", 7)
        data.pref("getCurrentUserName", "Ravi")
        data.reply("joinHMSSession", """{}""")
        // No params are passed, and mmDisabled keeps its default, so the older call is used.
        model().joinSession(null)

        // The second argument is the JSON body; ids are sent as strings but orgId as a number.
        val body = data.argsOf("joinHMSSession")[0][1] as JsonObject
        assertEquals("31", body["sessionId"].asString)
        assertEquals("7", body["userId"].asString)
        assertEquals(412, body["orgId"].asInt)
    }
}
