/*
 * A view holder for a multiple-choice feedback card whose options are shown in a horizontal list.
 * Each bind counts the selected options and builds a fresh FeedbackOptionsAdapter with that count,
 * the maximum selection and whether an answer was already stored. Option changes from the adapter
 * come back through updateModel. That method writes the changed option into the card's
 * FeedbackModel in optionsList and reports the model through updateFeedbackModel. A submit click
 * joins the selected option ids into selectedValue, reports the model and opens its deeplink with
 * those ids.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.FeedbackOptionsAdapter
import app.ui.decoration.EdgeSpacingDecoration
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel
import co.valmera.app.data.model.wellenia.FeedbackOptionsModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator
import com.google.gson.JsonObject

class FeedbackOptionsCardHolder(
    itemView: View,
    position: Int,
    mContext: Context,
    private val updateFeedbackModel: (Int, FeedbackModel) -> Unit,
    private val optionsList: ArrayList<DynamicCardModel>
) : DynamicCardViewHolder(itemView, position, mContext), View.OnClickListener {

    /**
     * Runs once per holder rather than per bind, so the spacing decoration is added only once
     * instead of stacking on every rebind.
     */
    init {
        val decoration = EdgeSpacingDecoration(mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(), 0)
        recyclerView?.addItemDecoration(decoration)
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        submitFeedback?.setOnClickListener(this)
    }

    override fun bindCardData(option: DynamicCardModel) {
        val feedbackOptionsModel = option.data?.data as? FeedbackModel
        if (feedbackOptionsModel != null) {
            bindTitle(feedbackOptionsModel.title)
            heading?.text = feedbackOptionsModel.heading
            subheading?.text = feedbackOptionsModel.subHeading
            // For example, options with two selected entries give 2. This count goes to the
            // adapter and decides whether submit is offered.
            var selectedItemCount = 0
            if (!feedbackOptionsModel.options.isNullOrEmpty()) {
                feedbackOptionsModel.options?.forEach { it ->
                    if (it.isSelected) selectedItemCount++
                }
            }
            // A new adapter is created on every bind; the boolean argument is true when
            // selectedValue is non-empty.
            val feedbackOptionsAdapter = FeedbackOptionsAdapter(
                context,
                feedbackOptionsModel.options,
                { position, option -> updateModel(position, option) },
                selectedItemCount,
                feedbackOptionsModel.maxSelection,
                !feedbackOptionsModel.selectedValue.isNullOrEmpty(),
                option.cacheKey,
                absoluteAdapterPosition,
            )
            recyclerView?.adapter = feedbackOptionsAdapter
            // Submit is offered only when something is picked and nothing was submitted yet
            if (selectedItemCount > 0 && feedbackOptionsModel.selectedValue.isNullOrEmpty()) {
                submitFeedback?.visibility = View.VISIBLE
            } else {
                submitFeedback?.visibility = View.GONE
            }
        }
    }

    /**
     * The model is read from optionsList at the holder's current position, not the one seen at
     * bind time. The plain cast expects a FeedbackModel there and throws otherwise.
     */
    private fun updateModel(position: Int, feedbackOptionModel: FeedbackOptionsModel) {
        val feedbackOptionModel2 = optionsList[absoluteAdapterPosition].data?.data as FeedbackModel
        // Replaces the option at the adapter's item index inside the shared model, so the change
        // survives rebinding.
        feedbackOptionModel2.options?.set(position, feedbackOptionModel)
        updateFeedbackModel(absoluteAdapterPosition, feedbackOptionModel2)
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            R.id.tv_submit_feedback -> {
                // Reads the model at the current position, so the submit click needs no state from
                // bindCardData.
                val feedbackOptionModel2 = optionsList[absoluteAdapterPosition].data?.data as? FeedbackModel
                feedbackOptionModel2?.let { feedback ->
                    val selectedIds = feedback.options?.filter { it.isSelected }?.map { it.id }?.joinToString(",")
                    // A non-empty selectedValue makes later binds hide submit and tell the adapter
                    // an answer exists.
                    feedback.selectedValue = selectedIds
                    updateFeedbackModel(absoluteAdapterPosition, feedback)
                    feedback.deeplink?.let {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("value", selectedIds)
                        it.variables = jsonObject
                        DeeplinkNavigator.openDeeplink(context, it, null)
                    }
                }
            }
        }
    }
}
