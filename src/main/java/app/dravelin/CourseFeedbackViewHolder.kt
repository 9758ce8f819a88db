/*
 * Shows a course feedback card and handles one tap on its call-to-action. bindCardData reads a
 * CourseFeedbackModel from the card and colors the CTA blue or gray by selectedValue. When
 * ctaLayout is tapped, onClick takes the model at adapterPosition in optionsList and sets
 * selectedValue from false to true. It then reports the model through updateCourseFeedbackModel,
 * sends an analytics event and opens the CTA deeplink with a "value" variable.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.HashMap

class CourseFeedbackViewHolder(
    itemView: View,
    adapterPosition: Int,
    mContext: Context,
    val optionsList: ArrayList<DynamicCardModel>,
    val updateCourseFeedbackModel: (Int, CourseFeedbackModel) -> Unit
) : DynamicCardViewHolder(itemView, adapterPosition, mContext), View.OnClickListener {

    override fun bindCardData(option: DynamicCardModel) {
        // Any other payload type returns before any view is touched, so the views keep what an
        // earlier bind put there.
        val item = option.data?.data as? CourseFeedbackModel ?: return
        bindTitle(item.title)
        bindViewAll(item.viewAll)
        heading?.text = item.heading
        subheading?.text = item.subHeading
        headingOne?.text = item.heading1
        ViewUtils.loadImage(image, item.imageUrl, null)
        ViewUtils.loadImage(ctaIcon, item.cta?.icon, null)
        cta?.text = item.cta?.text
        // A null selectedValue counts as not selected and gets the gray color.
        if (item.selectedValue == true) {
            // cta and ctaIcon must exist in this layout, because the !! operator throws when
            // either one is null.
            ViewUtils.setTextColorFromHex(cta!!, "#008DEA", "#008DEA")
            ViewUtils.setImageTint(ctaIcon!!, "#008DEA", "#008DEA")
        } else {
            ViewUtils.setTextColorFromHex(cta!!, "#999999", "#999999")
            ViewUtils.setImageTint(ctaIcon!!, "#999999", "#999999")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_cta -> {
                val model =
                    optionsList[adapterPosition].data?.data as? CourseFeedbackModel
                // Only an explicit false goes on, so once the model has been set to true, later
                // taps on the same card do nothing. The model is changed in place, which also
                // updates the entry held in optionsList.
                if (model?.selectedValue == false) {
                    model.selectedValue = true
                    updateCourseFeedbackModel.invoke(adapterPosition, model)

                    // Analytics errors are caught and logged here, so a failure in the event call
                    // does not stop the deeplink below from opening.
                    try {
                        val additionalProperties = HashMap<String, Any>()
                        model.heading?.let { additionalProperties["heading"] = it }
                        model.subHeading?.let { additionalProperties["sub_heading"] = it }
                        model.imageUrl?.let { additionalProperties["image_url"] = it }

                        WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                            context, -1, adapterPosition,
                            "feedback_content_rating_card", model.cta, model.cta?.deeplink,
                            null, model.title, optionsList[adapterPosition].cacheKey,
                            additionalProperties
                        )
                    } catch (e: java.lang.Exception) {
                        ErrorLogger.logException(e)
                    }

                    // Any variables already on the deeplink are replaced with {"value": true}
                    // before it opens.
                    model.cta?.deeplink?.let {
                        val variables = JsonObject()
                        variables.addProperty("value", true)
                        it.variables = variables
                        DeeplinkNavigator.openDeeplink(context, it, null)
                    }
                }
            }
        }
    }

    init {
        ctaLayout?.setOnClickListener(this)
    }
}
