/*
 * Lets the user tick an optional start and end, then choose each one with a date picker followed
 * by a time picker, and reports both on save. State is shared through startMillis and endMillis,
 * and through two Calendars that setupViews creates fresh. Ticking a box fills its field from
 * these millis. The pickers write the chosen date and time into the field's Calendar, and into the
 * millis only when that moment is not in the past. Save reads each checkbox and its field text,
 * then calls onStartDateSelected before onEndDateSelected and dismisses.
 */
package app.testsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.isNotEmpty
import app.common.shake
import app.dialog.DatePickerDialogFragment
import app.dialog.TimePickerDialogFragment
import app.ui.binding.BottomSheetFreeTestAttemptTimeBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseBottomSheet
import co.valmera.app.utils.DateUtils2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.Locale

/**
 * Picks optional start and end times; an unticked box is reported on save as anytime or an empty
 * end with -1. A sheet recreated by the system, without its callback, closes itself.
 */
class FreeTestScheduleBottomSheet(freeTestBottomSheetCallback: FreeTestBottomSheetCallback? = null, var startText: String? = null, var endText: String? = null) : BaseBottomSheet() {
    /**
     * Save uses safe calls, so with no callback nothing is reported but the sheet still closes.
     */
    var callback: FreeTestBottomSheetCallback? = freeTestBottomSheetCallback

