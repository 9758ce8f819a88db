/*
 * Displays game cards in a RecyclerView, one per GamesModel.GamesData entry, each showing only the
 * game's icon. onCreateViewHolder inflates the card through view binding. onBindViewHolder loads
 * the icon for the given position into the holder's cached ImageView, passing
 * R.drawable.ic_dummy_bkg as the drawable argument. No click handling is attached in this adapter.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemGameCardBinding
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.gamesListing.GamesModel
import co.valmera.app.utils.ViewUtils

class GamesCarouselAdapter(mContext: Context, optionsList: ArrayList<GamesModel.GamesData>) : RecyclerView.Adapter<GamesCarouselAdapter.GameViewHolder>() {

    private var sourceTag: String? = null
    private val context: Context = mContext
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * This holds the same list reference the caller passed in; the caller's later changes appear
     * only after the adapter is notified.
     */
    private val games = optionsList

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        bindGame(holder, position)
    }

    private fun bindGame(itemHolder: GameViewHolder, bindingAdapterPosition: Int) {

        // load the game icon
        val gamesData = games[bindingAdapterPosition]
        ViewUtils.loadImage(itemHolder.getIcon(), gamesData.icon, R.drawable.ic_dummy_bkg)

    }

    override fun getItemCount(): Int {
        return games.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val lpbinding = ItemGameCardBinding.inflate(inflater, parent, false)
        return GameViewHolder(lpbinding)


    }


    fun setSourceTag(sourceTag: String?) {
        this.sourceTag = sourceTag
    }

    /**
     * The icon view is read from the binding once, when the holder is constructed, and reused on
     * every bind.
     */
    class GameViewHolder(val binding: ItemGameCardBinding) : RecyclerView.ViewHolder(binding.root)  {
        fun getIcon(): ImageView {
            return icon
        }

        private val icon: ImageView = binding.ivIcon
    }
}
