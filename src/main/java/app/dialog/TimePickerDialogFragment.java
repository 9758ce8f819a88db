/*
 * Shows a time picker in a dialog and passes the chosen hour and minute to a TimePickerListener
 * when OK is tapped. setTime stores the starting values, and initViews applies them when
 * onCreateView builds the view. The picker's change listener then keeps hour and minute in step
 * with the user's choice, and onClick reads them.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import co.valmera.app.R;

import java.util.Calendar;

import app.listener.TimePickerListener;

public class TimePickerDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "n0";
    /**
     * At -1 the value is unset: initViews leaves the picker as it is and fills the field from the
     * current time, using the 24-hour HOUR_OF_DAY.
     */
    public int hour = -1;
    public int minute = -1;
    public boolean is24HourView = false;
    public View rootView;
    public TextView okButton;
    public TextView cancelButton;
    public TimePickerListener listener;

    private void initViews() {
        okButton = rootView.findViewById(R.id.timePickerDialogOk);
        okButton.setOnClickListener(this);
        cancelButton = rootView.findViewById(R.id.timePickerDialogCancel);
        cancelButton.setOnClickListener(this);

        TimePicker timePicker = rootView.findViewById(R.id.timePickerDialog);
        timePicker.setIs24HourView(is24HourView);
        // Without this fallback, tapping OK before any change would report -1.
        if (hour != -1)
            timePicker.setCurrentHour(hour);
        else
            hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);


        if (minute != -1)
            timePicker.setCurrentMinute(minute);
        else
            minute = Calendar.getInstance().get(Calendar.MINUTE);

        // hourOfDay arrives as 0 to 23 whether or not the picker shows a 12-hour clock.
        timePicker.setOnTimeChangedListener((timePicker1, i, i1) -> {
            TimePickerDialogFragment.this.hour = i;
            TimePickerDialogFragment.this.minute = i1;
        });

    }

    public void setTime(int hour, int minute, boolean is24HourView) {
        this.hour = hour;
        this.minute = minute;
        this.is24HourView = is24HourView;
    }

    public void setListener(TimePickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Cancel dismisses without calling the listener.
        if (view.getId() == okButton.getId()) {
            if (listener != null)
                listener.onTimeSet(hour, minute);
            dismiss();
        } else if (view.getId() == cancelButton.getId()) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(co.valmera.app.R.layout.dialog_fragment_timepicker, container);
        this.requireDialog().getWindow().requestFeature(1);
        this.requireDialog().setCanceledOnTouchOutside(false);
        initViews();
        return rootView;
    }
}
