/*
 * Lets the user pick phone contacts: it loads every phone row through a CursorLoader once
 * READ_CONTACTS is granted, removes duplicate numbers, and hands the list to ContactsAdapter for
 * display, search filtering and selection. setUp builds the adapter and either starts loader 1 or
 * asks for the permission. The permission result arrives in onPermissionResult, which starts the
 * same loader. Loaded rows go through onCursorLoaded into allContacts and then refreshList. On the
 * done button, addSelectedContacts checks each selected number against the cached org settings and
 * passes the valid ones to the host activity, which must implement ContactSelectionListener.
 */
package contacts2

import android.Manifest
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.toVisibleOrGone
import app.ui.binding.SelectContactsBinding
import co.valmera.app.R
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.NumberUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ContactsFragment : BaseFragment(), BaseView2, LoaderManager.LoaderCallbacks<Cursor> {
    private lateinit var adapter: ContactsAdapter
    private var binding: SelectContactsBinding? = null
    private var listener: ContactSelectionListener? = null
    /**
     * This URI gives one row per phone number, so a contact with two numbers yields two rows, and
     * each row goes through the map below.
     */
    private val contentUri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
    /**
     * Orders rows by display name without regard to case; the map later loses this order, which is
     * why allContacts is sorted again.
     */
    private val sortOrder = "upper(display_name) ASC"
    /**
     * Holds the sorted list with duplicates removed that refreshList shows; it stays empty until a
     * load finishes.
     */
    private var allContacts = ArrayList<ContactModel>()

    // Keyed by the number without spaces, so the same number is listed once
    private var contactsMap = HashMap<String, ContactModel>()

    @Inject
    lateinit var numberUtils: NumberUtils

    @Inject
    lateinit var presenter: BasePresenter<Any>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SelectContactsBinding.inflate(inflater, container, false)
        registerCallbacks()
        return binding!!.root
    }

    private fun registerCallbacks() {
        // Injection must run first, because presenter and numberUtils are lateinit and are set
        // here, and presenter is used on the next line.
        getActivityInjector().injectContactsFragment(this)
        presenter.onAttach(this)
    }

    private fun setupSearch() {
        binding!!.commonSearch.searchView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding!!.commonSearch.searchView.setOnSearchClickListener {
            binding!!.commonSearch.searchText.setVisibility(View.GONE)
        }
        binding!!.commonSearch.searchView.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                binding!!.commonSearch.searchText.setVisibility(View.VISIBLE)
                return false
            }
        })
        binding!!.commonSearch.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                return false
            }

            // Every change, including clearing to an empty string, is passed to the adapter's
            // filter; returning true marks the change as handled.
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.length == 0) {
                    adapter.getFilter().filter("")
                } else {
                    adapter.getFilter().filter(newText)
                }
                return true
            }
        })
    }

    /**
     * Called from onStart, so each return to the screen starts with an empty, collapsed search;
     * false keeps the cleared query from being submitted.
     */
    private fun resetSearch() {
        binding!!.commonSearch.searchView.setQuery("", false)
        binding!!.commonSearch.searchView.clearFocus()
        binding!!.commonSearch.searchView.setIconified(true)
    }

    private fun setupClickListeners() {
        binding!!.fabDone.setOnClickListener(View.OnClickListener {
            addSelectedContacts()
        })
        binding!!.commonSearch.root.setOnClickListener(View.OnClickListener {
            expandSearch()
        })
    }

    override fun setUp(view: View) {
        // Single select defaults to false when there are no arguments or the key is absent;
        // newInstance is the only code shown that sets it.
        val bundle: Bundle? = getArguments()
        var isSingleSelect = false
        if (bundle != null) {
            isSingleSelect = bundle.getBoolean("param_is_single_select")
        }
        setupClickListeners()
        binding!!.rvContacts.setHasFixedSize(true)
        binding!!.rvContacts.setLayoutManager(LinearLayoutManager(context))
        // The adapter starts empty and is filled by refreshList after a load finishes or the
        // permission is denied.
        adapter = ContactsAdapter(context, ArrayList<ContactModel>(), isSingleSelect)
        binding!!.rvContacts.setAdapter(adapter)
        if (hasPermission(Manifest.permission.READ_CONTACTS)) {
            setPermissionViewVisible(true)
            setLoaderVisible(false)
            // The loader is keyed to the fragment here as in onPermissionResult, so both paths use
            // the same LoaderManager under id 1.
            LoaderManager.getInstance(this).initLoader(1, null, this)
        } else {
            val permissionEnums = presenter.getPermissionEnums(Manifest.permission.READ_CONTACTS)
            // Request code 1 comes back in onPermissionResult, which ignores the code and only
            // checks whether the permission was granted.
            askPermissions(1, *permissionEnums)
        }
        setupSearch()
    }

    override fun onCreateLoader(id: Int, args: Bundle?): CursorLoader {
        // Null projection and selection load all columns of all phone rows, and onCursorLoaded
        // reads them as display_name and data1.
        return CursorLoader(requireContext(), contentUri, null, null, null, sortOrder)
    }

    private fun addSelectedContacts() {
        val selectedList = adapter.getSelectedContacts()
        // With nothing selected, only a message is shown and the listener is not called.
        if (!selectedList.isEmpty()) {
            setPermissionViewVisible(true)
            var errorCount = 0
            val errorMessage = StringBuilder()
            // The org settings supply the country code and ISO used to check numbers; without them
            // no number is checked and an error is shown.
            if (presenter.getDataManager().cachedOrgSettings != null &&
                presenter.getDataManager().cachedOrgSettings?.data != null
            ) {
                val contactList = ArrayList<ContactModel>()
                for (model in adapter.getSelectedContacts().values) {
                    val models = ContactModel(model)
                    // The Pair's first value says whether the number is valid, and its second is
                    // the number stored on the new model; a null mobile is checked as an empty
                    // string.
                    val isValidMobileNumber = numberUtils.validateMobileNumber(model.mobile ?: "",
                        presenter.getDataManager().cachedOrgSettings?.data?.countryCode,
                        presenter.getDataManager().cachedOrgSettings?.data?.countryISO)
                    if (isValidMobileNumber.first) {
                        models.mobile = (isValidMobileNumber.second)
                        contactList.add(models)
                    } else {
                        // Pre-increment numbers the lines from 1, so two bad numbers give lines
                        // starting with 1. and 2., each written as name : number.
                        errorMessage.append((++errorCount).toString() + ". ")
                        errorMessage.append(model.name)
                        errorMessage.append(" : ")
                        errorMessage.append(model.mobile)
                        errorMessage.append("\n")
                    }
                }
                setPermissionViewVisible(false)
                if (errorMessage.length > 0) {
                    // The summary gets the failure count and the number selected, e.g. 2 and 5,
                    // and is placed before the numbered lines.
                    val messageTxt = String.format(getString(R.string.cant_be_added), errorCount,
                        adapter.getSelectedContacts().values.size)
                    errorMessage.insert(0, messageTxt)
                    ErrorLogger.showToast(requireContext(), errorMessage.toString())
                }
                // Only valid numbers are passed on; if every selected number failed, the host gets
                // nothing and only the toast shows.
                if (listener != null && !contactList.isEmpty()) {
                    listener!!.onContactsSelected(contactList)
                }
            } else {
                showError(getString(R.string.error_occurred_try_again))
            }
        } else {
            showMessage(getString(R.string.select_contacts_first))
        }
    }

    fun expandSearch() {
        if (binding!!.commonSearch.searchView.isIconified) {
            binding!!.commonSearch.searchText.setVisibility(View.GONE)
            binding!!.commonSearch.searchView.setIconified(false)
        }
    }

    override fun onDestroy() {
        // Detaches the presenter attached in registerCallbacks and drops the host reference taken
        // in onAttach.
        presenter.onDetach()
        listener = null
        binding = null
        super.onDestroy()
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        onCursorLoaded(loader, data)
    }

    /**
     * Shows or hides the done button, which is hidden while a load runs and shown once the rows
     * are in.
     */
    fun setLoaderVisible(isVisible: Boolean) {
        binding!!.fabDone.setVisibility(toVisibleOrGone(isVisible))
    }

    /**
     * Shows or hides the progress bar, which is visible from loader start until the rows are read,
     * and while selected contacts are checked.
     */
    fun setPermissionViewVisible(isVisible: Boolean) {
        binding!!.progressBar.root.setVisibility(toVisibleOrGone(isVisible))
    }

    override fun onPermissionResult(requestcode: Int, permissionGranted: Boolean) {
        if (permissionGranted) {
            setPermissionViewVisible(true)
            setLoaderVisible(false)
            LoaderManager.getInstance(this).initLoader(1, null, this)
        } else {
            showMessage(getString(R.string.permission_required_for_fetching_contact_list))
            setPermissionViewVisible(false)
            setLoaderVisible(false)
            refreshList()
        }
    }

    fun onCursorLoaded(loader: Loader<Cursor>, cursor: Cursor) {
        // Cursor rows are read on the main thread, where the loader also closes its cursors, so
        // one load is read before the next begins.
        lifecycleScope.launch {
            // From the first row: the loader may hand back a cursor already read.
            cursor.moveToPosition(-1)
            // Clearing first means a reload replaces earlier rows instead of adding to them.
            contactsMap.clear()
            while (cursor.moveToNext()) {
                try {
                    val model = ContactModel()
                    val nameIndex = cursor.getColumnIndexOrThrow("display_name")
                    model.name = if (nameIndex != -1) cursor.getString(nameIndex) else ""
                    val numberIndex = cursor.getColumnIndexOrThrow("data1")
                    model.mobile = if (numberIndex != -1) cursor.getString(numberIndex) else null
                    model.mobile?.let {
                        // A later row overwrites an earlier one with the same number once spaces
                        // are removed, e.g. 555 1234 and 5551234 keep only the later row's name.
                        contactsMap[it.replace(" ", "")] = model
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // HashMap values come in no set order, so the list is sorted by ContactModel's own
            // ordering.
            allContacts = ArrayList(contactsMap.values)
            allContacts.sort()
            withContext(Dispatchers.Main) {
                setPermissionViewVisible(false)
                setLoaderVisible(true)
                refreshList()
            }
        }
    }

    fun refreshList() {
        adapter.updateContacts(allContacts)
        if (allContacts.size > 0) {
            binding!!.rvContacts.setVisibility(View.VISIBLE)
            binding!!.tvNoContacts.setVisibility(View.GONE)
        } else {
            binding!!.rvContacts.setVisibility(View.GONE)
            binding!!.tvNoContacts.setVisibility(View.VISIBLE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ContactSelectionListener or attaching throws, so the
        // listener is set from here until onDestroy clears it.
        if (context is ContactSelectionListener) {
            this.listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onStart() {
        super.onStart()
        resetSearch()
    }

    companion object {
        /**
         * Stores the single-select flag in arguments so that setUp reads it back, including after
         * the fragment is recreated.
         */
        fun newInstance(isSingleSelect: Boolean): ContactsFragment {
            val fragment: ContactsFragment = ContactsFragment()
            val args: Bundle = Bundle()
            args.putBoolean("param_is_single_select", isSingleSelect)
            fragment.setArguments(args)
            return fragment
        }
    }

    interface ContactSelectionListener {
        fun onContactsSelected(arrayList: ArrayList<ContactModel>)
    }
}
