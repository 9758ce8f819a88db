package schedulers

import io.reactivex.Scheduler

/**
 * The app's Rx scheduler abstraction: presenters and view models subscribe on [io] and observe
 * on [ui] through it, so tests can hand in other schedulers.
 */
interface SchedulerProvider {

    fun io(): Scheduler

    fun ui(): Scheduler

    fun computation(): Scheduler

    fun ioThread(): Scheduler = io()

    fun uiThread(): Scheduler = ui()

    fun subscribeScheduler(): Scheduler = io()

    fun observeScheduler(): Scheduler = ui()
}
