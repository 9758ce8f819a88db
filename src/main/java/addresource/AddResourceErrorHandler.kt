/*
 * Reports a failed add-resource request: a RetrofitException goes to the view model's error
 * handling, with the URL stored under "param_url" for a retry, and the add-resource state always
 * becomes an error.
 */
package addresource

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.Resource

class AddResourceErrorHandler(private val url: String?, private val viewModel: AddResourceViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val rError = error as? RetrofitException
        val bundle = Bundle()
        bundle.putString("param_url", url)
        rError?.let {
            viewModel.handleError(it, bundle, AddResourceViewModel.AP_ADD_RESOURCE)
        }

        viewModel.addResourceState.value = Resource.error(Error(rError?.errorMessage))
    }
}
