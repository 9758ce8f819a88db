/*
 * Shows a horizontal carousel of payment cards from a PaymentCarouselCardModel, with an optional
 * CTA button and a view-all link. The layout manager, spacing and both click listeners are set
 * once in init. Each bind sets the header, shows or hides the CTA, and attaches a new
 * PaymentCardsAdapter. Both click handlers use the holder's absoluteAdapterPosition to find the
 * card in the shared optionsList. Each sends a "payment_carousel_card" WebEngage event and then
 * opens the matching deeplink.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.PaymentCardsAdapter
import app.ui.decoration.EdgeSpacingDecoration
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselCardModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator

class PaymentCarouselViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardModel>,
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        val spacing = EdgeSpacingDecoration(
            mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(), 0
        )
        recyclerView?.addItemDecoration(spacing)
        // Both listeners are registered once and look up the card at tap time instead of capturing
        // the bound model.
        cta?.setOnClickListener { onPaymentCtaClick(optionsList, this, mContext, it) }
        viewAll?.setOnClickListener { onPaymentViewAllClick(optionsList, this, mContext, it) }
    }

    override fun bindCardData(option: DynamicCardModel) {
        // The safe cast turns a payload of another type into null, which hides the CTA and gives
        // the adapter no items.
        val paymentCarouselCardModel = option.data?.data as? PaymentCarouselCardModel

        bindTitle(paymentCarouselCardModel?.title)
        bindViewAll(paymentCarouselCardModel?.viewAll)
        // The CTA is shown with its text only when the model has one, and hidden otherwise so a
        // recycled holder clears it.
        if (paymentCarouselCardModel?.cta != null) {
            cta?.visibility = View.VISIBLE
            cta?.text = paymentCarouselCardModel.cta?.text
        } else {
            cta?.visibility = View.GONE
        }
        val courseAdapter = PaymentCardsAdapter(
            context,
            paymentCarouselCardModel?.items,
            option.cacheKey,
            absoluteAdapterPosition
        )
        recyclerView?.adapter = courseAdapter
        // The source tag is the card title, set after the adapter is attached.
        courseAdapter.setSourceTag(paymentCarouselCardModel?.title)
    }

    companion object {
        fun onPaymentCtaClick(
            optionsList: ArrayList<DynamicCardModel>,
            viewHolder: PaymentCarouselViewHolder,
            mContext: Context,
            view: View

        ) {
            // The holder's absoluteAdapterPosition is used directly as an index into optionsList
            // at three points, so the list must match the adapter's items when the tap happens.
            val paymentCardModel = optionsList[viewHolder.absoluteAdapterPosition].data?.data as PaymentCarouselCardModel?
            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                mContext,
                -1,
                viewHolder.absoluteAdapterPosition,
                "payment_carousel_card",
                paymentCardModel?.cta, paymentCardModel?.cta?.deeplink, null,
                paymentCardModel?.title, optionsList[viewHolder.absoluteAdapterPosition].cacheKey, hashMapOf()
            )
            // After the event, the CTA deeplink is opened only if both the CTA and its deeplink
            // are present.
            paymentCardModel?.cta?.let {
                it.deeplink?.let { url ->
                    DeeplinkNavigator.openDeeplink(
                        mContext,
                        url
                    )
                }
            }
        }

        fun onPaymentViewAllClick(
            optionsList: ArrayList<DynamicCardModel>,
            viewHolder: PaymentCarouselViewHolder,
            mContext: Context,
            view: View

        ) {
            // This lookup follows the CTA handler. The event differs by passing null in the CTA
            // slot and the view-all deeplink in the deeplink slot, under the same card name.
            val paymentCardModel = optionsList[viewHolder.absoluteAdapterPosition].data?.data as PaymentCarouselCardModel?
            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                mContext,
                -1,
                viewHolder.absoluteAdapterPosition,
                "payment_carousel_card",
                null, paymentCardModel?.viewAll?.deeplink, null,
                paymentCardModel?.title, optionsList[viewHolder.absoluteAdapterPosition].cacheKey, hashMapOf()
            )
            // The view-all deeplink is opened only when both the view-all and its deeplink exist.
            // The event above is sent either way.
            paymentCardModel?.viewAll?.let {
                it.deeplink?.let { url ->
                    DeeplinkNavigator.openDeeplink(
                        mContext,
                        url
                    )
                }
            }
        }
    }
}
