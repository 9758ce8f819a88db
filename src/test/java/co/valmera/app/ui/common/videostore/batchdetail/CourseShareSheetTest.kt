package co.valmera.app.ui.common.videostore.batchdetail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Sharing a course: the overview's share, for a course that lists its share targets, shows
 * them (ShareCourseAdapter, "more apps" last) in the course screen's sheet; a picked app gets the
 * course's text in its own share screen, "more apps" the system's chooser. The screen's top share
 * icon does the same.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CourseShareSheetTest {

    @Test
    fun theOverviewsShareShowsTheTargetsAndAPickSharesTheText() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val course = """{"metadata": {"id": 52, "toShowShareObjects": 1}, "details": {"name": "Optics", "shareUrl": "https://example.org/c/52"},
            "socialLinks": {"shareText": "Learn optics with me", "links": [
              {"type": "WHATSAPP", "appName": "WhatsApp", "packageName": "com.whatsapp"},
              {"type": "TELEGRAM", "appName": "Telegram", "packageName": "org.telegram.messenger"}]}}"""
        StubServer.startWith(StoreCourse.seed(52, "Optics", course)).use { server ->
            val screen = StoreCourse.open(app, server, "Optics")
            val share = { button: Int ->
                screen.findViewById<View>(button).performClick()
                val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
                assertTrue(sheet.isShowing)
                StoreCourse.views(sheet.window!!.decorView)
                    .filterIsInstance<RecyclerView>().single().also { StoreCourse.layOut(it) }
            }
            val targets = share(R.id.ll_share_btn)
            val names = (0 until targets.adapter!!.itemCount).map {
                targets.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_share_name).text.toString()
            }
            assertEquals(listOf("WhatsApp", "Telegram", screen.getString(R.string.more_apps)), names)

            // WhatsApp gets the course's text in its own share screen.
            targets.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_share_course).performClick()
            val toApp = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, toApp.action)
            assertEquals("com.whatsapp", toApp.`package`)
            assertEquals("Learn optics with me", toApp.getStringExtra(Intent.EXTRA_TEXT))

            // The screen's top share icon shares as the overview's share does.
            share(R.id.iv_share).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ll_share_course).performClick()
            val shared = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("Learn optics with me", shared.getStringExtra(Intent.EXTRA_TEXT))
        }
    }
}
