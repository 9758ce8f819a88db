/*
 * Binds a KYC video card: an optional header with an image and a tappable emblem, a video list
 * laid out horizontally or vertically by the model's type, and an optional call-to-action row. The
 * click handlers live in the companion, and each opens one deeplink from the model. The view-all
 * handler instead reads the model back from the list given at construction, using the holder's
 * position.
 */
package app.dravelin

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.DynamicCardViewHolder
import app.renravex.KycVideoAdapter
import co.valmera.app.R
import co.valmera.app.R.id as ViewIds
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ViewUtils

class KycVideoViewHolder(itemView: View, viewType: Int, mContext: Context, optionsList: ArrayList<DynamicCardModel>) : DynamicCardViewHolder(itemView, viewType, mContext) {

    init {
        // Set only once per holder, so the handler looks the model up at tap time rather than
        // capturing the model that was bound.
        this.viewAll?.setOnClickListener { openGamesDeeplink(optionsList, this, mContext, it) }
    }

    companion object {

        fun openGamesDeeplink(optionsList: ArrayList<DynamicCardModel>, holder: KycVideoViewHolder, mContext: Context, view: View) {
            // Indexes the construction-time list with getPosition(). A position outside that list
            // throws IndexOutOfBoundsException.
            val dynamicCardModel: DynamicCardModel = optionsList[holder.getPosition()]
            val gamesModel = dynamicCardModel.data?.data as KycVideoModel?
            gamesModel?.viewAll?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(mContext, it)
            }
        }

        fun openEmblemDeeplink(model: KycVideoModel?, holder: KycVideoViewHolder, view: View) {
            model?.emblem1?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(holder.context, it)
            }
        }

        fun openCtaDeeplink(model: KycVideoModel?, holder: KycVideoViewHolder, view: View) {
            model?.cta?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(holder.context, it, null)
            }
        }

    }

    override fun bindCardData(option: DynamicCardModel) {
        val kycVideoModel = option.data?.data as KycVideoModel?
        this.bindTitle(kycVideoModel?.title)
        this.bindViewAll(kycVideoModel?.viewAll)

        val llChange = itemView.findViewById<LinearLayout>(ViewIds.ll_change)
        val tvChange = itemView.findViewById<TextView>(ViewIds.tv_change)
        val ivHeading = itemView.findViewById<ImageView>(ViewIds.iv_heading)
        val tvEmblem = itemView.findViewById<TextView>(ViewIds.tv_emblem)
        val llEmblem = itemView.findViewById<LinearLayout>(ViewIds.ll_emblem)
        val rvVideos = itemView.findViewById<RecyclerView>(ViewIds.rv_videos)
        val llHeader = itemView.findViewById<LinearLayout>(ViewIds.ll_header)

        // The header shows only when showHeader equals 1. Any other value, or a null model, hides
        // it.
        if(kycVideoModel != null && kycVideoModel.showHeader == 1){
            this.heading?.text = kycVideoModel.heading
            this.subheading?.text = kycVideoModel.subHeading
            ViewUtils.loadImage(ivHeading, kycVideoModel.imageUrl, null)

            // The emblem row needs non-empty text. Its color falls back to the given hex when
            // missing.
            if(!kycVideoModel.emblem1?.text.isNullOrEmpty()){
                llChange.visibility = View.VISIBLE
                tvChange.text = kycVideoModel.emblem1?.text
                ViewUtils.setTextColorFromHex(tvChange, kycVideoModel.emblem1?.color, "#009AE0")
            } else {
                llChange.visibility = View.GONE
            }

            llHeader.visibility = View.VISIBLE
        } else {
            llHeader.visibility = View.GONE
        }

        // Listeners are reset on every bind so taps use the current model. With a null model they
        // do nothing.
        llChange.setOnClickListener { openEmblemDeeplink(kycVideoModel, this, it) }

        // Type 1 selects a horizontal list with the horizontal item layout. Any other type, or a
        // null model, gets the vertical list with the vertical item layout.
        rvVideos.layoutManager = LinearLayoutManager(context, if (kycVideoModel != null && kycVideoModel.type == 1) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)
        // A missing contents list becomes an empty ArrayList, so the adapter always receives a
        // non-null list.
        rvVideos.adapter = KycVideoAdapter(context, kycVideoModel?.contents ?: ArrayList(),
            if (kycVideoModel != null && kycVideoModel.type == 1) {R.layout.item_kyc_video_horizontal} else {R.layout.item_kyc_video_vertical})

        // Same rule as the emblem: the call-to-action row shows only with non-empty text.
        if (!kycVideoModel?.cta?.text.isNullOrEmpty()) {
            llEmblem.visibility = View.VISIBLE
            tvEmblem.text = kycVideoModel?.cta?.text
        } else {
            llEmblem.visibility = View.GONE
        }

        llEmblem.setOnClickListener { openCtaDeeplink(kycVideoModel, this, it) }

    }
}
