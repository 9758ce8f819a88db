package co.valmera.app.ui.tutor.createtest.testtype

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentTestTypeBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.utils.AppConstants

/**
 * The first step of a new test (CreateTestActivity): its type, online (the default), offline (a class
 * test) or practice, and the name an offline test is given (an online test takes its topic's; a
 * practice test's request carries none). Next hands both to the host, which goes on to that type's
 * steps; an offline test with no name is refused. The "assign to" row has the test go to picked
 * students instead of all.
 */
class TestTypeFragment : BaseFragment() {

    interface TestTypeListener {
        fun onTestTypeSelected(testType: Int, testName: String?)

        /** The test goes to the students the tutor picks, not to all of the batch's. */
        fun onAssignToStudents()
    }

    private lateinit var binding: FragmentTestTypeBinding
    private var listener: TestTypeListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? TestTypeListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        getActivityInjector().injectTestTypeFragment(this)
        binding = FragmentTestTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setUp(view: View) {
        setRootView(binding.root)
        binding.classTestRadio.setOnCheckedChangeListener { _, _ -> showName() }
        showName()
        binding.btnDone.setOnClickListener { onNext() }
        binding.llAssignToStudents.setOnClickListener {
            binding.tvStudentTestCount.setText(R.string.assign_to_specific)
            listener?.onAssignToStudents()
        }
    }

    /** Only offline tests are named here. */
    private fun showName() {
        val named = if (binding.classTestRadio.isChecked) View.VISIBLE else View.GONE
        binding.tvTestNameLabel.visibility = named
        binding.llName.visibility = named
    }

    private fun onNext() {
        val type = when {
            binding.classTestRadio.isChecked -> AppConstants.TestType.Offline.value
            binding.practiceTest.isChecked -> AppConstants.TestType.Practice.value
            else -> AppConstants.TestType.Online.value
        }
        val name = binding.etName.text.toString().trim()
        if (type == AppConstants.TestType.Offline.value && name.isEmpty()) {
            binding.etName.error = getString(R.string.enter_test_name)
            showToast(R.string.enter_test_name)
            return
        }
        listener?.onTestTypeSelected(type, name.takeIf { type == AppConstants.TestType.Offline.value })
    }

    companion object {
        const val TAG = "TestTypeFragment"

        fun newInstance(): TestTypeFragment = TestTypeFragment()
    }
}
