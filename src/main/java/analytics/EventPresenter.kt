/*
 * Drives a screen for creating and updating events. It builds JSON request bodies from the form
 * values, sends them through DataManager on the io scheduler, and reports loading, success or
 * failure to the view on the ui scheduler. Each subscription goes into the shared
 * CompositeDisposable. On a RetrofitException, a method packs its own inputs into a Bundle and
 * passes them to handleError with a tag. onAuthTokenRefresh takes such a tag and bundle and
 * repeats the matching call. fetchBatches loads the batches to choose from, while isDateInPast and
 * getSelectedBatchNames support checking and showing the form.
 */
package analytics

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.BatchUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import javax.inject.Inject
import schedulers.SchedulerProvider

class EventPresenter<V : EventView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    AnalyticsService<V> {

    companion object


    /**
     * Creates a JSON request object for creating an event.
     *
     * @param eventName The name of the event.
     * @param selectedBatches List of batches; only the selected ones are sent.
     * @param dateTime The date and time of the event.
     * @param extra Whether an SMS is sent for the event.
     * @return The constructed JSON request object or null if no batch is selected.
     */
    fun buildCreateEventRequest(
        eventName: String?,
        selectedBatches: ArrayList<BatchBaseModel>?,
        dateTime: String?, extra: Boolean
    ): JsonObject? {
        // The array lives outside apply so takeIf can check its size once apply has filled it.
        // With two batches of which one is selected, it holds one code and the object is returned;
        // with none selected, or a null list, the result is null.
        val batches = JsonArray()
        return JsonObject().apply {
            addProperty("name", eventName)
            // The flag is sent as the integer 1 or 0, not as a JSON boolean.
            addProperty("sendSMS", if (extra) 1 else 0)
            selectedBatches?.forEach { batch ->
                if (batch.isSelected) batches.add(batch.batchCode)
            }
            add("batchCode", batches)
            addProperty("startTime", dateTime)
        }.takeIf { batches.size() != 0 }
    }
    /**
     * Creates a JSON request object for updating an event.
     *
     * @param eventId The ID of the event to be updated.
     * @param dateTime The new date and time of the event.
     * @param eventName The new name of the event.
     * @param extra Whether an SMS is sent for the event.
     * @return The constructed JSON request object.
     */
    fun buildUpdateEventRequest(
        eventId: Int, dateTime: String?, eventName: String?, extra: Boolean,
    ): JsonObject {
        // The update body has no batch codes and no selection check, so unlike the create body it
        // is never null.
        return JsonObject().apply {
            addProperty("id", eventId)
            addProperty("name", eventName)
            addProperty("startTime", dateTime)
            addProperty("sendSMS", if (extra) 1 else 0)
        }
    }


