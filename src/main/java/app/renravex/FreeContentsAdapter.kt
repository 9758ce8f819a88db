/*
 * Works like CardsAdapter but uses the content-card layout. The one adapterCallback given to the
 * constructor is passed into every holder this adapter creates, so all rows share it, and binding
 * only passes the model at the row's position.
 */
package app.renravex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.DeeplinkNavigator as AdapterCallback
import app.dravelin.CardViewHolder
import app.ui.binding.ContentCardBinding
import co.valmera.app.data.model.wellenia.CardResponseModel

class FreeContentsAdapter(
    private val freeContents: ArrayList<CardResponseModel>,
    private val sourceLabel: String?,
    private val adapterCallback: AdapterCallback
) : RecyclerView.Adapter<CardViewHolder>() {

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        buildFreeContent(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(
            ContentCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            adapterCallback
        )
    }

    override fun getItemCount(): Int {
        return freeContents.size
    }

    /**
     * RecyclerView only passes positions below getItemCount, so this index stays in range as long
     * as freeContents isn't changed without a notify call.
     */
    private fun buildFreeContent(holder: CardViewHolder, position: Int) {
        holder.bindCard(freeContents[position])
    }


}
