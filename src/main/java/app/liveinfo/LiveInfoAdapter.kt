/*
 * Shows LiveInfo entries in a RecyclerView, one inflated row per entry with a title, a text and an
 * icon. The adapter reads its public mutable items list on every count and bind. Any change to
 * that list needs the caller to notify the adapter itself. Each holder looks up its views once and
 * refills them in bind.
 */
package app.liveinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.renleRel.LiveInfo
import co.valmera.app.utils.ViewUtils
import androidx.core.content.ContextCompat

class LiveInfoAdapter(liveInfoList: ArrayList<LiveInfo>) : RecyclerView.Adapter<LiveInfoAdapter.LiveInfoViewHolder>() {

    /**
     * This is the live source of rows, since getItemCount and onBindViewHolder read it on each
     * call.
     */
    var items: ArrayList<LiveInfo> = liveInfoList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveInfoViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_live_video_bottomsheet_info, parent, false)
        return LiveInfoViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LiveInfoViewHolder, position: Int) {
        val liveInfo = items[position]
        holder.bind(liveInfo)
    }


    /**
     * This is an inner class, so it can reach the adapter's members, and its view lookups run once
     * per holder rather than per bind.
     */
    inner class LiveInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val icon: ImageView = itemView.findViewById(R.id.iv_live_info_icon)
        val title: TextView = itemView.findViewById(R.id.tv_live_info_title)
        val text: TextView = itemView.findViewById(R.id.tv_live_info_text)
        val container: ConstraintLayout = itemView.findViewById(R.id.ll_live_video_info)

        init {
            // One listener is set at creation, so rebinding a recycled holder needs no new
            // listener.
            itemView.setOnClickListener {
                this.onItemClick(this, it)
            }
        }

        private fun onItemClick(holder: LiveInfoViewHolder, view: View) {
            holder.bindingAdapterPosition
        }

        /**
         * Every view is set on each bind, so a recycled row keeps nothing from its previous item.
         */
        fun bind(liveInfo: LiveInfo) {
            title.text = liveInfo.title
            text.text = liveInfo.text
            // The drawable from ContextCompat.getDrawable is passed alongside the icon source for loadImage to use.
            ViewUtils.loadImage(icon, liveInfo.icon, ContextCompat.getDrawable(itemView.context, R.drawable.ic_person))
        }

    }
}
