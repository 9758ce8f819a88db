/*
 * Drives a live-class settings panel. onAttach reads the flags from the arguments bundle;
 * onCreateView then inflates the binding, fills the switches from those flags and the session view
 * model, and wires the click and spinner listeners. User toggles go through onClick, which writes
 * each change to the view model and its stores, posts chat events through LiveChatManager and
 * fires analytics events. A poll LiveData keeps the private chat switch in step with remote state.
 * chatTimer is started in onResume and stopped in onPause, and hybrid mode and the
 * isStudentSubscribed2 check hide or lock parts of the panel.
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
import app.common.setGone
import app.common.showIfHidden
import app.common.zeroToFlag
import app.listener.AudioMonitor
import app.livechat.LiveChatManager
import app.ui.binding.SessionSettingsBinding2
import analytics.AnalyticsTracker
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.ui.antmedia.ui.session.activities.HMSLiveClassActivity
import co.valmera.app.utils.AppLogger
import app.result.ChatDisabledEvent
import app.result.ChatEnabledEvent
import app.waveform.WaveformData

/**
 * Serves as the click listener for the four switches registered in updateSettingsViews; onClick
 * tells them apart by view id.
 */
class HmsSettingsFragment : Fragment(), View.OnClickListener {

    /**
     * Resolved on first use, which must come after the fragment is attached; if the host activity
     * is not an HMSLiveClassActivity, the cast throws.
     */
    private val viewModel by lazy { (requireActivity() as HMSLiveClassActivity).getSessionViewModel() }
    /**
     * Created lazily with this fragment and handed to AudioMonitor in initHelpers.
     */
    val audioListener by lazy { AudioLevelListener(this) }

    lateinit var settingsFragmentBinding: SessionSettingsBinding2
    /**
     * Mirrors whether grpVideoAudio is shown; onVideoAudioToggle flips it together with the arrow
     * rotation.
     */
    var isVideoAudioVisible: Boolean = true
    /**
     * onAttach overwrites these defaults whenever arguments exist. Bundle.getBoolean yields false
     * for a missing key, so a bundle that lacks a key turns a true default into false.
     */
    var isHandRaisedSoundAllowed: Boolean = true
    var isChatAllowed: Boolean = true
    var isRaiseHandRequestAllowed: Boolean = true
    var isFromAgora: Boolean = false
    var isHms: Boolean = false
    var isHandRaiseEnabled: Boolean = false
    /**
     * Stays -1 until onAttach sets it from PARAM_CAMERA_TYPE, or to 0 when there are no arguments
     * or no such key; after that the spinner keeps it at 0 or 1.
     */
    var cameraType: Int = -1
    /**
     * Created in initHelpers; the null-safe calls in onResume and onPause tolerate it being
     * absent.
     */
    var chatTimer: AudioMonitor? = null
    var audioMeter: WaveformData? = null
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread.
     */
    var mainHandler: Handler? = null
    var isHybridMode: Boolean = false


