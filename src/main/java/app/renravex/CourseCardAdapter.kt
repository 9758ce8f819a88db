/*
 * Shows a list of course cards. Each card has a title, an image, up to four optional price and
 * discount emblems, a strip of horizontal tags and a divider. A tap on a card reports a tracked
 * event through the DeeplinkNavigator callback, labelled by clearDeeplinks, then opens the card's
 * deeplink when it has one. The label comes from the source set with setSource and falls back to
 * the fixed card type. A null cards list is treated as empty.
 */
package app.renravex

import androidx.core.content.ContextCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.DeeplinkNavigator
import app.common.isNotEmpty
import app.common.isYes
import app.common.toVisibleOrGone
import app.common.toVisibleOrInvisible
import app.ui.binding.DynamicCardRecentlyAddedCourseBinding
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator as DeeplinkUtils
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.PriceUtils
import co.valmera.app.utils.ViewUtils
import androidx.core.content.ContextCompat as ContextDrawables

class CourseCardAdapter(private val context: Context, private val cards: ArrayList<CardResponseModel>?,
                        private val callback: DeeplinkNavigator) : RecyclerView.Adapter<CourseCardAdapter.CardViewHolder>() {

    private var source: String? = null

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // When cards is null the count is 0, so this is not reached with a null list.
        holder.bind(cards?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(DynamicCardRecentlyAddedCourseBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return cards?.size ?: 0
    }

    inner class CardViewHolder constructor(val binding: DynamicCardRecentlyAddedCourseBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once, when the holder is created. The card is looked up by
            // bindingAdapterPosition at tap time. getOrNull turns a detached holder's -1 position,
            // or a stale one, into no navigation.
            itemView.setOnClickListener {
                callback.trackEvent(clearDeeplinks(), "RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW")
                cards?.getOrNull(bindingAdapterPosition)?.deeplink?.let{deeplink->
                    DeeplinkUtils.openDeeplink(context, deeplink, null)
                }
            }
        }
        fun bind(data : CardResponseModel?) {
            binding.tvCourseTitle.text = data?.heading
            ViewUtils.loadImage(binding.ivCourseImage, data?.imageUrl, ContextDrawables.getDrawable(binding.root.context,R.drawable.course_placeholder), 4F)

            // Each emblem slot sets its visibility from whether that emblem is present. If it is
            // absent, the recycled holder's old text stays in the view but is hidden.
            binding.llCouponDiscount.visibility = (data?.emblem1 != null).toVisibleOrGone()
            data?.emblem1?.let { emblem->
                binding.tvCouponDiscount.text = emblem.text
                binding.ivIconCoupon.visibility = (emblem.icon?.isNotEmpty()).toVisibleOrGone()
                ViewUtils.loadImage(binding.ivIconCoupon,
                    emblem.icon, R.drawable.ic_list)
                // The emblem's color string is applied to the text, with the white resource as the
                // fallback color.
                ViewUtils.setTextColorSafe(
                    binding.tvCouponDiscount,
                    emblem.color,
                    ViewUtils.getColor(context, R.color.white)
                )
                // This slot always tints its orange background shape with the emblem's bgColor,
                // falling back to the color_FC7C49 resource.
                ViewUtils.setBackgroundTint(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_orange_r2),
                    binding.llCouponDiscount, emblem.bgColor,
                    ViewUtils.getColor(context, R.color.color_FC7C49)
                )
            }

            binding.tvDiscPrice.visibility = (data?.emblem3 != null).toVisibleOrGone()
            data?.emblem3?.let { emblem->
                binding.tvDiscPrice.text = emblem.text
                ViewUtils.setTextColorSafe(binding.tvDiscPrice, emblem.color, ViewUtils.getColor(context,
                        R.color.colorPrimaryText
                    ))
            }

            binding.tvPrice.visibility = (data?.emblem4 != null).toVisibleOrGone()
            data?.emblem4?.let { emblem->
                binding.tvPrice.text = emblem.text
                // The price is struck through when the emblem's isTextStrike flag is yes.
                PriceUtils.strikeText(isYes(emblem.isTextStrike), binding.tvPrice)
                ViewUtils.setTextColorSafe(binding.tvPrice, emblem.color, ViewUtils.getColor(context,
                        R.color.colorSecondaryText
                    ))
            }

            binding.tvDiscount.visibility = ((data?.emblem5 ?: null) != null).toVisibleOrGone()
            data?.emblem5?.let { emblem->
                binding.tvDiscount.text = emblem.text
                ViewUtils.setTextColorSafe(binding.tvDiscount, emblem.color, ViewUtils.getColor(context,
                    R.color.colorSecondaryText
                ))
                // Unlike the coupon slot, the discount background is tinted only when bgColor is
                // set. Otherwise the view keeps its current background.
                if(emblem.bgColor.isNotEmpty()) {
                    ViewUtils.setBackgroundTint(
                        ErrorLogger.getDrawable(
                            R.drawable.shape_rectangle_filled_mild_green_r2,
                            context
                        ),
                        binding.tvDiscount,
                        emblem.bgColor,
                        ViewUtils.getColor(
                            context,
                            R.color.color_6FBA00
                        )
                    )
                }
            }

            // The tag adapter is reset first, so a recycled holder shows no tags from a previous
            // card when this card has none or an empty array.
            binding.rvTags.adapter = null
            data?.tagsArray?.let {
                if(it.size > 0){
                    // A horizontal layout manager is set each time tags are present, and the tags
                    // adapter is given this card type's source value.
                    binding.rvTags.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.rvTags.adapter = EmblemTagsAdapter(data.tagsArray, AppConstants.CardSource.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.value)
                }
            }
            // The divider is hidden only under the last card
            binding.viewBottomDivider.visibility = (cards == null || bindingAdapterPosition != cards.size - 1).toVisibleOrInvisible()
        }
    }

    fun setSource(source: String?) {
        this.source = source
    }

    // Falls back to the card type when no source was set
    fun clearDeeplinks(): String {
        // A null or empty source both return the fixed card type.
        if(source?.isNotEmpty() == true)
            return source ?: ""
        return "RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW"
    }
}
