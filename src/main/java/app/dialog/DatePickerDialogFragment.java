/*
 * Shows a date picker in a dialog and reports the chosen year, month and day to a
 * DatePickerListener when OK is tapped. Callers configure it through the setters before it is
 * shown. onCreateView inflates the layout and calls initViews, which reads those fields once, so
 * setter calls made after the view exists do not reach the picker. The picker's change callback
 * writes back into the same year, month and day fields, and onClick passes them on.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import co.valmera.app.R;

import java.util.Calendar;

import javax.inject.Inject;

import app.listener.DatePickerListener;

public class DatePickerDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "q";
    /**
     * A value of -1 means unset, and initViews replaces it with today's value from Calendar. Month
     * uses Calendar numbering, so January is 0.
     */
    public int year = -1;
    public int month = -1;
    public int day = -1;
    /**
     * At -1 the picker has no upper bound, because initViews calls setMaxDate only for other
     * values.
     */
    public long maxDate = -1;
    /**
     * Taken when the fragment is constructed, so unless setMinDate is called, days before that
     * moment cannot be picked.
     */
    public long minDate = System.currentTimeMillis();

    public View rootView;
    public TextView okButton;
    public TextView cancelButton;
    public DatePicker datePicker;
    public DatePickerListener listener;
    public TextView headerView;
    public String header;


    @Inject
    public DatePickerDialogFragment() {

    }

    private void initViews() {
        okButton = rootView.findViewById(R.id.datePickerDialogOk);
        okButton.setOnClickListener(this);
        cancelButton = rootView.findViewById(R.id.datePickerDialogCancel);
        cancelButton.setOnClickListener(this);

        headerView = rootView.findViewById(R.id.tv_header);
        if (header == null) headerView.setVisibility(View.GONE);
        else {
            headerView.setVisibility(View.VISIBLE);
            headerView.setText(header);
        }

        datePicker = rootView.findViewById(R.id.datePickerDialog);
        // Each unset part falls back to today on its own, so a year set with month and day left at
        // -1 gets the current month and day.
        if (year == -1)
            year = Calendar.getInstance().get(Calendar.YEAR);
        if (month == -1)
            month = Calendar.getInstance().get(Calendar.MONTH);

        if (day == -1)
            day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        datePicker.setMinDate(minDate);
        if (maxDate != -1)
            datePicker.setMaxDate(maxDate);


        // init sets the starting date and registers the change callback in one call. The callback
        // keeps the fields current, so onClick reads the last date chosen without querying the
        // picker.
        datePicker.init(year, month, day, (datePicker1, i, i1, i2) -> {
            DatePickerDialogFragment.this.year = i;
            DatePickerDialogFragment.this.month = i1;
            DatePickerDialogFragment.this.day = i2;
        });
    }

    public void setListener(DatePickerListener listener) {
        this.listener = listener;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, OK simply closes the dialog. Cancel never calls the listener.
        if (view.getId() == okButton.getId()) {
            if (listener != null)
                listener.onDateSet(year, month, day);
            dismiss();
        } else if (view.getId() == cancelButton.getId()) {
            dismiss();
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(co.valmera.app.R.layout.dialog_fragment_datepicker, container);
        this.requireDialog().getWindow().requestFeature(1);
        // Touches outside the window do not close the dialog.
        this.requireDialog().setCanceledOnTouchOutside(false);
        initViews();
        return rootView;
    }
}
