/*
 * View contract for an enquiry screen. It covers building messages, validating and formatting
 * dates and times, saving an enquiry, and showing dates, time slots, activities, error counts and
 * status updates.
 */
package enquiry;

import co.valmera.app.data.model.enquiry.EnquiryActivity;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;

public interface EnquiryContract extends BaseView2 {
    String buildMessage(String name, String s);

    boolean isDateValid(Calendar calendar, int appliedDate, int maximumDateOffset);

    void saveEnquiry(String name, String phoneNumber, ArrayList batches, int demoLectures);

    void showDate(int type, int pos);

    void showTimeSlot(int type, int pos, String slot,int addressType);

    void showActivity(int type,EnquiryActivity enquiryActivity,int popupType);

    void showErrorCount(int count,int limit);

    void updateStatus(int enquiryId,EnquiryStatus enquiryStatus,int pos);

    String formatTime(String timeFormat, String time);

    String formatDate(Calendar date);

    /**
     * The return type is Kotlin's Unit, so callers get no formatter object back from this method.
     */
    Unit getDateFormatter();
    
    int getCount();
}
