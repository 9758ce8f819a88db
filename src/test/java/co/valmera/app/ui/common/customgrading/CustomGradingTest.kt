package co.valmera.app.ui.common.customgrading

import android.content.Intent
import android.graphics.Rect
import android.view.View
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.labelOf
import co.valmera.app.ui.common.settings.SettingsActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A tutor's custom grading, opened from the settings, shows the organisation's grades A to F,
 * their bounds labelled and Done on the screen; a refused save shows an error and keeps the screen;
 * the edited grades reach the server and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CustomGradingTest {

    @Test
    fun showsTheGradesAndSavesTheEditedOnes() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val grades = "ABCDEF".mapIndexed { i, g -> """{"grade": "$g", "min": ${90 - 10 * i}, "max": ${100 - 10 * i}}""" }
        StubServer.startWith("""{"/v2/batches/tests/grades/stats": [${grades.joinToString()}],
            "/v2/batches/tests/grades/update/stats": {}}""").use { server ->
            signInAsTutor(app, server)
            // The drawer's settings (SCREEN_SETTINGS), whose custom grading row opens the screen.
            val settings = Robolectric.buildActivity(SettingsActivity::class.java,
                DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_SETTINGS" })).setup().get()
            settings.findViewById<View>(R.id.tv_custom_grading).performClick()
            val screen = Robolectric.buildActivity(CustomGradingActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
            await { screen.binding.gradeF.tvGrade.text.toString() == "F" }
            assertEquals("A", screen.binding.gradeA.tvGrade.text.toString())
            assertEquals("90", screen.binding.gradeA.etMin.text.toString())
            // Each bound is read by its label, and Done lies wholly within the screen (the grades scroll above it).
            assertEquals(listOf("Minimum", "Maximum"), listOf(screen.binding.gradeA.etMin, screen.binding.gradeA.etMax).map { labelOf(it) })
            val done = Rect()
            assertTrue(screen.binding.doneButton.getGlobalVisibleRect(done) && done.height() == screen.binding.doneButton.height)

            server.failPath("/v2/batches/tests/grades/update/stats", 500, "Grades are locked")
            screen.binding.doneButton.performClick()
            await { ShadowToast.getTextOfLatestToast() != null }
            assertFalse(screen.isFinishing)

            server.clearFailure("/v2/batches/tests/grades/update/stats")
            screen.binding.gradeA.etMin.setText("85")
            screen.binding.doneButton.performClick()
            await { screen.isFinishing }
            val sent = server.requestsTo("/v2/batches/tests/grades/update/stats").last().json.asJsonObject["grades"].asJsonArray
            assertEquals(6, sent.size())
            assertEquals("85", sent[0].asJsonObject["min"].asString)
            assertEquals("B", sent[1].asJsonObject["grade"].asString)
        }
    }
}
