package co.valmera.app.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentOtpBinding
import app.ui.binding.LoginBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.ui.common.splash.KSplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (README, "Start the program"); not one of the tests, it runs only when named
 * with -Dtest=StartProgram. It starts the server stand-in with a seed (-Dstart.seed, a file; the
 * start seed of the tests by default), writes the saved network config that points the app at it,
 * launches the launcher, signs in through the login screen with the seed's user (-Dstart.mobile,
 * -Dstart.otp), waits until the home shows what it fetched, prints the texts on the screen and
 * saves it as build/app/target/start/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val seed = System.getProperty("start.seed")?.let(::File)
            ?: File(javaClass.getResource("/seeds/start.json")!!.toURI())
        StubServer.start(seed).use { server ->
            val application = RuntimeEnvironment.getApplication() as ValmeraApplication
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            println("server stand-in at ${server.baseUrl}, seeded from $seed")

            var screen: Activity = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            var next = awaitStarted(screen)
            if (next.component?.className?.endsWith("LoginLandingActivity") == true) {
                screen = launch(next)
                println("login: ${textsOf(screen)}")
                LoginBinding.bind(contentOf(screen)).apply {
                    etMobile.text = System.getProperty("start.mobile", "9876543210")
                    btnContinue.performClick()
                }
                val login = screen
                await { login.findViewById<View>(R.id.et_enter_otp) != null }
                FragmentOtpBinding.bind(contentOf(login)).apply {
                    etEnterOtp.setText(System.getProperty("start.otp", "1234"))
                    llVerifyOtp.performClick()
                }
                next = awaitStarted(login)
            }
            // Signed in, the start fetches the user's home tabs and opens the home.
            if (next.component?.className?.endsWith("KSplashActivity") == true) next = awaitStarted(launch(next))
            val home = launch(next) as FragmentActivity
            // The home is printed once it shows what it fetched: its shown tab lists rows on the screen.
            await { home.supportFragmentManager.fragments.any { it.isResumed && it.view?.let(::rowsShown) == true } }
            println("home screen ${home.javaClass.simpleName}: ${textsOf(home)}")
            savePng(home.window.decorView, File("target/start/home.png"))
        }
    }

    private fun launch(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Whether [view] holds a list with a row on the screen (not on a tab beside it, off the screen). */
    private fun rowsShown(view: View): Boolean =
        onScreen(view) && (view is RecyclerView && (0 until view.childCount).any { onScreen(view.getChildAt(it)) }
            || view is ViewGroup && (0 until view.childCount).any { rowsShown(view.getChildAt(it)) })

    /** Whether some of [view] is shown within the screen's bounds. */
    private fun onScreen(view: View): Boolean = view.isShown && view.getGlobalVisibleRect(Rect())

    private fun contentOf(activity: Activity): View =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    private fun textsOf(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!onScreen(view)) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    private fun savePng(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath}")
    }
}
