/*
 * Edits one enquiry passed in the intent. onCreate prefills the shared enquiry form's four text
 * fields, and Done sends the changed object through the injected edit presenter. The presenter
 * calls onEnquiryEdited with the saved enquiry, which goes back to the caller as an OK result
 * under PARAM_ENQUIRY before the screen finishes. showToast passes the presenter's messages to the
 * base activity's showMessage.
 */
package co.valmera.app.ui.tutor.enquiry.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.enquiry2.EnquiryEditContract
import app.enquiry2.EnquiryEditPresenter
import app.enquiry2.EnquiryEditView
import app.ui.binding.FragmentEnquiryDetailsBinding
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Edits an enquiry ([PARAM_ENQUIRY]) in the enquiry form: Done sends the edited enquiry through
 * EnquiryEditPresenter; once the server takes it the screen hands it back and closes.
 */
class EditEnquiryActivity : BaseActivity(), EnquiryEditView {

    @Inject
    lateinit var presenter: EnquiryEditContract

    lateinit var binding: FragmentEnquiryDetailsBinding
    /**
     * The enquiry from the intent, edited in place. Fields this screen does not set, such as the
     * lead and the SMS flag, go out as they arrived.
     */
    private lateinit var enquiry: Enquiry

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is set before onAttach and the Done
        // listener use it.
        getActivityInjector().injectEditEnquiryActivity(this)
        super.onCreate(savedInstanceState)
        binding = FragmentEnquiryDetailsBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        enquiry = intent.getParcelableExtra(PARAM_ENQUIRY) ?: Enquiry()
        binding.etName.setText(enquiry.name)
        binding.etPhone.setText(enquiry.mobile)
        binding.etSubject.setText(enquiry.subject)
        binding.etNotes.setText(enquiry.notes)
        (presenter as EnquiryEditPresenter).onAttach(this)
        binding.btnDone.setOnClickListener {
            enquiry.name = binding.etName.text.toString()
            enquiry.mobile = binding.etPhone.text.toString()
            enquiry.subject = binding.etSubject.text.toString()
            enquiry.notes = binding.etNotes.text.toString()
            presenter.editEnquiry2(enquiry, presenter.getCaretakerTutorId())
        }
    }

    override fun onDestroy() {
        (presenter as EnquiryEditPresenter).onDetach()
        super.onDestroy()
    }

    override fun showToast(resId: Int) = showMessage(resId)

    override fun onEnquiryEdited(enquiry: Enquiry) {
        // The caller reads the saved enquiry from this result under PARAM_ENQUIRY. Leaving the
        // screen any other way, such as pressing back, returns no data.
        setResult(Activity.RESULT_OK, Intent().putExtra(PARAM_ENQUIRY, enquiry))
        finish()
    }

    companion object {
        const val PARAM_ENQUIRY = "param_enquiry"

        @JvmStatic
        fun createIntent(context: Context, enquiry: Enquiry): Intent =
            Intent(context, EditEnquiryActivity::class.java).putExtra(PARAM_ENQUIRY, enquiry)
    }
}
