package app.listener;

/**
 * The date chosen in DatePickerDialogFragment; the month is zero-based, as Calendar counts it.
 */
public interface DatePickerListener {
    void onDateSet(int year, int month, int day);
}
