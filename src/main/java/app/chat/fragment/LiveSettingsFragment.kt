/*
 * Builds the settings panel of a live session: Android fills the fields from the arguments in
 * onAttach, the activity-scoped view models are fetched in onCreate, and onCreateView inflates the
 * layout and then binds the switches, the camera and mic spinners and the microphone level meter.
 * User taps on the switches go through onClick and the private-chat click listener to the session
 * view model and LiveChatManager2, and each change also sends an analytics event. The audio
 * monitor is created with the view, started in onResume and stopped in onPause. Its bytes reach
 * AudioLevelListener, which posts level updates to the main thread to redraw the voice-strength
 * dots.
 */
package app.chat.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker as ChatAnalyticsTracker
import app.common.zeroToFlag
import app.common.setGone
import app.common.showIfHidden
import app.di.providers.LiveSessionViewModel2
import app.di.providers.SharedViewModel
import app.result.ChatDisabledEvent
import app.result.ChatEnabledEvent
import app.listener.AudioMonitor
import app.livechat.LiveChatManager2
import app.ui.binding.SessionSettingsBinding
import app.waveform.WaveformData
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.utils.AppLogger

/**
 * Settings panel for a live session; mLiveSessionViewModel is assigned in onCreate for every
 * session type.
 */
class LiveSettingsFragment : Fragment(), View.OnClickListener {

    /**
     * Only valid from onCreateView onward; AudioLevelListener also reaches it through the internal
     * modifier to set the voice-strength dot.
     */
    internal lateinit var settingsFragmentBinding: SessionSettingsBinding

    /**
     * These flags keep their defaults until onAttach copies the matching values from the arguments
     * bundle built by newInstance.
     */
    private var isHandRaisedSoundAllowed = true
    private var isChatAllowed = true
    private var isRaiseHandRequestAllowed = true
    private var isFromAgora = false
    private var isHms: Boolean = false
    private var isHandraiseEnabled = false
    private var isHybridMode = false

    /**
     * Starts at -1 but is overwritten in onAttach: it takes the argument, 0 when the key is
     * absent, or 0 when there are no arguments. The spinner listener then keeps it at 1 for
     * position 0 or at 0 for any other position.
     */
    private var cameraType = -1

    private lateinit var settingsViewModel: SharedViewModel
    private lateinit var mLiveSessionViewModel: LiveSessionViewModel2
    private var isVideoAudioExpanded: Boolean = true

    /**
     * The monitor, meter and handler are all created together in initAudioMonitoring.
     * AudioLevelListener reads the meter and handler with safe calls, so bytes that arrive while
     * either is still null change no dots.
     */
    internal var audioMonitor: AudioMonitor? = null
    /**
     * Holds the latest raw bytes; AudioLevelListener asks it for the maximum amplitude after each
     * setRawBytes call.
     */
    internal var audioLevelMeter: WaveformData? = null
    /**
     * Bound to the main looper so the dot updates posted from AudioLevelListener run on the UI
     * thread.
     */
    internal var mainHandler: Handler? = null

    /**
     * Lazily initialized audio level listener to process audio data
     * and update the UI with audio level tracking
     */
    private val audioListener: AudioLevelListener by lazy {
        // Built on first access in initAudioMonitoring and bound to this fragment, so the listener
        // writes to this fragment's binding and meter fields.
        AudioLevelListener(this)
    }

