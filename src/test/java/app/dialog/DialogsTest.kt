/*
 * Shows dialogs from app.dialog in a bare AppCompatActivity. The detail factory's fourth argument
 * must become the detail text, and the roadblock and terms dialogs, when their activity is
 * recreated, are removed from the fragment manager rather than shown again.
 */
package app.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.InAppRoadblockDataModel
import co.valmera.app.data.model.login_signup_otp.TermsAndConditionsMeta
import co.valmera.app.stubs.SavedNetworkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The dialogs of app.dialog: the detail dialog's factory makes the detail dialog, with its texts;
 * the roadblock and the terms dialog, shown when their screen is recreated, close instead of
 * crashing it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class DialogsTest {

    /**
     * executePendingTransactions attaches the dialog at once, so its binding and views exist when
     * the caller checks them.
     */
    private fun show(dialog: DialogFragment, tag: String): ActivityController<AppCompatActivity> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        dialog.show(host.get().supportFragmentManager, tag)
        host.get().supportFragmentManager.executePendingTransactions()
        return host
    }

    @Test
    fun theDetailFactoryMakesTheDetailDialogWithItsTexts() {
        // The third and fourth arguments end up as message and detail.
        val dialog: DialogFragment = OptionDetailDialogFragment.newInstance("No", "Yes", "Leave?", "Changes are lost")
        show(dialog, "detail")
        val binding = (dialog as OptionDetailDialogFragment).binding!!
        assertEquals("Leave?", binding.tvMessage.text.toString())
        assertEquals("Changes are lost", binding.tvDetail.text.toString())
    }

    @Test
    fun aRoadblockRecreatedWithItsScreenClosesAndIsNoLongerShowing() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The roadblock test saves a network config before the dialog is built.
        SavedNetworkConfig.write(app, "http://127.0.0.1/")
        val data = InAppRoadblockDataModel().apply { roadblockName = "Sale"; closeButton = true }
        val host = show(RoadblockFragment.newInstance(data, null, app.dataManager), "roadblock")
        // The flag is set by hand so the test can see the dialog clear it.
        app.isRoadblockShowing = true

        // Recreating destroys the activity and restores its fragments in a new one.
        val screen = host.recreate().get()
        // Pending transactions run so a dismissal made on restore is visible below.
        screen.supportFragmentManager.executePendingTransactions()
        assertNull(screen.supportFragmentManager.findFragmentByTag("roadblock"))
        // Closing clears the application's roadblock flag.
        assertFalse(app.isRoadblockShowing)
    }

    @Test
    fun aTermsDialogRecreatedWithItsScreenCloses() {
        val terms = TermsAndConditionsMeta().apply { headerText = "Terms"; termsAndConditionsList = arrayListOf("Be kind") }
        // The dialog takes its terms and listener in its constructor.
        val host = show(TermsDialog(terms, object : TermsDialog.Listener { override fun onAccept() {} }), "terms")

        val screen = host.recreate().get()
        screen.supportFragmentManager.executePendingTransactions()
        // After recreation no dialog is left under the terms tag.
        assertNull(screen.supportFragmentManager.findFragmentByTag("terms"))
    }
}
