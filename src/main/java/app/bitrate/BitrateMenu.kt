/*
 * Builds a popup menu listing video qualities and applies the chosen one to a Media3
 * DefaultTrackSelector. setupView must run first, because it sets the lateinit trackSelector and
 * popup that the other methods read. It inflates one row per VideoQuality and ticks the
 * preselected row. It also applies that row's track override at once, which invokes the callback.
 * A row click restyles the old and new rows through previousLinearLayout, records selectedBitrate,
 * applies the quality and dismisses the popup.
 */
package app.bitrate

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.common.showIfHidden
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.VideoQuality
import kotlin.jvm.functions.Function2

/**
 * In the shown code the callback always receives true as its first argument and the quality's
 * videoBitrate label as its second.
 */
@SuppressLint("InflateParams", "UseCompatLoadingForDrawables")
class BitrateMenu(val lastSelectedQuality: String? , val callback: Function2<Boolean, String, Unit>) {

    /**
     * The row currently drawn as selected; onBitrateClick resets it before ticking the new row.
     */
    private lateinit var previousLinearLayout: View
    private lateinit var trackSelector: DefaultTrackSelector
    lateinit var mPopupWindowBitrate: PopupWindow

    /**
     * Label of the last clicked row. It stays empty after setupView, so clicking the preselected
     * row still applies its quality once.
     */
    private var selectedBitrate = ""

    val logTag = "BitratePopupWindow"

    @SuppressLint("MissingInflatedId")
    fun setupView(activity: Activity, trackSelector: DefaultTrackSelector, alVideoQuality: ArrayList<VideoQuality>) {
        Log.i(logTag, "setupView: lastSelectedQuality: ${lastSelectedQuality}")
        this.trackSelector = trackSelector
        val view = View.inflate(activity, R.layout.bitrate_popup_menu, null)
        mPopupWindowBitrate = PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT, true)

        // Preselection: if lastSelectedQuality is "720" and a "720" row exists, that row wins. If
        // "720" is absent, "Auto" wins. A null or empty lastSelectedQuality picks "360" if
        // present, else "Auto", else nothing.
        var applicableQuality = alVideoQuality.firstOrNull { it.videoBitrate == "360" }
        val autoQuality = alVideoQuality.firstOrNull { it.videoBitrate == "Auto" }
        val lastQuality = alVideoQuality.firstOrNull { it.videoBitrate == lastSelectedQuality }

        if (lastSelectedQuality?.isNotEmpty() == true) {
            applicableQuality = lastQuality ?: autoQuality
        } else {
            if (applicableQuality == null) {
                applicableQuality = autoQuality
            }
        }

        Log.i(logTag, "setupView: applicableQuality: ${applicableQuality?.videoBitrate.toString()}")

        for (quality in alVideoQuality) {
            val individualView  = View.inflate(activity, R.layout.custom_bitrate_view, null)
            val linearLayout    = individualView.findViewById<LinearLayout>(R.id.llIndividualBitrateParent)
            val tvBitrate       = linearLayout.findViewById<TextView>(R.id.tvBitrate)

            Log.i(logTag, "setupView: vBR: ${quality.videoBitrate}; br: ${quality.bitrate}")
            tvBitrate.text = quality.videoBitrate

            // With no applicable quality, the right side is the string "null". If several rows
            // share the label, each match reassigns previousLinearLayout and applies again.
            if (tvBitrate.text.toString() == applicableQuality?.videoBitrate.toString()) {
                Log.i(logTag, "setupView: bitrate matched for: ${applicableQuality?.videoBitrate.toString()}")
                // previousLinearLayout is set here so the first click can reset this row. If no
                // row matches, onBitrateClick skips the reset of a previous row.
                previousLinearLayout = linearLayout
                linearLayout.findViewById<ImageView>(R.id.ivTickMark).showIfHidden()
                linearLayout.findViewById<ImageView>(R.id.ivTickMark).setColorFilter(activity.resources.getColor(R.color.color_00ADE7), PorterDuff.Mode.MULTIPLY)
                linearLayout.findViewById<TextView>(R.id.tvBitrate).setTextColor(activity.resources.getColor(R.color.color_00ADE7))
                linearLayout.setBackgroundColor(activity.resources.getColor(R.color.white, null))
                // Runs during setup, so the track selector and callback receive the preselected
                // quality before the user touches the menu.
                applyVideoQuality(applicableQuality)
            }

            linearLayout.setOnClickListener { onBitrateClick(activity, quality, it) }

            // Rows are appended in list order, so the menu order follows alVideoQuality.
            val parentLayout = view.findViewById<LinearLayout>(R.id.llDynamicBitrateParent)
            parentLayout.addView(individualView)
        }

