/*
 * Shows a course's faculties as switches, fed by StoreFacultyViewModel's pages into a list the
 * activity owns. That list is fetched again from the first page after a failed status change or a
 * successful add. Scrolling to the end asks for the next page, unless the view model reports no
 * more pages or a fetch still running. Add faculty lays ContactsFragment over the screen on the
 * back stack, and its selection both pops it and sends the contacts to the course.
 */
package co.valmera.app.ui.common.videostore.batchdetail.faculties

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.content.StoreFacultyViewModel
import app.ui.binding.StoreFacultiesBinding
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultiesInfoModel
import co.valmera.app.data.model.videostore.overview.faculty.UpdateFacultyModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.ResourceStatus
import contacts2.ContactsFragment

/**
 * A course's faculties, opened from the course overview (extra param_course_id):
 * StoreFacultyViewModel pages the org's faculties in, each row's switch turns the faculty on or
 * off for the course (a refused change shows the server's message and fetches the list again).
 * Add faculty picks contacts (ContactsFragment, over the list) and adds them to the course; once
 * added the list is fetched again, a refusal shows the server's message.
 */
class StoreFacultiesActivity : BaseActivity(), ContactsFragment.ContactSelectionListener {

    private lateinit var viewModel: StoreFacultyViewModel
    /**
     * The rows' backing list: a first page replaces it, and any other page is appended.
     */
    private val faculties = ArrayList<FacultiesInfoModel>()
    private var courseId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectStoreFacultiesActivity(this)
        super.onCreate(savedInstanceState)
        val binding = StoreFacultiesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        courseId = intent.getIntExtra("param_course_id", 0)
        viewModel = ViewModelProvider(this, vmFactory)[StoreFacultyViewModel::class.java]
        val rows = Rows()
        binding.rvStoreFaculties.layoutManager = LinearLayoutManager(this)
        binding.rvStoreFaculties.adapter = rows
        binding.rvStoreFaculties.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // When canScrollVertically(1) is false the list is at its bottom, which is also
                // the case when it is too short to scroll.
                if (!recyclerView.canScrollVertically(1) && viewModel.hasMorePages && !viewModel.fetching) {
                    viewModel.fetchAllFaculties(false, courseId)
                }
            }
        })
        viewModel.getFacultiesLiveData().observe(this) { resource ->
            val page = resource.data ?: return@observe
            // The pair's first value flags a fresh first page, so a reload clears the old rows and
            // none appear twice.
            if (page.first) faculties.clear()
            faculties.addAll(page.second.facultiesModel?.facultiesInfoList.orEmpty())
            rows.notifyDataSetChanged()
        }
        viewModel.getUpdateStatusLiveData().observe(this) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) showMessage(resource.data)
            // A refused change reloads the list, so the switch goes back to the server's state
            // instead of the one the user flipped.
            if (resource.status == ResourceStatus.ERROR) viewModel.fetchAllFaculties(true, courseId)
        }
        // The screen's own layout is hidden while ContactsFragment covers it and shown again once
        // the back stack is empty.
        supportFragmentManager.addOnBackStackChangedListener { binding.root.isVisible = supportFragmentManager.backStackEntryCount == 0 }
        binding.tvAddFaculty.setOnClickListener {
            supportFragmentManager.beginTransaction().add(android.R.id.content, ContactsFragment.newInstance(false)).addToBackStack(null).commit()
        }
        viewModel.getAddFacultyLiveData().observe(this) { if (it.status == ResourceStatus.SUCCESS) viewModel.fetchAllFaculties(true, courseId) }
        viewModel.base.uiEvents.observe(this) { if (it is BaseView.UiEvent.Message.TextMessage) showMessage(it.text) }
        viewModel.fetchAllFaculties(true, courseId)
    }

    override fun onContactsSelected(arrayList: ArrayList<ContactModel>) {
        // The picker is popped before the add, so the list is visible again when the reload
        // arrives.
        supportFragmentManager.popBackStack()
        viewModel.addFacultyToCourse(courseId, arrayList)
    }

    /** One switch a faculty: its name, on while the faculty is active in the course. */
    private inner class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(SwitchCompat(parent.context)) {}

        override fun getItemCount() = faculties.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val faculty = faculties[position]
            (holder.itemView as SwitchCompat).apply {
                // The old listener is removed before the state is set. Otherwise setting isChecked
                // on a reused row would send an update for the faculty that row held before.
                setOnCheckedChangeListener(null)
                text = faculty.name
                isChecked = faculty.active == 1
                setOnCheckedChangeListener { _, checked ->
                    faculty.active = if (checked) 1 else 0
                    // One faculty per request, sent as a one-element list with its id and new
                    // state (1 on, 0 off).
                    viewModel.updateFacultyStatus(courseId, arrayListOf(UpdateFacultyModel(faculty.id, faculty.active)))
                }
            }
        }
    }
}
