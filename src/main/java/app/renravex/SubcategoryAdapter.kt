/*
 * Lists subcategory cards as two kinds of row: a card with a viewAll block becomes a padded text
 * row, and any other card becomes a chip whose colour, background and check icon follow its
 * isSelected flag. On each click a row copies analyticsParams, adds the card's deeplink fields and
 * text, and sends a card event, with any exception only logged. It then hands the target to
 * callback. View-all rows pass viewAll's deeplink to openDeeplink, and chips pass their own
 * deeplink and selected state to handleDeeplink. Both holders are inner classes so they can read
 * the list, source, analyticsParams and callback.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.common.isYes
import app.wellenia.DeeplinkNavigator
import app.ui.binding.ItemCourseSubcategoryBinding
import app.ui.binding.ItemTextViewBinding
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

class SubcategoryAdapter(
    val context: Context,
    val subcategories: ArrayList<CardResponseModel>,
    private val callback: DeeplinkNavigator,
    private val source: String?,
    private val analyticsParams: HashMap<String, Any>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A card is a view-all row whenever viewAll is non-null, whatever else it holds. For example,
     * four chips followed by a view-all card give types 101, 101, 101, 101, then 102.
     */
    override fun getItemViewType(position: Int): Int {
        return if (subcategories[position].viewAll != null) VIEW_TYPE_VIEW_ALL else VIEW_TYPE_NORMAL
    }

    override fun getItemCount(): Int = subcategories.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val subcategory = subcategories[position]
        // The safe casts leave a holder of the wrong kind unbound instead of throwing.
        if (viewHolder.itemViewType == VIEW_TYPE_VIEW_ALL)
            (viewHolder as? ViewAllViewHolder)?.bind(subcategory)
        else
            (viewHolder as? SubcategoryItemViewHolder)?.bind(subcategory)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only 101 gets a chip. Every other view type, not just 102, gets the view-all text row.
        if (viewType == VIEW_TYPE_NORMAL) {
            // The return inside apply exits onCreateViewHolder with the new holder, so neither
            // branch falls through.
            ItemCourseSubcategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                return SubcategoryItemViewHolder(this)
            }
        } else {
            ItemTextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                return ViewAllViewHolder(this)
            }
        }

    }

    inner class ViewAllViewHolder(private val binding: ItemTextViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Padding is 12sdp top and bottom and 8sdp left and right. It is set once per holder
            // because it does not vary by card.
            val padding = itemView.context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._12sdp)
            val semiPadding = itemView.context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._8sdp)
            binding.tvText.setPadding(semiPadding, padding, semiPadding, padding)
            itemView.setOnClickListener {
                try {
                    // Keys are written into a copy of the caller's analyticsParams map, so each
                    // click reports only its own item's values. When the map is null, no event is
                    // sent, but navigation still happens.
                    analyticsParams?.let { HashMap(it) }?.apply {
                        // At NO_POSITION, get throws and the catch skips analytics. The deeplink
                        // call below reads the position again and skips navigation there.
                        val subcategory = subcategories.get(bindingAdapterPosition)
                        // These analytics keys come from the card's own deeplink, while the
                        // navigation below opens viewAll's deeplink.
                        subcategory.deeplink?.let { deeplink ->
                            deeplink.paramOne?.let {
                                put("subcategory_deeplink_param_one", it)
                            }
                            deeplink.paramTwo?.let {
                                put("subcategory_deeplink_param_two", it)
                            }
                            deeplink.screen?.let {
                                put("subcategory_deeplink_screen", it)
                            }
                            deeplink.paramThree?.let {
                                put("subcategory_deeplink_param_three", it)
                            }
                        }
                        // For view-all rows the reported text is the viewAll label shown in the
                        // row, not the card's text field.
                        subcategory.viewAll?.text?.let { put("subcategory_text", it) }
                        // Section index -1, the fixed label and "home" are the same for both kinds
                        // of row. The last argument is the copied map.
                        WebEngageCentrailzedEvents.triggerWebEngageEventForCards(context,
                            bindingAdapterPosition,
                            -1,
                            "carousel_categories_card",
                            null,
                            null,
                            "home",
                            subcategory.title,
                            source,
                            this
                        )
                    }
                } catch (e: Exception) {
                    ErrorLogger.w(e)
                }
                // Runs after the try, so navigation happens even when analytics threw.
                // openDeeplink receives null when viewAll has no deeplink.
                subcategories.getOrNull(bindingAdapterPosition)?.let { callback.openDeeplink(it.viewAll?.deeplink) }
            }
        }

        fun bind(subcategory: CardResponseModel) {
            binding.tvText.text = subcategory.viewAll?.text
            // colorPrimary is passed as the fallback colour for the label.
            ViewUtils.setTextColor(binding.tvText, subcategory.viewAll?.color, ViewUtils.getColor(context, R.color.colorPrimary))
        }

    }

    inner class SubcategoryItemViewHolder(private val binding: ItemCourseSubcategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // A click at NO_POSITION finds no chip and does nothing.
                val subcategory = subcategories.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                // The card is read once before the try, so analytics and handleDeeplink below use
                // the same card even if the analytics block throws.
                try {
                    // Follows the same copy rule as the view-all row: a null analyticsParams sends
                    // nothing.
                    analyticsParams?.let { HashMap(it) }?.apply {
                        subcategory.deeplink?.let { deeplink ->
                            deeplink.paramOne?.let {
                                put("subcategory_deeplink_param_one", it)
                            }
                            deeplink.paramTwo?.let {
                                put("subcategory_deeplink_param_two", it)
                            }
                            deeplink.screen?.let {
                                put("subcategory_deeplink_screen", it)
                            }
                            deeplink.paramThree?.let {
                                put("subcategory_deeplink_param_three", it)
                            }
                        }
                        // Chips report their own text field, which is the label shown in bind.
                        subcategory.text?.let { put("subcategory_text", it) }
                        WebEngageCentrailzedEvents.triggerWebEngageEventForCards(context,
                            bindingAdapterPosition,
                            -1,
                            "carousel_categories_card",
                            null,
                            null,
                            "home",
                            subcategory.title,
                            source,
                            this
                        )
                    }
                } catch (e: Exception) {
                    ErrorLogger.w(e)
                }
                // The chip's selected state is passed along with its deeplink. This adapter never
                // changes isSelected, so the highlight moves only when the list is updated and
                // rebound.
                callback.handleDeeplink(subcategory.deeplink, subcategory.isSelected.isYes())
            }
        }

        /**
         * Every styling property is set in both branches because a recycled holder may still carry
         * the selected look from another card.
         */
        fun bind(subcategory: CardResponseModel) {
            binding.cardSubcategory.text = subcategory.text
            binding.cardSubcategory.setTextColor(
                ContextCompat.getColor(itemView.context,
                    if (subcategory.isSelected.isYes()) R.color.colorPrimary else R.color.color_3C4852
                )
            )
            binding.cardSubcategory.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    if (subcategory.isSelected.isYes()) R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8
                    else R.drawable.shape_rectangle_filled_white_r7
                )
            // Passing 0 removes the check icon, so an unselected chip does not keep one from a
            // previous bind.
            binding.cardSubcategory.setCompoundDrawablesWithIntrinsicBounds(
                if (subcategory.isSelected.isYes()) R.drawable.check else 0,
                0,
                0,
                0
            )
        }
    }

    companion object {
        /**
         * The values only need to differ from each other: getItemViewType returns them and
         * onCreateViewHolder switches on them.
         */
        const val VIEW_TYPE_NORMAL = 101
        const val VIEW_TYPE_VIEW_ALL = 102
    }
}
