/*
 * A RecyclerView adapter that shows onboarding tracks as tappable rows, each with a heading, a
 * description, a right-hand icon and an optional coloured label. The track list is passed in at
 * construction and read by position throughout. onCreateViewHolder inflates a row and its holder,
 * which looks up the child views once and sets the click listener. onBindViewHolder hands off to
 * the bindTrack extension, which fills those views. Tapping a row opens that track's deeplink.
 */
package app.renravex

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.onboarding.OnboardingModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import androidx.core.content.ContextCompat as ContextDrawables

class OnboardingTrackAdapter(
    private val mContext: Context,
    private val tracks: ArrayList<OnboardingModel.OnboardingTrack>?
) : RecyclerView.Adapter<OnboardingTrackAdapter.TrackViewHolder>() {

    var searchQuery: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): TrackViewHolder {
        return TrackViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_progress_track, parent, false))
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        holder.bindTrack(position)
    }

    inner class TrackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.title_heading)
        val subheadingView: TextView = itemView.findViewById(R.id.tv_title_subheading)
        val labelView: TextView = itemView.findViewById(R.id.title_label_heading)
        val labelContainer: LinearLayout = itemView.findViewById(R.id.ll_label_container_heading)
        val rightIcon: ImageView = itemView.findViewById(R.id.iv_right)

        init {
            itemView.setOnClickListener(::onTrackClick)
        }

        private fun onTrackClick(view: View) {
            // The track is looked up by the holder's adapter position at tap time, not by the
            // position it was bound with. A track without a deeplink does nothing on tap.
            val track = tracks?.get(adapterPosition)
            track?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(mContext, it)
            }
        }
    }

    /**
     * Every colour falls back to the hex literal passed alongside it when the model field is null.
     */
    private fun TrackViewHolder.bindTrack(position: Int) {
        val data = tracks?.get(position)
        headingView.text = data?.heading
        // All steps after the heading run inside this try. If one throws, for example
        // Color.parseColor on a malformed string, the remaining steps for that row are skipped and
        // the exception is logged.
        try {
            ViewUtils.setTextColorFromHex(headingView, data?.headingColor ?: "#DE000000", "#DE000000")
            subheadingView.text = data?.description
            ViewUtils.setTextColorFromHex(subheadingView, data?.descriptionColor ?: "#99000000", "#99000000")
            ViewUtils.loadImage(
                rightIcon,
                data?.icon,
                ContextDrawables.getDrawable(itemView.context, R.drawable.ic_chevron_right_black)
            )
            // A null emblem and an emblem with null text both give "", which hides the label
            // container.
            val labelText = data?.emblem?.let {
                it.text
            } ?: ""
            if (!TextUtils.isEmpty(labelText)) {
                labelContainer.visibility = View.VISIBLE
                labelView.text = data?.emblem?.text ?: ""
                ViewUtils.setTextColorFromHex(labelView, data?.emblem?.color ?: "#DE000000", "#DE000000")
                // The container's existing background drawable is tinted rather than replaced. A
                // missing bgColor tints it "#FFFFFF".
                ViewUtils.tint(labelContainer.background, Color.parseColor(data?.emblem?.bgColor ?: "#FFFFFF"))
            } else
                labelContainer.visibility = View.GONE
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so binding never runs for it.
        if (tracks == null)
            return 0
        return tracks.size
    }
}