    private lateinit var binding: BottomSheetFreeTestAttemptTimeBinding
    /**
     * Each calendar serves every pick for its field, so a reopened picker starts on the last
     * chosen date and time.
     */
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null
    /**
     * startMillis defaults to 3 × 60 × 1000 = 180,000 ms after construction. endMillis defaults to
     * construction time until the three-hour default or a pick replaces it.
     */
    var startMillis: Long = System.currentTimeMillis() + 1000 * 60 * 3
    var endMillis: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system, it has no one to tell.
        if (callback == null) dismissAllowingStateLoss()
    }

    companion object

    private fun setupViews() {

        startCalendar = Calendar.getInstance()
        endCalendar = Calendar.getInstance()

        // A given startText is shown as it is and the box is ticked, but startMillis is not
        // derived from it. Saving without a new pick reports this text together with the default
        // millis.
        startText.run {
            if (isNotEmpty(this)) {
                binding.tvStartDateAndTime.text = this
                binding.cbStartDateAndTime.isChecked = true
                binding.tvStartDateAndTime.isEnabled = true
                binding.tvStartDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_white_outline_gray_r6)
            }
        }

        endText.run {
            if (isNotEmpty(this)) {
                binding.tvEndDateAndTime.text = this
                binding.cbEndDateAndTime.isChecked = true
                binding.tvEndDateAndTime.isEnabled = true
                binding.tvEndDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_white_outline_gray_r6)
            }
        }

        // Ticking shows the label for the current startMillis. Unticking clears and greys the
        // field. Both hide any earlier error.
        binding.cbStartDateAndTime.setOnCheckedChangeListener { _, isChecked ->
            binding.tvStartDateAndTime.isEnabled = binding.cbStartDateAndTime.isChecked
            binding.tvStartTimeError.visibility = View.GONE
            if (isChecked) {
                binding.tvStartDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_white_outline_gray_r6)
                binding.tvStartDateAndTime.text = DateUtils2.DateFormatter.formatDate(startMillis)
            } else {
                binding.tvStartDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_gray_outline_gray_r6)
                binding.tvStartDateAndTime.text = ""
            }
        }

        binding.cbEndDateAndTime.setOnCheckedChangeListener { _, isChecked ->

            binding.tvEndDateAndTime.isEnabled = binding.cbEndDateAndTime.isChecked
            binding.tvEndTimeError.visibility = View.GONE

            // the end defaults to three hours after the start
            if (binding.cbStartDateAndTime.isChecked) {
                // 60 × 60 × 1000 × 3 = 10,800,000 ms, so a 10:00 start gives a 13:00 end. This
                // runs on ticking and unticking alike, but only while the start box is ticked.
                endMillis = startMillis + (60 * 60 * 1000 * 3)
                binding.tvEndDateAndTime.text = DateUtils2.DateFormatter.formatDate(endMillis)
            }

            if (isChecked) {
                binding.tvEndDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_white_outline_gray_r6)
            } else {
                binding.tvEndDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_gray_outline_gray_r6)
                // This runs after the default above was written, so an unticked end always shows
                // empty.
                binding.tvEndDateAndTime.text = ""
            }
        }

        binding.tvStartDateAndTime.setOnClickListener {
            binding.tvStartTimeError.visibility = View.GONE
            startCalendar?.let { calendar -> showDatePicker(calendar, binding.tvStartDateAndTime, true, binding.tvStartTimeError) }
        }

        binding.tvEndDateAndTime.setOnClickListener {
            binding.tvEndTimeError.visibility = View.GONE
            endCalendar?.let { calendar -> showDatePicker(calendar, binding.tvEndDateAndTime, false, binding.tvEndTimeError) }
        }

        binding.llSave.setOnClickListener {
            if (binding.cbStartDateAndTime.isChecked)
                // Locale.ROOT keeps the upper-casing independent of the device locale's casing
                // rules.
                callback?.onStartDateSelected(binding.tvStartDateAndTime.text.toString().uppercase(Locale.ROOT), startMillis)
            else {
                val any = getString(R.string.anytime)
                // -1 marks "no start" and is sent with the localized anytime label.
                callback?.onStartDateSelected(any, -1)
            }

            if (binding.cbEndDateAndTime.isChecked) {
                callback?.onEndDateSelected(binding.tvEndDateAndTime.text.toString().uppercase(Locale.ROOT), endMillis)
            } else {
                // An unticked end reports an empty label and -1L.
                callback?.onEndDateSelected("", -1L)
            }
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    private fun showDatePicker(calendar: Calendar, editText: TextView, isStartDate: Boolean, errorText: TextView) {
        val datePickerDialog = DatePickerDialogFragment()
        datePickerDialog.setDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE])
        // Only today or later can be chosen here. A time earlier today is caught in
        // showTimePicker.
        datePickerDialog.setMinDate(Calendar.getInstance().timeInMillis)
        // The date goes back into the same calendar before the time picker opens, so a date alone
        // never changes the field.
        datePickerDialog.setListener { year, month, day ->
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DATE] = day
            showTimePicker(calendar, editText, isStartDate, errorText)
        }
        datePickerDialog.show(childFragmentManager, DatePickerDialogFragment.TAG)
    }

    private fun showTimePicker(calendar: Calendar, editText: TextView, isStartDate: Boolean, errorText: TextView) {
        val timePickerDialog = TimePickerDialogFragment()
        timePickerDialog.setTime(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], false)
        timePickerDialog.setListener { hourOfDay, minute ->
            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
            calendar[Calendar.MINUTE] = minute
            // This is the epoch millis of the combined date and time. Seconds and milliseconds
            // stay as they were when the calendar was created.
            val millis = calendar.time.time
            // The field shows the same date label as the checkbox default.
            editText.text = DateUtils2.DateFormatter.formatDate(millis)

            // Millis are stored only when the time is not in the past, so a rejected time never
            // reaches startMillis or endMillis.
            if (!calendar.time.before(Calendar.getInstance().time)) { if (isStartDate) startMillis = millis else endMillis = millis }

            // For example, choosing 09:00 today at 10:00 lands here. Unticking fires the box's
            // listener, which hides the error, clears the text and greys the field. The error is
            // shown only afterwards, so it stays visible.
            if (calendar.time.before(Calendar.getInstance().time)) {
                if (isStartDate) {
                    binding.cbStartDateAndTime.isChecked = false
                } else {
                    binding.cbEndDateAndTime.isChecked = false
                }
                editText.text = ""
                errorText.let { textView ->
                    run {
                        textView.text = getString(R.string.event_time_after_current_time)
                        textView.visibility = View.VISIBLE
                        shake(textView)
                    }
                }
            }
        }
        // Both pickers go through childFragmentManager, so they are shown from this sheet's own
        // fragment manager.
        timePickerDialog.show(childFragmentManager, TimePickerDialogFragment.TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.behavior.apply {
            // No peekHeight is set here; the sheet opens expanded and cannot be dragged.
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before setupViews reads it.
        binding = BottomSheetFreeTestAttemptTimeBinding.inflate(inflater, parent, false)
        with(binding) {
            setupViews()
            return root
        }
    }


}
