package co.valmera.app.ui.student.cms.instructions

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CmsSectionItemBinding
import app.ui.binding.InstructionsActivityBinding
import co.valmera.app.R
import co.valmera.app.data.model.cms.test.TestInstructionsResponse
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import javax.inject.Inject

/**
 * A native test's instructions, opened from the course content lists, the timetable and the live
 * classes (request 69) with the test's id ("PARAM_TEST_ID") and CMS access token ("PARAM_CMS_ACT"):
 * the test's name, length, questions, instructions and sections (InstructionsPresenterImpl,
 * getTestInstructions). Attempt opens the test's page in CMSWebviewActivity, as the content lists'
 * web tests open, and hands that page's result on to the opener.
 */
class InstructionsActivity : BaseActivity(), InstructionsScreen {

    @Inject
    lateinit var presenter: InstructionsView

    private lateinit var binding: InstructionsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectInstructionsActivity(this)
        super.onCreate(savedInstanceState)
        binding = InstructionsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvSections.layoutManager = LinearLayoutManager(this)
        binding.btnAttemptTest.isEnabled = false
        (presenter as BasePresenter<InstructionsScreen>).onAttach(this)
        presenter.fetchInstructions(intent.getStringExtra("PARAM_CMS_ACT"), intent.extras?.get("PARAM_TEST_ID")?.toString())
    }

    override fun onDestroy() {
        (presenter as BasePresenter<*>).onDetach()
        super.onDestroy()
    }

    override fun showInstructions(instructions: TestInstructionsResponse.Data) {
        binding.tvTestName.text = instructions.name
        binding.tvTestDuration.text = getString(R.string.test_duration_minutes, instructions.duration)
        binding.tvNumQues.text = getString(R.string.number_of_questions_count, instructions.totalQuestions)
        binding.tvInstructions.text = Html.fromHtml(instructions.instructions.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        val sections = instructions.sections.orEmpty()
        binding.tvSectionsLabel.text = if (sections.isEmpty()) null else getString(R.string.sections)
        binding.rvSections.adapter = Sections(sections)
        binding.btnAttemptTest.isEnabled = instructions.testUrl != null
        binding.btnAttemptTest.setOnClickListener {
            startActivity(Intent(this, CMSWebviewActivity::class.java).putExtra("PARAM_CMS_URL", instructions.testUrl)
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
            finish()
        }
    }

    /** One row a section: its name and question count (CmsSectionItemBinding). */
    private inner class Sections(val sections: List<TestInstructionsResponse.Section>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(CmsSectionItemBinding.inflate(layoutInflater, parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = CmsSectionItemBinding.bind(holder.itemView)
            item.tvSectionName.text = sections[position].name
            item.tvNumQues.text = getString(R.string.number_of_questions_count, sections[position].totalQuestions)
        }

        override fun getItemCount(): Int = sections.size
    }
}