    /**
     * Fills the panel from the flags and the view model and attaches the listeners; it
     * dereferences settingsFragmentBinding, so it must run after onCreateView inflates the
     * binding.
     */
    private fun updateSettingsViews() {
        settingsFragmentBinding.switchHandRaise.isChecked = isHandRaisedSoundAllowed
        if (isChatAllowed)
            settingsFragmentBinding.tvChatDescription.text = getString(R.string.turn_off_chat_description)
        else
            settingsFragmentBinding.tvChatDescription.text = getString(R.string.turn_on_chat_description)

        settingsFragmentBinding.switchHandRaise.setOnClickListener(this)
        settingsFragmentBinding.switchRepliesChat.setOnClickListener(this)
        settingsFragmentBinding.switchHandRaiseRequest.setOnClickListener(this)
        settingsFragmentBinding.switchNotificationSound.setOnClickListener(this)
        // The hand-raise request and chat switches follow the hr and chat values of the view
        // model's metadata, not the fragment's own flags.
        settingsFragmentBinding.switchHandRaiseRequest.isChecked = viewModel.getHmsMetaDataValuesCopy().hr
        settingsFragmentBinding.switchRepliesChat.isChecked = viewModel.getHmsMetaDataValuesCopy().chat
        if (isRaiseHandRequestAllowed)
            settingsFragmentBinding.groupRaiseHandRequest.showIfHidden()
        else
            settingsFragmentBinding.groupRaiseHandRequest.setGone()

        settingsFragmentBinding.switchNotificationSound.isChecked = viewModel.isHandRaiseSoundEnabled()
        if (settingsFragmentBinding.switchNotificationSound.isChecked)
            settingsFragmentBinding.tvHandRaiseNotificationDescription.text = getString(R.string.toggle_to_turn_off_notification_sound)
        else
            settingsFragmentBinding.tvHandRaiseNotificationDescription.text = getString(R.string.toggle_to_turn_on_notification_sound)

        settingsFragmentBinding.switchPrivateChat.isChecked = viewModel.isPrivateChatEnabled()
        // This listener also fires on programmatic isChecked changes, such as those from the poll
        // observer, but it only logs, so those updates write nothing back.
        settingsFragmentBinding.switchPrivateChat.setOnCheckedChangeListener { button, z ->
            onPrivateChatChecked(button, z)
        }
        // When isStudentSubscribed2 is true, the switch is forced on, disabled and given no click
        // listener, so onPrivateChatClick can't run; otherwise user clicks reach the view model
        // through onPrivateChatClick.
        if (viewModel.isStudentSubscribed2()) {
            showPrivateChatLocked()
            settingsFragmentBinding.switchPrivateChat.isEnabled = false
        } else {
            settingsFragmentBinding.switchPrivateChat.isEnabled = true
            settingsFragmentBinding.switchPrivateChat.setOnClickListener {
                onPrivateChatClick(it)
            }
        }
        settingsFragmentBinding.switchNotificationSound.isChecked = viewModel.isHandRaiseSoundEnabled()
        settingsFragmentBinding.ivOptionMenu.setOnClickListener { onRaiseHandClick(it) }

        // Hybrid mode hides the private chat row and the hand-raise request and notification sound
        // controls, but leaves the chat and hand-raise sound switches visible.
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

    fun onPrivateChatChecked(button: CompoundButton, value: Boolean) {
        AppLogger.d("HMSSettingsFragment", "switchPrivateChat checked to: $value")
    }

    /**
     * Android has already flipped the switch when this runs, so isChecked is the new state. That
     * state is set locally, logged to analytics and then pushed to the store.
     */
    fun onPrivateChatClick(button: View) {
        val isChecked = settingsFragmentBinding.switchPrivateChat.isChecked
        viewModel.setPrivateChatEnabled(isChecked)
        val map: HashMap<String, Any> = HashMap()
        map["private_chat_status"] = isChecked
        WebEngageCentrailzedEvents.triggerWebEngageEvent(
            "private_chat_click",
            map, requireContext()
        )

        viewModel.updatePcStatusInHmsStore(isChecked)
    }


    /**
     * Raises the hand with this fragment's tag; the hand-raise request flag is cleared only while
     * isAdded is true.
     */
    fun onRaiseHandClick(button: View) {
        viewModel.raiseHand("HMSSettingsFragment")
        if (isAdded)
            viewModel.updateHandRaiseRequest(false)
    }

    /**
     * Runs last in onCreateView, so chatTimer exists before onResume starts it.
     */
    private fun initHelpers() {
        chatTimer = AudioMonitor(audioListener)
        audioMeter = WaveformData()
        mainHandler = Handler(Looper.getMainLooper())
    }

    private fun setupSpinners() {
        val cameraAdapter = ArrayAdapter.createFromResource(requireActivity(), R.array.live_class_camera_devices, android.R.layout.simple_spinner_item)
        cameraAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        settingsFragmentBinding.spCameraType.adapter = cameraAdapter
        settingsFragmentBinding.spCameraType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Maps position 0 to camera type 1 and any other position to 0. For example, position
            // 1 with a previous type of 0 yields 0, so updateCameraType is skipped, but the
            // analytics event still fires with status 0.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val previousCameraType = cameraType
                cameraType = if (position == 0) 1 else 0
                // The view model is told only when the camera type actually changes.
                if (cameraType != previousCameraType) viewModel.updateCameraType(cameraType)
                val map: HashMap<String, Any> = HashMap()
                map["status"] = cameraType
                WebEngageCentrailzedEvents.triggerWebEngageEvent(
                    "live_class_camera_change",
                    map, requireContext()
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


        settingsFragmentBinding.spCameraType.setSelection(cameraType.zeroToFlag())

        val audioAdapter = ArrayAdapter.createFromResource(requireActivity(), R.array.live_class_mic_devices, android.R.layout.simple_spinner_item)
        audioAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        settingsFragmentBinding.spMicType.adapter = audioAdapter
        // The arrow collapses or expands the video and audio group.
        settingsFragmentBinding.ivVideoAndAudioUp.setOnClickListener {
            onVideoAudioToggle(it)
        }
    }

    /**
     * A rotation of 180 degrees marks the collapsed state; 0 degrees restores the arrow when the
     * group is shown again.
     */
    fun onVideoAudioToggle(btn: View) {
        if (isVideoAudioVisible) {
            isVideoAudioVisible = false
            settingsFragmentBinding.ivVideoAndAudioUp.rotation = 180f
            settingsFragmentBinding.grpVideoAudio.setGone()
        } else {
            settingsFragmentBinding.ivVideoAndAudioUp.rotation = 0f
            isVideoAudioVisible = true
            settingsFragmentBinding.grpVideoAudio.showIfHidden()
        }
    }

    /**
     * The observer is tied to the view lifecycle, so it stops with the view. Each poll value's pc
     * field sets the private chat switch, which triggers only the logging listener and not
     * onPrivateChatClick.
     */
    fun observeViewModel() {
        viewModel.getPollLiveData().observe(viewLifecycleOwner, FunctionObserver {
            settingsFragmentBinding.switchPrivateChat.isChecked = it.pc
        })
    }

    /**
     * The flags are read here so they are set before onCreateView uses them; with no arguments,
     * the boolean flags keep their defaults and cameraType becomes 0.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            isHandRaisedSoundAllowed = it.getBoolean("isHandRaisedSoundAllowed")
        }
        arguments?.let {
            isChatAllowed = it.getBoolean("isChatAllowed")
        }

        arguments?.let {
            isRaiseHandRequestAllowed = it.getBoolean("isRaiseHandRequestAllowed")
        }

        arguments?.let {
            isFromAgora = it.getBoolean("isFromAgora")
        }

        arguments?.let {
            isHms = it.getBoolean("isHMS")
        }

        arguments?.let {
            isHandRaiseEnabled = it.getBoolean("isHandraiseEnable")
        }
        cameraType = arguments?.getInt("PARAM_CAMERA_TYPE") ?: 0
        arguments?.let {
            isHybridMode = it.getBoolean("isHybridMode")
        }
    }

    companion object {
        private var defaultEnabled = true

        /**
         * Returns defaultEnabled, which starts as true.
         */
        fun isEnabled(): Boolean {
            return Companion.defaultEnabled
        }

        /**
         * The bundle keys must match those read in onAttach, including the spellings isHMS and
         * isHandraiseEnable.
         */
        fun newInstance(isChatAllowed: Boolean, isHandRaisedSoundAllowed: Boolean, isRaiseHandRequestAllowed: Boolean, isFromAgora: Boolean, isHms: Boolean, ishandRaiseEnabled: Boolean, cameraType: Int, isHybridMode: Boolean): HmsSettingsFragment {
            val fragment = HmsSettingsFragment()
            val args = Bundle()
            args.putBoolean("isHandRaisedSoundAllowed", isHandRaisedSoundAllowed)
            args.putBoolean("isChatAllowed", isChatAllowed)
            args.putBoolean("isRaiseHandRequestAllowed", isRaiseHandRequestAllowed)
            args.putBoolean("isFromAgora", isFromAgora)
            args.putBoolean("isHMS", isHms)
            args.putBoolean("isHandraiseEnable", ishandRaiseEnabled)
            args.putInt("PARAM_CAMERA_TYPE", cameraType)
            args.putBoolean("isHybridMode", isHybridMode)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Forces the private chat switch on and replaces its description with the waiting-room message
     * in a fixed highlight color; nothing is written to the view model.
     */
    fun showPrivateChatLocked() {
        settingsFragmentBinding.switchPrivateChat.isChecked = true
        settingsFragmentBinding.tvPrivateChatDescription.text = getString(R.string.You_cannot_toggle_private_chat_waiting_room)
        settingsFragmentBinding.tvPrivateChatDescription.setTextColor(Color.parseColor("#EF691E"))

    }

    /**
     * Stops the monitor when the fragment leaves the foreground; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        chatTimer?.stop()
    }

    /**
     * Takes effect only when isMultipleCourse is true. It then turns the switch on, stores the
     * enabled state and records the analytics event.
     */
    fun enablePrivateChat() {
        if (viewModel.isMultipleCourse()) {
            settingsFragmentBinding.switchPrivateChat.isChecked = true
            viewModel.updatePcStatusInHmsStore(true)
            val map: HashMap<String, Any> = HashMap()
            map["status"] = true
            WebEngageCentrailzedEvents.triggerWebEngageEvent(
                "live_class_private_chat",
                map, requireContext()
            )

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        chatTimer?.start()
    }

    /**
     * Order matters here: the binding comes first because every later call uses it, and
     * initHelpers comes last so it runs before onResume starts chatTimer.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        settingsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.hms_settings_fragment, container, false)
        settingsFragmentBinding.setLifecycleOwner(this)
        updateSettingsViews()
        observeViewModel()
        setupSpinners()
        initHelpers()
        return settingsFragmentBinding.root
    }

    /**
     * The non-null assertion throws if the view is null. Each branch reads its switch after
     * Android has flipped it, so isChecked is the new state.
     */
    override fun onClick(v: View?) {
        val id = v!!.id
        when (id) {
            R.id.switchHandRaise -> viewModel.setHandRaiseSoundEnabled(settingsFragmentBinding.switchHandRaise.isChecked)

            R.id.switchRepliesChat -> {

                // With isHms, the new chat state goes to the store and to analytics before the
                // local event is posted; otherwise LiveChatManager sends a participant event with
                // the argument 98 and no store write is made.
                if (isHms) {
                    val checked = settingsFragmentBinding.switchRepliesChat.isChecked
                    viewModel.updateChatStatusInHmsStore(checked)
                    AnalyticsTracker.trackChatToggle(checked)
                    if (checked) {
                        settingsFragmentBinding.tvChatDescription.text = getString(R.string.turn_off_chat_description)
                        LiveChatManager.getInstance().getEventChannel().post(ChatEnabledEvent())

                        // Turning chat on also turns private chat on through enablePrivateChat,
                        // unless isStudentSubscribed2 holds; enablePrivateChat itself acts only
                        // for multiple courses.
                        if (!viewModel.isStudentSubscribed2()) {
                            enablePrivateChat()
                        }
                    } else {
                        settingsFragmentBinding.tvChatDescription.text = getString(R.string.turn_on_chat_description)
                        LiveChatManager.getInstance().getEventChannel().post(ChatDisabledEvent())

                        // Turning chat off also switches private chat off if it was on, updating
                        // the switch, the store and the view model and logging the change.
                        if (!viewModel.isStudentSubscribed2()) {
                            viewModel.setPrivateChatEnabled(viewModel.isPrivateChatEnabled())
                            if (viewModel.isPrivateChatEnabled()) {
                                settingsFragmentBinding.switchPrivateChat.isChecked = false
                                viewModel.updatePcStatusInHmsStore(false)
                                viewModel.setPrivateChatEnabled(false)

                                val map: HashMap<String, Any> = HashMap()
                                map["status"] = false
                                WebEngageCentrailzedEvents.triggerWebEngageEvent(
                                    "live_class_private_chat",
                                    map, requireContext()
                                )
                            }
                        }
                    }
                } else {
                    if (settingsFragmentBinding.switchRepliesChat.isChecked) {
                        settingsFragmentBinding.tvChatDescription.text = getString(R.string.turn_off_chat_description)
                        LiveChatManager.getInstance().sendParticipantEvent(true, 98, getString(R.string.chat_enabled))
                        LiveChatManager.getInstance().getEventChannel().post(ChatEnabledEvent())
                    } else {
                        settingsFragmentBinding.tvChatDescription.text = getString(R.string.turn_on_chat_description)
                        LiveChatManager.getInstance().sendParticipantEvent(false, 98, getString(R.string.chat_disabled))
                        LiveChatManager.getInstance().getEventChannel().post(ChatDisabledEvent())
                    }
                }
                // In hybrid mode, after either branch, the student chat status is also requested
                // with the switch's new state.
                if (isHybridMode) {
                    LiveChatManager.getInstance().requestStudentChatStatus(settingsFragmentBinding.switchRepliesChat.isChecked)
                }
            }

            R.id.switchHandRaiseRequest -> {
                // The request flag goes to both the view model and the session store, then to
                // analytics.
                viewModel.setRaiseHandRequestAllowed(settingsFragmentBinding.switchHandRaiseRequest.isChecked)
                viewModel.updateHandRaiseInSessionStore(settingsFragmentBinding.switchHandRaiseRequest.isChecked)
                val map: HashMap<String, Any> = HashMap()
                map["status"] = settingsFragmentBinding.switchHandRaiseRequest.isChecked
                WebEngageCentrailzedEvents.triggerWebEngageEvent(
                    "live_class_hand_raise",
                    map, requireContext()
                )
            }

            R.id.switchNotificationSound -> {
                // The sound setting can change only while hand-raise requests are on. Otherwise
                // the click is undone by forcing the switch off, and nothing is sent to the view
                // model or analytics.
                if (settingsFragmentBinding.switchHandRaiseRequest.isChecked) {
                    if (settingsFragmentBinding.switchNotificationSound.isChecked)
                        settingsFragmentBinding.tvHandRaiseNotificationDescription.text = getString(R.string.toggle_to_turn_off_notification_sound)
                    else
                        settingsFragmentBinding.tvHandRaiseNotificationDescription.text = getString(R.string.toggle_to_turn_on_notification_sound)

                    viewModel.setHandRaiseSoundEnabled(settingsFragmentBinding.switchNotificationSound.isChecked)

                    val map: HashMap<String, Any> = HashMap()
                    map["status"] = settingsFragmentBinding.switchNotificationSound.isChecked
                    WebEngageCentrailzedEvents.triggerWebEngageEvent(
                        "live_class_notification_sound",
                        map, requireContext()
                    )
                } else {
                    settingsFragmentBinding.switchNotificationSound.isChecked = false
                }
            }
        }
    }
}
