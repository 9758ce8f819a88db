/*
 * Binds one course card of a horizontal carousel from a CardResponseModel and sends a tap to
 * analytics, deeplink navigation and the host callback. bindCard handles each optional block in
 * turn: emblem, purchase button, sub-heading, price, price label, membership bar and tag row. Each
 * block's visibility follows whether its model is present, and its text and colours are filled
 * with a fixed fallback colour resource. setSourceName has to be called before a tap for the
 * callback to receive that name; otherwise resolveSourceName supplies the card type.
 */
package app.dravelin

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.isNotEmpty
import app.common.isYes
import app.common.toVisibleOrGone
import app.common.toVisibleOrInvisible
import app.wellenia.DeeplinkNavigator as DynamicCardAdapterCallback
import app.renravex.EmblemTagsAdapter
import app.ui.binding.CourseCarouselCardBinding
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.PriceUtils
import co.valmera.app.utils.ViewUtils

class CourseImageCarouselViewHolder(
    private val binding: CourseCarouselCardBinding,
    private val adapterCallback: DynamicCardAdapterCallback,
    private val cacheKey: String?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until setSourceName is called, which makes resolveSourceName use its fallback.
     */
    private var sourceName: String? = null

    fun setSourceName(name: String?) {
        sourceName = name
    }

    fun bindCard(cardResponseModel: CardResponseModel) {
        binding.tvHeading.text = cardResponseModel.heading
        ViewUtils.loadImage(binding.imageView, cardResponseModel.imageUrl, R.drawable.course_placeholder)

        // Visibility depends only on the emblem object existing, so an emblem with empty text
        // still shows its container.
        binding.llEmblemContainer.visibility = (cardResponseModel.emblem != null).toVisibleOrInvisible()
        cardResponseModel.emblem?.apply {
            binding.tvEmblem.text = this.text
            ViewUtils.setTextColor(binding.tvEmblem, this.color, ViewUtils.getColorString(
                binding.root.context,
                R.color.white
            ))

            // An empty icon URL hides the live icon and skips the load call entirely.
            binding.ivLiveIcon.visibility = this.icon.isNotEmpty().toVisibleOrGone()
            if (this.icon.isNotEmpty()) {
                ViewUtils.loadImage(binding.ivLiveIcon, this.icon, R.drawable.shape_rectangle_gray_outline_white_filled_r4)
            }
            // The value is assigned even when empty, so a recycled holder does not keep the
            // previous card's live text.
            binding.tvLive.visibility =  this.value.isNotEmpty().toVisibleOrGone()
            binding.tvLive.text = this.value

            // The emblem container's background is the rounded outline drawable coloured with
            // bgColor, and white is passed as the fallback colour.
            ViewUtils.setBackgroundColorString(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_gray_outline_white_filled_r4, binding.root.context),
                binding.llEmblemContainer,
                this.bgColor,
                ViewUtils.getColorString(
                    binding.root.context,
                    R.color.white
                )
            )

        }
        binding.tvPurchase.visibility = (cardResponseModel.cta != null).toVisibleOrInvisible()
        cardResponseModel.cta?.apply {
            binding.tvPurchase.text = this?.text
            ViewUtils.setTextColor(binding.tvPurchase, this?.color, ViewUtils.getColorString(
                binding.root.context,
                R.color.white
            ))
            // The button background's fallback is the primary colour, while its text colour falls
            // back to white.
            ViewUtils.setBackgroundColorString(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_primary_r8, binding.root.context),
                binding.tvPurchase,
                this?.bgColor,
                ViewUtils.getColorString(
                    binding.root.context,
                    R.color.colorPrimary
                )
            )
        }
        binding.tvSubHeading.visibility =  (cardResponseModel.emblem2 != null).toVisibleOrInvisible()
        cardResponseModel.emblem2?.apply {
            binding.tvSubHeading.text = this.text
            ViewUtils.setTextColor(binding.tvSubHeading,this.color, ViewUtils.getColorString(
                binding.root.context,
                R.color.colorPrimaryText
            ))
        }
        binding.tvPrice.visibility = (cardResponseModel.emblem3 != null).toVisibleOrInvisible()
        cardResponseModel.emblem3?.apply {
            // The strike flag's result is passed on every bind, whether it is yes or not, rather
            // than only when set.
            PriceUtils.setStrikeThrough(this.isTextStrike.isYes(), binding.tvPrice)
            binding.tvPrice.text = this.text
            ViewUtils.setTextColor(
                binding.tvPrice,
                this.color, ViewUtils.getColorString(
                    binding.root.context,
                    R.color.colorSecondaryText
                )
            )

        }
        binding.tvPriceLabel.visibility = (cardResponseModel.emblem4 != null).toVisibleOrInvisible()
        cardResponseModel.emblem4?.apply {
            binding.tvPriceLabel.text = this.text
            ViewUtils.setTextColor(
                binding.tvPriceLabel,
                this.color, ViewUtils.getColorString(
                    binding.root.context,
                    R.color.colorSecondaryText
                )
            )
            // When bgColor is empty, setBackgroundColorString is not called and the label keeps
            // whatever background it currently has.
            if (this.bgColor.isNotEmpty()) {
                ViewUtils.setBackgroundColorString(
                    ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_mild_green_r2, binding.root.context),
                    binding.tvPriceLabel,
                    this.bgColor,
                    ViewUtils.getColorString(
                        binding.root.context,
                        R.color.color_6FBA00
                    )
                )
            }
        }

        // The bar follows emblem1, while its icon is loaded in a separate step below, and only
        // when emblem1 has a non-null icon.
        binding.clMembershipBar.visibility = (cardResponseModel.emblem1 != null).toVisibleOrInvisible()
        cardResponseModel.emblem1?.apply {
            binding.tvMembershipName.text = this.text
            ViewUtils.setTextColor(
                binding.tvMembershipName,
                this.color, ViewUtils.getColorString(
                    binding.root.context,
                    R.color.color_FC7C49
                )
            )
        }
        // this@apply is the icon string itself, and no placeholder is passed.
        cardResponseModel.emblem1?.icon?.apply {
            ViewUtils.loadImage(binding.ivMembershipIcon, this@apply, null)
        }

        // The tag list is cleared on every bind and rebuilt only for a non-empty array.
        binding.rvEmblem.adapter = null
        // A new horizontal layout manager and adapter are built on each bind, and the adapter
        // receives the course-image-carousel source value along with the tags.
        cardResponseModel.tagsArray?.let {
            if (it.isNotEmpty()){
                binding.rvEmblem.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                val adapter = EmblemTagsAdapter(cardResponseModel.tagsArray, AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_V2.value)
                binding.rvEmblem.adapter = adapter
            }
        }

        // Replaces any listener from an earlier bind, so a tap always uses the model bound last.
        binding.root.setOnClickListener {
            // A failure while building or sending the analytics event is only logged, so
            // navigation and the callback below still run.
            try {
                // Only non-null fields go in, because the map's values are typed as non-null Any.
                val keysMap = hashMapOf<String, Any>()
                if (cardResponseModel.heading != null) keysMap["heading"] = cardResponseModel.heading
                if (cardResponseModel.subHeading != null) keysMap["sub_heading"] = cardResponseModel.subHeading
                // The emblem's deeplink is passed to analytics here, whereas navigation below uses
                // the CTA's deeplink.
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    binding.root.context,
                    -1, absoluteAdapterPosition, "course_image_carousel_v2_card",
                    cardResponseModel.cta,
                    cardResponseModel.emblem?.deeplink, null, cardResponseModel.title, cacheKey, keysMap
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            // Navigation happens only when the CTA has a deeplink; a card without one still
            // reports the tap through the callback.
            cardResponseModel.cta?.deeplink?.let { deeplink ->
                DeeplinkNavigator.navigate(
                    binding.root.context,
                    deeplink,
                    null
                )
            }
            // Runs on every tap, after analytics and any navigation, with the resolved source name
            // and a fixed event label.
            adapterCallback.trackEvent(
                resolveSourceName(),
                "CAROUSEL_PURCHASE_CARD_V2"
            )
        }
    }

    // Falls back to the card type when no source name was set
    fun resolveSourceName(): String =
        sourceName?.takeIf { it.isNotEmpty() }
            ?: "COURSE_IMAGE_CAROUSEL_V2"
}
