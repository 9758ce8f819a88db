/*
 * Shows locales in a RecyclerView through data binding and passes a tapped locale to the supplied
 * callback. ListAdapter diffs submitted lists with LocaleDiffCallback. Each bind attaches a click
 * listener that holds the item read at bind time.
 */
package app.ui.locale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemLanguageBinding
import co.valmera.app.data.model.LocaleModel

class LocaleAdapter(private val itemClickCallBack: (LocaleModel) -> Unit) :
    ListAdapter<LocaleModel, LocaleAdapter.LocaleViewHolder>(LocaleDiffCallback()) {

    inner class LocaleViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val locale = getItem(position)
            binding.setLocale(locale)
            // Applies the binding now, so a recycled row does not show the previous locale for a
            // frame.
            binding.executePendingBindings()
            itemView.setOnClickListener {
                itemClickCallBack.invoke(locale)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder =
        LocaleViewHolder(
            ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) =
        holder.bind(position)
}
