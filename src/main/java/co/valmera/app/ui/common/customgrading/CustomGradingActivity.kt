package co.valmera.app.ui.common.customgrading

import android.os.Bundle
import app.grading.GradingPresenter
import app.grading.GradingView
import app.ui.binding.CustomGradingBinding
import app.ui.binding.GradeRangeBinding
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * The custom grading screen: the organisation's grades (GradingPresenter) in the six grade rows,
 * A to F; done sends the edited grades back and closes the screen once they are saved. The first
 * commit names no keys of a grade: "grade", "min", "max" and the body's "grades" are this build's.
 */
class CustomGradingActivity : BaseActivity(), GradingView {

    @Inject
    lateinit var presenter: GradingPresenter

    lateinit var binding: CustomGradingBinding
    private var grades = ArrayList<JsonObject>()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCustomGradingActivity(this)
        super.onCreate(savedInstanceState)
        binding = CustomGradingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.onAttach(this)
        binding.doneButton.setOnClickListener { save() }
        presenter.fetchGrades()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    private fun rows(): List<GradeRangeBinding> =
        listOf(binding.gradeA, binding.gradeB, binding.gradeC, binding.gradeD, binding.gradeE, binding.gradeF)

    override fun showGrades(grades: ArrayList<JsonObject>) {
        this.grades = grades
        rows().zip(grades).forEach { (row, grade) ->
            row.tvGrade.text = grade.get("grade")?.asString
            row.etMin.setText(grade.get("min")?.asString)
            row.etMax.setText(grade.get("max")?.asString)
        }
    }

    private fun save() {
        val body = JsonArray()
        rows().zip(grades).forEach { (row, grade) ->
            grade.addProperty("min", row.etMin.text.toString())
            grade.addProperty("max", row.etMax.text.toString())
            body.add(grade)
        }
        presenter.updateGrades2(JsonObject().apply { add("grades", body) })
    }

    override fun onGradesSaved() = finish()

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideLoading()
}
