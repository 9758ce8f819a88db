/*
 * Binds one CardResponseModel into a ContentCardBinding row: the heading and its colour, an
 * optional CTA button, a preview image, a duration emblem, a play icon and a preview click. The
 * CTA, duration and play-icon views are set to shown or hidden on every bind, so a recycled holder
 * takes its look from the current card. Both clicks go through the companion functions and end in
 * DeeplinkNavigator.openDeeplink with the row root's context.
 */
package app.dravelin

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.DeeplinkNavigator as AdapterCallback
import app.ui.binding.ContentCardBinding
import co.valmera.app.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ViewUtils

class CardViewHolder(
    private val binding: ContentCardBinding,
    adapterCallback: AdapterCallback
) : RecyclerView.ViewHolder(binding.root) {
    private val callback = adapterCallback

    companion object {
        /**
         * Opens the deeplink captured at bind time; the context comes from the binding root, not
         * from the clicked view.
         */
        private fun onDeeplinkClick(binding: ContentCardBinding, dModel: DeeplinkModel, view: View) {
            DeeplinkNavigator.openDeeplink(binding.root.context, dModel)
        }

        /**
         * A CTA without a deeplink makes the click do nothing.
         */
        fun onCtaClick(ctaModel: CTAModel, holder: CardViewHolder, view: View) {
            ctaModel.deeplink?.let {
                DeeplinkNavigator.openDeeplink(holder.binding.root.context, it)
            }
        }
    }

    fun bindCard(card: CardResponseModel) {
        binding.tvContentTitle.text = card.heading
        ViewUtils.setTextColor(binding.tvContentTitle,card.headingColor ,"black" )
        // The button is hidden and has no listener by default, so a card without a CTA never shows
        // or fires a button left from an earlier card.
        binding.tvShowContent.visibility = View.GONE
        binding.tvShowContent.setOnClickListener(null)
        card.cta?.let { cta ->
            binding.tvShowContent.visibility = View.VISIBLE
            binding.tvShowContent.text = cta.text
            binding.tvShowContent.setOnClickListener {
                onCtaClick(cta, this, it)
            }
            // The third argument is the colorPrimary resource, turned into a string by
            // ViewUtils.getColorString.
            ViewUtils.setTextColor(binding.tvShowContent, cta.color, ViewUtils.getColorString(binding.root.context, R.color.colorPrimary))
            ViewUtils.setBackgroundColor(binding.tvShowContent, cta.bgColor, "white")
        }
        card.imageUrl?.let {
            ViewUtils.loadImage(binding.ivContentPreview, it)
        }
        // The duration label shows emblem2's text when emblem2 exists and is hidden otherwise.
        card.emblem2
            ?.let { emblem ->
                binding.tvDuration.visibility = View.VISIBLE
                binding.tvDuration.text = emblem.text
                ViewUtils.setTextColor(binding.tvDuration, emblem.color,"white")
            }
            ?: run {
                binding.tvDuration.visibility = View.GONE
            }

        // The play icon needs both emblem1 and its icon; if either is null, the icon is hidden.
        card.emblem1
            ?.icon?.let { icon ->
                binding.ivPlayIcon.visibility = View.VISIBLE
                ViewUtils.loadImage(binding.ivPlayIcon, icon)
            }
            ?: run {
                binding.ivPlayIcon.visibility = View.GONE
            }

        // The preview listener is cleared first and only set when a deeplink exists, so a recycled
        // holder never keeps an earlier card's listener.
        binding.ivContentPreview.setOnClickListener(null)
        card.deeplink?.let { deeplink ->
            binding.ivContentPreview.setOnClickListener {
                onDeeplinkClick(binding, deeplink, it)
            }
        }
    }


}
