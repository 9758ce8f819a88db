package co.valmera.app.ui.base

import co.valmera.app.data.network.retrofit.RetrofitException

/**
 * The error of a failed [Resource]: the server's [errorResponse] when the failure was a call
 * (null for any other failure), with its message as this error's message.
 */
class ResourceError(val errorResponse: RetrofitException?) : Error(errorResponse?.errorMessage) {

    /** Any other failure: only a RetrofitException carries a server response. */
    constructor(throwable: Throwable?) : this(throwable as? RetrofitException)
}
