/*
 * Keeps two lists: contacts, the full set, and shown, the rows on screen, which the filter
 * replaces and updateContacts resets. The selection map lives apart from both, so picks survive
 * filtering and list updates and match rows by key rather than by position. A row tap toggles its
 * key in that map and redraws every row so the check boxes follow.
 */
package contacts2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.contact.ContactModel

/**
 * The phone contacts ContactsFragment lists to pick from: a row with a check box per contact, a
 * filter on name or number, and the picked ones keyed by their number without spaces (at most one
 * when single-select).
 */
internal class ContactsAdapter(
    context: Context?,
    private var contacts: ArrayList<ContactModel>,
    private val isSingleSelect: Boolean,
) : RecyclerView.Adapter<ContactsAdapter.ContactViewHolder>(), Filterable {

    private var shown = ArrayList(contacts)
    /**
     * Contacts whose numbers match once spaces are dropped, such as "98 76" and "9876", share one
     * key, so they count as one pick and are checked together.
     */
    private val selected = HashMap<String, ContactModel>()

    /**
     * Returns the live map, not a copy, so changes made through it show in the check boxes at the
     * next bind.
     */
    fun getSelectedContacts(): HashMap<String, ContactModel> = selected

    @SuppressLint("NotifyDataSetChanged")
    fun updateContacts(list: ArrayList<ContactModel>) {
        contacts = ArrayList(list)
        // Any active filter query is dropped here, and all of list shows until the filter runs
        // again.
        shown = ArrayList(list)
        notifyDataSetChanged()
    }

    private fun keyOf(model: ContactModel): String = model.mobile?.replace(" ", "") ?: model.name

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim() ?: ""
            val list = ArrayList(contacts.filter {
                // Name matches ignore case, but number matches keep the spaces: the query "9876"
                // misses mobile "98 76 543", while "98 76" finds it.
                query.isEmpty() || it.name.contains(query, true) || it.mobile?.contains(query) == true
            })
            return FilterResults().apply {
                values = list
                count = list.size
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            shown = results.values as ArrayList<ContactModel>
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_contact, parent, false))

    override fun getItemCount(): Int = shown.size

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val model = shown[position]
        holder.name.text = model.name
        holder.mobile.text = model.mobile
        holder.check.isChecked = selected.containsKey(keyOf(model))
        holder.itemView.setOnClickListener {
            val key = keyOf(model)
            // A non-null result from remove means the contact was already picked, so the tap only
            // unpicks it; otherwise single-select drops the previous pick before adding this one.
            if (selected.remove(key) == null) {
                if (isSingleSelect) selected.clear()
                selected[key] = model
            }
            notifyDataSetChanged()
        }
    }

    class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val check: CheckBox = view.findViewById(R.id.cb_contact)
        val name: TextView = view.findViewById(R.id.tv_name)
        val mobile: TextView = view.findViewById(R.id.tv_mobile)
    }
}
