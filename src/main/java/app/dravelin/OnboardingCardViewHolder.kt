/*
 * Renders an onboarding progress card from an OnboardingModel: heading, an optional colored emblem
 * label, a progress bar out of 100, the title and view-all, and a vertical track list. The
 * divider, layout manager and view-all click handler are attached once in init. Binding then
 * updates the views per card. A view-all tap resolves the card from the shared optionsList by the
 * holder's current position. It sends a WebEngage card event with the heading as an extra
 * parameter, then opens the view-all deeplink if one exists.
 */
package app.dravelin

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.wellenia.DynamicCardViewHolder
import app.renravex.OnboardingTrackAdapter
import app.ui.decoration.DividerDecoration
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.onboarding.OnboardingModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import androidx.core.content.ContextCompat

class OnboardingCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardModel>,
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    init {
        // The divider drawable is asserted non-null, so a missing drawable fails holder creation.
        val divider = ContextCompat.getDrawable(mContext, R.drawable.divider)!!.let {
            DividerDecoration(
                it
            )
        }
        recyclerView?.addItemDecoration(divider)
        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)
        // The listener is registered once and reads the position at tap time, so a reused holder
        // reports the card it currently shows.
        viewAll?.setOnClickListener { onHeaderClick(optionsList, this, mContext, it) }
    }

    override fun bindCardData(option: DynamicCardModel) {
        val cardModel = option.data?.data as OnboardingModel?
        try {
            itemView.findViewById<TextView>(R.id.title_heading).text =
                cardModel?.heading.orEmpty()
            ViewUtils.setTextColorFromHex(
                itemView.findViewById<TextView>(R.id.title_heading),
                cardModel?.headingColor ?: "#DE000000", "#DE000000"
            )

            // The label container is shown only for non-empty emblem text and hidden otherwise, so
            // a recycled holder does not keep an old label.
            val labelText = cardModel?.emblem?.text ?: ""
            if (!labelText.isNullOrEmpty()) {
                itemView.findViewById<LinearLayout>(R.id.ll_label_container_heading).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.title_label_heading).text =
                    cardModel?.emblem?.text.orEmpty()
                ViewUtils.setTextColorFromHex(
                    itemView.findViewById<TextView>(
                        R.id.title_label_heading
                    ), cardModel?.emblem?.color ?: "#DE000000", "#DE000000"
                )
                // The container's background is tinted with the emblem bgColor, or white when
                // bgColor is null.
                ViewUtils.tint(
                    itemView.findViewById<LinearLayout>(
                        R.id.ll_label_container_heading
                    ).background, Color.parseColor(cardModel?.emblem?.bgColor ?: "#FFFFFF")
                )
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_label_container_heading).visibility =
                    View.GONE

            }
            // With max fixed at 100, a progess of 40 fills 40% of the bar. A null model or progess
            // gives 0.
            itemView.findViewById<ProgressBar>(R.id.pb_onboard_progress).max = 100
            itemView.findViewById<ProgressBar>(R.id.pb_onboard_progress).progress =
                cardModel?.progess ?: 0

            bindTitle(cardModel?.title)
            bindViewAll(cardModel?.viewAll)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
        // This sits outside the try, so the list binds even when the header fails.
        val courseAdapter = OnboardingTrackAdapter(
            context,
            cardModel?.contents
        )
        courseAdapter.searchQuery = cardModel?.title
        recyclerView?.adapter = courseAdapter
    }

    companion object {
        fun onHeaderClick(
            optionsList: ArrayList<DynamicCardModel>,
            viewHolder: OnboardingCardViewHolder,
            mContext: Context,
            view: View

        ) {
            // The position from absoluteAdapterPosition is read once; a position outside optionsList
            // (for example while the card is being removed) ignores the click.
            val position = viewHolder.absoluteAdapterPosition
            if (position !in optionsList.indices) return
            val cardModel = optionsList[position].data?.data as OnboardingModel?
            val extraParams = hashMapOf<String, Any>().apply {
                cardModel?.heading?.let { heading ->
                    put("heading", heading)
                }
            }
            // The analytics event is sent on every valid tap, even when the card has no view-all
            // deeplink to open.
            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                mContext,
                -1,
                position,
                "onboarding_progress_card",
                cardModel?.viewAll, cardModel?.viewAll?.deeplink, null,
                cardModel?.title, optionsList[position].cacheKey, extraParams
            )
            // Navigation happens only when both the view-all and its deeplink exist.
            cardModel?.let {
                it.viewAll?.deeplink?.let { url ->
                    DeeplinkNavigator.openDeeplink(
                        mContext,
                        url
                    )
                }
            }
        }
    }
}
