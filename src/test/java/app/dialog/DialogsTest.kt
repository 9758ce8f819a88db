package app.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import co.valmera.app.ValmeraApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The dialogs of app.dialog: the detail dialog's factory makes the detail dialog, with its texts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class DialogsTest {

    private fun show(dialog: DialogFragment, tag: String): ActivityController<AppCompatActivity> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        dialog.show(host.get().supportFragmentManager, tag)
        host.get().supportFragmentManager.executePendingTransactions()
        return host
    }

    @Test
    fun theDetailFactoryMakesTheDetailDialogWithItsTexts() {
        val dialog: DialogFragment = OptionDetailDialogFragment.newInstance("No", "Yes", "Leave?", "Changes are lost")
        show(dialog, "detail")
        val binding = (dialog as OptionDetailDialogFragment).binding!!
        assertEquals("Leave?", binding.tvMessage.text.toString())
        assertEquals("Changes are lost", binding.tvDetail.text.toString())
    }
}
