package co.valmera.app.ui.antmedia.ui.session.activities

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.chat.fragment.HMSChatFragment
import app.chat.fragment.HmsSettingsFragment
import app.chat.fragment.LiveCourseDetailsFragment
import app.chat.fragment.SessionChatFragment
import app.chat.fragment.hms.ChatFragment
import app.soldalor.MessageDialogFragment
import app.soldalor.BuyCoursePopupFragment
import app.chat.fragment.RoomFragment2
import app.hms.RtcEvent
import app.live.player.ExoLivePlayer
import app.soldalor.StatsForNerdsFragment
import app.ui.binding.LiveClassBinding
import co.valmera.app.R
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import app.chat.fragment.PollFragment
import app.di.providers.LiveClassSurveyViewModel
import app.di.providers.LiveSessionViewModel
import app.livechat.LiveChatManager
import app.result.ClassEndedEvent
import app.result.PollCreatedEvent
import app.result.PollResultsEvent
import app.result.TutorEndedEvent
import app.ui.binding.FeedbackDialogBinding
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.antmedia.CreatedPollData
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.renleRel.LiveClassSurveyQuestionModel
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The HMS live class screen ("PARAM_SESSION_ID", "PARAM_TITLE", the room's "PARAM_HMS_TOKEN";
 * `live_session`, [LiveClassBinding]). It joins the class's room through [LiveSessionViewModel]
 * (the RTC delegate and its manager): the tutor's video shows when its track comes (a student who
 * is not on the room's video watches the HLS stream when the room gives its address), a student's
 * raised hand accepted by the tutor puts them on stage (their role changes), and back leaves the
 * room (a tutor ends the class for everyone). The side menu opens the class's chat
 * ([HMSChatFragment]), its people ([RoomFragment2]) and, for the tutor, its settings ([HmsSettingsFragment]); the video's line its figures ([StatsForNerdsFragment]). Its chat socket (LiveChatManager) is joined
 * too: when the class ends the post-class survey (LiveClassSurveyViewModel) is asked for and shown
 * in the feedback dialog; its answers are sent and the screen closes (after a refused submit, back
 * closes it too). A poll the tutor starts is shown in PollFragment, and its results when they come.
 */
class HMSLiveClassActivity : BaseActivity() {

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

    lateinit var surveyViewModel: LiveClassSurveyViewModel
    lateinit var viewModel: LiveSessionViewModel
    var survey: FeedbackDialogBinding? = null
    private var surveyDialog: AppCompatDialog? = null
    lateinit var binding: LiveClassBinding
    private var hlsPlayer: ExoLivePlayer? = null
    private var endedMessage: MessageDialogFragment? = null
    private val events = CompositeDisposable()

