/*
 * Shows a list of recipient strings in a RecyclerView, one ItemRecipientBinding row each, with a
 * delete button whose visibility follows one flag for all rows. The adapter changes the list
 * passed to it in place, so the caller sees the same contents. Replacing, clearing and toggling
 * the flag each redraw every row. A tap on delete reports the row position to ItemDeleteListener,
 * and the adapter itself removes nothing.
 */
package app.recipients

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRecipientBinding

class ReceiptsAdapter(private val context: Context, private val receipients: ArrayList<String>,
                      private var showDeleteButton: Boolean, private val deleteItemListner: ItemDeleteListener,
                      private val inflater: LayoutInflater = LayoutInflater.from(context))  :RecyclerView.Adapter<ReceiptsAdapter.ViewHolder>()  {

    private lateinit var binding: ItemRecipientBinding

    fun replaceRecipients(receipients: ArrayList<String>) {
        // Contents are copied into the held list; its reference is never swapped.
        this.receipients.clear();
        this.receipients.addAll(receipients);
        notifyDataSetChanged();
    }

    fun clearRecipients() {
        this.receipients.clear();
        notifyDataSetChanged();
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemRecipientBinding.inflate(inflater, parent, false);
        return ViewHolder(binding);
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.recipientName.text = receipients[position];

        // Visibility is set on every bind, in both branches, because a recycled holder keeps the
        // previous row's state.
        if(showDeleteButton)
            holder.binding.deleteButton.visibility = View.VISIBLE
        else
            holder.binding.deleteButton.visibility = View.GONE

        holder.binding.deleteButton.setOnClickListener(View.OnClickListener { deleteItemListner.onDeleteItem(position) });
    }


    override fun getItemCount(): Int {
        return receipients.size;
    }

    /**
     * Changes the flag for all rows at once and rebinds them all.
     */
    fun setShowDeleteButton(showButton: Boolean) {
        showDeleteButton = showButton;
        notifyDataSetChanged();
    }

    inner class ViewHolder(val binding: ItemRecipientBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    interface ItemDeleteListener {
        fun onDeleteItem(pos: Int)
    }
}
