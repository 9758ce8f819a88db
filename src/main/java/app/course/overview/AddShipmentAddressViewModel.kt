/*
 * Exposes one LiveData that tracks the add-address and edit-address network calls for a shipment
 * address. Each call first sets the state to loading, then runs the DataManager request with the
 * stored access token on the io scheduler. On the ui scheduler it sets success with the response,
 * or error. Subscriptions go into the injected CompositeDisposable, and failures are also passed
 * to the delegated handleError.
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
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * Add and edit both report into one shared state, so an observer cannot tell which call a result
 * came from. BaseView4 calls are delegated to base.
 */
class AddShipmentAddressViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView
) : ViewModel(), BaseView4 by base {

    init {
        // Registers this ViewModel with the injected base, whose BaseView4 members this class
        // exposes through delegation.
        base.attachViewModel(this)
    }


    private val state = MutableLiveData<Resource<AddressResponse>>()


    /**
     * Returned as read-only LiveData so that only the two calls below change the state.
     */
    fun getState(): LiveData<Resource<AddressResponse>> {
        return state
    }

    fun addShipmentAddress(addShipmentAddressModel: AddShipmentAddressModel) {
        state.value = Resource.loading()
        compositeDisposable.add(
            dataManager.addAddressShipment(dataManager.accessToken, addShipmentAddressModel)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    state.value = Resource.success(it)
                }, {
                    state.value = Resource.error(null)
                    // as? turns any throwable that is not a RetrofitException into null instead of
                    // throwing a ClassCastException.
                    handleError(it as? RetrofitException, null, null)
                })
        )
    }

    /**
     * Follows the same flow as addShipmentAddress, but the request targets the existing address
     * given by addressId.
     */
    fun editShipmentAddress(addShipmentAddressModel: AddShipmentAddressModel, addressId: Int) {
        state.value = Resource.loading()
        compositeDisposable.add(
            dataManager.editAddress(dataManager.accessToken, addressId, addShipmentAddressModel)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    state.value = Resource.success(it)
                }, {
                    state.value = Resource.error(null)
                    handleError(it as? RetrofitException, null, null)
                })
        )
    }
}
