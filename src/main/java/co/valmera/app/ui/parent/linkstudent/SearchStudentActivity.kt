/*
 * The presenter is injected and attached at the end of onCreate, and it calls back showStudents
 * with search results and onStudentLinked after a successful link. Searches start from the
 * keyboard's submit action or the search row, both with the typed number. The students list is
 * owned here; showStudents replaces it wholesale, and the adapter reads it by position. Detaching
 * in onDestroy drops the screen from the presenter, so responses that arrive later reach no view.
 */
package co.valmera.app.ui.parent.linkstudent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OptionsItemBinding
import app.ui.binding.SearchStudentBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Where a parent finds their child by number and links the child to the account; the
 * drawer opens it with "param_can_go_back" true when no child is linked yet. The search lists the
 * students found; tapping one links it, and the screen closes.
 */
class SearchStudentActivity : BaseActivity() {

    /**
     * The presenter is typed by the LinkStudentView interface, so this screen only calls the
     * search, link, attach and detach methods.
     */
    @Inject
    lateinit var presenter: LinkStudentView

    lateinit var binding: SearchStudentBinding
    /**
     * This list is replaced on every result, never appended to, so it holds only the latest
     * search.
     */
    private val students = ArrayList<StudentBaseModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectSearchStudentActivity(this)
        super.onCreate(savedInstanceState)
        binding = SearchStudentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.add_student)
        binding.tvSearch.setText(R.string.search)
        binding.tvDescription.setText(R.string.search_child_by_mobile)
        binding.svSearch.queryHint = getString(R.string.child_mobile_number)
        binding.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query is sent as an empty string rather than skipped.
                presenter.searchStudent(query.orEmpty())
                return true
            }

            // Returning false on change means typing alone never searches; only submit or the
            // search row does.
            override fun onQueryTextChange(newText: String?): Boolean = false
        })
        // The search row reads whatever query is currently in the field, so it behaves like the
        // keyboard's submit.
        binding.llSearch.setOnClickListener { presenter.searchStudent(binding.svSearch.query.toString()) }
        binding.rvSearchResults.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResults.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(OptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val student = students[position]
                OptionsItemBinding.bind(holder.itemView).tvName.text = student.name
                // The click links the student bound at this position. After a successful link,
                // onStudentLinked closes the screen.
                holder.itemView.setOnClickListener { presenter.linkStudent(student) }
            }

            override fun getItemCount(): Int = students.size
        }
        // The presenter is attached after the listeners are set. This is safe because nothing can
        // trigger a search before onCreate returns.
        presenter.onAttach(this)
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy clears the presenter's view, so a late result finds no
        // screen to update.
        presenter.detachView()
        super.onDestroy()
    }

    fun showStudents(found: List<StudentBaseModel>) {
        students.clear()
        students.addAll(found)
        binding.rvSearchResults.adapter?.notifyDataSetChanged()
        // The no-results view shows only when the latest search returned nothing, and the list
        // underneath is then empty too.
        binding.llNoResults.visibility = if (found.isEmpty()) View.VISIBLE else View.GONE
    }

    /** The linked child comes with the user's details the presenter reads again. */
    fun onStudentLinked() = finish()
}
