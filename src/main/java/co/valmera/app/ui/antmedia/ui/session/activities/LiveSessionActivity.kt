package co.valmera.app.ui.antmedia.ui.session.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.chat.fragment.ChatFragment
import app.chat.fragment.LiveSessionDetailsFragment
import app.chat.fragment.LiveSessionListFragment
import app.chat.fragment.LiveSettingsFragment
import app.chat.fragment.RoomFragment
import app.di.providers.LiveSessionViewModel2
import app.hms.RtcEvent
import app.livechat.LiveChatManager2
import app.soldalor.BuyCourseDialogFragment
import app.soldalor.StatsForNerdsFragment2
import app.ui.binding.LiveClassBinding
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.ui.base.BaseActivity
import app.result.PollResultsEvent
import co.valmera.app.data.model.hms.HMSMetaData
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The legacy live session screen ("PARAM_SESSION_ID", "PARAM_TITLE", the room's "PARAM_HMS_TOKEN";
 * the live class's layout, `live_session`): the room is joined through [LiveSessionViewModel2]
 * (made by ServiceFactoryWithHelper's view model), the session's chat socket is LiveChatManager2.
 * Its side menu opens the legacy panels: the chat ([ChatFragment]), the people ([RoomFragment]),
 * for the tutor the settings ([LiveSettingsFragment]), for a student the course the session sells
 * ([LiveSessionDetailsFragment], its buy in [BuyCourseDialogFragment]), the polls' leaderboard
 * ([LiveSessionListFragment]); the video's line its figures ([StatsForNerdsFragment2]).
 */
class LiveSessionActivity : BaseActivity() {

    /** Set by the members-injector; it holds the screen's CompositeDisposable. */
    @Inject
    @JvmField
    var prefs: CompositeDisposable? = null

    @Inject
    @JvmField
    var dataManager: DataManager? = null

    /** Set by the members-injector; it holds the scheduler provider. */
    @Inject
    @JvmField
    var sessionStore: SchedulerProvider? = null

    lateinit var viewModel: LiveSessionViewModel2
    lateinit var binding: LiveClassBinding
    private val events = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectLiveSessionActivity(this)
        super.onCreate(savedInstanceState)
        val dataManager = dataManager!!
        viewModel = ViewModelProvider(this, vmFactory)[LiveSessionViewModel2::class.java]
        viewModel.sessionId = intent.getIntExtra("PARAM_SESSION_ID", -1)
        binding = DataBindingUtil.setContentView(this, R.layout.live_session)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.tvUserName.text = intent.getStringExtra("PARAM_TITLE")
        val tutor = viewModel.isTutorRole()
        LiveChatManager2.getInstance().configure(viewModel.sessionId.toString(), dataManager.currentUserId, CredentialProvider.orgId, tutor,
            dataManager.currentUserType, dataManager.currentUserName ?: "", "", dataManager.accessToken, true)
        LiveChatManager2.getInstance().initSocketConnection(false, false)
        // A poll's results carry the quiz leaderboard.
        events.add(LiveChatManager2.getInstance().eventBus.getEvents().observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it is PollResultsEvent) viewModel.postLeaderboard(Gson().fromJson(it.results, HMSMetaData::class.java).leaderboard)
        })

        menu(binding.tvLiveSessionChat, R.string.live_class_chat) { showPanel(ChatFragment.newInstance(), CHAT_TAG) }
        // The portrait header's chat opens the same chat.
        binding.liveSessionChat.tvLiveSessionChatHeader.setOnClickListener { showPanel(ChatFragment.newInstance(), CHAT_TAG) }
        menu(binding.tvPeople, R.string.people) { showPanel(RoomFragment.create(), PEOPLE_TAG) }
        menu(binding.tvSettings, R.string.settings) {
            val values = viewModel.getMetaDataValues()
            showPanel(LiveSettingsFragment.newInstance(values.chat, viewModel.isSwitchHandRaiseNotifications, viewModel.isRaiseHandRequestAllowed(),
                false, true, values.hr, viewModel.cameraType, false), SETTINGS_TAG)
        }
        binding.tvSettings.visibility = if (tutor) View.VISIBLE else View.GONE
        menu(binding.tvBuyCourse, R.string.live_class_buy_course) { showPanel(LiveSessionDetailsFragment.create(), COURSE_TAG) }
        binding.tvBuyCourse.visibility = View.GONE
        viewModel.courseDetailsState.observe(this) { binding.tvBuyCourse.visibility = View.VISIBLE }
        menu(findViewById(R.id.tvPolls), R.string.live_class_leaderboard) { showPanel(LiveSessionListFragment.newInstance(), LEADERBOARD_TAG) }
        binding.tvVideoMessage.setOnClickListener {
            StatsForNerdsFragment2.newInstance().show(supportFragmentManager, STATS_TAG)
            viewModel.startStats()
        }
        // A panel's close (its source posted as the tag) takes it off the session.
        viewModel.tag.observe(this) { source -> CLOSED_BY[source]?.let { supportFragmentManager.findFragmentByTag(it) }
            ?.let { supportFragmentManager.beginTransaction().remove(it).commit() } }
        // The chat's close (the chat set not expanded) takes it off the session.
        viewModel.getChatVisibilityLiveData().observe(this) { visible -> if (!visible) supportFragmentManager.findFragmentByTag(CHAT_TAG)
            ?.let { supportFragmentManager.beginTransaction().remove(it).commit() } }
        // The course details' buy: the buy pop-up.
        viewModel.getTimerState().observe(this) {
            val popup = BuyCourseDialogFragment.newInstance(false)
            popup.setListener(object : BuyCourseDialogFragment.OnPopupActionListener {
                override fun onActionTaken() = popup.dismiss()
            })
            popup.show(supportFragmentManager, BuyCourseDialogFragment.TAG)
        }

        // The session's room: joined with the server's token; the tutor's video, the user's role, the leave.
        binding.tvConnecting.setText(R.string.live_class_connecting)
        viewModel.roomJoined.observe(this) { binding.tvConnecting.visibility = View.GONE }
        viewModel.tutorVideo.observe(this) { track ->
            binding.tvVideoMessage.setText(if (track.isAdded) R.string.live_class_tutor_video_on else R.string.live_class_tutor_video_off)
            if (track.isAdded) track.wrappedTrack?.addSurfaceView(if (tutor) binding.localGLSurfaceView else binding.svrScreenShare)
        }
        viewModel.localRole.observe(this) { role ->
            binding.tvLiveMessages.visibility = if (role == "studenthandraise") View.VISIBLE else View.GONE
            binding.tvLiveMessages.setText(R.string.live_class_on_stage)
        }
        viewModel.roomError.observe(this) { if (it.isTerminal) onError(it.localizedMessage ?: it.errorDescription) }
        viewModel.roomState.observe(this) { if (it == RtcEvent.Failed || it == RtcEvent.Disconnected) finish() }
        viewModel.removedFromRoom.observe(this) { finish() }
        val token = intent.getStringExtra("PARAM_HMS_TOKEN")
        // After a rotation the kept view model is still in the room, so it does not join it again.
        if (token.isNullOrEmpty()) onError(getString(R.string.live_class_no_token)) else if (viewModel.roomJoined.value == null) viewModel.joinRoom(this, token)
        if (!tutor) viewModel.fetchCourseDetails()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = if (tutor) viewModel.endClass() else viewModel.leaveRoom()
        })
    }

    private fun menu(item: TextView, text: Int, open: () -> Unit) {
        item.setText(text)
        item.setOnClickListener { open() }
    }

    // One panel over the session at a time.
    private fun showPanel(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment, tag).commitNow()
    }

    override fun onDestroy() {
        // A screen that goes without its back (the system ends it) leaves the room too.
        if (!isFinishing && !isChangingConfigurations) viewModel.leaveRoom()
        events.dispose()
        LiveChatManager2.getInstance().disconnect()
        super.onDestroy()
    }

    companion object {
        const val CHAT_TAG = "ChatFragment"
        const val PEOPLE_TAG = "RoomFragment"
        const val SETTINGS_TAG = "LiveSettingsFragment"
        const val COURSE_TAG = "LiveSessionDetailsFragment"
        const val LEADERBOARD_TAG = "LiveSessionListFragment"
        const val STATS_TAG = "StatsForNerdsFragment2"

        /** The panel each close source takes off. */
        private val CLOSED_BY = mapOf("SettingsFragment" to SETTINGS_TAG, "@@TrialCourseLiveClass" to COURSE_TAG,
            LiveSessionListFragment.TAG to LEADERBOARD_TAG, "@@RoomFragment" to PEOPLE_TAG)
    }
}
