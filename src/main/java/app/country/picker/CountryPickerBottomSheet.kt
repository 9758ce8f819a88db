package app.country.picker

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.signups.CountryResponse
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.content.ContextCompat
import app.otp2.CountryAdapter

class CountryPickerBottomSheet(
    context: Context,
    private var selectedCountry: CountryResponse,
    private var countryResponses: ArrayList<CountryResponse>,
    private var listener: CountrySelectionListener
) :
    BottomSheetDialog(context),
    CountryAdapter.CountryClickListener {

    /**
     * A listener interface in order to pass back the chosen country.
     */
    interface CountrySelectionListener {
        fun onCountryPicked(countryChosen: CountryResponse)
    }

    /**
     * Inner class to listen for changes in the search box
     * takes a [CountryAdapter] as a parameter so that it applies the
     * adapter's filter to populate the CountryPickerBottomSheet with appropriate
     * countries.
     */
    class CountrySearchListener(private val adapter: CountryAdapter) :
        SearchView.OnQueryTextListener {

        override fun onQueryTextSubmit(query: String): Boolean {
            // Returning false leaves submit handling to the SearchView; the list is already
            // filtered while typing.
            return false
        }

        // we need to show the full list if the query has no text
        // or we apply the filter to the adapter
        override fun onQueryTextChange(newText: String): Boolean {
            // An empty query restores the full list rather than filtering on an empty string.
            if (TextUtils.isEmpty(newText)) adapter.showAllCountries() else adapter.filter.filter(newText)
            // Returning true marks the text change as handled by this listener.
            return true
        }
    }

    private fun setupSearch(
        searchView: SearchView,
        tvSearch: TextView,
        adapter: CountryAdapter,
        llCurrentCountry: LinearLayout
    ) {
        searchView.setOnSearchClickListener { view ->
            onSearchExpanded(searchView, tvSearch, llCurrentCountry, view)
        }
        searchView.setOnCloseListener {
            onSearchClosed(searchView, tvSearch, llCurrentCountry)
        }
        tvSearch.setOnClickListener { view ->
            onSearchIconClick(searchView, tvSearch, view)
        }
        searchView.setOnQueryTextListener(CountrySearchListener(adapter))
    }

    /**
     * Pri: this is a listener to handle the [searchView] button
     * click action. Hides the search icon and resizes the view
     * to make it look user-friendly on the client's device
     */
    private fun onSearchExpanded(
        searchView: SearchView,
        tvSearch: TextView,
        llCurrentCountry: LinearLayout,
        view: View
    ) {
        (searchView.layoutParams as LinearLayout.LayoutParams).width =
            LinearLayout.LayoutParams.MATCH_PARENT
        tvSearch.visibility = View.GONE
        llCurrentCountry.visibility = View.GONE
    }

    /**
     * Pri: this is a listener to handle the [searchView] close action
     * click. shows the search icon and resizes the view
     * to make it look user-friendly on the client's device
     */
    private fun onSearchClosed(
        searchView: SearchView,
        tvSearch: TextView,
        llCurrentCountry: LinearLayout
    ): Boolean {
        (searchView.layoutParams as LinearLayout.LayoutParams).width =
            LinearLayout.LayoutParams.WRAP_CONTENT
        tvSearch.visibility = View.VISIBLE
        llCurrentCountry.visibility = View.VISIBLE
        // Returning false lets the SearchView carry on with its own close handling after the
        // layout is restored.
        return false
    }

    /**
     * Pri: this is a listener to handle the [tvSearch] click action.
     * expands the [searchView].
     */
    private fun onSearchIconClick(
        searchView: SearchView,
        tvSearch: TextView,
        view: View
    ) {
        // The search view is only expanded from this label while it is still iconified, so a
        // second tap does nothing.
        if (searchView.isIconified) {
            tvSearch.visibility = View.GONE
            searchView.setIconified(false)
        }
    }

    /**
     * Simple onClick handler
     * propagates the click action to the listener attached
     */
    private fun onConfirmClick(view: View) {
        // The sheet is dismissed before the callback, so the caller can open another dialog from
        // onCountryPicked without this one still showing.
        dismiss()
        listener.onCountryPicked(selectedCountry)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * This method is responsible for inflating the required contents
     * of the CountryPickerBottomSheet and binding them on the bottom sheet,
     * also performs data population from the list passed to the constuctor.
     */
    fun inflateContent() {
        val contentView: View =
            layoutInflater.inflate(R.layout.layout_bottom_sheet_country_picker, null)
        val countryList: RecyclerView = contentView.findViewById(R.id.rv_country)
        val closeIcon = contentView.findViewById<ImageView>(R.id.iv_close)
        // search View
        val searchView: SearchView =
            contentView.findViewById(R.id.search_view)
        val tvSearch = contentView.findViewById<TextView>(R.id.tv_search)
        val tvCountryName = contentView.findViewById<TextView>(R.id.tv_country_name)
        val llCurrentCountry = contentView.findViewById<LinearLayout>(R.id.ll_current_country)
        // The current-country row shows text only when flag, name and ISO are all non-empty;
        // otherwise it is left blank, but it can still be tapped to confirm.
        tvCountryName.text = if (
            selectedCountry.countryFlag.isNullOrEmpty()
            || selectedCountry.countryname.isNullOrEmpty()
            || selectedCountry.countryISO.isNullOrEmpty()
        ) {
            null
        } else {
            "${selectedCountry.countryFlag}   ${selectedCountry.countryname} (${selectedCountry.countryISO})"
        }
        // The search plate is found by the AppCompat id and given a white background in place of
        // its default.
        searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        tvCountryName.setOnClickListener { view -> onConfirmClick(view) }
        // The same list is passed twice; the adapter gets its full list and its filtered list from
        // this one object.
        val adapter = CountryAdapter(context, countryResponses, countryResponses, this)
        // The search view and rows are taken from the inflated layout, which is assumed to contain
        // these ids.
        setupSearch(searchView, tvSearch!!, adapter, llCurrentCountry!!)
        countryList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        countryList.adapter = adapter
        setContentView(contentView)
        closeIcon.setOnClickListener { view -> onCloseClick(view) }
        // Turning off nested scrolling keeps the list from passing its scroll to the bottom sheet.
        countryList.isNestedScrollingEnabled = false
    }

    /**
     * Called after a country is selected from the list.
     * Redirects the call to the callback function defined inside the caller.
     */

    override fun onCountryClick(countryResponse: CountryResponse) {
        // Same order as confirming: dismiss first, then report the country picked from the list.
        dismiss()
        listener.onCountryPicked(countryResponse)
    }
}
