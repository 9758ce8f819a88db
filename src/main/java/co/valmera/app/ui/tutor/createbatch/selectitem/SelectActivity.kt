package co.valmera.app.ui.tutor.createbatch.selectitem

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.ui.binding.SelectItemBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseActivity
import selectitem.ConversationView
import selectitem.SelectItemPresenter
import selectitem.SelectItemView
import javax.inject.Inject

/**
 * Picks courses, subjects or a fee structure while creating a batch. SelectActivityInjector sets
 * its presenter (SelectItemPresenter); SelectActivityBackStackListener reports its back stack
 * changes. PARAM_TYPE says what is picked: "courses" (of the category PARAM_ID, a new one added
 * with addCourses), "subjects" (of the course PARAM_ID, added with addSubjects) or "structures"
 * (the fee structures of the subject PARAM_ID, loaded with loadStructures). The items given
 * (param_selectable_list) and the ones added are listed in the frame; a tapped one is handed back
 * (PARAM_ITEM). The first commit has no picker fragment for the frame: the list is made in code.
 */
class SelectActivity : BaseActivity(), ConversationView {

    @Inject
    @JvmField
    var presenter: SelectItemView? = null

    private lateinit var binding: SelectItemBinding
    private lateinit var list: LinearLayout
    private val items = ArrayList<NameId>()
    private var type: String? = null
    private var id = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectSelectActivity(this)
        super.onCreate(savedInstanceState)
        binding = SelectItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        type = intent.getStringExtra(PARAM_TYPE)
        id = intent.getIntExtra(PARAM_ID, -1)
        items.addAll(intent.getParcelableArrayListExtra<NameId>("param_selectable_list").orEmpty())
        binding.toolbar.setNavigationOnClickListener { finish() }

        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        if (type == TYPE_COURSES || type == TYPE_SUBJECTS) {
            val name = EditText(this).apply { id = R.id.et_new_item; setHint(R.string.add_new_item) }
            content.addView(name)
            content.addView(Button(this).apply {
                id = R.id.btn_add_item
                setText(R.string.add_item)
                setOnClickListener { add(name.text.toString().trim()) }
            })
        }
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; id = R.id.ll_items }
        content.addView(ScrollView(this).apply { addView(list) })
        binding.frameLayout.addView(content)

        (presenter as SelectItemPresenter).onAttach(this)
        if (type == TYPE_STRUCTURES) presenter?.loadStructures(id)
        showItems()
    }

    override fun onDestroy() {
        (presenter as SelectItemPresenter).onDetach()
        super.onDestroy()
    }

    private fun add(name: String) {
        when (type) {
            TYPE_COURSES -> presenter?.addCourses(name, id)
            TYPE_SUBJECTS -> {
                presenter?.setIdKey("courseId")
                presenter?.addSubjects(name, -1, -1, id)
            }
        }
    }

    private fun showItems() {
        list.removeAllViews()
        items.forEach { item ->
            list.addView(TextView(this).apply {
                text = item.name
                setPadding(48, 32, 48, 32)
                setOnClickListener {
                    setResult(Activity.RESULT_OK, Intent().putExtra(PARAM_ITEM, item as android.os.Parcelable))
                    finish()
                }
            })
        }
        binding.emptyView.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showAddedItem(item: NameId) {
        items.add(0, item)
        showItems()
    }

    override fun showStructures(structureList: java.util.ArrayList<Any?>?) {
        items.clear()
        structureList?.filterIsInstance<NameId>()?.let { items.addAll(it) }
        showItems()
    }

    companion object {
        const val PARAM_TYPE = "PARAM_TYPE"
        const val PARAM_ID = "PARAM_ID"
        const val PARAM_ITEM = "PARAM_ITEM"
        const val TYPE_COURSES = "courses"
        const val TYPE_SUBJECTS = "subjects"
        const val TYPE_STRUCTURES = "structures"

        fun createIntent(context: Context, type: String?, id: Int): Intent =
            Intent(context, SelectActivity::class.java).putExtra(PARAM_TYPE, type).putExtra(PARAM_ID, id)

        /**
         * With the back stack emptied the activity is left with no picker fragment, so it closes.
         */
        @JvmStatic
        fun handleBackStackChanged(activity: SelectActivity) {
            if (activity.supportFragmentManager.backStackEntryCount == 0 && activity.supportFragmentManager.fragments.isEmpty()) {
                activity.finish()
            }
        }
    }
}
