/*
 * Binds one RoomParticipantsAdapter row for a student in a live session and checks the initials,
 * blocked icon, admin label and hand-raise controls it shows. The adapter takes the participants,
 * two flags, a fragment manager, four lambdas and noActions as its action callback; only the first
 * lambda depends on its argument here.
 */
package app.chat

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.chat.adapter.ParticipantActionCallback
import app.chat.adapter.RoomParticipantsAdapter
import app.session.SessionEvent
import app.ui.binding.ItemLiveclassPeopleBinding
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.RoomParticipants
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The people list of a live session: a student's row with initials, block state and a raised hand. */
@RunWith(RobolectricTestRunner::class)
class RoomParticipantsAdapterTest {

    /**
     * Mute and remove requests are ignored; the single test here triggers neither.
     */
    private val noActions = object : ParticipantActionCallback {
        override fun onMuteChanged(roomParticipants: RoomParticipants, isMuted: Boolean, callback: (Any?) -> Any?) {}
        override fun onRemoveRequested(roomParticipants: RoomParticipants, canRemove: Boolean, callback: (Any?) -> Any?) {}
    }

    @Test
    fun aBlockedStudentWithAPendingHandShowsInitialsBlockIconAndTheRejectButton() {
        // A real FragmentActivity supplies the fragment manager, with AppTheme set for the row's
        // styled views.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // The name asha rao yields the initials AR below; c-7 is the id the first lambda answers
        // true for.
        val student = RoomParticipants("asha rao", "c-7", 0, true, true, SessionEvent.REJECTED.ordinal, 1, 7, "h-7", null, null, null)
        val adapter = RoomParticipantsAdapter(
            CopyOnWriteArrayList(listOf(student)), false, true, activity.supportFragmentManager,
            { it == "c-7" }, { _, _ -> }, { true }, {}, noActions
        )
        val holder = adapter.createViewHolder(FrameLayout(activity), 0)
        adapter.bindViewHolder(holder, 0)
        // Fetches the row's data binding from the holder's item view.
        val row = DataBindingUtil.getBinding<ItemLiveclassPeopleBinding>(holder.itemView)!!

        assertEquals("AR", row.tvParticipantInitials.text.toString())
        assertEquals(View.VISIBLE, row.ivBlockedStatus.visibility)
        assertEquals(View.GONE, row.tvAdminLabel.visibility)
        assertEquals(View.VISIBLE, row.ivHandRaiseReject.visibility)
        // Binding a pending hand leaves it not accepted.
        assertEquals(false, student.isHandRaiseStatusAccepted)
    }
}
