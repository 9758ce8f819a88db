/*
 * Fills the form from the intent's extras. On save it edits the parent when a user id came with
 * the intent, and otherwise adds a parent to the student. The presenter is attached before either
 * button can fire, and it calls back close() to end the screen and getCountryCode() for the
 * organisation's country.
 */
package co.valmera.app.ui.common.userprofile.editparent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.ActivityAddEditParentBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import javax.inject.Inject
import live.ParentContactsPresenter
import live.ParentContactsPresenterInterface
import live.ParentContactsView

/**
 * Adds a parent to a student ([PARAM_STUDENT_ID]) or, given the parent's user id
 * ([PARAM_USER_ID]), edits that parent's name, number and e-mail, through
 * ParentContactsPresenter; the screen closes once the server takes it.
 */
class AddEditParentActivity : BaseActivity(), ParentContactsView {

    /**
     * Must be a ParentContactsPresenter, because onAttach and organizationDetails are reached
     * through casts to it.
     */
    @Inject
    lateinit var presenter: ParentContactsPresenterInterface

    lateinit var binding: ActivityAddEditParentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectAddEditParentActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityAddEditParentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // -1 marks add mode. createIntent never sets this extra, so screens it opens always add.
        val userId = intent.getIntExtra(PARAM_USER_ID, -1)
        // Absent extras leave the fields empty.
        binding.etName.setText(intent.getStringExtra(PARAM_NAME))
        binding.etNumber.setText(intent.getStringExtra(PARAM_MOBILE))
        binding.etEmail.setText(intent.getStringExtra(PARAM_EMAIL))
        (presenter as ParentContactsPresenter).onAttach(this)
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener {
            val name = binding.etName.text.toString()
            val mobile = binding.etNumber.text.toString()
            val email = binding.etEmail.text.toString()
            if (userId != -1) {
                presenter.editProfile(name, mobile, email, userId, AppConstants.UserType2.PARENT.value)
            } else {
                // A missing student id is sent as 0.
                presenter.addParent2(name, mobile, email, intent.getIntExtra(PARAM_STUDENT_ID, 0))
            }
        }
    }

    override fun close() = finish()

    /**
     * Null until the presenter holds the organisation's details.
     */
    override fun getCountryCode(): String? = (presenter as ParentContactsPresenter).organizationDetails?.countryISO

    companion object {
        const val PARAM_STUDENT_ID = "param_student_id"
        const val PARAM_USER_ID = "param_user_id"
        const val PARAM_NAME = "param_name"
        const val PARAM_MOBILE = "param_mobile"
        const val PARAM_EMAIL = "param_email"

        @JvmStatic
        fun createIntent(context: Context, studentId: Int): Intent =
            Intent(context, AddEditParentActivity::class.java).putExtra(PARAM_STUDENT_ID, studentId)
    }
}
