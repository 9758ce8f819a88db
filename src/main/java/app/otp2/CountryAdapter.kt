/*
 * Shows a country picker list in a RecyclerView with two row kinds, header rows and country rows,
 * chosen per item by isHeader(). countryList is what gets drawn and clicked, while
 * countryListSearch is the source that the filter scans and that showAllCountries restores.
 * Publishing a filter result replaces countryList and redraws every row. Country rows report taps
 * to countryListListner with the CountryResponse at the tapped position of the current
 * countryList.
 */
package app.otp2

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.isAllDigits
import co.valmera.app.R
import co.valmera.app.data.model.signups.CountryResponse
import co.valmera.app.utils.PriceUtils

/**
 * After showAllCountries, countryList and countryListSearch refer to the same list object, so
 * changing one then changes the other.
 */
class CountryAdapter(
    private var context: Context,
    private var countryList: ArrayList<CountryResponse>,
    private var countryListSearch: ArrayList<CountryResponse>,
    private var countryListListner: CountryClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var inflater = LayoutInflater.from(context)

    /**
     * viewType comes from getItemViewType, so only the two companion constants should reach here;
     * any other value throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val v1 = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_country, parent, false)
                NormalViewHolder(v1)
            }

            VIEW_TYPE_HEADER -> {
                val v2 = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_country_header,
                    parent, false
                )
                HeaderViewHolder(v2)
            }

            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Points countryList at the full source list itself, not a copy, which drops any filter result
     * before every row is redrawn.
     */
    fun showAllCountries() {
        this.countryList = countryListSearch
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_NORMAL -> {
                bindNormalViewHolder(holder, position)
                return
            }

            VIEW_TYPE_HEADER -> {
                bindHeaderViewHolder(holder, position)
                return
            }

            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Header rows use countryname as their label, so a header item carries its heading text in
     * that field.
     */
    private fun bindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HeaderViewHolder
        val countryDetails = countryList[position]
        viewHolder.countryInitial.text = countryDetails.countryname
    }

    private fun bindNormalViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as NormalViewHolder
        val countryDetails = countryList[position]

        // A row missing a name or ISO stays bound but is hidden with GONE; because view holders
        // are recycled, the other branch has to set VISIBLE again.
        if (!TextUtils.isEmpty(countryDetails.countryname)
            && !TextUtils.isEmpty(countryDetails.countryISO)
        ) {
            // For name Chad and ISO TD, this gives the flag, three spaces, then Chad (TD).
            val countryName = countryDetails.countryFlag.toString() + "   " +
                    countryDetails.countryname + " (" + countryDetails.countryISO + ")"
            viewHolder.countryName.text = countryName
            viewHolder.countryName.visibility = View.VISIBLE
        } else {
            viewHolder.countryName.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    /**
     * Reads the current countryList, so after filtering, the choice between header and country row
     * follows the filtered list.
     */
    override fun getItemViewType(position: Int): Int {
        return if (countryList[position].isHeader()) VIEW_TYPE_HEADER else VIEW_TYPE_NORMAL
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredResults = FilterResults()
                // A null constraint leaves values null, which publishResults treats as no change,
                // so the rows keep their current contents.
                if (constraint != null) {
                    val countryResponses = ArrayList<CountryResponse>()

                    val query = constraint

                    // An empty source list yields an empty result list, and publishing that clears
                    // the displayed rows.
                    if (countryListSearch.size > 0) {
                        for (country in countryListSearch) { // this loop is iterating through all the countries.
                            val countryIso = country.countryISO
                            val countryName = country.countryname
                            // Headers are tested like any other item, so a header appears in the
                            // result only when its own fields match the query.
                            if (query.isAllDigits()) { // if all characters in query are digit, then we will apply search on the country ISO
                                if (PriceUtils.matchesQuery(countryIso, query.toString())) {
                                    countryResponses.add(country)
                                }
                            } else {
                                if (PriceUtils.matchesQuery(countryName, query.toString())) {
                                    countryResponses.add(country)
                                }
                            }
                        }
                    }

                    filteredResults.values = countryResponses
                }
                return filteredResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(query: CharSequence?, filteredResults: FilterResults) {
                // A null values object returns early and leaves the current rows untouched.
                val results = filteredResults.values ?: return
                // The result list becomes the displayed list, so later positions and clicks index
                // into it, while countryListSearch keeps the full set for the next search.
                this@CountryAdapter.countryList = results as ArrayList<CountryResponse>
                notifyDataSetChanged()
            }
        }
    }

    interface CountryClickListener {
        fun onCountryClick(countryResponse: CountryResponse)
    }

    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countryName: TextView = itemView.findViewById(R.id.tv_country_name)

        init {
            itemView.setOnClickListener {
                // A row whose position is not currently known, such as during a pending data
                // change, ignores the tap instead of indexing with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                val clickedRow = countryList[adapterPosition]
                countryListListner.onCountryClick(clickedRow)
            }
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countryInitial: TextView = itemView.findViewById(R.id.tv_countryInitial)
    }

    companion object {
        /**
         * These distinct values tell the two row layouts apart; getItemViewType returns one of
         * them, and both when blocks switch on it.
         */
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_HEADER = 2
    }
}
