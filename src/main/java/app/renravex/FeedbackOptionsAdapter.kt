/*
 * Shows feedback answer chips in a RecyclerView and lets the user toggle them up to a selection
 * limit. Each bind styles an option as selected, maxed-out or available, using its isSelected flag
 * and the selectedCount and maxSelectable given at construction. A click logs an analytics event,
 * flips isSelected on the shared model object and passes it to updateModel. selectedCount never
 * changes inside this adapter, so the greyed state reflects only the count the adapter was built
 * with.
 */
package app.renravex

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.FeedbackOptionsModel
import co.valmera.app.utils.ViewUtils
import java.util.ArrayList
import java.util.HashMap

class FeedbackOptionsAdapter(
    private val mContext: Context,
    private val options: ArrayList<FeedbackOptionsModel>?,
    val updateModel: (Int, FeedbackOptionsModel) -> Unit,
    private val selectedCount: Int,
    private val maxSelectable: Int,
    private val disabled: Boolean,
    private val sourceScreen: String?,
    private val cardIndex: Int

) : RecyclerView.Adapter<FeedbackOptionsAdapter.FeedbackViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        val view = inflater.inflate(R.layout.item_feedbackoptions, parent, false)
        return FeedbackViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {

        // options is null only when getItemCount returns zero, and then no bind happens.
        val option = options?.get(position)
        option?.let {
            holder.textView.text = it.text

            // The selected check comes before the limit check, so chosen options stay enabled and
            // can be unselected even when selectedCount has reached maxSelectable.
            if (it.isSelected) {
                holder.itemView.isEnabled = true
                holder.textView.background = createRoundedBackground(false, Color.parseColor("#008DEA"))
                ViewUtils.setTextColorFromHex( holder.textView, "#FFFFFF", "#FFFFFF")
            } else if (selectedCount >= maxSelectable) {
                holder.itemView.isEnabled = false
                holder.textView.background = createRoundedBackground(true, mContext.resources.getColor(R.color.grayE5))
                ViewUtils.setTextColorFromHex( holder.textView, "#E5E5E5", "#E5E5E5")
            } else {
                holder.itemView.isEnabled = true
                holder.textView.background = createRoundedBackground(true, Color.parseColor("#008DEA"))
                ViewUtils.setTextColorFromHex( holder.textView, it.color, "#008DEA")
            }

            // This runs last, so the disabled flag overrides every state above, including selected
            // options.
            if(disabled){
                holder.itemView.isEnabled = false
            }
        }

    }

    override fun getItemCount(): Int = options?.size ?: 0


    fun createRoundedBackground(isOutlined: Boolean, color: Int): ShapeDrawable {
        val shape = ShapeDrawable()
        // The eight values are x and y radii for the four corners, four pixels each. No inset is
        // given, so the shape is a full rounded rectangle.
        val cornerRadii = floatArrayOf(4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f)
        shape.shape = RoundRectShape(cornerRadii, null, null)

        shape.paint.color = color
        shape.paint.strokeWidth = 3f

        // Without STROKE the paint fills the shape, which gives the solid selected look. The 3f
        // stroke width only shows on outlined shapes.
        if (isOutlined) {
            shape.paint.style = Paint.Style.STROKE
        }

        return shape
    }

    inner class FeedbackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tv_help_text)

        init {
            itemView.setOnClickListener {
                val click = options?.get(adapterPosition)

                var valueMap : HashMap<String,Any> = HashMap()
                click?.text?.let {
                    valueMap.put("text",it)
                }

                // The event is sent before the toggle, with the tapped position, the card index
                // and the option text when present.
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(mContext,
                    adapterPosition,cardIndex,"feedback_options_card",null,null,null,null,sourceScreen,valueMap)

                click?.let {
                    // The model is flipped in place, so the options list already holds the new
                    // state when updateModel runs.
                    it.isSelected = !it.isSelected
                    updateModel.invoke(adapterPosition,it)
                }
            }

        }
    }
}
