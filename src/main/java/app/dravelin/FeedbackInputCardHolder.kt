/*
 * A view holder for a free-text feedback card, bound from a FeedbackModel carried in the card's
 * data. Each bind puts the card in one of two states: locked, when the model already holds an
 * answer, or open, when it does not. In the open state the text watcher shows the submit button as
 * the user types. A submit click stores the typed answer in the model and hands it to
 * updateFeedbackModel. It then sends an analytics event and opens the model's deeplink with the
 * answer attached.
 */
package app.dravelin

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import app.wellenia.DynamicCardViewHolder
import app.wellenia.DynamicCardsView
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import com.google.gson.JsonObject

class FeedbackInputCardHolder(
    itemView: View,
    position: Int,
    mContext: Context,
    cardsView: DynamicCardsView?,
    private val updateFeedbackModel: (Int, FeedbackModel) -> Unit,
) : DynamicCardViewHolder(itemView, position, mContext) {

    // Shows the submit button only while the input holds text
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // Fires on every edit, including a user clearing the field, which hides the button again.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isEmpty()) {
                submitFeedback?.visibility = View.GONE
            } else {
                submitFeedback?.visibility = View.VISIBLE
            }
        }
    }

    // Label the layout gives the button, restored on cards without a stored answer
    private val defaultSubmitText: CharSequence? = submitFeedback?.text

    override fun bindCardData(option: DynamicCardModel) {
        // A safe cast, so data that is missing or is not a FeedbackModel skips the whole bind and
        // leaves the views as the previous bind set them.
        val feedbackModel = option.data?.data as? FeedbackModel
        if (feedbackModel != null) {
            bindTitle(feedbackModel.title)
            bindViewAll(feedbackModel.viewAll)
            heading?.text = feedbackModel.heading
            subheading?.text = feedbackModel.subHeading
            // The watcher is detached before setText so the programmatic text does not toggle the
            // button. It is re-added after the forced visibility, which also keeps a recycled
            // holder from stacking one watcher per bind.
            feedbackInput?.removeTextChangedListener(textWatcher)
            // A stored answer, for example "Loved it", is shown in a disabled field next to a
            // disabled grey button with the submitted label.
            if (!feedbackModel.selectedValue.isNullOrEmpty()) {
                submitFeedback?.isEnabled = false
                submitFeedback?.text = ValmeraApplication.getInstance().getString(R.string.submitted)
                submitFeedback?.setTextColor(Color.parseColor("#666666"))
                feedbackInput?.setText(feedbackModel.selectedValue)
                feedbackInput?.isEnabled = false
            } else {
                submitFeedback?.isEnabled = true
                submitFeedback?.text = defaultSubmitText
                // Clears text left over from whatever card this recycled holder showed before.
                feedbackInput?.setText("")
                feedbackInput?.isEnabled = true
                submitFeedback?.setTextColor(Color.parseColor("#008DEA"))
            }
            // Runs after both branches: an open card starts with the button hidden and shows it again
            // only through the text watcher once the input changes; a submitted card shows its label.
            submitFeedback?.visibility = if (feedbackModel.selectedValue.isNullOrEmpty()) View.GONE else View.VISIBLE
            feedbackInput?.addTextChangedListener(textWatcher)
            // The listener captures this bind's model and card and is replaced on every bind.
            submitFeedback?.setOnClickListener {
                submitFeedback(feedbackModel, option)
            }
        }
    }

    /**
     * Submits only non-empty input and otherwise shows a toast, leaving the model untouched.
     */
    private fun submitFeedback(feedbackModel: FeedbackModel, option: DynamicCardModel) {
        val ans = feedbackInput?.text.toString()
        if (ans.isNotEmpty()) {
            // The model is changed before the callback so the callback receives the answer, and a
            // later bind of this model takes the locked branch.
            feedbackModel.selectedValue = ans
            updateFeedbackModel(absoluteAdapterPosition, feedbackModel)
            // Analytics failures are caught and logged, so they cannot stop the deeplink step
            // below.
            try {
                val eventMap = hashMapOf<String, Any>()
                // Only non-null texts go in, because the map's values are non-nullable Any.
                feedbackModel.heading?.let { eventMap["heading"] = it }
                feedbackModel.subHeading?.let { eventMap["sub_heading"] = it }
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    context,
                    -1,
                    absoluteAdapterPosition,
                    "feedback_input_card",
                    null,
                    feedbackModel.deeplink,
                    null,
                    feedbackModel.title,
                    option.cacheKey,
                    eventMap
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            // The deeplink's variables are replaced by a one-key object; for example, the answer
            // "Loved it" gives {"value":"Loved it"}.
            feedbackModel.deeplink?.let {
                val jsonObject = JsonObject()
                jsonObject.addProperty("value", ans)
                it.variables = jsonObject
                DeeplinkNavigator.openDeeplink(context, it, null)
            }
        } else {
            Toast.makeText(context, ValmeraApplication.getInstance().getString(R.string.please_provide_feedback), Toast.LENGTH_SHORT).show()
        }
    }
}
