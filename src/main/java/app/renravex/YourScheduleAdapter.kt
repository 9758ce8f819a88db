/*
 * Renders schedule tabs, each a title with an optional coloured dot, and highlights the tab at
 * selectedPosition. A tap on a non-selected tab is passed to the ScheduleView listener with its
 * position and card. The adapter does not move the selection itself, so the highlight changes only
 * when updateCards supplies a new list and selected position and every row is rebound.
 */
package app.renravex

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.toVisibleOrGone
import app.wellenia.ScheduleView
import app.ui.binding.ScheduleTitleBinding
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel
import co.valmera.app.utils.ViewUtils

class YourScheduleAdapter2(
    yourScheduleCardList: List<YourScheduleCardsDataModel>,
    private val yourScheduleTabListener: ScheduleView,
    private var selectedPosition: Int?
) : RecyclerView.Adapter<YourScheduleAdapter2.YourScheduleViewHolder>() {

    /**
     * Replaced as a whole by updateCards; the constructor list is only the starting content.
     */
    private var cards: List<YourScheduleCardsDataModel> = yourScheduleCardList

    inner class YourScheduleViewHolder(
        private val binding: ScheduleTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener { onCardClick(this@YourScheduleAdapter2, this, it) }
        }

        // Only tapping a tab other than the selected one is reported to the listener.
        private fun onCardClick(
            adapter: YourScheduleAdapter2,
            holder: YourScheduleViewHolder,
            view: View,
        ) {
            // A null selection means every tap is reported. The card sent is looked up in the
            // current list at the clicked position.
            if (adapter.selectedPosition == null || adapter.selectedPosition!! != holder.adapterPosition) {
                adapter.yourScheduleTabListener.showScheduleCards(
                    holder.adapterPosition,
                    adapter.cards[holder.adapterPosition]
                )
            }
        }

        fun bind(cardsDataModel: YourScheduleCardsDataModel) {
            // A missing emblem leaves the title empty.
            binding.tvTitleCard.text = cardsDataModel.emblem?.text
            binding.tvContentDot.visibility = toVisibleOrGone(cardsDataModel.showDotLocal)
            // The dot colour comes from the response difference's emblem background, falling back
            // to color_FC7C49 when absent or empty.
            applyDotColor(
                cardsDataModel.responseDifference?.emblem?.bgColor,
                R.color.color_FC7C49,
                binding.tvContentDot
            )
            binding.tvTitleCard.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    when {
                        // Selection is decided by comparing against adapterPosition at bind time.
                        // Selected rows get white text on the primary filled shape, and others get
                        // dark grey text on the outlined white shape.
                        selectedPosition == null || selectedPosition!! != adapterPosition -> R.color.color_3C4852
                        else -> R.color.white
                    }
                )
            )


            binding.tvTitleCard.setBackgroundResource(
                when {
                    selectedPosition == null || selectedPosition!! != adapterPosition -> R.drawable.shape_rectangle_filled_white_outline_gray_r16
                    else -> R.drawable.shape_rectangle_filled_color_primary_r16
                }
            )
        }

        /**
         * A null or empty hex is replaced by the fallback resource resolved to a hex string, so
         * both paths go through Color.parseColor. The view's existing background drawable is
         * tinted rather than replaced.
         */
        fun applyDotColor(colorHex: String?, fallbackColorRes: Int, dotView: View) {
            val color =
                if (colorHex.isNullOrEmpty()) ViewUtils.resolveColorHex(
                    itemView.context,
                    fallbackColorRes
                ) else colorHex
            ViewUtils.tint(dotView.background, Color.parseColor(color))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YourScheduleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ScheduleTitleBinding.inflate(inflater, parent, false)
        return YourScheduleViewHolder(binding)
    }

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: YourScheduleViewHolder, position: Int) {
        holder.bind(cards[position])
    }

    fun updateCards(
        yourScheduleCardList: List<YourScheduleCardsDataModel>,
        selectedPosition: Int?,
    ) {
        this.cards = yourScheduleCardList
        this.selectedPosition = selectedPosition
        // A full refresh is used because the list and the selection may both change. The
        // previously selected row must be rebound to lose its highlight.
        notifyDataSetChanged()
    }
}
