/*
 * Lets ListAdapter treat two locales as the same row when their language codes match, and as
 * unchanged when the models are equal.
 */
package app.ui.locale

import androidx.recyclerview.widget.DiffUtil
import co.valmera.app.data.model.LocaleModel

class LocaleDiffCallback : DiffUtil.ItemCallback<LocaleModel>() {
    override fun areItemsTheSame(oldItem: LocaleModel, newItem: LocaleModel): Boolean =
        oldItem.languageCode == newItem.languageCode

    override fun areContentsTheSame(oldItem: LocaleModel, newItem: LocaleModel) = oldItem == newItem
}
