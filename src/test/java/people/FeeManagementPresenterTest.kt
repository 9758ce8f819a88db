/*
 * Covers the tutor selection at the entry to fee management and the EMI schemes view model.
 * selectedTutorId follows the stored user type and tutor id each time it is read: user type 1 gets
 * its own tutor id, user type 4 gets -1. fetchTutors passes the decoded tutor list to the view,
 * which records only its size, and setCaretakerTutorId2 stores the chosen tutor in the data
 * manager. The EMI model publishes through LiveData, so the main looper is idled before each value
 * is read.
 */
package people

import app.meltavel.EmiSchemesViewModel
import co.valmera.app.data.model.caretaker.GetTutorsModel
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.tutor.feemanagement.TutorListView
import co.valmera.app.ui.tutor.feemanagement.TutorSelectionPresenter
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Fee management entry: a caretaker picks the tutor; EMI schemes. */
@RunWith(RobolectricTestRunner::class)
class FeeManagementPresenterTest {

    private val data = FakeDataLayer()
    private val shown = mutableListOf<Int>()

    private val view = object : TutorListView {
        override fun showTutors(getTutorsModel: GetTutorsModel?) {
            // -1 marks a null model or null list, so it cannot be confused with an empty list's 0.
            shown += getTutorsModel?.data?.size ?: -1
        }
        override fun showLoading() {}
        override fun hideLoading() {}
    }

    @Test
    fun aTutorManagesTheirOwnFeesACaretakerPicksTheTutor() {
        val presenter = TutorSelectionPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(view)
        data.pref("getCurrentUserType", 1)
        data.pref("getTutorId", 9)
        assertEquals(9, presenter.selectedTutorId)
        // The same presenter now reports -1, which shows the id is read from preferences on each
        // access rather than kept at attach time.
        data.pref("getCurrentUserType", 4)
        assertEquals(-1, presenter.selectedTutorId)

        data.reply("getCaretakerTutors", """{"data":[{"tutorId":9},{"tutorId":10}]}""")
        presenter.fetchTutors()
        assertEquals(listOf(2), shown)

        presenter.setCaretakerTutorId2(10)
        assertEquals(10, data.dataManager.caretakerTutorId)
    }

    @Test
    fun theLendersSchemesAreShownOrItsErrorSaid() {
        val model = EmiSchemesViewModel(data.dataManager, CompositeDisposable(), data.schedulers)
        data.reply("fetchEmiSchemes", """{"data":{"schemes":[{"name":"3 months","minPrice":"1000"},{"name":"6 months"}]}}""")
        model.loadSchemes()
        // Idling runs the queued main-thread work so schemesLiveData holds the result; a scheme
        // with no minPrice still decodes and is listed.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("3 months", "6 months"), model.schemesLiveData.value?.map { it.name })

        // On failure the exception's message, "offline", is what errorLiveData holds.
        data.reply("fetchEmiSchemes", error = java.io.IOException("offline"))
        model.loadSchemes()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("offline", model.errorLiveData.value)
    }
}
