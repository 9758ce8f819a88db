/*
 * Loads, edits and deletes shipment addresses through DataManager and publishes each request's
 * progress as Resource states on three LiveData streams. Every call posts loading first, runs the
 * request on the io scheduler and posts success or error on the ui scheduler. Failures are also
 * passed to handleError from the BaseView4 delegate. Subscriptions are held in the injected
 * CompositeDisposable.
 */
package app.course.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.valmera.app.ui.common.videostore.batchdetail.overview.ShipmentAddressModel
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class ShipmentAddressViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    base: BaseView,
) : ViewModel(), BaseView4 by base {
    init {
        // Registers this view model with the injected BaseView, which also supplies the BaseView4
        // members this class delegates to.
        base.attachViewModel(this)
    }

    private val _addressesState = MutableLiveData<Resource<ArrayList<ShipmentAddressModel>>>()
    val addressesState: LiveData<Resource<ArrayList<ShipmentAddressModel>>> get() = _addressesState

    private val _deleteState = MutableLiveData<Resource<String?>>()
    val deleteState: LiveData<Resource<String?>> get() = _deleteState

    private val _editState = MutableLiveData<Resource<ShipmentAddressResponseModel>>()
    val editState: LiveData<Resource<ShipmentAddressResponseModel>> get() = _editState

    fun loadAddresses() {
        // Loading is set synchronously, so observers see it before any result. The token is read
        // from DataManager at call time.
        _addressesState.value = Resource.loading()
        var obs = dataManager.getAddressesList(dataManager.accessToken)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        disposables.add(
            obs.subscribe(
                {
                    // A response without data or without an address list means no addresses, so
                    // an empty list is posted.
                    _addressesState.value = Resource.success(it.data?.studentAddressList ?: ArrayList())
                },
                { e ->
                    handleError((e as? RetrofitException), null, null)
                    // The error state carries no payload; details go only to handleError. A
                    // failure that is not a RetrofitException reaches handleError as null.
                    _addressesState.value = Resource.error(null)
                })
        )
    }

    /**
     * Sends the whole AddShipmentAddressModel for the given id, and success carries the full
     * response model.
     */
    fun editAddress(addShipmentAddressModel: AddShipmentAddressModel, addressId: Int) {
        _editState.value = Resource.loading()
        var obs = dataManager.editAddress(dataManager.accessToken, addressId, addShipmentAddressModel)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        disposables.add(
            obs.subscribe(
                { data ->
                    _editState.value = Resource.success(data)
                },
                { e ->
                    _editState.value = Resource.error(null)
                    handleError((e as? RetrofitException), null, null)
                }
            )
        )
    }

    fun deleteAddress(addressId: Int) {
        _deleteState.value = Resource.loading()
        var obs = dataManager.deleteAddress(dataManager.accessToken, addressId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        disposables.add(
            obs.subscribe(
                { data ->
                    _deleteState.value = Resource.success(data.message)
                },
                { e ->
                    handleError((e as? RetrofitException), null, null)
                    _deleteState.value = Resource.error(null)
                }
            )
        )
    }
}
