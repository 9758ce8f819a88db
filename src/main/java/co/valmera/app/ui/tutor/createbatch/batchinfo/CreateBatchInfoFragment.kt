/*
 * Collects a new batch's name, code, category and course, and hands them to the hosting
 * CreateBatchActivity. Tapping category or course asks the presenter for a list, which comes back
 * through onItemsFetched and opens SelectActivity. The picked item returns to the pick callback,
 * and the shared field picking tells it which slot to fill. Done sends the code to checkBatchCode,
 * and only the answer onBatchCodeFree builds the body and calls addBatch.
 */
package co.valmera.app.ui.tutor.createbatch.batchinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.BatchInfoBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * The new batch's code, name, category and course (picked in SelectActivity from getBatchCategories
 * and fetchTutorCourses), in CreateBatchActivity. Done checks the code (checkBatchCode: an answer
 * is a free code) and hands the batch to the screen to add.
 */
class CreateBatchInfoFragment : BaseFragment(), BatchInfoScreen {

    /**
     * Injected in onViewCreated, so the presenter cannot be used before the view exists.
     */
    @Inject
    lateinit var presenter: BatchInfoView

    private lateinit var binding: BatchInfoBinding
    private var category: NameId? = null
    private var course: NameId? = null
    /**
     * The type of the last list launched (null means categories); the pick callback reads it to
     * decide which field the result fills.
     */
    private var picking: String? = null

    /**
     * A result without PARAM_ITEM, such as backing out of the picker, returns early and changes
     * nothing.
     */
    private val pick = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val item = result.data?.getParcelableExtra<NameId>(SelectActivity.PARAM_ITEM) ?: return@registerForActivityResult
        if (picking == null) {
            category = item
            // A new category clears the course, because the course was picked from the previous
            // category's list.
            course = null
            binding.tvSelectCategory.text = item.name
            binding.tvSelectCourse.setText(R.string.select_course)
        } else {
            course = item
            binding.tvSelectCourse.text = item.name
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BatchInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getActivityInjector().injectCreateBatchInfoFragment(this)
        presenter.attachView(this)
        binding.tvSelectCategory.setText(R.string.select_category)
        binding.tvSelectCourse.setText(R.string.select_course)
        binding.llSelectCategory.setOnClickListener { presenter.fetchCategories() }
        // With no category picked this click does nothing, since courses are fetched per category
        // id.
        binding.llSelectCourse.setOnClickListener { category?.let { presenter.fetchCourses(it.id) } }
        binding.btnDone.setOnClickListener { presenter.checkBatchCode(binding.etBatchCode.text.toString().trim()) }
    }

    override fun onItemsFetched(type: String?, id: Int, items: ArrayList<NameId>) {
        picking = type
        // The items go under "param_selectable_list", the key SelectActivity reads its list from.
        pick.launch(SelectActivity.createIntent(requireContext(), type, id).putParcelableArrayListExtra("param_selectable_list", items))
    }

    /**
     * Works only inside CreateBatchActivity because of this cast.
     */
    override fun onBatchCodeFree(batchCode: String) {
        (requireActivity() as CreateBatchActivity).addBatch(batchCode, JsonObject().apply {
            addProperty("name", binding.etBatchName.text.toString().trim())
            // Ids are added only when picked; for example, name "A", category id 3 and no course
            // give {"name":"A","categoryId":3}.
            category?.let { addProperty("categoryId", it.id) }
            course?.let { addProperty("courseId", it.id) }
        })
    }
}
