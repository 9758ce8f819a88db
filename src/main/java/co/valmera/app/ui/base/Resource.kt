package co.valmera.app.ui.base

/**
 * A value a screen observes while it loads: its [status], the [data] once there is some and the
 * [error] that ended the load.
 */
data class Resource<out T>(val status: ResourceStatus, val data: T?, val error: Error?) {

    companion object {

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(error: Error?): Resource<T> = Resource(ResourceStatus.ERROR, null, error)

        /** A failure given as an exception: the error keeps its message and has it as cause. */
        @JvmStatic
        fun <T> error(exception: Exception): Resource<T> =
            Resource(ResourceStatus.ERROR, null, Error(exception.message, exception))

        /** A failure that is no call's: the exception's message is the error's. */
        @JvmStatic
        fun <T> errorFromException(exception: Exception): Resource<T> = error(Error(exception.message, exception))

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(ResourceStatus.LOADING, data, null)
    }
}
