/*
 * Collects a shipping address in a form and sends it as an add or an edit, then finishes with the
 * saved id. onCreate gets the view model and its BaseView through addressViewModel, decodes the
 * state list from the intent's JSON, fills the form when an address to edit arrives, and observes
 * the view model's state. save reads the fields, stops at the first missing one with a message,
 * and otherwise calls editShipmentAddress or addShipmentAddress. The chosen state lives in the
 * state field, which fill and pickState set and save reads.
 */
package co.valmera.app.ui.common.videostore.batchdetail.overview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.course.overview.AddShipmentAddressViewModel
import app.ui.binding.AddAddressBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.ResourceStatus
import com.google.gson.Gson
import schedulers.AppSchedulerProvider

/**
 * Adds a shipping address for a course with physical material (AddShipmentAddressViewModel), or
 * edits the one handed in [PARAM_ADDRESS]. The course overview (and the address list) start it
 * for a result: the saved address's id comes back under ADDRESS_ID. The states to pick from come
 * as JSON under STATE_ADDRESS; the name, mobile, first address line, city, pin code and state are
 * asked for before anything is sent.
 */
class AddAddressActivity : BaseActivity() {

    private lateinit var binding: AddAddressBinding
    private lateinit var viewModel: AddShipmentAddressViewModel
    /**
     * Stays empty unless STATE_ADDRESS is present; while empty, the state picker does nothing and
     * save does not ask for a state.
     */
    private var states: List<GetOverviewModel.States> = emptyList()
    /**
     * The chosen state name, set by fill or pickState; save sends this value, not the label's
     * text.
     */
    private var state: String? = null
    /**
     * Non-null only when an address to edit was passed in; it decides between edit and add in save
     * and gives the fallback result id.
     */
    private var editing: ShipmentAddressModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val (model, base) = addressViewModel(AddShipmentAddressViewModel::class.java) { base, disposables ->
            AddShipmentAddressViewModel(ValmeraApplication.getInstance().dataManager, disposables, AppSchedulerProvider(), base)
        }
        viewModel = model
        // Only text messages from the base's uiEvents are shown; other event kinds are ignored.
        base.uiEvents.observe(this) { if (it is BaseView.UiEvent.Message.TextMessage) showMessage(it.text) }
        intent.getStringExtra("STATE_ADDRESS")?.let {
            // Gson decodes the JSON array into States. A missing extra leaves the list empty, and
            // a malformed string makes Gson throw.
            states = Gson().fromJson(it, Array<GetOverviewModel.States>::class.java).toList()
        }
        // as? gives null for a missing extra or one of another type, and then the screen adds a
        // new address.
        editing = intent.getSerializableExtra(PARAM_ADDRESS) as? ShipmentAddressModel
        editing?.let { fill(it) }
        binding.tvStateSelection.setOnClickListener { pickState() }
        binding.saveButton.setOnClickListener { save() }
        viewModel.getState().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // The id comes from the response's shipmentAddress first, then from the edited
                    // address, then -1. For example, an edit whose response has no address returns
                    // the edited address's id.
                    val id = resource.data?.shipmentAddress?.id ?: editing?.id ?: -1
                    setResult(Activity.RESULT_OK, Intent().putExtra("ADDRESS_ID", id))
                    finish()
                }
                else -> hideLoading()
            }
        }
    }

    private fun fill(address: ShipmentAddressModel) {
        binding.etFullName.setText(address.name)
        binding.etMobile.setText(address.mobile)
        binding.etAddressLine1.setText(address.addressLine1)
        binding.etAddressLine2.setText(address.addressLine2)
        binding.etLandmark.setText(address.landmark)
        binding.etCityDistrict.setText(address.city)
        binding.etPinCode.setText(address.pinCode)
        // isDefault is an int flag: only 1 ticks the box.
        binding.setDefault.isChecked = address.isDefault == 1
        state = address.state
        binding.tvStateSelection.text = address.state
    }

    private fun pickState() {
        // With no states passed in there is nothing to pick from, so the tap is ignored.
        if (states.isEmpty()) return
        AlertDialog.Builder(this)
            .setItems(states.map { it.name }.toTypedArray()) { _, which ->
                state = states[which].name
                binding.tvStateSelection.text = state
            }
            .show()
    }

    private fun save() {
        val address = AddShipmentAddressModel(
            name = binding.etFullName.text.toString().trim(),
            mobile = binding.etMobile.text.toString().trim(),
            addressLine1 = binding.etAddressLine1.text.toString().trim(),
            addressLine2 = binding.etAddressLine2.text.toString().trim(),
            landmark = binding.etLandmark.text.toString().trim(),
            city = binding.etCityDistrict.text.toString().trim(),
            pinCode = binding.etPinCode.text.toString().trim(),
            state = state,
            isDefault = if (binding.setDefault.isChecked) 1 else 0
        )
        // The checks run in form order and only the first missing field is reported. For example,
        // a blank name and a blank city show only enter_full_name. Fields are trimmed first, so
        // spaces alone count as missing. The state is required only when there was a list to pick
        // from.
        val missing = when {
            address.name.isNullOrEmpty() -> R.string.enter_full_name
            address.mobile.isNullOrEmpty() -> R.string.enter_mobile_number
            address.addressLine1.isNullOrEmpty() -> R.string.enter_address
            address.city.isNullOrEmpty() -> R.string.enter_city
            address.pinCode.isNullOrEmpty() -> R.string.enter_pin_code
            address.state.isNullOrEmpty() && states.isNotEmpty() -> R.string.select_state
            else -> null
        }
        if (missing != null) {
            showMessage(getString(missing))
            return
        }
        // An edited address keeps its id, so the save goes to editShipmentAddress; otherwise a new
        // address is added.
        val editId = editing?.id
        if (editId != null) viewModel.editShipmentAddress(address, editId) else viewModel.addShipmentAddress(address)
    }

    companion object {
        /** The address to edit (a [ShipmentAddressModel]); without it a new address is added. */
        const val PARAM_ADDRESS = "PARAM_ADDRESS"
    }
}
