/*
 * Shows live streaming statistics in a transparent dialog pinned to the top-left. The dialog
 * observes a stats LiveData on the view model owned by the host activity. onCreateView sets up the
 * window, inflates the binding and then registers the observer. Each update is drawn by either the
 * WebRTC layout or the HLS layout. Both layouts set the visibility of the same shared rows, so
 * switching between them on later updates leaves no stale rows showing. Closing the dialog posts
 * true to the view model's stats-closed LiveData.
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
import co.valmera.app.R
import app.common.isNotEmpty
import app.common.setGone
import app.common.showIfHidden
import co.valmera.app.data.model.hms.HMSStudentStats
import app.di.providers.LiveSessionViewModel
import co.valmera.app.ui.antmedia.ui.session.activities.HMSLiveClassActivity
import app.ui.binding.StatsForNerdsBinding
import co.valmera.app.utils.AppLogger

class StatsForNerdsFragment : DialogFragment() {

    private var binding: StatsForNerdsBinding? = null

    /**
     * Resolved on first access, which is in setupObservers. Casting the host to
     * HMSLiveClassActivity throws ClassCastException under any other activity.
     */
    private val viewModelLazy: LiveSessionViewModel by lazy {
        (requireActivity() as HMSLiveClassActivity).getLiveSessionViewModel()
    }

    private fun getViewModel(): LiveSessionViewModel = viewModelLazy

    fun getBinding(): StatsForNerdsBinding = binding!!

    companion object {
        fun newInstance() = StatsForNerdsFragment()
    }

    /**
     * Reads the binding, so it must run after inflation. The observer uses viewLifecycleOwner, so
     * updates stop once the view is destroyed.
     */
    private fun setupObservers() {
        with(getBinding()) {
            closeImage.setOnClickListener { onCloseClicked(it) }
        }

        // Tutors, WebRTC sessions and active polls/hand raises show WebRTC stats; otherwise HLS stats
        getViewModel().getStatsLiveData().observe(viewLifecycleOwner) {
            // Tutors always get WebRTC stats. Other roles get WebRTC stats only if WebRTC is
            // enabled or a poll or hand raise is active, and HLS stats otherwise.
            if (getViewModel().isTutorRole()) {
                showWebRtcStats(it)
            } else {
                if (getViewModel().isWebRtcEnabled() || getViewModel().isPollOrHandRaiseActive()) {
                    showWebRtcStats(it)
                } else {
                    showHlsStats(it)
                }
            }
        }
    }

    private fun onCloseClicked(view: View) {
        getViewModel().getStatsDialogClosed().postValue(true)
        dismiss()
    }

    /**
     * Width "1280" becomes "1280 px", and an empty width becomes "NA". Height is handled the same
     * way.
     */
    fun showHlsStats(statsData: HMSStudentStats) {
        AppLogger.d("StatsForNerdsFragment", "showHlsStats: ")
        with(getBinding()) {
            widthValue.text = if (statsData.video_width.isNotEmpty()) statsData.video_width + " px" else "NA"
            heightValue.text = if (statsData.video_height.isNotEmpty()) statsData.video_height + " px" else "NA"
            if(statsData.frame_rate.isNotEmpty()) {
                tvFPSValue.text = statsData.frame_rate + " fps"
                tvFPSValue.showIfHidden()
                tvFps.showIfHidden()
            }else{
                // With no frame rate the FPS row is hidden until a later update carries one.
                tvFPSValue.setGone()
                tvFps.setGone()
            }
            // The downlink row is reused here to show frame drops.
            tvDownLink.text = getString(R.string.frame_drops)
            tvDownLinkValue.text = statsData.dropped_frames
            tvDownLink.showIfHidden()
            tvDownLinkValue.showIfHidden()
            // Hides the jitter, per-track packet loss and video bitrate rows. All of these belong
            // only to the WebRTC layout.
            tvPacketsLostV.setGone()
            tvPacketsLostA.setGone()
            tvPacketsLostAValue.setGone()
            tvPacketsLostVValue.setGone()
            tvJitterV.setGone()
            tvJitterA.setGone()
            tvJitterVValue.setGone()
            tvJitterAValue.setGone()
            tvBitrateV.setGone()
            tvBitrateVValue.setGone()
            // The audio bitrate row is reused for the overall bitrate. The " Kbps" suffix is added
            // even when the value is empty.
            bitrateAudioLabel.text = getString(R.string.bitrate)
            bitrateAudioValue.text = statsData.bitrate + " Kbps"
        }
    }

    /**
     * Accepts null stats. A null string value plus " Kb/s" gives "null Kb/s", and a null
     * toString() gives "null".
     */
    fun showWebRtcStats(statsData: HMSStudentStats?) {
        AppLogger.d("StatsForNerdsFragment", "showWebRtcStats: ")
        with(getBinding()) {
            tvBitrateVValue.text = statsData?.bitrateV + " Kb/s"
            tvBitrateV.showIfHidden()
            tvBitrateVValue.showIfHidden()
            bitrateAudioValue.text = statsData?.bitrateA + " Kb/s"
            tvDownLinkValue.text = statsData?.packetsLost
            // The empty-width check ends in == true, so both null and empty become "NA".
            widthValue.text = if (statsData?.video_width?.isNotEmpty() == true) statsData.video_width + " px" else "NA"
            heightValue.text = if (statsData?.video_height?.isNotEmpty() == true) statsData.video_height + " px" else "NA"
            tvFPSValue.text = if (statsData?.frame_rate?.isNotEmpty() == true) statsData.frame_rate + " fps" else "NA"
            tvFPSValue.showIfHidden()
            tvFps.showIfHidden()
            tvJitterVValue.text = statsData?.jitterV.toString()
            tvJitterAValue.text = statsData?.jitterA.toString()
            tvDownLink.text = getString(R.string.packets_lost)
            tvDownLinkValue.text = statsData?.packetsLost.toString()
            tvPacketsLostAValue.text = statsData?.packetsLostA.toString()
            tvPacketsLostVValue.text = statsData?.packetsLostV.toString()

            // Tutors see only the aggregate packet loss on the downlink row. Other roles see
            // per-track jitter and packet loss, and the aggregate row is hidden.
            if (getViewModel().isTutorRole()) {
                tvJitterV.setGone()
                tvJitterA.setGone()
                tvJitterVValue.setGone()
                tvJitterAValue.setGone()
                tvPacketsLostV.setGone()
                tvPacketsLostA.setGone()
                tvPacketsLostAValue.setGone()
                tvPacketsLostVValue.setGone()
            } else {
                tvJitterV.showIfHidden()
                tvJitterA.showIfHidden()
                tvJitterVValue.showIfHidden()
                tvJitterAValue.showIfHidden()
                tvPacketsLostV.showIfHidden()
                tvPacketsLostA.showIfHidden()
                tvPacketsLostAValue.showIfHidden()
                tvPacketsLostVValue.showIfHidden()
                // Hidden here; the HLS path shows this row again.
                tvDownLink.setGone()
                tvDownLinkValue.setGone()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * postValue delivers the closed flag to observers on the main thread later, not at once.
     */
    override fun onDismiss(dialog: DialogInterface) {
        getViewModel().getStatsDialogClosed().postValue(true)
        super.onDismiss(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The window is configured before inflating. It gets top-start gravity, a transparent
        // background and a wrap-content width, and the keyboard is always shown.
        dialog?.window?.setGravity(Gravity.TOP or Gravity.START)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE

        dialog?.window?.attributes = params
        binding = StatsForNerdsBinding.inflate(inflater, container, false)
        // Runs after the binding is inflated, because setupObservers reads it.
        setupObservers()
        return getBinding().root
    }
}
