package co.valmera.app.ui.tutor.testdetails.editmarks

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.tests.stats.BatchStats
import co.valmera.app.data.model.tests.student.StudentTestStatsv2
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * A test's marks edited, opened by its stats' Edit marks (TestPerformanceActivity, with the test
 * "param_test"): the test's students, paged in through EditMarksPresenter, each with a field of
 * their marks; Save sends the marks (updateTestMarks) and, once saved, the stats show again, fetched
 * anew; a refusal shows the server's message. Guessed keys: the body's batchTestId and its students'
 * studentId and scoredMarks (an empty field sends none).
 */
class EditMarksFragment : BaseFragment(), TestStatsView {

    @Inject
    lateinit var presenter: EditMarksPresenter

    private lateinit var test: TestBaseModel
    private val fields = LinkedHashMap<Int, EditText>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_marks, container, false)

    override fun onViewCreated(view: View) {
        getActivityInjector().injectEditMarksFragment(this)
        presenter.attachView(this)
        test = requireArguments().getParcelable<TestBaseModel>("param_test")!!
        view.findViewById<View>(R.id.b_save_marks).setOnClickListener {
            val students = JsonArray()
            fields.forEach { (studentId, field) ->
                students.add(JsonObject().apply { addProperty("studentId", studentId); addProperty("scoredMarks", field.text.toString().toDoubleOrNull()) })
            }
            presenter.updateMarks(JsonObject().apply { addProperty("batchTestId", test.batchTestId); add("students", students) })
        }
        presenter.fetchStudents(true, test.batchTestId, null, null, test.onlineTestType)
    }

    /** Adds a row (name, marks) for each student not yet shown, and asks for the next page while there is one. */
    override fun updateStudents(batchStats: BatchStats, isSectionsEnabled: Boolean) {
        val rows = requireView().findViewById<LinearLayout>(R.id.ll_marks)
        for (student in batchStats.students.filter { it.studentId !in fields }) {
            val field = EditText(requireContext()).apply {
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                setText(student.marks?.toString() ?: "")
            }
            fields[student.studentId] = field
            rows.addView(TextView(requireContext()).apply { text = student.name })
            rows.addView(field)
        }
        if (presenter.hasMore()) presenter.fetchStudents(false, test.batchTestId, null, null, test.onlineTestType)
    }

    override fun onMarksUpdated() = (requireActivity() as TestPerformanceActivity).onMarksSaved()

    override fun showFetchError() = showMessage(R.string.error_fetching_stats_try_again)

    override fun onMarksUpdateFailed() {}

    override fun onStatsLoaded(testStatsv2: StudentTestStatsv2) {}

    override fun onTestLinkSelected(item: TestLinkModel.TestLink, testModel: TestBaseModel) {}

    override fun onLoadingChanged(isLoadingEventShown: Boolean) {}

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }
}