        mPopupWindowBitrate.isOutsideTouchable = true
        mPopupWindowBitrate.isOutsideTouchable = true
        mPopupWindowBitrate.isFocusable = true
        mPopupWindowBitrate.setBackgroundDrawable(ColorDrawable(0))

    }

    private fun onBitrateClick(ctx: Activity, quality: VideoQuality, it: View) {
        // Rows are told apart by their label text. A click on the already selected row only
        // dismisses the popup, with no track change or callback.
        if (selectedBitrate != it.findViewById<TextView>(R.id.tvBitrate).text.toString()) {
            if (::previousLinearLayout.isInitialized) {
                previousLinearLayout.setBackgroundColor(ctx.resources.getColor(R.color.white, null))
                previousLinearLayout.findViewById<ImageView>(R.id.ivTickMark).visibility = View.INVISIBLE
                previousLinearLayout.findViewById<TextView>(R.id.tvBitrate).setTextColor(ctx.resources.getColor(R.color.color_7D8592))
            }

            it.findViewById<TextView>(R.id.tvBitrate).setTextColor(ctx.resources.getColor(R.color.color_7D8592))
            it.setBackgroundColor(ctx.resources.getColor(R.color.white, null))
            it.findViewById<ImageView>(R.id.ivTickMark).visibility = View.VISIBLE
            it.findViewById<ImageView>(R.id.ivTickMark).setColorFilter(ctx.resources.getColor(R.color.color_00ADE7), PorterDuff.Mode.MULTIPLY)
            it.findViewById<TextView>(R.id.tvBitrate).setTextColor(ctx.resources.getColor(R.color.color_00ADE7))
            // Both fields must be updated before the next click; otherwise the old row would stay
            // ticked or a repeat click would apply again.
            previousLinearLayout = it
            selectedBitrate = it.findViewById<TextView>(R.id.tvBitrate).text.toString()

            applyVideoQuality(quality)

            mPopupWindowBitrate.dismiss()
        } else {
            mPopupWindowBitrate.dismiss()
        }
    }

    private fun applyVideoQuality(quality: VideoQuality?) {
        Log.i(logTag, "setVideoQuality: quality: ${quality?.videoBitrate.toString()}")

        // A null quality returns before the track selector is touched, so neither parameters nor
        // callback change.
        quality ?: return

        val currentParameters = trackSelector.parameters
        val parametersBuilder = currentParameters.buildUpon()
        val currentMappedTrackInfo = trackSelector.currentMappedTrackInfo

        parametersBuilder.clearSelectionOverrides(quality.rendererIndex) //reset

        parametersBuilder.setRendererDisabled(quality.rendererIndex, false)
        parametersBuilder.let {
            // Without mapped track info or a track group array for this renderer, the method
            // returns early with no callback and no parameter change.
            currentMappedTrackInfo ?: return
            val rendererGroup = currentMappedTrackInfo.getTrackGroups(quality.rendererIndex)
            rendererGroup ?: return

            parametersBuilder.setSelectionOverride(quality.rendererIndex, rendererGroup, quality.selectionOverride)

            // A null selectionOverride stands for Auto. Clearing the override lets the selector
            // choose adaptively, while a non-null one pins that renderer to the given track.
            if (quality.selectionOverride == null) {
                //Auto mode selected
                callback.invoke(true, quality.videoBitrate)
                // buildUponParameters starts from the selector's current parameters, so only this
                // renderer's override changes.
                trackSelector.setParameters(trackSelector.buildUponParameters().clearSelectionOverride(quality.rendererIndex, rendererGroup))
            } else {
                callback.invoke(true, quality.videoBitrate)
                val trackParameters = trackSelector.buildUponParameters().setSelectionOverride(quality.rendererIndex, rendererGroup, quality.selectionOverride)
                trackSelector.setParameters(trackParameters)
            }

        }
    }

}
