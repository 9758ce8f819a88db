/*
 * Contract of the presenter for the create/edit event screen. It is attached to and detached from
 * an EventView, loads batches for it, creates or updates an event, checks whether a chosen date is
 * past, and builds batch names.
 */
package analytics;

import java.util.ArrayList;
import java.util.Calendar;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.BaseView2;

/**
 * The timetable event presenter as the create/edit event screen calls it.
 */
public interface AnalyticsService<V extends EventView> extends BaseView2 {
    void onAttach(V view);

    void onDetach();

    void fetchBatches();

    void createEvent2(String eventName, ArrayList<BatchBaseModel> selectedBatches, String dateTime, boolean extra);

    void updateEvent2(int eventId, String dateTime, String eventName, boolean extra);

    boolean isDateInPast(Calendar dateCalendar, int hour, int minute);

    String getSelectedBatchNames(ArrayList<BatchBaseModel> batches);
}
