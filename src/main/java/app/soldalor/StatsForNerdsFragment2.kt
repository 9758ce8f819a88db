/*
 * Shows live-session stats in a small dialog, reading a view model shared with the host activity.
 * onCreate gets the view model, and onCreateView styles the dialog window, inflates the binding
 * and then calls setupObservers. Each stats value from studentStatsState goes to showWebRtcStats
 * for tutors, hosts or presenters, and to showHlsStats for everyone else; both fill text rows and
 * show or hide them. Closing through the button or any dismissal posts true to pollTimerState.
 * getBinding works only after inflation, so setupObservers must stay after the inflate call.
 */
package app.soldalor

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.common.isNotEmpty
import app.common.setGone
import app.common.showIfHidden
import app.di.providers.LiveSessionViewModel2
import app.ui.binding.StatsForNerdsBinding
import co.valmera.app.R
import co.valmera.app.data.model.hms.HMSStudentStats
import co.valmera.app.utils.AppLogger

class StatsForNerdsFragment2 : DialogFragment() {
    companion object {
        /**
         * Passes no arguments bundle, so the fragment needs no saved arguments to rebuild itself.
         */
        fun newInstance(): app.soldalor.StatsForNerdsFragment2 {
            return app.soldalor.StatsForNerdsFragment2()
        }
    }

    /**
     * Stays null until onCreateView inflates the layout.
     */
    private var binding: StatsForNerdsBinding?
    private lateinit var mLiveSessionViewModel: app.di.providers.LiveSessionViewModel2

    /**
     * The non-null assertion throws if this is called before onCreateView has set the binding.
     */
    private fun getBinding(): StatsForNerdsBinding {
        return (binding)!!
    }

    private fun setupObservers() {
        getBinding().closeImage.setOnClickListener(View.OnClickListener { view ->
            onCloseClicked(
                view
            )
            Unit
        }
        )
        // Bound to the view lifecycle owner, so LiveData stops delivering once the view is
        // destroyed; each value is asserted non-null before use.
        mLiveSessionViewModel.studentStatsState.observe(
            getViewLifecycleOwner()
        ) { value ->
            if (mLiveSessionViewModel.isTutor()) {
                showWebRtcStats(value!!)
            } else if (mLiveSessionViewModel.isHost() || mLiveSessionViewModel.isHostOrPresenter) {
                showWebRtcStats(value!!)
            } else {
                showHlsStats(value!!)
            }
        }
    }

    private fun onCloseClicked(view: View) {
        // onDismiss posts the same value, so the poll flag is also set when the dialog closes some
        // other way.
        mLiveSessionViewModel.pollTimerState.postValue(true)
        dismiss()
    }

    private fun showHlsStats(value: HMSStudentStats) {
        AppLogger.d("StatsForNerdsFragment", "showHlsStats: ")
        // A width of 1280 shows "1280 px"; a value that isNotEmpty rejects shows "NA".
        getBinding().widthValue.setText(
            (if (isNotEmpty(value.video_width)) ("" + value.video_width) + " px" else "NA")
        )
        getBinding().heightValue.setText(
            (if (isNotEmpty(value.video_height)) ("" + value.video_height) + " px" else "NA")
        )
        // In this mode the FPS label and value are hidden together when there is no frame rate,
        // while WebRTC mode shows "NA".
        if (isNotEmpty(value.frame_rate)) {
            getBinding().tvFPSValue.setText((("" + value.frame_rate) + " fps"))
            showIfHidden(getBinding().tvFPSValue)
            showIfHidden(getBinding().tvFps)
        } else {
            setGone(getBinding().tvFPSValue)
            setGone(getBinding().tvFps)
        }
        // The downlink row is relabelled to show frame drops, because this mode has no packet-loss
        // figure.
        getBinding().tvDownLink.setText(getString(R.string.frame_drops))
        getBinding().tvDownLinkValue.setText(value.dropped_frames)
        // Packet loss, jitter and video bitrate rows do not apply here, so they are hidden.
        setGone(getBinding().tvPacketsLostV)
        setGone(getBinding().tvPacketsLostA)
        setGone(getBinding().tvPacketsLostAValue)
        setGone(getBinding().tvPacketsLostVValue)
        setGone(getBinding().tvJitterV)
        setGone(getBinding().tvJitterA)
        setGone(getBinding().tvJitterVValue)
        setGone(getBinding().tvJitterAValue)
        setGone(getBinding().tvBitrateV)
        setGone(getBinding().tvBitrateVValue)
        // The audio bitrate row is relabelled to carry the single stream bitrate, so 850 shows
        // "850 Kbps".
        getBinding().bitrateAudioLabel.setText(getString(R.string.bitrate))
        getBinding().bitrateAudioValue.setText((("" + value.bitrate) + " Kbps"))
    }

