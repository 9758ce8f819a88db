package co.valmera.app.ui.tutor.batchdetails.students.addstudent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.AddStudentsActivityBinding
import co.valmera.app.R
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity
import co.valmera.app.utils.ShareHelper

/**
 * Adds students to a batch; the batch overview's add students button opens it (PARAM_BATCH_CODE,
 * the batch: param_batch_details). Its "add from contacts" row opens AddStudentFromContactsActivity
 * for the batch (its RESULT_OK is handed on), and the batch's link (BatchList.batchUrl) is shown and
 * shared through the system's chooser.
 */
class AddStudentsActivity : BaseActivity() {

    private val addFromContacts = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectAddStudentsActivity(this)
        super.onCreate(savedInstanceState)
        val binding = AddStudentsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val batch = intent.getSerializableExtra("param_batch_details") as? BatchList
        binding.toolbar.setTitle(R.string.add_students)
        binding.tvStudentsCount.text = getString(R.string.students_count, batch?.batchStudents ?: 0)
        binding.tvShareBatchUrl.text = batch?.batchUrl
        binding.layoutAddFromContacts.setOnClickListener {
            addFromContacts.launch(Intent(this, AddStudentFromContactsActivity::class.java)
                .putExtra("PARAM_BATCH_CODE", intent.getStringExtra("PARAM_BATCH_CODE")))
        }
        binding.tvTapCopyBatchUrl.setOnClickListener { ShareHelper.getInstance().share(this, batch?.batchUrl) }
    }
}