    fun getLiveSessionViewModel(): LiveSessionViewModel = viewModel
    fun getSessionViewModel(): LiveSessionViewModel = viewModel
    fun liveSessionViewModel(): LiveSessionViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectHMSLiveClassActivity(this)
        super.onCreate(savedInstanceState)
        val dataManager = dataManager!!
        surveyViewModel = ViewModelProvider(this, vmFactory)[LiveClassSurveyViewModel::class.java]
        viewModel = ViewModelProvider(this, vmFactory)[LiveSessionViewModel::class.java]
        surveyViewModel.liveSessionId = intent.getIntExtra("PARAM_SESSION_ID", -1)
        binding = DataBindingUtil.setContentView(this, R.layout.live_session)
        binding.lifecycleOwner = this
        setUpRoom()
        val chat = LiveChatManager.getInstance()
        chat.initSession(surveyViewModel.liveSessionId.toString(), dataManager.currentUserId, CredentialProvider.orgId,
            dataManager.currentUserType == AppConstants.UserType2.TUTOR.value, dataManager.currentUserType,
            dataManager.currentUserName ?: "", "", dataManager.accessToken, false)
        chat.initSocketConnection2(false, false)
        events.add(chat.getEventChannel().getEvents().observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it is TutorEndedEvent || it is ClassEndedEvent) endedForStudent()
            if (it is PollCreatedEvent) showPoll(it.poll, false)
            if (it is PollResultsEvent) Gson().fromJson(it.results, HMSMetaData::class.java).let { results ->
                showPoll(results.poll, true)
                viewModel.postLeaderboard(results.leaderboard)
            }
        })
        viewModel.getVisibleState().observe(this) { visible ->
            val poll = supportFragmentManager.findFragmentByTag(PollFragment.TAG)
            if (!visible && poll != null) supportFragmentManager.beginTransaction().remove(poll).commit()
        }
        surveyViewModel.surveyList.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> { endedMessage?.dismiss(); resource.data?.surveyDataList?.firstOrNull()?.let { showSurvey(it) } ?: finish() }
                ResourceStatus.ERROR -> { endedMessage?.dismiss(); finish() }
                else -> {}
            }
        }
        surveyViewModel.submitStatus.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> { surveyDialog?.dismiss(); finish() }
                // After a refused submit, back closes the survey and leaves the ended class.
                ResourceStatus.ERROR -> { onError(resource.error?.message); surveyDialog?.setCancelable(true) }
                else -> {}
            }
        }
    }

    // The class's room: joined with the server's token; its tracks, the user's role and the leave.
    private fun setUpRoom() {
        viewModel.sessionId = surveyViewModel.liveSessionId
        binding.tvUserName.text = intent.getStringExtra("PARAM_TITLE")
        binding.tvLiveSessionChat.setText(R.string.live_class_chat)
        binding.tvPeople.setText(R.string.people)
        binding.tvConnecting.setText(R.string.live_class_connecting)
        binding.tvLiveSessionChat.setOnClickListener { showPanel(HMSChatFragment.newInstance(), CHAT_TAG) }
        binding.tvPeople.setOnClickListener { showPanel(RoomFragment2.newInstance(), PEOPLE_TAG) }
        // The portrait header's chat opens the class's chat panel (ChatFragment).
        binding.liveSessionChat.tvLiveSessionChatHeader.setOnClickListener { showPanel(ChatFragment.newInstance(), ChatFragment.TAG) }
        // The tutor's settings of the class (its chat, private chat, hand raises, camera).
        binding.tvSettings.setText(R.string.settings)
        binding.tvSettings.visibility = if (viewModel.isTutorRole()) View.VISIBLE else View.GONE
        binding.tvSettings.setOnClickListener {
            val values = viewModel.getHmsMetaDataValues()
            showPanel(HmsSettingsFragment.newInstance(values.chat, viewModel.isHandRaiseSoundEnabled(), viewModel.isRaiseHandRequestAllowed(),
                false, true, values.hr, viewModel.cameraType, false), SETTINGS_TAG)
        }
        // A panel's close (its source posted as the tag) takes it off the class: the settings, the course, the leaderboard, the people.
        viewModel.tag.observe(this) { source -> CLOSED_BY[source]?.let { supportFragmentManager.findFragmentByTag(it) }
            ?.let { supportFragmentManager.beginTransaction().remove(it).commit() } }
        // The chat's close (the chat set not visible) takes it off the class.
        viewModel.getChatVisibilityLiveData().observe(this) { visible -> if (!visible) supportFragmentManager.findFragmentByTag(CHAT_TAG)
            ?.let { supportFragmentManager.beginTransaction().remove(it).commit() } }
        // A student sees the course the class sells: its details, and the buy pop-up from them.
        binding.tvBuyCourse.setText(R.string.live_class_buy_course)
        binding.tvBuyCourse.visibility = View.GONE
        viewModel.courseDetailsState.observe(this) { binding.tvBuyCourse.visibility = View.VISIBLE }
        binding.tvBuyCourse.setOnClickListener { showPanel(LiveCourseDetailsFragment.newInstance(), COURSE_TAG) }
        viewModel.buyClickLiveData.observe(this) {
            val popup = BuyCoursePopupFragment.newInstance(false)
            popup.attachCallback { popup.dismiss() }
            popup.show(supportFragmentManager, BuyCoursePopupFragment.TAG)
        }
        // The polls' quiz leaderboard.
        val leaderboard = binding.root.findViewById<android.widget.TextView>(R.id.tvPolls)
        leaderboard.setText(R.string.live_class_leaderboard)
        leaderboard.setOnClickListener { showPanel(SessionChatFragment.newInstance(), LEADERBOARD_TAG) }
        // The video's line opens its figures ("stats for nerds").
        binding.tvVideoMessage.setOnClickListener {
            StatsForNerdsFragment.newInstance().show(supportFragmentManager, STATS_TAG)
            viewModel.startStats()
        }
        viewModel.roomJoined.observe(this) { binding.tvConnecting.visibility = View.GONE }
        viewModel.tutorVideo.observe(this) { track ->
            binding.tvVideoMessage.setText(if (track.isAdded) R.string.live_class_tutor_video_on else R.string.live_class_tutor_video_off)
            if (track.isAdded) track.wrappedTrack?.addSurfaceView(if (viewModel.isTutorRole()) binding.localGLSurfaceView else binding.svrScreenShare)
        }
        viewModel.screenShare.observe(this) { track -> if (track.isAdded) track.wrappedTrack?.addSurfaceView(binding.svrScreenShare) }
        viewModel.hlsStreamUrl.observe(this) { url -> if (url != null && !viewModel.isTutorRole()) playHls(url) }
        viewModel.localRole.observe(this) { role ->
            binding.tvLiveMessages.visibility = if (role == "studenthandraise") View.VISIBLE else View.GONE
            binding.tvLiveMessages.setText(R.string.live_class_on_stage)
        }
        viewModel.roomError.observe(this) { if (it.isTerminal) onError(it.localizedMessage ?: it.errorDescription) }
        // HMSManager reports Reconnecting once the tutor's end of the room succeeded (endRoom), not on a network blip.
        viewModel.roomState.observe(this) { if (it == RtcEvent.Failed || it == RtcEvent.Disconnected || it == RtcEvent.Reconnecting) finish() }
        viewModel.removedFromRoom.observe(this) { if (!viewModel.isTutorRole()) endedForStudent() }
        val token = intent.getStringExtra("PARAM_HMS_TOKEN")
        // After a rotation the kept view model is still in the room, so it does not join it again.
        if (token.isNullOrEmpty()) onError(getString(R.string.live_class_no_token)) else if (viewModel.roomJoined.value == null) viewModel.joinRoom(this, token)
        if (!viewModel.isTutorRole()) viewModel.fetchCourseDetails()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // An expanded chat (its header, with its close, hidden) is closed by back, as its close does.
            override fun handleOnBackPressed() = if (viewModel.getChatVisibilityLiveData().value == true) viewModel.setChatVisible(false)
                else if (viewModel.isTutorRole()) viewModel.endClass() else viewModel.leaveRoom()
        })
    }

    // The class has ended for a student: a message holds the screen while its survey is asked for.
    private fun endedForStudent() {
        if (endedMessage == null) endedMessage = MessageDialogFragment.newInstance(getString(R.string.live_class_ended),
            getString(R.string.live_class_loading_feedback)).also { it.show(supportFragmentManager, ENDED_TAG) }
        surveyViewModel.fetchSurveys()
    }

    // The chat or the people list over the class (the other one closes).
    private fun showPanel(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment, tag).commitNow()
    }

    // A student not on the room's video watches the class's HLS stream.
    private fun playHls(url: String) {
        val player = hlsPlayer ?: ExoLivePlayer(this).also { it.initializePlayer(); hlsPlayer = it }
        binding.exoPlayerAm.player = player.getPlayer()
        player.preparePlayer(url)
        viewModel.attachPlayer(player)
    }

    // The poll (or its results, read only) in PollFragment over the class.
    private fun showPoll(poll: CreatedPollData?, results: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag(PollFragment.TAG) as? PollFragment
            ?: PollFragment.createInstance().also {
                supportFragmentManager.beginTransaction().add(android.R.id.content, it, PollFragment.TAG).commitNow()
            }
        fragment.setAdapterReadOnly(results)
        viewModel.setVisibleState(true)
        viewModel.postPollCreated(poll)
    }

    // A survey's questions are answered by the dialog's stars (rating questions, type 1) or its text.
    private fun showSurvey(data: JsonObject) {
        surveyViewModel.surveyId = data.get("_id")?.asString ?: ""
        surveyViewModel.surveyTitle = data.get("title")?.asString ?: ""
        val binding = FeedbackDialogBinding.inflate(layoutInflater, null, false)
        binding.tvDialogTitle.text = surveyViewModel.surveyTitle
        binding.btnSubmitFeedback.setOnClickListener {
            val questions = ArrayList(data.getAsJsonArray("questions")?.map { it.asJsonObject }?.map { question ->
                val type = question.get("type")?.asInt
                LiveClassSurveyQuestionModel(question.get("_id")?.asString, question.get("isRequired")?.asBoolean, type,
                    if (type == 1) binding.rbLiveRating.rating.toInt().toString() else binding.etRatingFeedback.text.toString())
            } ?: listOf())
            surveyViewModel.submitSurvey(surveyViewModel.surveyId, questions)
        }
        val dialog = AppCompatDialog(this)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.setOnCancelListener { finish() }
        dialog.show()
        surveyViewModel.isSurveyShown = true
        survey = binding
        surveyDialog = dialog
    }

    override fun onDestroy() {
        // A screen that goes without its back (the system ends it) leaves the room too.
        if (!isFinishing && !isChangingConfigurations) viewModel.leaveRoom()
        events.dispose()
        hlsPlayer?.getPlayer()?.release()
        LiveChatManager.getInstance().disconnectSocket()
        super.onDestroy()
    }

    companion object {
        const val CHAT_TAG = "HMSChatFragment"
        const val PEOPLE_TAG = "RoomFragment2"
        const val STATS_TAG = "StatsForNerdsFragment"
        const val SETTINGS_TAG = "HmsSettingsFragment"
        const val COURSE_TAG = "LiveCourseDetailsFragment"
        const val LEADERBOARD_TAG = "SessionChatFragment"
        const val ENDED_TAG = "MessageDialogFragment"
        /** The panel each close source takes off. */
        private val CLOSED_BY = mapOf("HMSSettingsFragment" to SETTINGS_TAG, "@@TrialCourseLiveClass" to COURSE_TAG,
            SessionChatFragment.TAG to LEADERBOARD_TAG, "@@RoomFragment" to PEOPLE_TAG)
    }
}
