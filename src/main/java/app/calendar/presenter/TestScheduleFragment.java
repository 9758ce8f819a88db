/*
 * Lets a user schedule a test for a batch. setUp copies the arguments packed by newInstance into
 * fields and shapes the views by test type, and then bindListeners wires taps to date and time
 * pickers. Each date pick chains into a time pick, and each chosen value is written into the
 * fragment's Calendar fields and pushed at once to the host through OnFragmentInteractionListener.
 * submit validates the form, and for CMS tests saveTest forwards the remaining settings before
 * onTestSaved. The injected presenter supplies formatting, time checks and org settings, so it
 * must be set in onCreateView before setUp uses it.
 */
package app.calendar.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import co.valmera.app.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.utils.AppConstants;

import app.common.CommonExtensionsKt;
import app.dialog.DatePickerDialogFragment;
import app.dialog.TimePickerDialogFragment;
import app.ui.binding.FragmentTestTimingsBinding;

import java.util.Calendar;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class TestScheduleFragment extends BaseFragment implements BaseView2 {

    public static final String TAG = "t";

    /**
     * The host activity, set in onAttach and again in onCreateView and cleared in onDestroyView
     * and onDetach. Every picked value and the final save go through it.
     */
    public OnFragmentInteractionListener listener;

    /**
     * Inflated in onCreateView. All view access in this class goes through it, so none of it may
     * run before that.
     */
    public FragmentTestTimingsBinding binding;

    /**
     * Copied from the arguments in setUp. The pickers change the Calendar fields in place, and the
     * same instances are passed to the listener each time.
     */
    public BatchBaseModel batchModel;
    public TestBaseModel testModel;
    public Calendar date;
    public Calendar time;
    public Calendar startTime;
    public Calendar endTime;
    public Calendar resultTime;
    /**
     * Each flag becomes true once the matching label has been filled from a value. In edit mode
     * the time pickers use these flags to choose their preset, and saveTest pushes start and end
     * only while their flags are still false.
     */
    public boolean startTimeSet = false;
    public boolean endTimeSet = false;
    public boolean resultTimeSet = false;
    /**
     * True when the arguments carried a result time. Only showResultTimePicker reads it.
     */
    public boolean hasResultTime = false;
    /**
     * Starts from the test's stored attempt count. It holds -1 while the unlimited checkbox is
     * ticked, and submit otherwise overwrites it from the text field.
     */
    public long attemptsLimit = 0;
    public boolean isEdit = false;

    /**
     * Null until initDependencies runs the activity injector.
     */
    @Inject
    public TestSchedulePresenter presenter;

    /**
     * Packs every value into the arguments Bundle under the keys setUp reads back, so a recreated
     * fragment gets them again; onAttemptsToggled also re-reads PARAM_NOA. testModel must be
     * non-null because its attempt count is read here, and a null isEdit throws
     * NullPointerException when it is unboxed for putBoolean.
     */
    public static TestScheduleFragment newInstance(BatchBaseModel batchModel, TestBaseModel testModel, Calendar date,
                                                   Calendar time, Calendar startTime, Calendar endTime,
                                                   Calendar resultTime,
                                                   Boolean isEdit) {
        TestScheduleFragment newInstance = new TestScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("param_batch_details", batchModel);
        bundle.putParcelable("param_test", testModel);
        bundle.putSerializable("param_date", date);
        bundle.putSerializable("param_time", time);
        bundle.putSerializable("PARAM_START_TIME", startTime);
        bundle.putSerializable("PARAM_END_TIME", endTime);
        bundle.putSerializable("PARAM_RESULT_TIME", resultTime);
        bundle.putLong("PARAM_NOA", testModel.getNumberOfAttempts());
        bundle.putBoolean("PARAM_IS_EDIT", isEdit);
        newInstance.setArguments(bundle);
        return newInstance;
    }

    /**
     * Callers invoke this only when date is non-null.
     */
    private void updateDateText() {
        binding.tvSelectDate.setText(presenter.formatDate(date));
    }

    /**
     * Injection must come before presenter.onAttach, because the injector call is what fills the
     * presenter field.
     */
    private void initDependencies() {
        getActivityInjector().injectTestScheduleFragment(this);
        presenter.onAttach(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here keeps the fragment from attaching to any host that can't receive the
        // picked values.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        // presenter is still null if initDependencies never ran, hence the guard.
        if (presenter != null) {
            presenter.onDetach();
        }

        listener = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTestTimingsBinding.inflate(inflater, container, false);
        // Restores the listener that onDestroyView cleared, for the case where the fragment gets a
        // new view without a fresh onAttach.
        if (getContext() instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) getContext();
        }
        initDependencies();
        return binding.getRoot();
    }

    @Override
    public void setUp(View view) {
        // With no arguments every field keeps its default and no listener is bound.
        if (getArguments() == null) return;
        batchModel = getArguments().getParcelable("param_batch_details");
        testModel = getArguments().getParcelable("param_test");
        date = (Calendar) getArguments().getSerializable("param_date");
        time = (Calendar) getArguments().getSerializable("param_time");
        startTime = (Calendar) getArguments().getSerializable("PARAM_START_TIME");
        endTime = (Calendar) getArguments().getSerializable("PARAM_END_TIME");
        resultTime = (Calendar) getArguments().getSerializable("PARAM_RESULT_TIME");
        hasResultTime = resultTime != null;
        attemptsLimit = getArguments().getLong("PARAM_NOA");
        isEdit = getArguments().getBoolean("PARAM_IS_EDIT", false);

        // Online tests use start, end and result date-times. The extra time row is shown only for
        // the PRO_PROFS subtype.
        if (testModel.getTestType() == AppConstants.TestType.Online.getValue()) {
            if (startTime != null) updateStartDateText();
            if (endTime != null) updateEndDateText();
            if (resultTime != null) updateResultDateText();
            binding.llOfflineProprofsTime.setVisibility(CommonExtensionsKt.toVisibleOrGoneOf(testModel.getOnlineTestType()
                    == AppConstants.OnlineTestType.PRO_PROFS.getValue()));

            // TB_CMS tests get exactly one attempt: the field shows "1", can't be edited, and the
            // unlimited checkbox is hidden. attemptsLimit keeps its argument value until submit
            // parses the field.
            if (testModel.getOnlineTestType() == AppConstants.OnlineTestType.TB_CMS.getValue()) {
                binding.etNoOfAttempts.setEnabled(false);
                binding.etNoOfAttempts.setText("1");
                binding.cbNoa.setVisibility(View.GONE);
                binding.tvTestbookInfo.setVisibility(View.VISIBLE);
            }
        } else {
            // Other test types use a single date and time instead of a start and end window.
            binding.llCmsTime.setVisibility(View.GONE);
            binding.llOfflineProprofsTime.setVisibility(View.VISIBLE);
            if (date != null) updateDateText();
            if (time != null) updateTimeText();
        }

        // In edit mode a stored unlimited limit locks the checkbox on. These setChecked calls run
        // before bindListeners, so onAttemptsToggled does not fire. Any other limit not above 0
        // leaves the field's text as it was.
        if (isEdit && attemptsLimit == -1) {
            binding.cbNoa.setEnabled(false);
            binding.cbNoa.setChecked(true);
            binding.etNoOfAttempts.setEnabled(false);
        } else if (attemptsLimit > 0) {
            binding.etNoOfAttempts.setText("" + attemptsLimit);
        }

        // Set before the listeners are bound, so the warning toast in onSmsToggled doesn't appear
        // when the screen opens.
        binding.cbSendSmsTest.setChecked(CommonExtensionsKt.toSafeBoolean(presenter.getOrgSettings().getSendSmsEnabled()));

        setupResultViews(testModel);
        // DIY orgs scheduling a new offline test see a Next label, and every other case sees the
        // assign label. The click handler is the same either way.
        if (presenter.isDiyOrg() && testModel.getTestType() == AppConstants.TestType.Offline.getValue() && !isEdit) {
            binding.btnDone.setText(R.string.label_next);
        } else {
            binding.btnDone.setText(R.string.assign_test);
        }
        // Bound last so the programmatic state changes above trigger no handlers.
        bindListeners();
    }

    /**
     * Labels filled here use formatDateTime. The setters that run after a pick use
     * formatSelectedDateTime instead.
     */
    public final void updateEndDateText() {
        binding.tvSelectEndTime.setText(presenter.formatDateTime(endTime));
        if (!endTimeSet) endTimeSet = true;
    }

    public final void updateResultDateText() {
        binding.tvSpecificDate.setText(presenter.formatDateTime(resultTime));
        if (!resultTimeSet) resultTimeSet = true;
    }

    public final void updateStartDateText() {
        binding.tvSelectStartTime.setText(presenter.formatDateTime(startTime));
        if (!startTimeSet) startTimeSet = true;
    }

    public final void updateTimeText() {
        binding.tvSelectTime.setText(presenter.formatTime(time));
    }

    public final void bindListeners() {
        binding.tvSelectStartTime.setOnClickListener(this::onStartDateClick);
        binding.tvSelectEndTime.setOnClickListener(this::onEndDateClick);
        binding.cbSendSmsTest.setOnCheckedChangeListener(this::onSmsToggled);
        binding.llSelectResultDate.setOnClickListener(this::onResultDateClick);
        binding.tvSelectDate.setOnClickListener(this::onDateClick);
        binding.tvSelectTime.setOnClickListener(this::onTimeClick);
        binding.btnDone.setOnClickListener(this::onSubmitClick);
        binding.cbNoa.setOnCheckedChangeListener(this::onAttemptsToggled);
    }

    public final void onStartDateClick(View v) {
        showStartDatePicker();
    }

    public final void onEndDateClick(View v) {
        showEndDatePicker();
    }

    /**
     * Only shows a warning. saveTest or submit reads the checkbox state at save time.
     */
    public final void onSmsToggled(CompoundButton b, boolean isChecked) {
        if (!isChecked) {
            showToast(getString(R.string.sms_will_not_be_sent));
        }
    }

    public final void onResultDateClick(View v) {
        showResultDatePicker();
    }
    public final void onDateClick(View v) {
        showDatePicker();
    }

    public final void onTimeClick(View v) {
        showTimePicker();
    }

    public final void onSubmitClick(View v) {
        submit();
    }

    /**
     * Sets the result switch, the reminder checkbox and the result-date radios from testModel's
     * result fields, then binds their handlers. The switch handler writes resultCheck back to
     * testModel, where saveTest reads it. isCmsTest matches the condition submit uses to pick its
     * CMS path, and only CMS tests show the result-date settings.
     */
    public final void setupResultViews(TestBaseModel testModel) {
        // check whether test is of CMS type
        boolean isCmsTest = testModel.getTestType() == AppConstants.TestType.Online.getValue() &&
                (testModel.getOnlineTestType() == AppConstants.OnlineTestType.CLP_CMS.getValue() ||
                        testModel.getOnlineTestType() == AppConstants.OnlineTestType.TB_CMS.getValue());

        // The note is hidden only for TB_CMS, and this is judged by the online subtype alone.
        binding.tvNote.setVisibility(CommonExtensionsKt.toVisibleOrGoneOf(testModel.getOnlineTestType() != AppConstants.OnlineTestType.TB_CMS.getValue()));

        if (isCmsTest) {
            binding.swTestResult.setText(getString(R.string.fragment_test_timings_sw_test_result_text));
            binding.tvNote.setText(R.string.result_combination_msg);
        } else {
            binding.swTestResult.setText(R.string.show_rank);
            binding.tvNote.setText(R.string.push_toggle_to_give_rank);
        }

        // result check state
        switch (testModel.getResultCheck()) {
            // A result check of 1 means results are shown. Values other than 1 and 0 leave these
            // views as inflated.
            case 1:
                binding.swTestResult.setChecked(true);
                binding.cbRemindSmsTest.setEnabled(true);

                // result time
                if (isCmsTest) {
                    binding.llTestResultSettings.setVisibility(View.VISIBLE);
                    // With no stored result time neither radio is checked, and submit later
                    // rejects that with the select-result-date message. A result time whose text
                    // equals the end time, ignoring case, counts as the deadline choice. The radio
                    // handlers are bound only at the end of this method, so these setChecked calls
                    // don't run them.
                    if (!TextUtils.isEmpty(testModel.getResultTime())) {
                        if (testModel.getResultTime().equalsIgnoreCase(testModel.getEndTime())) {
                            binding.rbDeadline.setChecked(true);
                        } else {
                            binding.rbSpecificDate.setChecked(true);
                            binding.llTestSpecificTime.setVisibility(View.VISIBLE);
                            if (resultTime != null) {
                                binding.tvSpecificDate.setText(presenter.formatSelectedDateTime(resultTime));
                            }
                        }
                    }
                }

                binding.cbRemindSmsTest.setChecked(testModel.getResultSMS()
                        == AppConstants.YesNo.YES.getValue());
                break;

            case 0:
                binding.swTestResult.setChecked(false);
                binding.cbRemindSmsTest.setChecked(false);
                binding.cbRemindSmsTest.setEnabled(false);
                break;
        }

        binding.swTestResult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Runs on later toggles. Turning results on also ticks the reminder and, for CMS
                // tests, picks a radio. Checking rbDeadline here runs onResultDateToggled, which
                // unchecks it again and shows a toast if no end time is set yet.
                if (isChecked) {
                    binding.cbRemindSmsTest.setEnabled(true);
                    binding.cbRemindSmsTest.setChecked(true);

                    if (isCmsTest) {
                        binding.llTestResultSettings.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(testModel.getResultTime()))
                            binding.rbDeadline.setChecked(true);
                        else {
                            binding.rbSpecificDate.setChecked(true);
                            binding.llTestSpecificTime.setVisibility(View.VISIBLE);
                            if (resultTime != null) {
                                binding.tvSpecificDate.setText(presenter.formatSelectedDateTime(resultTime));
                            }
                        }
                    }
                    testModel.setResultCheck(1);
                } else {
                    binding.cbRemindSmsTest.setChecked(false);
                    binding.cbRemindSmsTest.setEnabled(false);
                    testModel.setResultCheck(0);
                    binding.llTestResultSettings.setVisibility(View.GONE);
                }
            }
        });

        // The labels beside the radios act as tap targets for them.
        binding.tvDeadline.setOnClickListener(this::onSameAsEndClick);
        binding.rbDeadline.setOnCheckedChangeListener(this::onResultDateToggled);

        binding.tvOnSpecificDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rbSpecificDate.setChecked(true);
            }
        });
        binding.rbSpecificDate.setOnCheckedChangeListener(this::onResultCustomToggled);
    }

    public final void onSameAsEndClick(View v) {
        binding.rbDeadline.setChecked(true);
    }

    /**
     * Choosing the deadline needs an end time. Each radio's handler unchecks the other, which
     * keeps the pair exclusive. Those setChecked(false) calls re-enter the handlers with isChecked
     * false, where they only hide the specific-date row or do nothing.
     */
    public final void onResultDateToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (endTime == null) {
                binding.rbDeadline.setChecked(false);
                showToast(getString(R.string.select_valid_date));

            } else {
                binding.rbSpecificDate.setChecked(false);
                // The end time goes to the host as the result time at once, and submit sends it
                // again when saving.
                listener.setResultTime(endTime);
            }
        }
    }

    public final void onResultCustomToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.llTestSpecificTime.setVisibility(View.VISIBLE);
            binding.rbDeadline.setChecked(false);
        } else {
            binding.llTestSpecificTime.setVisibility(View.GONE);
        }
    }

    /**
     * Presets the dialog to startTime's day. The pick then chains on: setStartDate stores the date
     * and opens the start time picker.
     */
    public void showStartDatePicker() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        if (startTime != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime.getTimeInMillis());
            datePickerDialogFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        datePickerDialogFragment.setListener(this::setStartDate);
        datePickerDialogFragment.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    public void showEndDatePicker() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        if (endTime != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endTime.getTimeInMillis());
            datePickerDialogFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        datePickerDialogFragment.setListener(this::setEndDate);
        datePickerDialogFragment.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    public void showDatePicker() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        if (date != null)
            datePickerDialogFragment.setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Offline tests can't be dated before the batch's creation date, which the presenter
        // converts to milliseconds.
        if (testModel.getTestType() == AppConstants.TestType.Offline.getValue()) {
            datePickerDialogFragment.setMinDate(presenter.parseDateToMillis(batchModel.getCreatedDate()));
        }
        datePickerDialogFragment.setListener(this::onDateSet);
        datePickerDialogFragment.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    public void showTimePicker() {
        // setTime checks the chosen time against date, so a date must be chosen first.
        if (date == null) {
            showError(getString(R.string.select_date_first));
            return;
        }
        TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();
        if (time != null)
            timePickerDialogFragment.setTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), false);
        timePickerDialogFragment.setListener(this::setTime);
        timePickerDialogFragment.show(getChildFragmentManager(), TimePickerDialogFragment.TAG);
    }

    public void showResultDatePicker() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();

        if (resultTime != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(resultTime.getTimeInMillis());
            datePickerDialogFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        datePickerDialogFragment.setListener(this::setResultDate);
        datePickerDialogFragment.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    /**
     * In edit mode, the first opening while endTimeSet is false leaves the preset at the current
     * time and sets the flag. Later openings, and every opening for a new test, preset to
     * endTime's hour and minute. This picker is reached only through setEndDate, which makes sure
     * endTime exists.
     */
    public final void showEndTimePicker() {
        TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();
        if (endTime != null) {
            Calendar calendar = Calendar.getInstance();
            if (isEdit) {
                if (!endTimeSet) {
                    endTimeSet = true;
                } else {
                    calendar.setTimeInMillis(endTime.getTimeInMillis());
                }
            } else {
                calendar.setTimeInMillis(endTime.getTimeInMillis());
            }
            timePickerDialogFragment.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        }
        timePickerDialogFragment.setListener(this::setEndTime);
        timePickerDialogFragment.show(getChildFragmentManager(), TimePickerDialogFragment.TAG);
    }

    /**
     * Works like showEndTimePicker, except that the current-time preset also requires
     * hasResultTime.
     */
    public final void showResultTimePicker() {
        TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();

        if (resultTime != null) {
            Calendar calendar = Calendar.getInstance();
            if (isEdit) {
                if (hasResultTime && !resultTimeSet) {
                    resultTimeSet = true;
                } else {
                    calendar.setTimeInMillis(resultTime.getTimeInMillis());
                }
            } else {
                calendar.setTimeInMillis(resultTime.getTimeInMillis());
            }
            timePickerDialogFragment.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        }

        timePickerDialogFragment.setListener(this::setResultTime);
        timePickerDialogFragment.show(getChildFragmentManager(), TimePickerDialogFragment.TAG);
    }

    public final void showStartTimePicker() {
        TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();
        if (startTime != null) {
            Calendar calendar = Calendar.getInstance();
            if (isEdit) {
                if (!startTimeSet) {
                    startTimeSet = true;
                } else {
                    calendar.setTimeInMillis(startTime.getTimeInMillis());
                }
            } else {
                calendar.setTimeInMillis(startTime.getTimeInMillis());
            }
            timePickerDialogFragment.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        }
        timePickerDialogFragment.setListener(this::setStartTime);
        timePickerDialogFragment.show(getChildFragmentManager(), TimePickerDialogFragment.TAG);
    }

    /**
     * In edit mode, start and end are pushed only while their set flags are false, and the test's
     * result check decides whether a result time is sent with it.
     */
    public final void saveTest() {
        if (isEdit) {
            if (!endTimeSet)
                listener.setEndTime(endTime);
            if (!startTimeSet)
                listener.setStartTime(startTime);
            if (testModel.getResultCheck() == AppConstants.YesNo.YES.getValue()) {
                listener.setResultCheck(AppConstants.YesNo.YES.getValue());
                listener.setResultTime(resultTime);
            } else {
                listener.setResultCheck(AppConstants.YesNo.NO.getValue());
            }
        }
        // Sent on every CMS save. onTestSaved comes last, so the host already has all the values
        // when it is told the save is done.
        listener.setAttemptsLimit(attemptsLimit);
        listener.setSendSms(binding.cbSendSmsTest.isChecked());
        testModel.setResultSMS(binding.cbRemindSmsTest.isChecked() ? 1 : 0);
        listener.setResultSms(binding.cbRemindSmsTest.isChecked());
        listener.onTestSaved();
    }

    /**
     * Keeps the hour and minute already in startTime, or the current ones for a new Calendar,
     * until the chained time picker replaces them. The month goes straight into Calendar.MONTH,
     * which counts January as 0.
     */
    public final void setStartDate(int year, int month, int dayOfMonth) {
        if (startTime == null) startTime = Calendar.getInstance();
        startTime.set(Calendar.YEAR, year);
        startTime.set(Calendar.MONTH, month);
        startTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        showStartTimePicker();
    }

    public final void setEndDate(int year, int month, int dayOfMonth) {
        if (endTime == null) endTime = Calendar.getInstance();
        endTime.set(Calendar.YEAR, year);
        endTime.set(Calendar.MONTH, month);
        endTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        showEndTimePicker();
    }

    public final void setResultDate(int year, int month, int dayOfMonth) {
        if (resultTime == null) resultTime = Calendar.getInstance();
        resultTime.set(Calendar.YEAR, year);
        resultTime.set(Calendar.MONTH, month);
        resultTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        showResultTimePicker();
    }

    /**
     * Used by the single-date flow. The host is told before the label is refreshed.
     */
    public final void onDateSet(int year, int month, int dayOfMonth) {
        if (date == null) date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        listener.setDate(date);
        updateDateText();
    }

    public final void setTime(int hour, int minute) {
        if (time == null) time = Calendar.getInstance();
        // The past-time rule applies only to online tests. A rejected pick shows a toast and
        // reopens the picker, leaving time's hour and minute unchanged.
        if (presenter.isTimeInPast(date, hour, minute) &&
                testModel.getTestType() == AppConstants.TestType.Online.getValue()) {
            showToast(getString(R.string.online_test_time_should_after_current_time));
            showTimePicker();
        } else {
            time.set(Calendar.HOUR_OF_DAY, hour);
            time.set(Calendar.MINUTE, minute);
            listener.setTime(time);
            updateTimeText();
        }
    }

    /**
     * Reached from the picker that setStartDate opens, which makes sure startTime exists.
     */
    public final void setStartTime(int hour, int minute) {
        startTime.set(Calendar.HOUR_OF_DAY, hour);
        startTime.set(Calendar.MINUTE, minute);
        listener.setStartTime(startTime);
        binding.tvSelectStartTime.setText(presenter.formatSelectedDateTime(startTime));
    }

    public final void setEndTime(int hour, int minute) {
        endTime.set(Calendar.HOUR_OF_DAY, hour);
        endTime.set(Calendar.MINUTE, minute);
        listener.setEndTime(endTime);
        binding.tvSelectEndTime.setText(presenter.formatSelectedDateTime(endTime));
    }

    public final void setResultTime(int hour, int minute) {
        resultTime.set(Calendar.HOUR_OF_DAY, hour);
        resultTime.set(Calendar.MINUTE, minute);
        listener.setResultTime(resultTime);
        binding.tvSpecificDate.setText(presenter.formatSelectedDateTime(resultTime));
    }

    /**
     * Checks the decimal text of i. For example, 5 gives "5" and matches, while 0 gives "0" and -3
     * gives "-3", and both fail. Any value whose text starts with a minus sign fails.
     */
    public static boolean isPositiveInteger(long i) {
        return Pattern.compile("[1-9][0-9]*", Pattern.CASE_INSENSITIVE).matcher(i + "").matches();
    }

    /**
     * CMS tests are checked in this order: labels still showing their placeholders, start in the
     * past, end in the past, end not after start, attempt count, result date. The first failure
     * shows a message and returns without saving. A label counts as chosen once its text differs
     * from its placeholder string.
     */
    public void submit() {
        if (testModel.getTestType() == AppConstants.TestType.Online.getValue() &&
                (testModel.getOnlineTestType() == AppConstants.OnlineTestType.CLP_CMS.getValue() ||
                        testModel.getOnlineTestType() == AppConstants.OnlineTestType.TB_CMS.getValue())) {

            if (binding.tvSelectStartTime.getText().equals(getString(R.string.select_start_date_time))
                    || binding.tvSelectEndTime.getText().equals(getString(R.string.select_end_date_time))
            ) {
                showError(getString(R.string.select_start_end_date_time));
                return;
            }
            if (presenter.isInPast(startTime)) {
                showToast(getString(R.string.test_start_time_should_be_after_current_time));
                return;
            }
            if (presenter.isInPast(endTime)) {
                showToast(getString(R.string.test_time_should_be_after_current_time));
                return;
            }
            if (!presenter.isAfter(startTime, endTime)) {
                showToast(getString(R.string.end_time_should_after_start_time));
                return;
            }
            // Skipped when unlimited is ticked, which leaves attemptsLimit at -1. In edit mode the
            // count can't drop below the stored one: with 3 stored, typing 2 is refused, and
            // typing 5 makes 5 the limit.
            if (!binding.cbNoa.isChecked()) {
                if (TextUtils.isEmpty(binding.etNoOfAttempts.getText().toString())) {
                    showError(getString(R.string.select_attempts));
                    return;
                }
                long inputAttemptsLimit = Long.parseLong(binding.etNoOfAttempts.getText().toString());
                if (!isPositiveInteger(inputAttemptsLimit)) {
                    showToast(getString(R.string.minimum_attempts_alert));
                    return;
                }
                if (isEdit) {
                    if (inputAttemptsLimit < attemptsLimit) {
                        showToast(getString(R.string.minimum_attempts_message));
                        return;
                    }
                    attemptsLimit = inputAttemptsLimit;
                } else {
                    attemptsLimit = inputAttemptsLimit;
                }
            }
            // check result ranking
            if (binding.swTestResult.isChecked()) {
                // result date selection check
                if (!binding.rbDeadline.isChecked() && !binding.rbSpecificDate.isChecked()) {
                    showToast(getString(R.string.select_result_date));
                    return;
                }
                if (binding.rbDeadline.isChecked()) {
                    // resultTime now refers to the same Calendar object as endTime, so a later
                    // change to either one shows up in both.
                    resultTime = endTime;
                    listener.setResultTime(resultTime);
                }

                if (binding.rbSpecificDate.isChecked()) {
                    if (resultTime == null) {
                        showToast(getString(R.string.select_result_date));
                        return;
                    }
                    // A specific result date earlier than the end time is refused.
                    if (presenter.isAfter(resultTime, endTime)) {
                        showToast(getString(R.string.result_date_after_end_date_msg));
                        return;
                    }
                }
            }
            saveTest();
        } else {
            // This single-date path skips saveTest. It copies the end time to the result time only
            // for deadline results, stores the reminder flag on testModel, and sends the SMS flag
            // before onTestSaved.
            if (binding.tvSelectDate.getText().equals(getString(R.string.select_date)) ||
                    binding.tvSelectTime.getText().equals(getString(R.string.select_time))
            ) {
                showError(getString(R.string.select_date_time));
            } else if (presenter.isTimeInPast(date, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)) &&
                    testModel.getTestType() == AppConstants.TestType.Online.getValue()) {
                showToast(getString(R.string.online_test_time_should_after_current_time));
            } else {
                if (binding.swTestResult.isChecked() && binding.rbDeadline.isChecked())
                    testModel.setResultTime(testModel.getEndTime());
                testModel.setResultSMS(binding.cbRemindSmsTest.isChecked() ? 1 : 0);
                listener.setSendSms(binding.cbSendSmsTest.isChecked());
                listener.onTestSaved();
            }
        }
    }

    /**
     * Checking sets attemptsLimit to -1 (unlimited) and unchecking resets it to 1, or to the stored
     * limit when editing, so any number typed earlier is discarded.
     */
    public void onAttemptsToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The toast is skipped only when editing a test whose stored limit is already -1.
            if (!isEdit || attemptsLimit != -1)
                showToast(getString(R.string.uncheck_to_set_attempts_limit));
            binding.etNoOfAttempts.setText(getString(R.string.unlimited));
            binding.etNoOfAttempts.setEnabled(false);
            attemptsLimit = -1;
        } else {
            // The stored count is read again from the arguments. For example, 4 restores 4, while
            // 0 or -1 gives 1.
            attemptsLimit = isEdit && getArguments() != null
                    ? Math.max(1, getArguments().getLong("PARAM_NOA")) : 1;
            binding.etNoOfAttempts.setText("" + attemptsLimit);
            binding.etNoOfAttempts.setEnabled(true);
        }
    }

    /**
     * The host activity must implement this, as onAttach enforces. Each setter receives the
     * fragment's own field instance, and on a save onTestSaved is called after the values sent for
     * that save.
     */
    public interface OnFragmentInteractionListener {
        void setDate(Calendar date);

        void setTime(Calendar time);

        void setStartTime(Calendar startTime);

        void setEndTime(Calendar endTime);

        void setResultTime(Calendar resultTime);

        void setSendSms(boolean isChecked);

        void onTestSaved();

        void setAttemptsLimit(long attemptsLimit);

        void setResultCheck(int resultCheck);

        void setResultSms(boolean checked);
    }
}
