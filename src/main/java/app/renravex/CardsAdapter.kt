/*
 * Shows a list of card models in a RecyclerView. Each row is inflated from the vertical
 * free-contents binding, and binding hands the model at that row's position to the holder's
 * bindCard.
 */
package app.renravex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dravelin.BasicCardViewHolder
import app.ui.binding.LayoutFreeContentsVerticalBinding
import co.valmera.app.data.model.wellenia.CardResponseModel

/**
 * Rows are read only by index and size, so RecyclerView sees later changes to this list only after
 * the usual notify calls.
 */
class CardsAdapter(
    private val cards: ArrayList<CardResponseModel>,
    sourceLabel: String?
) : RecyclerView.Adapter<BasicCardViewHolder>() {

    override fun onBindViewHolder(holder: BasicCardViewHolder, position: Int) {
        buildCard(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicCardViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself; passing parent
        // still lets the layout's own params be resolved against it.
        return BasicCardViewHolder(
                LayoutFreeContentsVerticalBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    private fun buildCard(holder: BasicCardViewHolder, position: Int) {
        holder.bindCard(cards[position])
    }
}
