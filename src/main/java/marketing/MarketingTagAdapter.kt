/*
 * Adapts an optional list of MarketingFilterTag items to TagViewHolder rows inflated from
 * FilterTagBinding, with a null list counting as zero items. Each created holder gets spanCount
 * and a callback that forwards a tag and position to the optional listener. When the listener is
 * null, the callback does nothing.
 */
package marketing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import app.ui.binding.FilterTagBinding
import yf.TagViewHolder

/**
 * Shows marketing filter tags (the screen lays them out in rows, each as wide as its name) and
 * forwards tag clicks to the listener.
 */
class MarketingTagAdapter(private val tags: ArrayList<MarketingFilterTag>?, private val spanCount: Int,
                          private val listener: OnTagClickListener?) : RecyclerView.Adapter<TagViewHolder>() {

    override fun getItemCount() = tags?.size ?: 0

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        bindTags(holder, position)
    }

    private fun bindTags(holder: TagViewHolder, position: Int) {
        tags?.let {
            // bind receives the entire tags list and not the tag at position; a null list leaves
            // the holder unbound.
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val itemBinding = FilterTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(itemBinding, spanCount, { tag: MarketingFilterTag, position: Int ->
            listener?.onTagClick(tag, position)
        })
    }

    /**
     * Receives the tag and position reported by a holder's click callback.
     */
    interface OnTagClickListener {
        fun onTagClick(tag: MarketingFilterTag, position: Int)
    }
}
