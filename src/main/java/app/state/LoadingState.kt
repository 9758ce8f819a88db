package app.state

/** Whether a call is still running, and the message to show when it ended with one. */
data class LoadingState(val isLoading: Boolean, val message: String?)