    /**
     * Companion object containing the fragment factory method and the compact mode flag
     */
    companion object LiveSettingsFactory {
        /**
         * Lives in the companion object, so one value is shared by every instance in the process.
         * It starts true, which keeps the dots at -1 until setCompactMode(false) is called.
         */
        private var compactMode: Boolean = true

        /**
         * Creates a new instance of [LiveSettingsFragment] with the specified parameters
         * @param isChatAllowed Whether chat is allowed
         * @param isHandraiseSoundAllows Whether hand raise sound is allowed
         * @param isHandRaiseAllowed Whether hand raise requests are allowed
         * @param isAgora Whether using Agora SDK
         * @param isHms Whether using HMS SDK
         * @param isHandRaiseEnabled Whether hand raise feature is enabled
         * @param cameraType Initial camera type
         * @param isHybrid Whether in hybrid mode
         * @return New instance of configured [LiveSettingsFragment]
         */
        fun newInstance(
            isChatAllowed: Boolean,
            isHandraiseSoundAllows: Boolean,
            isHandRaiseAllowed: Boolean,
            isAgora: Boolean,
            isHms: Boolean,
            isHandRaiseEnabled: Boolean,
            cameraType: Int,
            isHybrid: Boolean,

            ): LiveSettingsFragment {
            // Arguments are set before the fragment is attached, so they are already present when
            // onAttach reads them.
            return LiveSettingsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isHandRaisedSoundAllowed", isHandraiseSoundAllows)
                    putBoolean("isChatAllowed", isChatAllowed)
                    putBoolean("isRaiseHandRequestAllowed", isHandRaiseAllowed)
                    putBoolean("isFromAgora", isAgora)
                    // Each key string must match the one read in onAttach, including "isHMS" and
                    // "isHandraiseEnable", whose spelling differs from the parameter names.
                    putBoolean("isHMS", isHms)
                    putBoolean("isHandraiseEnable", isHandRaiseEnabled)
                    putInt("PARAM_CAMERA_TYPE", cameraType)
                    putBoolean("isHybridMode", isHybrid)
                }
            }
        }

        /**
         * Returns the compact mode flag; while it is set, the audio level dots are cleared
         */
        fun isCompactMode(): Boolean = compactMode

        /**
         * Sets the compact mode flag
         */
        fun setCompactMode(isCompact: Boolean) {
            compactMode = isCompact
        }
    }

    /**
     * Must run after onCreate has assigned mLiveSessionViewModel and after onAttach has copied the
     * argument flags, because both feed the initial switch states here.
     */
    private fun bindSettingsUi() {
        settingsFragmentBinding.switchHandRaise.isChecked = isHandRaisedSoundAllowed
        if (isChatAllowed)
            settingsFragmentBinding.tvChatDescription.text = getString(R.string.turn_off_chat_description)
        else
            settingsFragmentBinding.tvChatDescription.text = getString(R.string.turn_on_chat_description)

        settingsFragmentBinding.switchHandRaise.setOnClickListener(this)
        settingsFragmentBinding.switchRepliesChat.setOnClickListener(this)
        settingsFragmentBinding.switchHandRaiseRequest.setOnClickListener(this)
        settingsFragmentBinding.switchNotificationSound.setOnClickListener(this)

        // The two request and chat switches start from the view model's metadata, not from the
        // fragment arguments.
        settingsFragmentBinding.switchHandRaiseRequest.isChecked = mLiveSessionViewModel.getMetaDataValues().hr
        settingsFragmentBinding.switchRepliesChat.isChecked = mLiveSessionViewModel.getMetaDataValues().chat

        if (isRaiseHandRequestAllowed) {
            settingsFragmentBinding.groupRaiseHandRequest.showIfHidden()
        } else {
            settingsFragmentBinding.groupRaiseHandRequest.setGone()
        }

        // The notification description is picked from the switch state just set, so the text
        // matches the switch when the view opens.
        settingsFragmentBinding.switchNotificationSound.isChecked = mLiveSessionViewModel.isSwitchHandRaiseNotifications
        if (settingsFragmentBinding.switchNotificationSound.isChecked) {
            settingsFragmentBinding.tvHandRaiseNotificationDescription.text = getString(R.string.toggle_to_turn_off_notification_sound)
        } else {
            settingsFragmentBinding.tvHandRaiseNotificationDescription.text = getString(R.string.toggle_to_turn_on_notification_sound)
        }

        settingsFragmentBinding.switchPrivateChat.isChecked = mLiveSessionViewModel.isPrivateChatEnabled()
        // This listener only logs. The real private-chat handling sits in the click listener
        // below, so programmatic isChecked changes, such as those from the observer or
        // autoEnablePrivateChat, do not reach setChatAllowed or updateChatAccess.
        settingsFragmentBinding.switchPrivateChat.setOnCheckedChangeListener { buttonView, isChecked ->
            onPrivateChatToggled(buttonView, isChecked)
        }
        // While the view model reports private chat, the switch is forced on and disabled, and no
        // click listener is attached, so the user cannot change it.
        if (mLiveSessionViewModel.isPrivateChat) {
            showPrivateChatLocked()
            settingsFragmentBinding.switchPrivateChat.isEnabled = false
        } else {
            settingsFragmentBinding.switchPrivateChat.isEnabled = true

            // Click listeners run only for user taps, so onPrivateChatClicked sees the state the
            // tap just produced.
            settingsFragmentBinding.switchPrivateChat.setOnClickListener { v ->
                onPrivateChatClicked(v)
            }
        }

        settingsFragmentBinding.switchNotificationSound.isChecked = mLiveSessionViewModel.isSwitchHandRaiseNotifications
        settingsFragmentBinding.ivOptionMenu.setOnClickListener { v ->
            onHandRaiseSettingClicked(v)
        }

        // Hybrid mode hides the private chat row and both hand raise rows, including their
        // borders. Their listeners stay attached but cannot be reached while the views are gone.
        if (isHybridMode) {
            settingsFragmentBinding.tvPrivateChat.setGone()
            settingsFragmentBinding.tvPrivateChatDescription.setGone()
            settingsFragmentBinding.switchPrivateChat.setGone()
            settingsFragmentBinding.viewBorder.setGone()
            settingsFragmentBinding.tvHandRaiseRequest.setGone()
            settingsFragmentBinding.tvNotificationSound.setGone()
            settingsFragmentBinding.tvHandRaiseNotificationDescription.setGone()
            settingsFragmentBinding.viewBorder1.setGone()
            settingsFragmentBinding.switchNotificationSound.setGone()
            settingsFragmentBinding.switchHandRaiseRequest.setGone()
        }
    }

    private fun onPrivateChatToggled(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        AppLogger.d("SettingsFragment", "switchPrivateChat checked to: $isChecked")
    }

    /**
     * Reads the switch after the tap has toggled it. The same value is sent to setChatAllowed, the
     * analytics map and updateChatAccess, in that order.
     */
    private fun onPrivateChatClicked(v: View?) {
        val isChecked = settingsFragmentBinding.switchPrivateChat.isChecked
        mLiveSessionViewModel.setChatAllowed(isChecked)

        val map = HashMap<String, Any>()
        map["private_chat_status"] = isChecked
        WebEngageCentrailzedEvents.triggerWebEngageEvent(
            "private_chat_click",
            map,
            requireContext()
        )

        mLiveSessionViewModel.updateChatAccess(isChecked)
    }

    /**
     * The tag is always posted, but the visibility change is skipped when the fragment is no
     * longer added to an activity.
     */
    private fun onHandRaiseSettingClicked(v: View?) {
        mLiveSessionViewModel.postTag("SettingsFragment")
        if (isAdded) {
            mLiveSessionViewModel.setVisibleState(false)
        }
    }

    /**
     * Bound to the view lifecycle, so updates stop when the view is destroyed. Each moderator
     * metadata update copies its pc value onto the private-chat switch.
     */
    private fun observePrivateChatState() {
        mLiveSessionViewModel.moderatorMetaDataState.observe(viewLifecycleOwner) {
            settingsFragmentBinding.switchPrivateChat.isChecked = it.pc
        }
    }

    /**
     * Used only when private chat is locked by the view model; the description then shows the
     * waiting-room message in a fixed colour.
     */
    private fun showPrivateChatLocked() {
        settingsFragmentBinding.switchPrivateChat.isChecked = true
        settingsFragmentBinding.tvPrivateChatDescription.text = getString(R.string.You_cannot_toggle_private_chat_waiting_room)
        settingsFragmentBinding.tvPrivateChatDescription.setTextColor(Color.parseColor("#EF691E"))
    }

    /**
     * A new monitor is built each time the view is created. onResume and onPause start and stop
     * whichever instance was created last.
     */
    private fun initAudioMonitoring() {
        audioMonitor = AudioMonitor(audioListener)
        audioLevelMeter = WaveformData()
        mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * The camera spinner maps its position to cameraType, while the mic spinner only gets an
     * adapter and has no selection listener.
     */
    private fun setupCameraSpinners() {
        val cameraAdapter = ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.live_class_camera_devices,
            android.R.layout.simple_spinner_item
        )
        cameraAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        settingsFragmentBinding.spCameraType.adapter = cameraAdapter
        settingsFragmentBinding.spCameraType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val previousCameraType = cameraType
                // Position 0 gives camera type 1 and any other position gives 0. For example,
                // choosing position 2 when cameraType is 1 sets it to 0 and posts 0 to the view
                // model.
                cameraType = 1
                if (position != 0) {
                    cameraType = 0
                }
                // The view model is only notified when the camera type actually changes.
                if (cameraType != previousCameraType) {
                     mLiveSessionViewModel.postCounter(cameraType)
                }
                // The analytics event goes out on every selection callback, even when the camera
                // type did not change.
                val map = HashMap<String, Any>()
                map["status"] = (cameraType)
                WebEngageCentrailzedEvents.triggerWebEngageEvent(
                    "live_class_camera_change", map,
                    requireContext()
                )

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Selects the initial position from the camera type passed in through the arguments.
        settingsFragmentBinding.spCameraType.setSelection(cameraType.zeroToFlag())

        val micAdapter = ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.live_class_mic_devices,
            android.R.layout.simple_spinner_item
        )
        micAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        settingsFragmentBinding.spMicType.adapter = micAdapter

        settingsFragmentBinding.ivVideoAndAudioUp.setOnClickListener { v ->
            onVideoAudioToggleClicked(v)
        }
    }

    /**
     * Flips the expanded flag. When collapsed, the arrow is turned 180 degrees and the video and
     * audio group is hidden; when expanded, the arrow is reset to 0 and the group is shown.
     */
    private fun onVideoAudioToggleClicked(v: View?) {
        if (isVideoAudioExpanded) {
            isVideoAudioExpanded = false
            settingsFragmentBinding.ivVideoAndAudioUp.rotation = 180f
            settingsFragmentBinding.grpVideoAudio.setGone()
        } else {
            settingsFragmentBinding.ivVideoAndAudioUp.rotation = 0f
            isVideoAudioExpanded = true
            settingsFragmentBinding.grpVideoAudio.showIfHidden()
        }
    }

    /**
     * Acts only for multiple-course sessions. It turns the switch on and grants chat access
     * without calling setChatAllowed, and the checked change only triggers the logging listener.
     */
    private fun autoEnablePrivateChat() {
        if (mLiveSessionViewModel.isMultipleCourse()) {
            settingsFragmentBinding.switchPrivateChat.isChecked = true

            mLiveSessionViewModel.updateChatAccess(true)
            val map = HashMap<String, Any>()
            map["status"] = true
            WebEngageCentrailzedEvents.triggerWebEngageEvent(
                "live_class_private_chat",
                map,
                requireContext()
            )

        }
    }

    /**
     * Android calls onAttach before onCreate and onCreateView, so every flag read here is ready
     * before the UI is bound.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Inside each let block the arguments are known to be non-null, so requireArguments cannot
        // throw there. Missing boolean keys read as false.
        arguments?.let {
            isHandRaisedSoundAllowed = requireArguments().getBoolean("isHandRaisedSoundAllowed")
        }

        arguments?.let {
            isChatAllowed = requireArguments().getBoolean("isChatAllowed")
        }

        arguments?.let {
            isRaiseHandRequestAllowed = requireArguments().getBoolean("isRaiseHandRequestAllowed")
        }

        arguments?.let { isFromAgora = it.getBoolean("isFromAgora") }

        arguments?.let { isHms = it.getBoolean("isHMS") }

        arguments?.let {
            isHandraiseEnabled = it.getBoolean("isHandraiseEnable")
        }

        cameraType = arguments?.getInt("PARAM_CAMERA_TYPE") ?: 0

        arguments?.let { isHybridMode = it.getBoolean("isHybridMode") }


    }

    /**
     * Stops the microphone monitor whenever the fragment leaves the foreground. It is a no-op if
     * the view was never created.
     */
    override fun onPause() {
        super.onPause()
        audioMonitor?.stop()
    }

    /**
     * Both view models come from the activity's ViewModelProvider, so they are the same instances
     * the activity and its other fragments get.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched before onCreateView, which uses it as the binding's viewModel.
        settingsViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // The session view model is needed by the settings UI for every session type.
        mLiveSessionViewModel =
            ViewModelProvider(requireActivity()).get(LiveSessionViewModel2::class.java)
    }

    /**
     * Starts the monitor that initAudioMonitoring created. onResume follows onCreateView, so the
     * monitor exists by then.
     */
    override fun onResume() {
        super.onResume()
        audioMonitor?.start()
    }

    override fun onClick(v: View?) {
        // A null view throws here; only the four switches registered in bindSettingsUi are
        // handled, and any other id is ignored.
        when (v!!.id) {
            // The hand raise sound switch reuses the same view model setter as the notification
            // sound switch.
            R.id.switchHandRaise -> mLiveSessionViewModel.setSwitchHandRaiseNotifications(settingsFragmentBinding.switchHandRaise.isChecked)

            R.id.switchHandRaiseRequest -> {
                mLiveSessionViewModel.updateHandRaiseSwitch(settingsFragmentBinding.switchHandRaiseRequest.isChecked)
                mLiveSessionViewModel.updateHandRaiseOnServer(settingsFragmentBinding.switchHandRaiseRequest.isChecked)
                val map = HashMap<String, Any>()
                map["status"] = settingsFragmentBinding.switchHandRaiseRequest.isChecked
                WebEngageCentrailzedEvents.triggerWebEngageEvent(
                    "live_class_hand_raise", map,
                    requireContext()
                )
            }

            // The notification sound change only takes effect while the hand raise request switch
            // is on. Otherwise the tap is undone by clearing the switch, and nothing reaches the
            // view model.
            R.id.switchNotificationSound -> {
                if (settingsFragmentBinding.switchHandRaiseRequest.isChecked) {
                    if (settingsFragmentBinding.switchNotificationSound.isChecked) {
                        settingsFragmentBinding.tvHandRaiseNotificationDescription.text =
                            getString(R.string.toggle_to_turn_off_notification_sound)

                    } else {
                        settingsFragmentBinding.tvHandRaiseNotificationDescription.text =
                            getString(R.string.toggle_to_turn_on_notification_sound)
                    }
                    mLiveSessionViewModel.setSwitchHandRaiseNotifications(settingsFragmentBinding.switchNotificationSound.isChecked)
                    val map = HashMap<String, Any>()
                    map["status"] = settingsFragmentBinding.switchNotificationSound.isChecked
                    WebEngageCentrailzedEvents.triggerWebEngageEvent(
                        "live_class_notification_sound",
                        map,
                        requireContext()
                    )
                } else {
                    settingsFragmentBinding.switchNotificationSound.isChecked = false
                }
            }

            R.id.switchRepliesChat -> {
                // HMS sessions send the new chat state to the server and keep private chat in step
                // with it. Other sessions instead send a student event through LiveChatManager2.
                if (isHms) {
                    val isChecked = settingsFragmentBinding.switchRepliesChat.isChecked
                    mLiveSessionViewModel.updateAudioOnServer(isChecked)
                    ChatAnalyticsTracker.trackChatToggle(isChecked)
                    if (isChecked) {
                        settingsFragmentBinding.tvChatDescription.text =
                            getString(R.string.turn_off_chat_description)
                        LiveChatManager2.getInstance().eventBus.post(ChatEnabledEvent())
                        // Turning chat on tries to auto-enable private chat, unless private chat
                        // is locked by the view model.
                        if (!mLiveSessionViewModel.isPrivateChat) autoEnablePrivateChat()
                    } else {
                        settingsFragmentBinding.tvChatDescription.text = getString(R.string.turn_on_chat_description)
                        LiveChatManager2.getInstance().eventBus.post(ChatDisabledEvent())
                        if (!mLiveSessionViewModel.isPrivateChat) {
                            // First sets chat allowed to the current private-chat state. If
                            // private chat is enabled, it then unchecks the switch, revokes chat
                            // access, sets chat allowed to false and logs the change.
                            mLiveSessionViewModel.setChatAllowed(mLiveSessionViewModel.isPrivateChatEnabled())
                            if (mLiveSessionViewModel.isPrivateChatEnabled()) {
                                settingsFragmentBinding.switchPrivateChat.isChecked = false

                                mLiveSessionViewModel.updateChatAccess(false)
                                mLiveSessionViewModel.setChatAllowed(false)
                                val map = HashMap<String, Any>()
                                map["status"] = false
                                WebEngageCentrailzedEvents.triggerWebEngageEvent(
                                    "live_class_private_chat", map,
                                    requireContext()
                                )

                            }
                        }
                    }
                } else {
                    if (settingsFragmentBinding.switchRepliesChat.isChecked) {
                        settingsFragmentBinding.tvChatDescription.text = getString(R.string.turn_off_chat_description)
                        // Each non-HMS path sends the student event and then posts the matching
                        // event on the chat manager's event bus.
                        LiveChatManager2.getInstance()
                            .sendStudentEvent(true, 98, getString(R.string.chat_enabled))
                        LiveChatManager2.getInstance().eventBus.post(ChatEnabledEvent())
                    } else {
                        settingsFragmentBinding.tvChatDescription.text = getString(R.string.turn_on_chat_description)
                        LiveChatManager2.getInstance()
                            .sendStudentEvent(false, 98, getString(R.string.chat_disabled))
                        LiveChatManager2.getInstance().eventBus.post(ChatDisabledEvent())
                    }
                }
                // Runs after either branch, so hybrid sessions also broadcast the final chat
                // switch state.
                if (isHybridMode)
                    LiveChatManager2.getInstance()
                        .emitStudentChatEnabled(settingsFragmentBinding.switchRepliesChat.isChecked)
            }

        }
    }

    /**
     * The steps must keep this order: the binding must be inflated before any bind call, and the
     * listener, meter and handler must exist before onResume starts the monitor.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        settingsFragmentBinding = DataBindingUtil.inflate(inflater,
            R.layout.settings_fragment,
            container,
            false)
        // Uses the activity-shared view model from onCreate and ties the binding's LiveData to
        // this fragment's lifecycle.
        settingsFragmentBinding.viewModel = settingsViewModel
        settingsFragmentBinding.lifecycleOwner = this

        bindSettingsUi()
        observePrivateChatState()
        setupCameraSpinners()
        // Runs last in view creation, so the monitor exists before onResume starts it.
        initAudioMonitoring()
        return settingsFragmentBinding.root
    }
}
