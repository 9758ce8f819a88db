package app.di2

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.homework.HomeworkFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ViewModelFactory
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A screen injects itself from its activity's graph (ActivityGraph over ActivityModule): the
 * homework tab, in a batch screen that hosts it, gets its view-model factory through the base
 * kit's hook and lists the homework the server stand-in holds for the batch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class ActivityGraphTest {

    /** A batch screen as the homework tab needs its host to be. */
    class BatchHost : BaseActivity(), HomeworkFragment.HomeworkListener {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val container = FrameLayout(this).apply { id = View.generateViewId() }
            setContentView(container)
            supportFragmentManager.beginTransaction()
                .add(container.id, HomeworkFragment.newInstance("B5", "Algebra", 5, -1, null), "homework").commitNow()
        }

        override fun can(can: Boolean) {}
        override val isTabSelected: Boolean get() = true
        override fun onAddRequested() {}
        override fun isAttached(): Boolean = true
    }

    @Test
    fun theHomeworkTabIsInjectedAndListsTheBatchHomework() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v3/5/homeworks": {"homework": [{"id": 1, "topic": "Fractions", "category": "ongoing"},
            {"id": 2, "topic": "Decimals", "category": "ongoing"}], "totalStudentsInBatch": 3}}"""
        StubServer.startWith(seed).use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(application).init()
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.accessToken = "token-1"
            application.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value

            val host = Robolectric.buildActivity(BatchHost::class.java).setup().get()
            val fragment = host.supportFragmentManager.findFragmentByTag("homework") as HomeworkFragment
            assertTrue(fragment.vmFactory is ViewModelFactory)

            val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_homework)
            val deadline = System.currentTimeMillis() + 5000
            while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            fun texts(view: View): List<String> = when (view) {
                is TextView -> listOf(view.text.toString())
                is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
                else -> emptyList()
            }
            assertEquals("token-1", server.requestsTo("/v3/5/homeworks").single().headers["x-access-token"])
            // One date header and the two homework rows under it.
            assertEquals(3, list.adapter!!.itemCount)
            assertTrue(texts(list).containsAll(listOf("Fractions", "Decimals")))
        }
    }
}
