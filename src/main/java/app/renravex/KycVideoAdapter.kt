/*
 * Lists video cards, each with a thumbnail, a title and up to two optional emblem badges, inflated
 * from the layout id given at construction. bindItem fills a row from its model and attaches a
 * click listener that hands the row's deeplink, when present, to DeeplinkNavigator with the
 * adapter's context.
 */
package app.renravex

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.EmblemModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import java.util.ArrayList

/**
 * layoutId must name a layout that holds every view id the VideoViewHolder looks up.
 */
class KycVideoAdapter(val context: Context, val options:ArrayList<KycVideoModel.KycVideoData>,  var layoutId: Int):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val itemView = inflater.inflate(layoutId, parent, false)
        return VideoViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as VideoViewHolder, position)
    }

    /**
     * Shows the badge only when its text is non-empty, tinting the layout background with the
     * parsed bgColor and passing a fallback hex for the text color. An unparsable color makes
     * parseColor throw; the exception is logged and swallowed, and since the layout is already
     * visible at that point, the text and color steps after it are skipped.
     */
    fun bindEmblem(model: EmblemModel?, layout: LinearLayout, textView: TextView) {
        try {
            if(model != null && model.text.isNullOrEmpty().not()){
                layout.visibility = View.VISIBLE
                ViewUtils.tint(layout.background, Color.parseColor(model.bgColor))
                textView.text = model.text
                ViewUtils.setTextColorFromHex(textView, model.color, "#FFFFFF")
            } else{
                // The else branch also hides emblems on recycled rows that showed one before.
                layout.visibility = View.GONE
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    fun bindItem(holder: VideoViewHolder, position: Int) {
        val model = options[position]
        ViewUtils.loadImage(holder.getThumbnail(), model.icon, R.drawable.ic_dummy_bkg)
        holder.getTitleText().text = model.title

        bindEmblem(model.emblem1, holder.getEmblem1Layout(), holder.getEmblem1Text())
        bindEmblem(model.emblem2, holder.getEmblem2Layout(), holder.getEmblem2Text())

        // The listener is replaced on each bind so it captures the current row's model.
        holder.itemView.setOnClickListener {
            openDeeplink(model, this, it)
        }
    }

    override fun getItemCount(): Int {
        return options.size
    }
    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        private val titleText: TextView = itemView.findViewById(R.id.tv_title)
        private val emblem1Text: TextView = itemView.findViewById(R.id.tv_emblem1)
        private val emblem1Layout: LinearLayout = itemView.findViewById(R.id.ll_emblem1)
        private val emblem2Text: TextView = itemView.findViewById(R.id.tv_emblem2)
        private val emblem2Layout: LinearLayout = itemView.findViewById(R.id.ll_emblem2)

        fun getEmblem2Text() = emblem2Text

        fun getTitleText() = titleText

        fun getThumbnail() = thumbnail

        fun getEmblem1Layout() = emblem1Layout

        fun getEmblem2Layout() = emblem2Layout

        fun getEmblem1Text() = emblem1Text

    }

    companion object {
        /**
         * Does nothing when the model has no deeplink, and opens it through the adapter's context
         * rather than the clicked view's.
         */
        private fun openDeeplink(model: KycVideoModel.KycVideoData, adapter: KycVideoAdapter, view: View) {
            model.deeplinkModel.also { deeplink ->
                if (deeplink != null) {
                    DeeplinkNavigator.handleDeeplink(adapter.context, deeplink, null)
                }
            }
        }
    }
}
