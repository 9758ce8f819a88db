/*
 * Lists a batch's pending join requests and sends accept or reject answers for one student or for
 * all of them. The students list is the one shared state. The load fills it through show, each
 * answer removes the answered students through show again, and the private Rows adapter reads it
 * directly. Network calls run on the io scheduler and come back on the ui one, held in one
 * CompositeDisposable that onDestroy disposes.
 */
package co.valmera.app.ui.tutor.batchdetails.students

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RequestedStudentBinding
import app.ui.binding.StudentRequestItemBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.AppSchedulerProvider

/**
 * A batch's join requests; the batch overview's join requests row opens it (PARAM_BATCH_CODE). The
 * students who asked (the batch's students of type "requested", guessed) are listed a row each
 * (StudentRequestItemBinding): one is accepted or rejected, or all are accepted ("Accept all"), by
 * acceptRejectStudent (the body's "studentIds" and "accept", 1 or 0, guessed). Answered rows leave
 * the list, and the screen closes with RESULT_OK.
 */
class RequestedStudentsActivity : BaseActivity() {

    private lateinit var binding: RequestedStudentBinding
    /**
     * This list backs both the rows and the count text, and it changes only through show.
     */
    private val students = ArrayList<StudentBaseModel>()
    /**
     * The DataManager is read from the application on each use rather than injected.
     */
    private val dataManager get() = ValmeraApplication.getInstance().dataManager
    private val schedulers = AppSchedulerProvider()
    private val disposables = CompositeDisposable()
    /**
     * The batch code is read from the intent on each use; it is null when the extra is missing and
     * is passed on as null.
     */
    private val batchCode get() = intent.getStringExtra("PARAM_BATCH_CODE")
    private val rows = Rows()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectRequestedStudentsActivity(this)
        super.onCreate(savedInstanceState)
        binding = RequestedStudentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.join_requests)
        binding.tvAcceptAll.setText(R.string.accept_all)
        // A copy is sent, so the list the answer later subtracts is fixed at the moment of the
        // tap. With no requests, an empty studentIds array is still sent.
        binding.tvAcceptAll.setOnClickListener { answer(ArrayList(students), 1) }
        // The list is built in code and added into the layout's frame, with Rows as its adapter.
        binding.frameLayout.addView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rows
        })
        // This fetches up to 100 students of type "requested" from offset 0, so requests beyond
        // the first 100 are not listed.
        disposables.add(dataManager.getBatchStudents(dataManager.accessToken, batchCode, null, "requested", 100, 0, null)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ show(it.studentsList?.students.orEmpty()) }, { onError((it as? RetrofitException)?.errorMessage) }))
    }

    private fun show(list: List<StudentBaseModel>) {
        students.clear()
        students.addAll(list)
        // The count text follows the list: 3 requests show the count for 3, and after one is
        // answered, the count for 2.
        binding.tvJoinRequest.text = getString(R.string.students_count, students.size)
        rows.notifyDataSetChanged()
    }

    private fun answer(picked: List<StudentBaseModel>, accept: Int) {
        val body = JsonObject().apply {
            // Each student is sent by studentId, or by id when studentId is null.
            add("studentIds", JsonArray().apply { picked.forEach { add(it.studentId ?: it.id) } })
            addProperty("accept", accept)
        }
        disposables.add(dataManager.acceptRejectStudent(dataManager.accessToken, batchCode, body)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                // minus builds a new list before show clears students; passing students itself
                // would clear it before it was copied back and leave the screen empty. With 3
                // requests and one accepted, 2 rows remain.
                show(students - picked.toSet())
                // The result is set on every successful answer, so the screen that opened this one
                // gets RESULT_OK even if the user then leaves with Back.
                setResult(Activity.RESULT_OK)
            }, { onError((it as? RetrofitException)?.errorMessage) }))
    }

    override fun onDestroy() {
        // Disposing cancels any call still running, so its result does not reach the views of a
        // destroyed screen.
        disposables.dispose()
        super.onDestroy()
    }

    private inner class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(StudentRequestItemBinding.inflate(layoutInflater, parent, false).root) {}

        override fun getItemCount() = students.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val student = students[position]
            // The row binding is rebuilt from the row's view on every bind rather than kept in the
            // holder.
            val row = StudentRequestItemBinding.bind(holder.itemView)
            row.tvStudentName.text = student.name
            // Each listener captures the student bound to this row, so a tap answers that student
            // rather than whatever sits at the position later.
            row.ivAccept.setOnClickListener { answer(listOf(student), 1) }
            row.ivReject.setOnClickListener { answer(listOf(student), 0) }
        }
    }
}
