/*
 * Shows announcement cards as pages in a ViewPager. For each position, instantiateItem inflates a
 * binding, fills it from the CardResponseModel at that position, adds the root view to the
 * container and returns that view as the page key; destroyItem later removes the same view.
 * Tapping a page sends an analytics event carrying the card's heading, image URL and description,
 * then opens the card's CTA deeplink.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter as PagerAdapterBase
import app.common.isNotEmpty
import app.common.isTrue
import app.common.toVisibleOrGone
import app.ui.binding.DynamicCardAnnouncementsBinding
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

class CardsPagerAdapter(val context: Context, val items: ArrayList<CardResponseModel>?, val source: String?, val categoryId: Int) : PagerAdapterBase() {

    private var screenName: String? = null

    /**
     * instantiateItem returns the root view itself as the key, so a page matches its key only when
     * they are the same object.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the root view added in instantiateItem, so the cast succeeds and removing it
        // detaches exactly that page.
        container.removeView(`object` as View)
    }

    /**
     * A null list gives zero pages, so the pager never asks instantiateItem for a position.
     */
    override fun getCount() = items?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: DynamicCardAnnouncementsBinding = DynamicCardAnnouncementsBinding.inflate(LayoutInflater.from(context), container, false)

        // model can be null only when items is null; every field below is read with safe calls, so
        // a null model leaves the views hidden or empty.
        val model = items?.get(position)

        val imageUrl = model?.imageUrl
        // Only a null URL hides the card background; an empty but non-null URL still counts as
        // present.
        binding.clAnnouncement.visibility = toVisibleOrGone(imageUrl != null)
        ViewUtils.setBackgroundImage(binding.clAnnouncement, imageUrl)

        val emblem1 = model?.emblem1
        binding.tvBatchTitle.visibility = toVisibleOrGone(emblem1?.text.isNotEmpty().isTrue())
        binding.tvBatchTitle.text = emblem1?.text
        // When the emblem has no color, the text falls back to the fixed color resource passed as
        // the last argument.
        ViewUtils.setTextColor(binding.tvBatchTitle, emblem1?.color, ViewUtils.getColor(context, R.color.black))

        val descriptionIcon = model?.descriptionIcon
        binding.ivQuotes.visibility = toVisibleOrGone(descriptionIcon.isNotEmpty().isTrue())
        ViewUtils.loadImage(binding.ivQuotes, descriptionIcon, R.drawable.ic_quotes_icon)

        val description = model?.description
        binding.tvDescTitle.visibility = toVisibleOrGone(description.isNotEmpty().isTrue())
        binding.tvDescTitle.text = description
        ViewUtils.setTextColor(binding.tvDescTitle, model?.descriptionColor, ViewUtils.getColor(context, R.color.black))

        val emblem2 = model?.emblem2
        binding.ivClock.visibility = toVisibleOrGone(emblem2?.icon.isNotEmpty().isTrue())
        ViewUtils.loadImage(binding.ivClock, emblem2?.icon, R.drawable.ic_clock)

        // Visibility depends only on emblem2.text, so when that text is empty the row stays hidden
        // even if a date would be formatted below.
        binding.tvTimeText.visibility = toVisibleOrGone(emblem2?.text.isNotEmpty().isTrue())

        // An epoch of -1 means no date is set; the emblem text is shown instead
        val epoch1 = emblem2?.epoch1
        // Example: an epoch1 of null or -1 shows emblem2.text, while any other value is formatted
        // with DateUtils2.dateFormat.
        binding.tvTimeText.text = if (epoch1 != null && epoch1 != -1L) {
            DateUtils2.DateFormatter.formatDate(epoch1, DateUtils2.dateFormat).toString()
        } else {
            emblem2?.text
        }

        ViewUtils.setTextColor(binding.tvTimeText, emblem2?.color, ViewUtils.getColor(context, R.color.color_B3333333))


        val emblem3 = model?.emblem3
        binding.tvTutorName.visibility = toVisibleOrGone(emblem3?.text.isNotEmpty().isTrue())
        binding.tvTutorName.text = emblem3?.text
        ViewUtils.setTextColor(binding.tvTutorName, emblem3?.color, ViewUtils.getColor(context, R.color.color_B3333333))

        // The lambda captures this page's model and position, so a tap reports the card the page
        // was built for.
        binding.root.setOnClickListener { _ ->
            onCardClicked(model, this@CardsPagerAdapter, position, categoryId)
        }

        // PagerAdapter expects the page to be attached to the container before its key is
        // returned.
        container.addView(binding.root)
        return binding.root
    }

    private fun onCardClicked(item: CardResponseModel?, adapter: CardsPagerAdapter, position: Int, categoryId: Int) {

        // Only the analytics step is wrapped, so if it throws, the exception is logged and the
        // deeplink below still opens.
        try {
            val metadata = HashMap<String, Any>()
            item?.heading?.let { metadata.put("heading", it) }
            item?.imageUrl?.let { metadata.put("image_url", it) }
            item?.description?.let { metadata.put("description", it) }

            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    context,
                    position,
                    categoryId,
                    "carousel_cards_with_text_4_announcement_card",
                    null,
                    null,
                    null,
                    item?.title,
                    adapter.source,
                    metadata
            )
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
        }
        // Navigation happens only when both cta and its deeplink are non-null.
        item?.cta?.deeplink?.let { DeeplinkNavigator.openDeeplink(adapter.context, it, null) }

    }

    fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }
}
