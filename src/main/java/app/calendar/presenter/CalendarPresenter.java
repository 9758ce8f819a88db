/*
 * Offers date and time helpers plus access to cached organisation settings through the data
 * manager inherited from BasePresenter. The comparison methods build Calendar copies from only the
 * year, month, day, hour and minute of their inputs. As a result, seconds and milliseconds come
 * from the moment each copy was made. Formatting and parsing go through DateUtils and StringUtils
 * with the shared date and time formats.
 */
package app.calendar.presenter;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.splash.OrgSettingsResponse;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.utils.DateUtils;
import co.valmera.app.utils.StringUtils;

import java.util.Calendar;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import schedulers.SchedulerProvider;

public class CalendarPresenter extends BasePresenter<BaseView2> implements TestSchedulePresenter {


    @Inject
    public CalendarPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public OrgSettingsResponse.OrgSettings getOrgSettings() {
        OrgSettingsResponse settings = getDataManager().getCachedOrgSettings();
        // Falls back to a fresh empty OrgSettings when the cache or its data is null, so this
        // never returns null.
        return settings != null && settings.getData() != null ? settings.getData() : new OrgSettingsResponse.OrgSettings();
    }

    @Override
    public boolean isDiyOrg() {
        return getDataManager().isDiyOrg();
    }


    @Override
    public String formatDateTime(Calendar calendar) {
        // Joins the date part and the time part with a single space.
        return DateUtils.INSTANCE.format(calendar.getTime(), DateUtils.DATE_FORMAT)+" "+DateUtils.INSTANCE.format(calendar.getTime(), DateUtils.TIME_FORMAT);
    }

    @Override
    public String formatSelectedDateTime(Calendar calendar) {
        // Builds the same string as formatDateTime.
        return DateUtils.INSTANCE.format(calendar.getTime(), DateUtils.DATE_FORMAT)+" "+DateUtils.INSTANCE.format(calendar.getTime(), DateUtils.TIME_FORMAT);
    }

    @Override
    public boolean isTimeInPast(Calendar date,int hour, int minute) {
        // Starts from now, so seconds and milliseconds stay those of this instant while the date,
        // hour and minute are replaced; the fields are copied as plain numbers into the default
        // time zone.
        Calendar selectedTimestamp = Calendar.getInstance();
        selectedTimestamp.set(Calendar.YEAR, date.get(Calendar.YEAR));
        selectedTimestamp.set(Calendar.MONTH, date.get(Calendar.MONTH));
        selectedTimestamp.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH));
        selectedTimestamp.set(Calendar.HOUR_OF_DAY, hour);
        selectedTimestamp.set(Calendar.MINUTE, minute);
        Calendar currentCal = Calendar.getInstance();
        // Strictly before: a time one minute ago today gives true, and one minute ahead gives
        // false.
        return selectedTimestamp.getTime().before(currentCal.getTime());
    }


    @Override
    public boolean isAfter(Calendar fromDate, Calendar toDate) {
        Calendar fromCal = Calendar.getInstance();
        fromCal.set(Calendar.YEAR, fromDate.get(Calendar.YEAR));
        fromCal.set(Calendar.MONTH, fromDate.get(Calendar.MONTH));
        fromCal.set(Calendar.DAY_OF_MONTH, fromDate.get(Calendar.DAY_OF_MONTH));
        fromCal.set(Calendar.HOUR_OF_DAY, fromDate.get(Calendar.HOUR_OF_DAY));
        fromCal.set(Calendar.MINUTE, fromDate.get(Calendar.MINUTE));

        // Cloned from fromCal so both share the same seconds and milliseconds, which leaves the
        // comparison to the minute.
        Calendar toCal = (Calendar) fromCal.clone();
        toCal.set(Calendar.YEAR, toDate.get(Calendar.YEAR));
        toCal.set(Calendar.MONTH, toDate.get(Calendar.MONTH));
        toCal.set(Calendar.DAY_OF_MONTH, toDate.get(Calendar.DAY_OF_MONTH));
        toCal.set(Calendar.HOUR_OF_DAY, toDate.get(Calendar.HOUR_OF_DAY));
        toCal.set(Calendar.MINUTE, toDate.get(Calendar.MINUTE));

        // True only when toDate is strictly later than fromDate: 10:00 to 10:01 on one day gives
        // true, and 10:00 to 10:00 gives false.
        return fromCal.getTime().before(toCal.getTime());
    }

    @Override
    public String formatDate(Calendar calendar) {
        return StringUtils.format(calendar.getTime(), DateUtils.DATE_FORMAT);
    }

    @Override
    public String formatTime(Calendar calendar) {
        return StringUtils.format(calendar.getTime(), DateUtils.TIME_FORMAT);
    }

    @Override
    public long parseDateToMillis(String date) {
        // Expects year-month-day, a literal T, hours, minutes, seconds with milliseconds, and a
        // literal Z. The Z is quoted, so the pattern itself reads no zone offset. The parsed value
        // is wrapped in a Calendar for the time zone DateUtils supplies before its milliseconds
        // are taken.
        return DateUtils.INSTANCE.toCalendar(DateUtils.INSTANCE.parse(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), DateUtils.INSTANCE.getTimeZone()).getTimeInMillis();
    }

    @Override
    public boolean isInPast(Calendar calendar) {
        // A time equal to now counts as not in the past.
        return calendar.getTime().before(Calendar.getInstance().getTime());
    }
}
