/*
 * Collects a new enquiry from the enquiry form and hands it to the injected presenter. The lead
 * popup is built from the tutors list that the presenter fills through setTutors, so the popup has
 * no items until that callback arrives. Done copies the text fields and the SMS tick into one
 * Enquiry object that lives as long as the screen. closeScreen finishes the activity whenever the
 * presenter calls it.
 */
package co.valmera.app.ui.tutor.enquiry.create

import android.os.Bundle
import android.widget.PopupMenu
import app.enquiry.ui.EnquiryPresenter
import app.enquiry.ui.EnquiryPresenterContract
import app.enquiry.ui.EnquiryView
import app.ui.binding.FragmentEnquiryDetailsBinding
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Adds an enquiry in the enquiry form: the lead row picks the counsellor among the tutors the
 * presenter loads; Done sends the enquiry through EnquiryPresenter, and the screen closes once
 * the server takes it.
 */
class AddEnquiryActivity : BaseActivity(), EnquiryView {

    @Inject
    lateinit var presenter: EnquiryPresenterContract

    lateinit var binding: FragmentEnquiryDetailsBinding
    /**
     * One Enquiry is reused across taps. The lead picked in the popup stays on it, and each Done
     * press overwrites its text fields before sending the same object again.
     */
    private val enquiry = Enquiry()
    private var tutors: List<GetTutorResponse.Tutor> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is set before the listeners, onAttach
        // and getTutors2 use it.
        getActivityInjector().injectAddEnquiryActivity(this)
        super.onCreate(savedInstanceState)
        binding = FragmentEnquiryDetailsBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.llLead.setOnClickListener {
            val menu = PopupMenu(this, binding.llLead)
            // Each tutor's list index is used as both its item id and its order, so tapping item 2
            // maps back to tutors[2]. The menu is rebuilt from the current list on every tap.
            tutors.forEachIndexed { i, tutor -> menu.menu.add(0, i, i, tutor.name) }
            menu.setOnMenuItemClickListener { item ->
                enquiry.assignedLead = tutors[item.itemId].id
                binding.tvLeadName.text = tutors[item.itemId].name
                true
            }
            menu.show()
        }
        binding.btnDone.setOnClickListener {
            enquiry.name = binding.etName.text.toString()
            enquiry.mobile = binding.etPhone.text.toString()
            enquiry.subject = binding.etSubject.text.toString()
            enquiry.notes = binding.etNotes.text.toString()
            // The SMS choice goes out as 1 when ticked and 0 otherwise, not as a Boolean.
            enquiry.sendSms = if (binding.cbSendSms.isChecked) 1 else 0
            presenter.addEnquiry2(enquiry, presenter.getCaretakerTutorId())
        }
        (presenter as EnquiryPresenter).onAttach(this)
        // Requested after onAttach so the answer can reach this view through setTutors.
        presenter.getTutors2()
    }

    override fun onDestroy() {
        (presenter as EnquiryPresenter).onDetach()
        super.onDestroy()
    }

    override fun setTutors(tutors: ArrayList<GetTutorResponse.Tutor>?) {
        // A null list becomes empty, which leaves the lead popup with no items.
        this.tutors = tutors.orEmpty()
    }

    override fun closeScreen() = finish()
}
