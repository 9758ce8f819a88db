package app.listener;

/**
 * The time chosen in TimePickerDialogFragment (hour of day, minute).
 */
public interface TimePickerListener {
    void onTimeSet(int hour, int minute);
}
