/*
 * Shows a course's shared permissions as checkboxes and, when editing is allowed, posts the kept
 * ones back. Everything the screen needs arrives in the intent that launch builds. onCreate keeps
 * the full list in permissions and the ticked ones in a set that the checkbox listeners update.
 * Done filters the full list by that set, so the sent order matches the shown order. save posts
 * the result through the injected DataManager on the io scheduler and handles the answer on the ui
 * scheduler, and onDestroy disposes the held subscription.
 */
package co.valmera.app.ui.common.videostore.batchdetail.overview.permissions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CourseResellPermissionsBinding
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The resell permissions of a course, opened from the course overview's permissions link: the
 * permissions the course shares, each ticked; where they may be edited (PARAM_CAN_EDIT 1) a tick
 * can be taken off and Done sends the ticked ones (updateSharedPermission) and hands back
 * RESULT_OK; a refusal shows the server's message. Read only, Done just closes.
 */
class CourseResellPermissionsActivity : BaseActivity() {

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Holds the save request so it is disposed with the screen and its callbacks do not run after
     * onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dataManager and schedulerProvider are set
        // before the rest of onCreate uses them.
        getActivityInjector().injectCourseResellPermissionsActivity(this)
        super.onCreate(savedInstanceState)
        val binding = CourseResellPermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarPermissionResell.title = intent.getStringExtra("PARAM_TITLE")
        binding.tvHeader.text = intent.getStringExtra("PARAM_COURSE_NAME")
        // Any value other than 1, a missing extra included, makes the screen read only.
        val canEdit = intent.getIntExtra("PARAM_CAN_EDIT", 0) == 1
        val permissions = intent.getStringArrayListExtra("PARAM_PERMISSIONS").orEmpty()
        // Every permission starts ticked; unticking removes it from this set only, never from the
        // shown list.
        val ticked = permissions.toMutableSet()
        binding.rvCoursePermissions.layoutManager = LinearLayoutManager(this)
        binding.rvCoursePermissions.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

            override fun getItemCount() = permissions.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as CheckBox).apply {
                    // The listener is cleared before isChecked is set, so rebinding a recycled
                    // checkbox does not add or remove a permission of its old row.
                    setOnCheckedChangeListener(null)
                    text = permissions[position]
                    isChecked = permissions[position] in ticked
                    // Read-only screens show disabled boxes, so the set never changes.
                    isEnabled = canEdit
                    setOnCheckedChangeListener { _, checked ->
                        if (checked) ticked.add(permissions[position]) else ticked.remove(permissions[position])
                    }
                }
            }
        }
        binding.btnDone.setOnClickListener {
            // For example, permissions [A, B, C] with B unticked send [A, C].
            if (canEdit) save(permissions.filter { it in ticked }) else finish()
        }
    }

    private fun save(permissions: List<String>) {
        val body = JsonObject()
        body.add("sharedPermissions", JsonArray().apply { permissions.forEach { add(it) } })
        showLoading()
        disposables.add(
            dataManager.updateSharedPermission(dataManager.accessToken, intent.getIntExtra("PARAM_COURSE_ID", 0), body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    hideLoading()
                    setResult(RESULT_OK)
                    finish()
                }, {
                    hideLoading()
                    // Only a RetrofitException carries the server's message; any other error
                    // passes null to onError.
                    onError((it as? RetrofitException)?.errorMessage)
                })
        )
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * The intent the course overview's permissions link opens it with: the course, its title,
         * the permissions it shares and whether they may be edited (1).
         */
        fun launch(
            context: Context, courseId: Int, courseName: String, title: String,
            sharedPermissions: ArrayList<String>, canEdit: Int
        ): Intent? = Intent(context, CourseResellPermissionsActivity::class.java)
            .putExtra("PARAM_COURSE_ID", courseId)
            .putExtra("PARAM_COURSE_NAME", courseName)
            .putExtra("PARAM_TITLE", title)
            .putStringArrayListExtra("PARAM_PERMISSIONS", sharedPermissions)
            .putExtra("PARAM_CAN_EDIT", canEdit)
    }
}