    private fun showWebRtcStats(value: HMSStudentStats) {
        AppLogger.d("StatsForNerdsFragment", "showWebRtcStats: ")
        getBinding().tvBitrateVValue.setText((("" + value.bitrateV) + " Kb/s"))
        getBinding().bitrateAudioValue.setText((("" + value.bitrateA) + " Kb/s"))
        getBinding().tvDownLinkValue.setText(value.packetsLost)
        getBinding().widthValue.setText(
            (if (isNotEmpty(value.video_width)) ("" + value.video_width) + " px" else "NA")
        )
        getBinding().heightValue.setText(
            (if (isNotEmpty(value.video_height)) ("" + value.video_height) + " px" else "NA")
        )
        getBinding().tvFPSValue.setText(
            (if (isNotEmpty(value.frame_rate)) ("" + value.frame_rate) + " fps" else "NA")
        )
        getBinding().tvJitterVValue.setText("" + value.jitterV)
        getBinding().tvJitterAValue.setText("" + value.jitterA)
        // Resets the label in case showHlsStats relabelled this row for frame drops earlier.
        getBinding().tvDownLink.setText(getString(R.string.packets_lost))
        getBinding().tvDownLinkValue.setText("" + value.packetsLost)
        getBinding().tvPacketsLostAValue.setText("" + value.packetsLostA)
        getBinding().tvPacketsLostVValue.setText("" + value.packetsLostV)
        // Tutors see only the totals; other users see per-track jitter and packet loss, and the
        // combined downlink row is hidden.
        if (mLiveSessionViewModel.isTutor()) {
            setGone(getBinding().tvJitterV)
            setGone(getBinding().tvJitterA)
            setGone(getBinding().tvJitterVValue)
            setGone(getBinding().tvJitterAValue)
            setGone(getBinding().tvPacketsLostV)
            setGone(getBinding().tvPacketsLostA)
            setGone(getBinding().tvPacketsLostAValue)
            setGone(getBinding().tvPacketsLostVValue)
        } else {
            showIfHidden(getBinding().tvJitterV)
            showIfHidden(getBinding().tvJitterA)
            showIfHidden(getBinding().tvJitterVValue)
            showIfHidden(getBinding().tvJitterAValue)
            showIfHidden(getBinding().tvPacketsLostV)
            showIfHidden(getBinding().tvPacketsLostA)
            showIfHidden(getBinding().tvPacketsLostAValue)
            showIfHidden(getBinding().tvPacketsLostVValue)
            setGone(getBinding().tvDownLink)
            setGone(getBinding().tvDownLinkValue)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this dialog reads the same stats and poll state as the
        // activity.
        mLiveSessionViewModel = ViewModelProvider(requireActivity()).get(
            app.di.providers.LiveSessionViewModel2::class.java
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted before the superclass call, so the flag is set whenever the dialog closes.
        mLiveSessionViewModel.pollTimerState.postValue(true)
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Pins the dialog to the top-start corner with a transparent background, so only the
        // inflated layout is visible.
        dialog?.window?.setGravity(Gravity.TOP or Gravity.START)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val layoutParams = dialog?.window?.attributes
        // Wrap content keeps the window only as wide as the stats table.
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        dialog?.window?.setAttributes(layoutParams)

        binding = StatsForNerdsBinding.inflate(inflater, container, false)

        setupObservers()


        return getBinding().root
    }

    /**
     * Sets the initial null, since the binding property is declared without an initializer.
     */
    init {
        this.binding = null
    }
}
