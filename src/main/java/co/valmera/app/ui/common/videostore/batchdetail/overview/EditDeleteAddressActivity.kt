/*
 * Lists the student's saved addresses, lets exactly one be selected, and returns the chosen id.
 * onCreate wires a Rows adapter over the addresses list and observes two view-model states. A
 * successful load replaces the list and repairs the selection, and a successful delete shows its
 * message and reloads. The add and edit links open AddAddressActivity for a result and pass the
 * STATE_ADDRESS JSON through. When the form returns an id, that id becomes the selection before
 * the reload, so the new or edited address comes back selected.
 */
package co.valmera.app.ui.common.videostore.batchdetail.overview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.overview.ShipmentAddressViewModel
import app.ui.binding.ItemAddressLayoutBinding
import app.ui.binding.SelectAddressListBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.ResourceStatus
import schedulers.AppSchedulerProvider

/**
 * A student's saved shipping addresses (ShipmentAddressViewModel), opened by the course overview
 * when an address is saved: one is picked and handed back under ADDRESS_ID; each can be edited
 * (AddAddressActivity) or deleted, and a new one added. The states (STATE_ADDRESS) are handed on
 * to the address form.
 */
class EditDeleteAddressActivity : BaseActivity() {

    private lateinit var binding: SelectAddressListBinding
    private lateinit var viewModel: ShipmentAddressViewModel
    /**
     * Shared by the load observer and Rows; replaced as a whole on each successful load.
     */
    private val addresses = ArrayList<ShipmentAddressModel>()
    /**
     * The id of the picked address, or -1 for none; the save button refuses to finish while it is
     * -1.
     */
    private var selectedId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectAddressListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val (model, base) = addressViewModel(ShipmentAddressViewModel::class.java) { base, disposables ->
            ShipmentAddressViewModel(ValmeraApplication.getInstance().dataManager, disposables, AppSchedulerProvider(), base)
        }
        viewModel = model
        base.uiEvents.observe(this) { if (it is BaseView.UiEvent.Message.TextMessage) showMessage(it.text) }
        val rows = Rows()
        binding.addressList.layoutManager = LinearLayoutManager(this)
        binding.addressList.adapter = rows
        // Loading and error states are ignored here, so the list keeps its last contents until a
        // load succeeds.
        viewModel.addressesState.observe(this) { resource ->
            if (resource.status != ResourceStatus.SUCCESS) return@observe
            addresses.clear()
            addresses.addAll(resource.data.orEmpty())
            // A selection that is no longer in the list, as on the first load or after a delete,
            // moves to the default address, else to the first, else to -1. For example, ids [4, 7]
            // with 7 as default and selectedId 9 give 7.
            if (addresses.none { it.id == selectedId }) {
                selectedId = (addresses.firstOrNull { it.isDefault == 1 } ?: addresses.firstOrNull())?.id ?: -1
            }
            rows.notifyDataSetChanged()
        }
        viewModel.deleteState.observe(this) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) {
                resource.data?.let { showMessage(it) }
                // The reload lets the load observer drop the deleted row and repair the selection.
                viewModel.loadAddresses()
            }
        }
        binding.addButton.setOnClickListener { openForm(null) }
        binding.saveButton.setOnClickListener {
            if (selectedId == -1) {
                showMessage(getString(R.string.select_address))
            } else {
                setResult(Activity.RESULT_OK, Intent().putExtra("ADDRESS_ID", selectedId))
                finish()
            }
        }
        viewModel.loadAddresses()
    }

    private fun openForm(address: ShipmentAddressModel?) {
        val intent = Intent(this, AddAddressActivity::class.java)
            .putExtra("STATE_ADDRESS", getIntent().getStringExtra("STATE_ADDRESS"))
        address?.let { intent.putExtra(AddAddressActivity.PARAM_ADDRESS, it) }
        startActivityForResult(intent, REQUEST_ADDRESS_FORM)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ADDRESS_FORM && resultCode == Activity.RESULT_OK) {
            // -1 means the form sent no id, and then the selection is left as it was.
            data?.getIntExtra("ADDRESS_ID", -1)?.takeIf { it != -1 }?.let { selectedId = it }
            viewModel.loadAddresses()
        }
    }

    /** One saved address: picked with its radio button, edited or deleted from its links. */
    private inner class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = ItemAddressLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The row binding is kept in the view's tag, so bind can reach its views without a
            // holder class of its own.
            return object : RecyclerView.ViewHolder(row.root) {}.also { it.itemView.tag = row }
        }

        override fun getItemCount() = addresses.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView.tag as ItemAddressLayoutBinding
            val address = addresses[position]
            // The server's one-line address comes first. Without it, the non-empty parts are
            // joined with commas: a name, line1 and city with the other parts empty give "name,
            // line1, city".
            row.tvShipmentAddress.text = address.address ?: listOfNotNull(
                address.name, address.addressLine1, address.addressLine2, address.landmark, address.city, address.state, address.pinCode
            ).filter { it.isNotEmpty() }.joinToString(", ")
            row.tvPhoneNo.text = address.mobile
            row.rbSelectAddress.isChecked = address.id == selectedId
            row.rbSelectAddress.setOnClickListener {
                selectedId = address.id
                // The whole list is redrawn so the radio button checked before is cleared and only
                // one stays checked.
                notifyDataSetChanged()
            }
            row.tvShipmentEdit.setOnClickListener { openForm(address) }
            // The delete goes straight to the view model with no confirmation; its result arrives
            // through deleteState.
            row.tvAddressDelete.setOnClickListener { viewModel.deleteAddress(address.id) }
        }
    }

    companion object {
        private const val REQUEST_ADDRESS_FORM = 1
    }
}
