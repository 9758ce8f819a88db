/*
 * Finds its views once, and in init wires listeners that read the holder's position only when they
 * fire, so one holder can serve any row as it is recycled. The adapter calls bindType to show the
 * plain or the upload input, then fills the views through the accessors and through
 * bindRadioOptions or bindDropdown. Typed text, picked dates, radio and drop-down choices, and
 * deletes all reach onValueChanged. File picks and row redraws go through EditUserProfile.pickFile
 * and refreshField.
 */
package co.valmera.app.ui.common.edituserprofile

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.utils.AppConstants.FieldType
import co.valmera.app.utils.DateUtils2
import editprofile.VerifyEmailView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One field of the profile edit ([editprofile.InfoFieldAdapter]): its label, and the input its
 * type asks for (text, date, radio choices, a drop-down, or a file to upload). Each change goes to
 * [onValueChanged] as (position, text, picked rather than typed, before the change).
 */
class InfoFieldViewHolder(
    itemView: View,
    private val listener: VerifyEmailView,
    private val editUserProfile: EditUserProfile,
    private val onValueChanged: (Int, String, Boolean, Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up once per holder. Each property is non-null, so an id missing from the row layout
     * throws when the holder is made.
     */
    private val label: TextView = itemView.findViewById(R.id.tv_field_label)
    private val mandatory: TextView = itemView.findViewById(R.id.tv_field_mandatory)
    private val icon: ImageView = itemView.findViewById(R.id.iv_field_icon)
    private val info: ImageView = itemView.findViewById(R.id.iv_field_info)
    private val plainContainer: LinearLayout = itemView.findViewById(R.id.ll_plain_field)
    private val value: EditText = itemView.findViewById(R.id.et_field_value)
    private val date: EditText = itemView.findViewById(R.id.et_field_date)
    private val radios: RadioGroup = itemView.findViewById(R.id.rg_field_options)
    private val dropdownContainer: LinearLayout = itemView.findViewById(R.id.ll_field_dropdown)
    private val dropdown: Spinner = itemView.findViewById(R.id.sp_field_options)
    private val uploadContainer: LinearLayout = itemView.findViewById(R.id.ll_field_upload)
    private val upload: Button = itemView.findViewById(R.id.btn_field_upload)
    private val deleteText: TextView = itemView.findViewById(R.id.tv_field_delete)
    private val deleteIconView: ImageView = itemView.findViewById(R.id.iv_field_delete)

    /**
     * Listeners are set once per holder, not on each bind, so they take the position when they
     * fire.
     */
    init {
        value.addTextChangedListener(object : TextWatcher {
            // Each edit is reported twice: first the old text with before set to true, then the
            // new text. Typing b after a reports "a" and then "ab".
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                report(s.toString(), false, true)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                report(s.toString(), false, false)
            }
        })
        date.setOnClickListener { pickDate() }
        upload.setOnClickListener { editUserProfile.pickFile(bindingAdapterPosition) }
        // Delete reports empty text as picked, then asks the activity to redraw the row.
        val delete = View.OnClickListener { report("", true, false); editUserProfile.refreshField(bindingAdapterPosition) }
        deleteText.setOnClickListener(delete)
        deleteIconView.setOnClickListener(delete)
    }

    private fun report(text: String, picked: Boolean, before: Boolean) {
        // A holder that is not bound to a row has no position, and its events are dropped.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        onValueChanged(bindingAdapterPosition, text, picked, before)
    }

    /**
     * These accessors let the adapter fill the views for each field.
     */
    fun labelView(): TextView = label

    fun valueEditText(): EditText = value

    fun mandatoryMarker(): TextView = mandatory

    fun dateEditText(): EditText = date

    fun iconView(): ImageView = icon

    /** The information icon beside the new e-mail field. */
    fun calendarIcon(): ImageView = info

    fun uploadButton(): Button = upload

    fun deleteButton(): TextView = deleteText

    fun deleteIcon(): ImageView = deleteIconView

    fun plainFieldContainer(): LinearLayout = plainContainer

    fun radioContainer(): RadioGroup = radios

    fun dropdownContainer(): LinearLayout = dropdownContainer

    /** Shows the input of the field's type alone; the adapter then fills it. */
    fun bindType(type: Int?) {
        // The input is enabled again on each bind, since a recycled holder may keep the state of
        // the field it showed before.
        value.isEnabled = true
        // Upload fields show only the upload row, and every other type shows only the plain one.
        plainContainer.visibility = if (type == FieldType.DOCUMENT_UPLOAD.value) View.GONE else View.VISIBLE
        uploadContainer.visibility = if (type == FieldType.DOCUMENT_UPLOAD.value) View.VISIBLE else View.GONE
        // The date, radio and drop-down inputs start hidden on every bind.
        date.visibility = View.GONE
        radios.visibility = View.GONE
        dropdownContainer.visibility = View.GONE
    }

    fun bindRadioOptions(options: ArrayList<String>?, selected: String?) {
        // The listener is removed first, so rebuilding the buttons and checking the saved option
        // report nothing.
        radios.setOnCheckedChangeListener(null)
        radios.removeAllViews()
        options?.forEach { option ->
            val button = RadioButton(itemView.context)
            // Generated ids let check and findViewById tell the buttons apart.
            button.id = View.generateViewId()
            button.text = option
            radios.addView(button)
            // An option equal to selected is checked; if none matches, none is checked.
            if (option == selected) radios.check(button.id)
        }
        // Set after the buttons exist, so only the user's choices are reported, marked as picked.
        radios.setOnCheckedChangeListener { group, checkedId ->
            val picked = group.findViewById<RadioButton>(checkedId)?.text?.toString() ?: return@setOnCheckedChangeListener
            onValueChanged(bindingAdapterPosition, picked, true, false)
        }
    }

    fun bindDropdown(options: ArrayList<String>?, selected: String?, key: String?, placeHolder: String) {
        val choices = ArrayList<String>()
        // The placeholder sits at index 0, ahead of the options.
        choices.add(placeHolder)
        options?.let { choices.addAll(it) }
        // Cleared before the new adapter and selection are set.
        dropdown.onItemSelectedListener = null
        dropdown.adapter = ArrayAdapter(itemView.context, android.R.layout.simple_spinner_dropdown_item, choices)
        // With options A and B and B selected, choices are placeholder, A, B, and index 2 is
        // shown. A null or unlisted selection gives -1, which is raised to 0, the placeholder.
        dropdown.setSelection(choices.indexOf(selected).coerceAtLeast(0), false)
        dropdown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0, the placeholder, is never reported.
                if (position > 0) onValueChanged(bindingAdapterPosition, choices[position], true, false)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /** Shown when a file field has no file to open. */
    fun fileErrorDialog(): AlertDialog = AlertDialog.Builder(itemView.context)
        .setMessage(R.string.file_not_available)
        .setPositiveButton(android.R.string.ok, null)
        .create()

    private fun pickDate() {
        // Dates are read and written in DateUtils2.INPUT_FORMAT with the device's locale.
        val format = SimpleDateFormat(DateUtils2.INPUT_FORMAT, Locale.getDefault())
        val calendar = Calendar.getInstance()
        // Text that does not parse, or no text, leaves the picker on today's date.
        runCatching { format.parse(date.text.toString()) }.getOrNull()?.let { calendar.time = it }
        DatePickerDialog(itemView.context, { _, year, month, day ->
            calendar.set(year, month, day)
            val text = format.format(calendar.time)
            date.setText(text)
            // The chosen date is reported as picked, not typed.
            onValueChanged(bindingAdapterPosition, text, true, false)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
