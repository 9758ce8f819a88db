/*
 * Lets the user set a test's maximum marks, either typed as one number (default 100) or, when the
 * sections checkbox is on, as the sum of per-section marks held by SectionsAdapter. The checkbox
 * handler switches field editability and visibility and seeds two sections the first time.
 * updateTotalMarks rewrites the marks field from the adapter's sections. On submit the input is
 * checked and passed to the host's SubmitListener, captured in onAttach. setUp must run after
 * onCreateView, because init uses binding.
 */
package ui.tutor.testmarks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmera.app.R
import co.valmera.app.data.model.tests.TestSections
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.tutor.testdetails.SectionsAdapter
import app.ui.binding.ClassTestSectionBinding

class MaxMarksFragment : BaseFragment(), SectionsAdapter.SectionsListener {
    /**
     * Stays null if the host context does not implement SubmitListener, and then submissions go
     * nowhere.
     */
    private var listener: SubmitListener? = null

    lateinit var sectionsAdapter: SectionsAdapter
    lateinit var binding: ClassTestSectionBinding

    companion object {
        private val TAG = MaxMarksFragment::class.java.simpleName

        fun getTag(): String {
            return MaxMarksFragment.TAG
        }

        fun newInstance(): MaxMarksFragment {
            return MaxMarksFragment()
        }
    }

    interface SubmitListener {
        /**
         * sections is null and isCustom false in single-number mode; maxMarks is the raw field
         * text.
         */
        fun onMarksSubmitted(sections: ArrayList<TestSections>?, maxMarks: String?, isCustom : Boolean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClassTestSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SubmitListener) {
            listener = context
        }
    }

    override fun setUp(view: View) {
        init()
    }

    private fun init() {
        setupRecyclerView()
        // Set before the checkbox listener is attached, so the default does not depend on the
        // toggle handler.
        binding.etTestMarks.setText("100")
        binding.cbClassTestEnableSections.setOnCheckedChangeListener { buttonView, isChecked ->
            onCustomMarksToggled(buttonView, isChecked)
        }
        binding.llAddClassSection.setOnClickListener { v ->
            onAddSectionClicked(v)
        }
        binding.assignTestButton.setOnClickListener { v ->
            onSubmitClicked(v)
        }
        // Attaching the listener does not fire it, so the initial checkbox state is applied to the
        // add-section row here.
        binding.run {
            if (cbClassTestEnableSections.isChecked) llAddClassSection.visibility = View.VISIBLE
            else llAddClassSection.visibility = View.GONE
        }
    }

    private fun onSubmitClicked(v: View?) {
        submitMarks()
    }

    private fun setupRecyclerView() {
        // The adapter starts with an empty list; true and init = false are passed as given.
        sectionsAdapter =
            SectionsAdapter(
                requireContext(),
                ArrayList<TestSections>(),
                true,
                init = false,
                listener = this@MaxMarksFragment
            )
        binding.rvSections.adapter = sectionsAdapter


        binding.rvSections.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun onCustomMarksToggled(buttonView: CompoundButton, isChecked: Boolean) {
        setCustomMarksEnabled(isChecked)

        if (isChecked) {
            // With no sections yet, start with two empty ones
            if (sectionsAdapter.itemCount < 1){
                sectionsAdapter.addSection()
                sectionsAdapter.addSection()
            }
        }
    }


    fun setCustomMarksEnabled(enable: Boolean) {
        if (enable) {
            binding.apply {
                // If this is called while the box is unchecked, setting it fires
                // onCustomMarksToggled, which calls back in here and may seed sections.
                cbClassTestEnableSections.isChecked = true
                rvSections.visibility = View.VISIBLE
                tvNoSectionsCreated.visibility = View.GONE
                etTestMarks.isEnabled = false
                // Replaced right away by the section sum; for sections of 20 and 30 the field
                // shows 50.
                etTestMarks.setText("0")
                updateTotalMarks()
                llAddClassSection.visibility = View.VISIBLE
            }
        } else {
            binding.apply {
                // Turning the mode off keeps the sections and leaves the last section total in the
                // field.
                rvSections.visibility = View.GONE
                tvNoSectionsCreated.visibility = View.VISIBLE
                etTestMarks.isEnabled = true
                llAddClassSection.visibility = View.GONE
            }
        }
    }


    private fun onAddSectionClicked(v: View?) {
        sectionsAdapter.addSection()
    }

    override fun updateTotalMarks() {
        val sections = sectionsAdapter.getSections()
        var totalMarks = 0
        for (section in sections) {
            // A section with null maxMarks adds nothing to the total.
            section.maxMarks?.let { totalMarks += it.toInt() }
        }

        binding.etTestMarks.setText("" + totalMarks)
    }

    private fun submitMarks() {

        // Non-numeric text gives null here, so only integer input reaches the greater-than-zero
        // check; for example, "0" shows the second toast.
        val maxMarks = binding.etTestMarks.text.toString().toIntOrNull()

        if (binding.etTestMarks.text.isEmpty()) {
            showToast(R.string.max_marks_cannot_be_empty_exclamation)
        } else if (maxMarks != null && maxMarks <= 0) {
            showToast(R.string.max_marks_should_be_greater_than_zero)
        } else {
            if (binding.cbClassTestEnableSections.isChecked) {
                // In section mode, submission also requires the adapter to accept every section.
                if (sectionsAdapter.areSectionsValid()) {
                    listener?.onMarksSubmitted(sectionsAdapter.getSections(), binding.etTestMarks.text.toString(), true)
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.enter_name_marks_of_all_sections,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                listener?.onMarksSubmitted(null, binding.etTestMarks.text.toString(), false)
            }
        }
    }

}
