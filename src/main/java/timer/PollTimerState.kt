package timer

/** The countdown of a running poll. */
sealed class PollTimerState {
    class Tick(val millis: Long) : PollTimerState()
    object Finished : PollTimerState()
}
