package co.valmera.app.ui.tutor.batchdetails.students

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.binding.FragmentBatchStudentsBinding
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity

/**
 * A batch's students tab. Its host implements OnFragmentInteractionListener; the batch list opens
 * the batch on this tab by TAB_NAME. Its one page of students is StudentsFragment (the batch's
 * current students); Add students opens AddStudentsActivity for the batch, as the overview's does.
 */
class BatchStudentsFragment : Fragment() {

    interface OnFragmentInteractionListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBatchStudentsBinding.inflate(inflater, container, false)
        binding.buttonAddStudents.setOnClickListener {
            startActivity(Intent(requireContext(), AddStudentsActivity::class.java).putExtras(requireArguments()))
        }
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 1

            override fun getItem(position: Int): Fragment = StudentsFragment().apply { arguments = this@BatchStudentsFragment.arguments }
        }
        return binding.root
    }

    companion object {
        const val TAB_NAME = "students"

        fun newInstance(batchCode: String?, batch: BatchList?) = BatchStudentsFragment().apply {
            arguments = bundleOf("PARAM_BATCH_CODE" to batchCode, "param_batch_details" to batch)
        }
    }
}