    /**
     * Loading is shown before subscribing, and each callback checks isViewAttached because the
     * view may have gone by the time the response arrives on the ui scheduler. In that case
     * loading is not hidden either.
     */
    override fun updateEvent2(eventId: Int, dateTime: String?, eventName: String?, extra: Boolean) {
        getMvpView().showLoading()
        dataManager.updateEvent(getDataManager().accessToken, buildUpdateEventRequest(eventId, dateTime, eventName, extra))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (isViewAttached) {
                    getMvpView().hideLoading()
                    getMvpView().onEventUpdated()
                }
            }, { throwable ->
                if (isViewAttached) {
                    getMvpView().hideLoading()
                    // These keys must match the ones read in the UPDATE_EVENT_API branch of
                    // onAuthTokenRefresh, including their mixed casing.
                    val bundle = Bundle().apply {
                        putInt("PARAM_EVENT_ID", eventId)
                        putString("param_date_time", dateTime)
                        putString("param_event_name", eventName)
                        putBoolean("PARAM_SEND_SMS", extra)
                    }
                    // Only a RetrofitException reaches handleError; any other error just hides
                    // loading and is otherwise dropped.
                    if (throwable is RetrofitException) handleError(
                        throwable,
                        bundle,
                        "UPDATE_EVENT_API"
                    )
                }
            })
            .let { compositeDisposable.add(it) }
    }

    override fun fetchBatches() {
        getMvpView().showLoading()
        // Batches are requested with a null second argument and BatchUtils.Mode.OFFLINE.value, and
        // the response's data goes straight to showBatches. The error path passes a null bundle
        // because a repeat needs no inputs.
        dataManager.doTutorBatchesApiCall(
            getDataManager().accessToken, null,
            BatchUtils.Mode.OFFLINE.value
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (isViewAttached) {
                    getMvpView().hideLoading()
                    getMvpView().showBatches(it.data)
                }
            }, { throwable ->
                if (isViewAttached) {
                    getMvpView().hideLoading()
                    if (throwable is RetrofitException) handleError(
                        throwable,
                        null,
                        "Batch_List_API"
                    )
                }
            })
            .let { compositeDisposable.add(it) }
    }

    override fun isDateInPast(dateCalendar: Calendar, hour: Int, minute: Int): Boolean {
        // Only the year, month and day are copied from dateCalendar, plus the given hour and
        // minute. Seconds and milliseconds are not reset, so they keep the moment at which
        // getInstance ran.
        val date = Calendar.getInstance().also { dateInstance ->
            dateInstance.set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR))
            dateInstance.set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH))
            dateInstance.set(Calendar.DAY_OF_MONTH, dateCalendar.get(Calendar.DAY_OF_MONTH))
            dateInstance.set(Calendar.HOUR_OF_DAY, hour)
            dateInstance.set(Calendar.MINUTE, minute)
        }
        val nowCalendar = Calendar.getInstance()

        // Strictly earlier counts as past. For example, yesterday at 23:00 returns true and
        // tomorrow at 08:00 returns false.
        return date.time.before(nowCalendar.time)
    }

    override fun createEvent2(eventName: String?, selectedBatches: ArrayList<BatchBaseModel>?, dateTime: String?, extra: Boolean) {
        // A null request means no batch was selected, so nothing is sent and the view is told
        // through showInvalidRequest instead.
        val jsonObject = buildCreateEventRequest(eventName, selectedBatches, dateTime,extra)
        if (jsonObject!=null){
            getMvpView().showLoading()
            dataManager.createEvent(getDataManager().accessToken, jsonObject)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (isViewAttached) {
                        getMvpView().hideLoading()
                        // The second argument looks at the size of the whole list, not the
                        // selected entries. A request only exists when at least one batch is
                        // selected.
                        getMvpView().onEventCreated(extra, (selectedBatches?.size?:0)>0)
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        getMvpView().hideLoading()
                        val bundle = Bundle().apply {
                            putString("param_event_name", eventName)
                            putString("param_date_time", dateTime)
                            putBoolean("PARAM_SEND_SMS", extra)
                            // The whole list is stored, including unselected entries, so a repeat
                            // rebuilds the request from the same isSelected flags.
                            putParcelableArrayList("param_batch_code", selectedBatches)
                        }
                        if (throwable is RetrofitException) handleError(
                            throwable,
                            bundle,
                            "Create_Event_API"
                        )
                    }
                })
                .let { compositeDisposable.add(it) }
        }else getMvpView().showInvalidRequest()

    }

    /**
     * Dispatches on the tag that was given to handleError, and an unknown tag does nothing. For a
     * create with a null bundle, createEvent2 gets nulls and ends in showInvalidRequest.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, from: String?) {
        when (from) {
            "Create_Event_API" -> {
                createEvent2(
                    bundle?.getString("param_event_name"),
                    bundle?.getParcelableArrayList("param_batch_code"),
                    bundle?.getString("param_date_time"),
                    bundle?.getBoolean("PARAM_SEND_SMS") ?: false
                )
            }
            "Batch_List_API" -> fetchBatches()
            "UPDATE_EVENT_API" -> {
                // A null bundle skips the update entirely. Missing keys fall back to Bundle
                // defaults: 0 for the id and false for the flag.
                bundle?.apply {

                    updateEvent2(
                        getInt("PARAM_EVENT_ID"),
                        getString("param_date_time"),
                        getString("param_event_name"),
                        getBoolean("PARAM_SEND_SMS")
                    )
                }
            }
        }
    }

    /**
     * Compiles a string containing names of selected batches.
     *
     * @param batches List of batches to be processed.
     * @return Concatenated string of selected batch names.
     */
    override fun getSelectedBatchNames(batches: ArrayList<BatchBaseModel>?): String {
        // Each selected name is appended with a trailing ", ", and the last separator is cut off
        // at the end.
        val b = StringBuilder()
        batches?.apply {
            for (i in 0 until size) {
                if (get(i).isSelected) b.apply {
                    append(batches!![i].name)
                    append(", ")
                }
            }
        }
        // If "Math" and "Art" are selected the builder holds "Math, Art, " and the result is
        // "Math, Art". With nothing selected the result is empty.
        return if (b.length >= 2) b.substring(0, b.length - 2) else b.toString()
    }
}
