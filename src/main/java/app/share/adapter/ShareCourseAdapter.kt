/*
 * Shows share targets in a list and hands the tapped one to a ShareListener. setLinks replaces the
 * list and, when it is non-empty, appends one synthetic MOREAPPS entry, then redraws everything.
 * Rows bind either as the More apps tile, for that trailing entry, or as a named app with a
 * type-based icon.
 */
package app.share.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.utils.ViewUtils
import app.common.isNotEmpty
class ShareCourseAdapter(private var listener: ShareListener) :
    RecyclerView.Adapter<ShareCourseAdapter.ShareIconViewHolder>() {

    /**
     * Holds the given links followed by at most one MOREAPPS entry added by setLinks.
     */
    private var links: ArrayList<GetOverviewModel.Links> = ArrayList(0)

    /**
     * Builds an entry with only type and share text set; it does not notify the adapter, so
     * setLinks redraws afterwards.
     */
    fun addMoreAppsLink(shareText:String?) {
        val moreAppsObj = GetOverviewModel.Links()
        moreAppsObj.type = "MOREAPPS"
        moreAppsObj.shareText = shareText
        links.add(moreAppsObj)
    }

    fun setLinks(links: ArrayList<GetOverviewModel.Links>, shareText: String?) {
        this.links.clear()
        this.links.addAll(links)
        if(links.size > 0)
            // The extra entry's text prefers the supplied shareText and otherwise copies the first
            // link's, e.g. links [A, B] with no text give [A, B, MOREAPPS carrying A's text].
            addMoreAppsLink(if(shareText.isNotEmpty()) shareText else links[0].shareText)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return links.size
    }

    override fun onBindViewHolder(holder: ShareIconViewHolder, position: Int) {
        val progress = links[position]
        holder.bind(progress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareIconViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_course_share_icons, parent, false)
        return ShareIconViewHolder(view)
    }

    interface ShareListener{
        fun onShareClick(links: GetOverviewModel.Links?)
    }

    inner class ShareIconViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.iv_share_icon)
        val nameView: TextView = itemView.findViewById(R.id.tv_share_name)
        val containerView:View = itemView.findViewById(R.id.ll_share_course)

        init {
            containerView.setOnClickListener {
                // -1 is RecyclerView.NO_POSITION; the row has no current data slot, so there is
                // nothing to report.
                if (adapterPosition == -1) return@setOnClickListener
                listener.onShareClick(links[adapterPosition])
            }
        }

        fun bind(shareObj: GetOverviewModel.Links) {
            iconView.setImageDrawable(null)
            // A MOREAPPS entry anywhere but the last slot renders like a normal app.
            if(shareObj.type == "MOREAPPS" && adapterPosition == itemCount - 1) {
                nameView.text = itemView.context.getString(R.string.more_apps)
                ViewUtils.setImageFromUrl(iconView, shareObj.iconUrl, ContextCompat.getDrawable(itemView.context, R.drawable.ic_more_icon))
            } else {
                nameView.text = shareObj.appName
                ViewUtils.setIconFromUrl(iconView, shareObj.iconUrl, ViewUtils.getShareTypeIcon(shareObj.type))
            }
        }
    }
}
