/*
 * Shows a user's profile sections as an expandable list and routes each row action. Section edits
 * and document uploads open the profile editor, parent rows add, edit, delete or text a parent,
 * and contact values open mail, SMS or the dialer. The presenter is attached when the view is
 * created and detached when it is destroyed. It fetches sections by the user id and tab category
 * taken from metaData and tab, and answers through onDataReceived. Every editor opens with one
 * request code, and any return from an editor reloads the page.
 */
package app.profile.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.ui.common.edituserprofile.EditUserProfile
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.valmera.app.utils.AppConstants.FieldType
import com.google.gson.Gson
import studentprofile2.BaseFragment
import javax.inject.Inject

/**
 * The info tab of a user's profile: the sections of the user's details ([SectionInfoAdapter]),
 * each opened to its fields; a section that may be edited opens the profile edit, the parents'
 * section adds, edits and removes the student's parents.
 */
class ProfileInfoFragment : BaseFragment(), ProfileInfoView {

    @Inject
    lateinit var presenter: ProfileInfoPresenter

    private lateinit var progress: ProgressBar
    private lateinit var sectionList: RecyclerView
    private val sections = ArrayList<InfoAdapterModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection must come before the presenter is cast and attached on the next line.
        getActivityInjector().injectProfileInfoFragment(this)
        (presenter as StudentInfoPresenter).attachView(this)
        val view = inflater.inflate(R.layout.fragment_profile_info, container, false)
        progress = view.findViewById(R.id.pb_profile_info)
        sectionList = view.findViewById(R.id.rv_profile_info)
        sectionList.layoutManager = LinearLayoutManager(requireContext())
        return view
    }

    override fun setUp(view: View) {
        // Loads only for a visible tab that is not yet loaded; a hidden tab waits for a later
        // loadPage call.
        if (isVisibleToUser && !isDataLoaded) loadPage()
    }

    override fun loadPage() {
        // Without a user id nothing is fetched and isDataLoaded stays false, so the next setUp or
        // refresh tries again.
        val userId = metaData?.userId ?: return
        presenter.fetchTabs(userId, tab?.tabCategory ?: 0)
        // The page is marked loaded as soon as the fetch is requested, before any data arrives.
        isDataLoaded = true
    }

    override fun refresh() {
        isDataLoaded = false
        loadPage()
    }

    override fun onDataReceived(infoResponseModel: InfoResponseModel) {
        sections.clear()
        // A response without data leaves the list empty, and the adapter below then shows no
        // sections.
        infoResponseModel.data?.responseData?.let { sections.addAll(it) }
        // The first section is shown open.
        sections.firstOrNull()?.isExpended = true
        // The adapter wraps this same list, so onExpandCollapse can flip a flag here and redraw
        // just that row.
        sectionList.adapter = SectionInfoAdapter(false, true, true, sections, this)
    }

    override fun onExpandCollapse(position: Int) {
        sections[position].isExpended = !sections[position].isExpended
        sectionList.adapter?.notifyItemChanged(position)
    }

    override fun onSectionItemEdit(section: InfoAdapterModel, position: Int) {
        val userId = metaData?.userId ?: return
        startActivityForResult(EditUserProfile.createIntent(requireContext(), userId, section), REQUEST_EDIT)
    }

    override fun onUploadDocument(sectionIndex: Int, item: InfoItemModel) {
        // A document upload opens the same editor as the section's edit; an index outside sections
        // does nothing.
        sections.getOrNull(sectionIndex)?.let { onSectionItemEdit(it, sectionIndex) }
    }

    /** A contact action on a field's value: write, call or text. */
    override fun saveField(type: Int, value: String?) {
        if (value.isNullOrEmpty()) return
        // EMAIL opens a mail to the value and SMS opens a text to it; any other type dials it, so
        // value 98765 opens tel:98765.
        val intent = when (type) {
            FieldType.EMAIL.value -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$value"))
            FieldType.SMS.value -> Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$value"))
            else -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:$value"))
        }
        // Nothing opens when no installed app handles the intent.
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
    }

    /** A parent's message action. */
    override fun onEditItem(item: InfoItemModel) {
        // Falls back to value2 only when value is null; an empty value still reaches saveField,
        // which then sends nothing.
        saveField(FieldType.SMS.value, item.value ?: item.value2)
    }

    /** A parent's remove action. */
    override fun onDeleteItem(item: InfoItemModel) {
        val studentId = metaData?.userId ?: return
        item.id?.let { presenter.deleteParent(studentId, it) }
    }

    /** A parent's edit. */
    override fun onEditValue(id: Int?) {
        val studentId = metaData?.userId ?: return
        // Searches every section's subsections for the first one whose id matches; its value and
        // value2 go to the editor as mobile and email.
        val parent = sections.flatMap { it.subSections ?: arrayListOf() }.firstOrNull { it.id == id } ?: return
        startActivityForResult(AddEditParentActivity.createIntent(requireContext(), studentId)
            .putExtra(AddEditParentActivity.PARAM_USER_ID, id)
            .putExtra(AddEditParentActivity.PARAM_NAME, parent.subSectionName)
            .putExtra(AddEditParentActivity.PARAM_MOBILE, parent.value)
            .putExtra(AddEditParentActivity.PARAM_EMAIL, parent.value2), REQUEST_EDIT)
    }

    override fun onAddParent() {
        val studentId = metaData?.userId ?: return
        startActivityForResult(AddEditParentActivity.createIntent(requireContext(), studentId), REQUEST_EDIT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads on any return from the editors, whatever the resultCode, including a cancel.
        if (requestCode == REQUEST_EDIT) refresh()
    }

    override fun showProgress(fullScreen: Boolean) {
        // Full screen uses the base class's loader; otherwise the tab's own progress bar shows.
        if (fullScreen) showLoading() else progress.visibility = View.VISIBLE
    }

    override fun hideProgress(fullScreen: Boolean) {
        if (fullScreen) hideLoading() else progress.visibility = View.GONE
    }

    override fun onDestroyView() {
        (presenter as StudentInfoPresenter).detachView()
        super.onDestroyView()
    }

    companion object {
        private const val REQUEST_EDIT = 4521

        fun newInstance(data: MetaData?, tab: Tab): ProfileInfoFragment {
            val bundle = Bundle()
            bundle.putParcelable(getExtraMetaDataKey(), data)
            bundle.putString(getExtraTabKey(), Gson().toJson(tab, Tab::class.java))
            val f = ProfileInfoFragment()
            f.arguments = bundle
            return f
        }
    }
}
