/*
 * Collects a fee record's inputs from two picker screens, a date dialog, text fields and a
 * spinner, keeps the picks in fields, and on Done builds the JSON body the presenter sends. The
 * student and the structure come back through onActivityResult, told apart by request code. The
 * date lives in one Calendar that both the dialog and the request body read. The presenter is
 * attached at the end of onCreate and calls onFeeRecordCreated once the server accepts the record.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.core.content.IntentCompat
import app.ui.binding.FeeRecordBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * The fee record screen, opened by the payments tab (request 991): a tutor picks the student
 * (StudentListActivity, extra param_student) and the fee structure, which gives the record its
 * amount and instalments (SelectActivity on the tutor's structures, PARAM_ITEM), names the record
 * and gives its discount, the first instalment's date and who pays the handling charge; Done
 * creates it (createFeeRecord) and hands back RESULT_OK.
 */
class FeeRecordActivity : BaseActivity() {

    /**
     * Set by injectFeeRecordActivity at the top of onCreate; being lateinit, any use before that
     * throws.
     */
    @Inject
    lateinit var presenter: FeeRecordPresenter

    lateinit var binding: FeeRecordBinding
    /**
     * Null until a pick comes back; createFeeRecord sends nothing while this or structure is still
     * null.
     */
    private var student: StudentBaseModel? = null
    private var structure: NameId? = null
    /**
     * Starts at the moment the screen opens; the picker sets only year, month and day, so that
     * time of day stays in the sent startDate.
     */
    private val date = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectFeeRecordActivity(this)
        super.onCreate(savedInstanceState)
        binding = FeeRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarEl.setTitle(R.string.add_payment_record)
        binding.studentSelectorEl.setOnClickListener {
            startActivityForResult(Intent(this, StudentListActivity::class.java), REQUEST_STUDENT)
        }
        binding.feeStructureSelectorEl.setOnClickListener {
            startActivityForResult(SelectActivity.createIntent(this, SelectActivity.TYPE_STRUCTURES, -1), REQUEST_STRUCTURE)
        }
        binding.selectDateTextEl.setOnClickListener {
            // Calendar and DatePickerDialog both count months from 0, so month passes straight
            // through (March is 2 in both).
            DatePickerDialog(this, { _, year, month, day -> date.set(year, month, day); showDate() },
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show()
        }
        // Shows the starting date before any pick.
        showDate()
        // Entry order matters: createFeeRecord maps position 0 to YES and every other position to
        // NO.
        binding.handlingChargeSpinnerEl.adapter = ArrayAdapter.createFromResource(this, R.array.handling_charge_payers, android.R.layout.simple_spinner_item)
        binding.doneButtonEl.setOnClickListener { createFeeRecord() }
        presenter.onAttach(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker left with back returns RESULT_CANCELED, which keeps the earlier pick as it was.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == REQUEST_STUDENT) {
            // Null when the extra is absent, which clears both the pick and its label.
            student = IntentCompat.getParcelableExtra(data, StudentListActivity.PARAM_STUDENT, StudentBaseModel::class.java)
            binding.studentNameTextEl.text = student?.name
        } else if (requestCode == REQUEST_STRUCTURE) {
            structure = IntentCompat.getParcelableExtra(data, SelectActivity.PARAM_ITEM, NameId::class.java)
            binding.feeStructureTextEl.text = structure?.name
        }
    }

    private fun showDate() {
        // Display form only (day, short month name, four-digit year in the device locale); the
        // server gets the ISO form built in createFeeRecord.
        binding.selectDateTextEl.text = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(date.time)
    }

    private fun createFeeRecord() {
        // Student is checked first, so with neither pick made only select_student is shown;
        // returning showMessage's result ends the method.
        val student = student ?: return showMessage(R.string.select_student)
        val structure = structure ?: return showMessage(R.string.select_fee_structure)
        // UTC with a literal Z, so the sent day can differ from the picked one: in a zone at
        // UTC+5:30, 00:10 local becomes 18:40 of the previous day.
        val startDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
        presenter.createFeeRecord(JsonObject().apply {
            addProperty("studentId", student.id)
            addProperty("feeStructureId", structure.id)
            // Trimmed; a blank name is sent as an empty string.
            addProperty("transactionName", binding.transactionNameEditTextEl.text.toString().trim())
            // Blank or non-numeric text sends 0.0, so "12.5" gives 12.5 while "abc" gives 0.0.
            addProperty("discount", binding.discountEditTextEl.text.toString().toDoubleOrNull() ?: 0.0)
            addProperty("startDate", startDate.format(date.time))
            addProperty("handlingChargeOnStudent",
                if (binding.handlingChargeSpinnerEl.selectedItemPosition == 0) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value)
        })
    }

    /**
     * Called by the presenter after the create call succeeds; RESULT_OK is what tells the opener
     * to reload.
     */
    fun onFeeRecordCreated() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * Both codes are matched in onActivityResult to tell which picker answered.
         */
        const val REQUEST_STUDENT = 1
        const val REQUEST_STRUCTURE = 2
    }
}
