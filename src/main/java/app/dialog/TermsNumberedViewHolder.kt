package app.dialog

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TermsItemBinding

class TermsNumberedViewHolder constructor(val binding: TermsItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The position is printed directly, e.g. position 3 shows "3. ".
     */
    fun bind(listItem: String, position: Int) {
        /**
         * bind the data to the views.
         */

        binding.apply {
            /**
             * set the number of pointer on each item.
             */
            bulletText.text = "$position. "

            /**
             * set the pointers text.
             */
            termsPointerText.text = listItem
        }
    }
}
