package co.valmera.app.ui.common.freeresources.selecttags

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import app.di.selecttags.AddTagPresenter
import app.di.selecttags.SelectTagsView
import app.di.selecttags.TagSelectionView
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Picks (or creates) the tags of a resource. SelectTagsActivityInjector sets its presenter
 * (AddTagPresenter). The tags come in param_selectable_list, each ticked as picked; with
 * PARAM_SHOW_ADD_OPTION a new tag can be named and is created on the server (addTag),
 * then listed ticked. Done hands the list back (PARAM_ITEMS). The first commit has no layout for
 * this screen: its list is made in code.
 */
class SelectTagsActivity : BaseActivity(), TagSelectionView {

    @Inject
    @JvmField
    var presenter: SelectTagsView? = null

    private val tags = ArrayList<NameId>()
    private lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectSelectTagsActivity(this)
        super.onCreate(savedInstanceState)
        tags.addAll((savedInstanceState?.getParcelableArrayList<NameId>("state_tags")
            ?: intent.getParcelableArrayListExtra<NameId>("param_selectable_list")).orEmpty())
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; id = R.id.ll_tags }
        if (intent.getBooleanExtra("PARAM_SHOW_ADD_OPTION", false)) {
            val name = EditText(this).apply { id = R.id.et_tag_name; setHint(R.string.new_tag_name) }
            root.addView(name)
            root.addView(Button(this).apply {
                id = R.id.btn_add_tag
                setText(R.string.add_tag)
                setOnClickListener { presenter?.addTag(name.text.toString().trim()) }
            })
        }
        root.addView(ScrollView(this).apply { addView(list) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(Button(this).apply {
            id = R.id.btn_done_tags
            setText(R.string.done)
            setOnClickListener {
                setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("PARAM_ITEMS", tags))
                finish()
            }
        })
        setContentView(root)
        (presenter as AddTagPresenter).onAttach(this)
        showTags()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("state_tags", tags)
    }

    override fun onDestroy() {
        (presenter as AddTagPresenter).onDetach()
        super.onDestroy()
    }

    private fun showTags() {
        list.removeAllViews()
        tags.forEach { tag ->
            list.addView(CheckBox(this).apply {
                text = tag.name
                isChecked = tag.isSelected
                setOnCheckedChangeListener { _, checked -> tag.isSelected = checked }
            })
        }
    }

    /** The tag the server created for the name typed, picked. */
    override fun onNameSelected(tag: NameId) {
        tag.isSelected = true
        tags.add(tag)
        showTags()
    }
}
