package app.chat.fragment

/** A state the live class's view model is given by its chat panel (a tutor's reply: [Success]). */
sealed class DataState<out T> {
    data class Success<out T>(val data: T) : DataState<T>()
}
