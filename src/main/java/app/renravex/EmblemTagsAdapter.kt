/*
 * Shows a list of emblem tags as text badges in a RecyclerView. The padding is chosen in
 * onCreateViewHolder from layoutType and kept in adapter fields that every holder reads. Binding
 * uppercases the text, applies that padding and sets the background and text colours when their
 * strings parse.
 */
package app.renravex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.parseColorOrNull
import app.ui.binding.EmblemTagBinding
import co.valmera.app.data.model.wellenia.EmblemModel
import co.valmera.app.utils.AppConstants
import com.intuit.sdp.R
import java.util.Locale

class EmblemTagsAdapter(
    private val items: ArrayList<EmblemModel?>?,
    private val layoutType: Int?
) : RecyclerView.Adapter<EmblemTagsAdapter.EmblemViewHolder>() {

    /**
     * -1 until onCreateViewHolder sets it. Binding always comes after creation, so holders never
     * read -1.
     */
    private var horizontalPadding = -1
    private var verticalPadding = -1

    override fun onBindViewHolder(viewHolder: EmblemViewHolder, position: Int) {
        // Null entries in the list are skipped without binding.
        val item = items?.get(position)
        item?.let {
            viewHolder.bindEmblem(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmblemViewHolder {
        // The course image carousel v2 layout uses larger tag padding
        if(layoutType == null || layoutType != AppConstants.CardSource.COURSE_IMAGE_CAROUSEL_V2.value){
            horizontalPadding = parent.context.resources.getDimensionPixelSize(R.dimen._2sdp)
            verticalPadding = parent.context.resources.getDimensionPixelSize(R.dimen._4sdp)
        } else {
            horizontalPadding = parent.context.resources.getDimensionPixelSize(R.dimen._4sdp)
            verticalPadding = parent.context.resources.getDimensionPixelSize(R.dimen._8sdp)
        }
        val binding = EmblemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmblemViewHolder(binding)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    inner class EmblemViewHolder(private val binding: EmblemTagBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindEmblem(emblemModel: EmblemModel) {
            // Locale.ROOT makes uppercasing the same on every device, whatever its locale.
            binding.tvEmblem.text = emblemModel.text?.uppercase(Locale.ROOT)
            binding.tvEmblem.setPadding(verticalPadding, horizontalPadding, verticalPadding, horizontalPadding)
            // A null or unparseable colour leaves the badge's current background or text colour as
            // it is.
            emblemModel.bgColor?.parseColorOrNull()?.let {
                binding.tvEmblem.setBackgroundColor(it)
            }
            emblemModel.color?.parseColorOrNull()?.let {
                binding.tvEmblem.setTextColor(it)
            }
        }
    }
}
