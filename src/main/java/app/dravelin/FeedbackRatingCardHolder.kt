/*
 * A view holder for a star-rating feedback card. The rating bar and the submit button both report
 * to the holder itself. Each bind restores the stored rating, or resets the bar to zero, and then
 * applies the locked style when submitted is "true". Rating changes are written straight into the
 * card's FeedbackModel in optionsList and reported through updateFeedbackModel. A submit click
 * marks the model submitted, reports it, logs an analytics event and opens the deeplink with the
 * rating.
 */
package app.dravelin

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatRatingBar
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import com.google.gson.JsonObject

class FeedbackRatingCardHolder(
    itemView: View,
    position: Int,
    mContext: Context,
    private val updateFeedbackModel: (Int, FeedbackModel) -> Unit,
    private val optionsList: ArrayList<DynamicCardModel>
) : DynamicCardViewHolder(itemView, position, mContext), RatingBar.OnRatingBarChangeListener, View.OnClickListener {

    /**
     * Captured at construction, before any bind can replace the text with the submitted label;
     * binds restore it.
     */
    private val submitLabel: CharSequence? = submitFeedback?.text

    init {
        // Assigns the base class's ratingBar field from this layout before the listeners are
        // attached.
        ratingBar = itemView.findViewById<AppCompatRatingBar>(R.id.ratingBar)
        ratingBar?.onRatingBarChangeListener = this
        submitFeedback?.setOnClickListener(this)
    }

    override fun bindCardData(option: DynamicCardModel) {
        val feedbackModel = option.data?.data as? FeedbackModel
        bindTitle(feedbackModel?.title)
        bindViewAll(feedbackModel?.viewAll)
        heading?.text = feedbackModel?.heading
        subheading?.text = feedbackModel?.subHeading
        if (!feedbackModel?.selectedValue.isNullOrEmpty()) {
            // The stored value is parsed as a float; for example, "4.0" shows four stars, and a
            // non-numeric string makes toFloat throw.
            feedbackModel?.selectedValue?.toFloat()?.let { ratingBar?.rating = it }
            ratingBar?.isEnabled = true
            submitFeedback?.visibility = View.VISIBLE
        } else {
            // The listener is detached so resetting to zero does not reach onRatingChanged and
            // store "0.0" in the model.
            ratingBar?.onRatingBarChangeListener = null
            ratingBar?.rating = 0f
            ratingBar?.onRatingBarChangeListener = this
            ratingBar?.isEnabled = true
            submitFeedback?.visibility = View.GONE
        }
        // Colour and label are reset on every bind so a recycled holder does not keep a previous
        // card's submitted style.
        submitFeedback?.setTextColor(Color.parseColor("#008DEA"))
        submitFeedback?.text = submitLabel
        // Only the exact string "true" locks the card; null or any other value leaves it editable.
        if (feedbackModel != null && feedbackModel.submitted?.equals("true") == true) {
            submitFeedback?.text = ValmeraApplication.getInstance().getString(R.string.submitted)
            ratingBar?.isEnabled = false
            submitFeedback?.setTextColor(Color.parseColor("#666666"))
        }
    }

    /**
     * fromUser is not checked, so every change is stored; for example, 3.5 stars become "3.5".
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        val feedbackModel = optionsList[absoluteAdapterPosition].data?.data as? FeedbackModel
        feedbackModel?.apply {
            selectedValue = rating.toString()
            updateFeedbackModel(absoluteAdapterPosition, this)
        }
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            R.id.tv_submit_feedback -> {
                val feedbackModel = optionsList[absoluteAdapterPosition].data?.data as? FeedbackModel
                feedbackModel?.apply {
                    // The flag is set before the callback so the reported model, and any rebind of
                    // it, shows the locked state.
                    submitted = "true"
                    // The model is passed back with bindingAdapterPosition here, while the other
                    // calls in this holder use absoluteAdapterPosition.
                    updateFeedbackModel(bindingAdapterPosition, this)
                    try {
                        val eventMap = hashMapOf<String, Any>()
                        // Inside apply, heading, subHeading, deeplink, title and selectedValue
                        // resolve to the model's fields, not the holder's views.
                        heading?.let { eventMap["heading"] = it }
                        subHeading?.let { eventMap["sub_heading"] = it }
                        WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                            context,
                            -1,
                            absoluteAdapterPosition,
                            "feedback_star_card",
                            null,
                            deeplink,
                            null,
                            title,
                            optionsList[absoluteAdapterPosition].cacheKey,
                            eventMap
                        )
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }
                    deeplink?.let {
                        val jsonObject = JsonObject()
                        // Sends the stored rating string, such as "4.0", or null if no rating was
                        // ever recorded.
                        jsonObject.addProperty("value", selectedValue)
                        it.variables = jsonObject
                        DeeplinkNavigator.openDeeplink(context, it, null)
                    }
                }
            }
        }
    }
}
