/*
 * Binds one content card from a CardResponseModel into a LayoutFreeContentsVerticalBinding:
 * heading, description, an optional CTA button, a preview image, an optional emblem2 label and an
 * emblem1 play icon. Colors come from hex strings in the model, with a named or resource fallback
 * color passed to ViewUtils. Taps on the CTA and on the preview image go through the companion
 * helpers, which open a DeeplinkModel with DeeplinkNavigator using the binding's root context.
 */
package app.dravelin

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.isNotEmpty
import app.common.toVisibleOrGone
import co.valmera.app.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ViewUtils
import app.ui.binding.LayoutFreeContentsVerticalBinding

class BasicCardViewHolder(private val binding: LayoutFreeContentsVerticalBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Every field is written from the card each time, so a recycled holder shows the new card. The
     * exceptions are the CTA and the preview click, which are only written when present.
     */
    fun bindCard(card: CardResponseModel) {
        binding.tvContTitle.text = card.heading
        ViewUtils.setTextColorFromHex(binding.tvContTitle, card.headingColor, "black")
        binding.tvContSubHeading.text = card.description
        ViewUtils.setTextColorFromHex(
            binding.tvContSubHeading,
            card.descriptionColor,
            "grey"
        )

        // The CTA text, click listener and colors are set only when the card has a cta.
        card.cta?.let { cta ->
            binding.tvViewCourse.text = cta.text
            binding.tvViewCourse.setOnClickListener { onCtaClick(cta, this, it) }
            // The fallback text color is read from the colorPrimary resource through the root
            // context. The other fallbacks are named colors.
            ViewUtils.setTextColorFromHex(
                binding.tvViewCourse, cta.color,
                ViewUtils.getColor(
                    binding.root.context,
                    R.color.colorPrimary
                )
            )
            ViewUtils.setBackgroundColorFromHex(
                binding.tvViewCourse,
                cta.bgColor,
                "white"
            )
        }

        card.imageUrl?.let { url ->
            ViewUtils.loadImage(
                binding.ivContentPreview,
                url,
            )
        }
        // The duration label is shown with emblem2's text and color when emblem2 exists, and
        // hidden when it is null.
        card.emblem2?.let { label1 ->
            binding.tvDuration.visibility = View.VISIBLE
            binding.tvDuration.text = label1.text
            ViewUtils.setTextColorFromHex(
                binding.tvDuration,
                label1.color,
                "white",
            )
        } ?: run {
            binding.tvDuration.visibility = View.GONE

        }
        // The play icon is visible only when emblem1 has a non-empty icon. The image call still
        // runs in both cases, using ic_play_video_free_content as the placeholder.
        binding.ivPlayIcon.visibility = toVisibleOrGone(isNotEmpty(card.emblem1?.icon))
        ViewUtils.loadImageOrPlaceholder(
            binding.ivPlayIcon,
            card.emblem1?.icon,
            R.drawable.ic_play_video_free_content
        )
        // The preview image opens the card's deeplink only when the card carries one.
        card.deeplink?.let { deeplink ->
            binding.ivContentPreview.setOnClickListener {
                onDeeplinkClick(
                    binding,
                    deeplink,
                    it
                )
            }
        }
    }

    companion object {
        fun onDeeplinkClick(
            binding: LayoutFreeContentsVerticalBinding,
            dModel: DeeplinkModel,
            view: View,
        ) {
            val context = binding.root.context
            DeeplinkNavigator.openDeeplink(context, dModel)
        }

        /**
         * Opens the CTA's own deeplink with the holder's context. A CTA without a deeplink makes
         * the tap do nothing.
         */
        fun onCtaClick(ctaModel: CTAModel, viewHolder: BasicCardViewHolder, view: View) {
            ctaModel.deeplink?.let {
                DeeplinkNavigator.openDeeplink(viewHolder.binding.root.context, it)
            }
        }
    }
}
