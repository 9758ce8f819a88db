/*
 * Hosts ContactsFragment in a frame built in code and passes its picks to AddContactsViewModel,
 * whose courseId and countryCode are set in onCreate before anything is sent. Two LiveData streams
 * drive the outcome: status closes the screen with RESULT_OK on success, and studentErrors opens a
 * sheet whose retry resends the last pick. pickedContacts is the shared state: it is set on every
 * pick, kept across a configuration change through the retained non-configuration instance, and
 * read again by retry.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.studenterror.ErrorBottomSheet
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.data.model.student.ContactErrorModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import contacts.AddContactsViewModel
import contacts2.ContactsFragment

/**
 * Adds students to a batch (extra PARAM_BATCH_CODE) from the phone's contacts: ContactsFragment
 * lists them, and the picked ones go to the server through AddContactsViewModel; once added the
 * screen closes with RESULT_OK; those the server refuses are explained in [ErrorBottomSheet].
 */
class AddStudentFromContactsActivity : BaseActivity(), ContactsFragment.ContactSelectionListener {

    /**
     * Lazy, so vmFactory is read only after the injector has run at the top of onCreate.
     */
    val viewModel: AddContactsViewModel by lazy {
        ViewModelProvider(this, vmFactory)[AddContactsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectAddStudentFromContactsActivity(this)
        super.onCreate(savedInstanceState)
        // A fixed id lets the fragment manager put the restored ContactsFragment back into this
        // new frame after recreation.
        val container = FrameLayout(this).apply { id = android.R.id.widget_frame }
        setContentView(container)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (lastCustomNonConfigurationInstance as? ArrayList<ContactModel>)?.let { pickedContacts = it }
        viewModel.courseId = intent.getStringExtra("PARAM_BATCH_CODE")
        viewModel.countryCode = viewModel.getDataManager().cachedOrgSettings?.data?.countryCode
        viewModel.status.observe(this) {
            if (it.status == ResourceStatus.SUCCESS) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // Contacts the server did not add: why, in the error sheet (its retry sends them again).
        viewModel.studentErrors.observe(this) { resource ->
            val errors = resource.data ?: return@observe
            val sheet = ErrorBottomSheet.create(errors, viewModel.courseId)
            sheet.setListener(object : ErrorBottomSheet.Listener {
                override fun onRetry() {
                    // Sends the whole last pick again, not only the refused contacts.
                    viewModel.addStudentsContacts(pickedContacts, 1)
                }

                override fun onHelp() {}

                override fun onContactsRequested(contacts: ArrayList<ContactErrorModel>) {}
            })
            sheet.show(supportFragmentManager, "ADD_STUDENT_ERRORS")
        }
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, ContactsFragment.newInstance(false), "contacts").commit()
        }
    }

    private var pickedContacts = ArrayList<ContactModel>()

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onRetainCustomNonConfigurationInstance(): Any? = pickedContacts

    override fun onContactsSelected(arrayList: ArrayList<ContactModel>) {
        pickedContacts = arrayList
        viewModel.addStudentsContacts(arrayList, 1)
    }
}
