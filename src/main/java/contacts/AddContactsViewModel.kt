/*
 * Sends contacts picked on the device to the backend as students, faculty, parents or caretakers,
 * and reports progress through LiveData. Each public add or update method sets status to loading,
 * builds a JSON body with one of the build helpers, and calls the DataManager on the io scheduler,
 * with results handled on the ui scheduler. On success it shows a toast and sets status to
 * success; on failure it sets status to error and passes a Bundle of its own arguments with a
 * string tag to handleError. onAuthTokenRefresh reads that tag and Bundle back and re-runs the
 * matching method, so tags and Bundle keys must stay in step.
 */
package contacts

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.isNotEmpty
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.data.model.student.StudentErrorModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultyInvalidContactsModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * Implements BaseView4 by delegating to base, so toast, retry and error calls made here go to that
 * object unless overridden below.
 */
class AddContactsViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: BaseView
) : ViewModel(), BaseView4 by base {

    /**
     * Holds the loading, success or error state of the latest request; every request method writes
     * to it.
     */
    private val statusLiveData: MutableLiveData<Resource<Any>> = MutableLiveData()
    /**
     * Only addStudentsContacts writes here, when the server answers without failing but returns a
     * student error model.
     */
    private val errorLiveData: MutableLiveData<Resource<StudentErrorModel>> = MutableLiveData()

    val status: LiveData<Resource<Any>>
        get() = statusLiveData

    val studentErrors: LiveData<Resource<StudentErrorModel>>
        get() = errorLiveData

    init {
        // Registers this ViewModel with base as soon as it is built, before any request can run.
        base.attachViewModel(this)
    }

    /**
     * Sent by addStudentsContacts, addFacultyBatchContacts and updateParentAsStudent, so it must
     * be set before those are called; addFacultyCourseContacts takes its own Int course id
     * instead.
     */
    var courseId: String? = null
    /**
     * Put into every contact payload; the build helpers get it passed in rather than reading it
     * themselves.
     */
    var countryCode: String? = null
    /**
     * Replaced by addFacultyBatchContacts with the co-owners the server reports as added, or with
     * an empty list when the server sends none.
     */
    var contacts: ArrayList<NameId> = ArrayList()

    /**  This method is for student */
    fun addStudentsContacts(
        contacts: ArrayList<ContactModel>,
        addFromContact: Int = 0
    ) {
        // Loading is set before the Single is built, so observers see it even if the request fails
        // at once.
        statusLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.addStudentsFromContacts(
                dataManager.accessToken,
                courseId,
                buildStudentContactsJson(contacts, countryCode, addFromContact)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (response.addStudentError?.errorModel == null) {
                        // A missing error model, or a missing addStudentError, counts as success.
                        base.showToast(
                            resId = R.string.students_added_successfully
                        )
                        statusLiveData.value = Resource.success(null)
                    } else {
                        // Here status is not set to success or error; the error model goes to
                        // studentErrors instead.
                        errorLiveData.value = Resource.success(response.addStudentError?.errorModel)
                    }

                }, { throwable ->
                    statusLiveData.value = Resource.error(Exception("Error Occurred"))
                    // The Bundle keeps the original list and flag under the keys that
                    // onAuthTokenRefresh reads back for this tag.
                    val bundle = Bundle().apply {
                        putParcelableArrayList("param_contact", contacts)
                        putInt("param_add_from_contact", addFromContact)
                    }
                    // A throwable that is not a RetrofitException reaches handleError as null, but
                    // the Bundle and tag are still passed.
                    handleError(throwable as? RetrofitException, bundle, "Add_Students_Contacts_API")
                })
        )
    }

    /**
     * Gives callers the same DataManager instance that the requests use.
     */
    fun getDataManager(): DataManager {
        return dataManager
    }

    /**
     * Adds contacts as faculty through addCoownerV2 for the course in the courseId field, with the
     * body from buildTutorContactsJson.
     */
    fun addFacultyBatchContacts(contacts: ArrayList<ContactModel>, addFromContacts: Int = 0) {
        statusLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.addCoownerV2(
                dataManager.accessToken,
                courseId,
                buildTutorContactsJson(contacts, countryCode, addFromContacts)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // A null addFacultyError means every contact was accepted.
                    if (it.addFacultyError == null)
                        base.showToast(resId = R.string.faculty_added_successfuly)
                    else {
                        // Duplicates and invalid contacts go into one list so that a single count
                        // can be shown.
                        val errors: ArrayList<Any> = ArrayList()
                        // Done before the counting, so the field is updated even when no
                        // duplicates or invalid contacts are reported.
                        this@AddContactsViewModel.contacts =
                            it.addFacultyError?.coownersDataAddedNow ?: arrayListOf()

                        it.addFacultyError?.duplicateFaculty?.run {
                            if (size > 0) {
                                errors.addAll(this)
                            }
                        }
                        it.addFacultyError?.invalidContacts?.run {
                            if (size > 0) {
                                errors.addAll(this)
                            }
                        }
                        // For example, 2 duplicate faculty and 1 invalid contact give errors.size
                        // 3, so "3" is formatted into the could-not-add message; with no entries
                        // no toast appears.
                        if (errors.size > 0) {
                            base.showFormattedToast(
                                "${errors.size}",
                                R.string.x_faculty_couldnt_added
                            )
                        }

                    }

                    // Set whether or not errors were reported, since the request itself finished.
                    statusLiveData.value = Resource.success(null)
                }, { throwable ->
                    statusLiveData.value = Resource.error(Exception("Error Occurred"))
                    val bundle = Bundle().apply {
                        putParcelableArrayList("param_contact", contacts)
                        // The key here is "param_add_from_contacts", plural, which differs from
                        // the student key; onAuthTokenRefresh reads the same plural key.
                        putInt("param_add_from_contacts", addFromContacts)
                    }
                    handleError(
                        throwable as? RetrofitException,
                        bundle,
                        "ADD_FACULTY_BATCH_CONTACTS_API"
                    )
                })
        )
    }

    /**
     * Adds faculty to the course given by the courseId argument through addFacultyInCourse, and
     * does not use the courseId field.
     */
    fun addFacultyCourseContacts(
        contacts: ArrayList<ContactModel>,
        courseId: Int,
        addFromContacts: Int = 0
    ) {
        statusLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.addFacultyInCourse(
                dataManager.accessToken,
                courseId,
                buildTutorContactsJson(contacts, countryCode, addFromContacts)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (response.facultyAddedDataModel == null) {
                        base.showToast(
                            resId = R.string.faculty_added_successfuly
                        )
                    } else {
                        val invalidFacultyContacts: ArrayList<FacultyInvalidContactsModel> =
                            ArrayList()
                        // Copies invalid entries only when the list exists and is not empty, so
                        // the toast below counts exactly those entries.
                        if (response.facultyAddedDataModel?.invalidContactsList != null && response.facultyAddedDataModel?.invalidContactsList!!.size > 0) {
                            response.facultyAddedDataModel?.invalidContactsList?.let {
                                invalidFacultyContacts.addAll(it)
                            }
                        }
                        if (invalidFacultyContacts.size > 0) {
                            base.showFormattedToast(
                                "${invalidFacultyContacts.size}",
                                R.string.x_faculty_couldnt_added
                            )
                        }
                    }

                    statusLiveData.value = Resource.success(null)
                }, { throwable ->
                    statusLiveData.value = Resource.error(Exception("Error Occurred"))
                    val bundle = Bundle().apply {
                        putParcelableArrayList("param_contact", contacts)
                        // Only the contacts and course id are saved, so a retry from
                        // onAuthTokenRefresh passes no addFromContacts and the default 0 applies.
                        putInt("param_course_id", courseId)
                    }
                    handleError(
                        throwable as? RetrofitException,
                        bundle,
                        "ADD_FACULTY_COURSE_CONTACTS_API"
                    )
                })
        )
    }

    /**
     * Adds a single contact as a parent of the student with studentId; contact may be null, and
     * the payload then has null name and mobile.
     */
    fun addParent(contact: ContactModel?, studentId: Int) {
        statusLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.addParent(
                dataManager.accessToken,
                buildParentContactPayload(contact, countryCode),
                studentId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Any value the server emits is treated as success; its content is not
                    // checked.
                    base.showToast(
                        resId = R.string.parent_added_successfully
                    )
                    statusLiveData.value = Resource.success(null)
                }, { throwable ->
                    statusLiveData.value = Resource.error(Exception("Error Occurred"))
                    val bundle = Bundle().apply {
                        putParcelable("param_contact", contact)
                        putInt("param_student_id", studentId)
                    }
                    handleError(throwable as? RetrofitException, bundle, "Add_Parent_Contacts_API")
                })
        )
    }

    /**
     * Registers caretakers for enquiries; the response is read with the same addFacultyError
     * fields as the faculty calls.
     */
    fun addEnquiryCaretakers(contacts: ArrayList<ContactModel>) {
        statusLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.addEnquiryCaretakersFromContacts(
                dataManager.accessToken,
                buildTutorContactsPayload(contacts, countryCode)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    val error = response.addFacultyError
                    // With no error the caretaker toast is shown; otherwise duplicates and invalid
                    // contacts are counted as in addFacultyBatchContacts.
                    if (error == null) {
                        base.showToast(
                            resId = R.string.caretaker_added_successfully
                        )
                    } else {
                        val errors: ArrayList<Any> = ArrayList()
                        error.duplicateFaculty?.run {
                            if (size > 0) {
                                errors.addAll(this)
                            }
                        }
                        error.invalidContacts?.run {
                            if (size > 0) {
                                errors.addAll(this)
                            }
                        }
                        if (errors.size > 0) {
                            base.showFormattedToast(
                                "${errors.size}",
                                R.string.caretaker_could_not_added
                            )
                        }
                    }
                    // Status becomes success even when some caretakers were rejected; the count
                    // reaches the user only through the toast.
                    statusLiveData.value = Resource.success(null)
                }, { throwable ->
                    statusLiveData.value = Resource.error(Exception("Error Occurred"))
                    val bundle = Bundle().apply {
                        putParcelableArrayList("param_contact", contacts)
                    }
                    handleError(throwable as? RetrofitException, bundle, "ADD_ENQUIRY_CARETAKER_FROM_CONTACTS_API")
                })
        )
    }

    /**
     * Same flow as addEnquiryCaretakers, but through addPaymentsCaretakersFromContacts and under a
     * different retry tag.
     */
    fun addPaymentsCaretakers(contacts: ArrayList<ContactModel>) {
        statusLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.addPaymentsCaretakersFromContacts(
                dataManager.accessToken,
                buildTutorContactsPayload(contacts, countryCode)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    val error = response.addFacultyError
                    if (error == null) {
                        base.showToast(
                            resId = R.string.caretaker_added_successfully
                        )
                    } else {
                        val errors: ArrayList<Any> = ArrayList()
                        error.duplicateFaculty?.run {
                            if (size > 0) {
                                errors.addAll(this)
                            }
                        }
                        error.invalidContacts?.run {
                            if (size > 0) {
                                errors.addAll(this)
                            }
                        }
                        if (errors.size > 0) {
                            base.showFormattedToast(
                                "${errors.size}",
                                R.string.caretaker_could_not_added
                            )
                        }
                    }
                    statusLiveData.value = Resource.success(null)
                }, { throwable ->
                    statusLiveData.value = Resource.error(Error("Error Occurred"))
                    val bundle = Bundle().apply {
                        putParcelableArrayList("param_contact", contacts)
                    }
                    handleError(
                        throwable as? RetrofitException,
                        bundle,
                        "ADD_CARETAKER_FROM_CONTACTS_API"
                    )
                })
        )
    }

    /**
     * Sends the chosen contacts as students of the course in the courseId field, with a body from
     * buildStudentContactsPayload.
     */
    fun updateParentAsStudent(contacts: ArrayList<ContactModel>) {
        statusLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.updateParentAsStudent(
                dataManager.accessToken,
                courseId,
                buildStudentContactsPayload(contacts)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The response is not inspected; any emitted value shows the success toast.
                    base.showToast(
                        resId = R.string.students_added_successfully
                    )
                    statusLiveData.value = Resource.success(null)
                }, { throwable ->
                    statusLiveData.value = Resource.error(Exception("Error Occurred"))
                    val bundle = Bundle().apply {
                        putParcelableArrayList("param_contact", contacts)
                    }
                    handleError(
                        throwable as? RetrofitException,
                        bundle,
                        "Update_Parent_As_Student_API"
                    )
                })
        )
    }

    /**
     * Re-runs the request named by retryTag with the arguments saved in its Bundle; an unknown
     * tag, a null tag or a missing list does nothing.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, retryTag: String?) {
        // Each branch string must equal the tag that the matching method passes to handleError, or
        // the retry is silently skipped.
        retryTag?.let {
            when (it) {
                "Add_Students_Contacts_API" -> {
                    val students = bundle?.getParcelableArrayList<ContactModel>("param_contact")
                    students?.let {
                        // A missing flag reads as 0, the same as the method's default.
                        addStudentsContacts(it, bundle?.getInt("param_add_from_contact") ?: 0)
                    }
                }

                "Update_Parent_As_Student_API" -> {
                    val students = bundle?.getParcelableArrayList<ContactModel>("param_contact")
                    students?.let {
                        updateParentAsStudent(it)
                    }
                }

                "ADD_FACULTY_BATCH_CONTACTS_API" -> {
                    val faculty = bundle?.getParcelableArrayList<ContactModel>("param_contact")
                    faculty?.let {
                        addFacultyBatchContacts(it, bundle?.getInt("param_add_from_contacts") ?: 0)
                    }
                }

                "ADD_FACULTY_COURSE_CONTACTS_API" -> {
                    val faculty = bundle?.getParcelableArrayList<ContactModel>("param_contact")
                    // getInt gives 0 when the key is absent, so courseId is null only when the
                    // Bundle itself is null.
                    val courseId = bundle?.getInt("param_course_id")
                    faculty?.let {
                        courseId?.let {
                            // addFromContacts is not restored here, so the retried call uses its
                            // default of 0.
                            addFacultyCourseContacts(faculty, courseId)
                        }
                    }
                }

                "Add_Parent_Contacts_API" -> {
                    // Requires a Bundle, but a missing contact is still passed on as null to
                    // addParent.
                    if (bundle != null) {
                        val studentId = bundle.getInt("param_student_id")
                        val contact: ContactModel? = bundle.getParcelable("param_contact")
                        addParent(contact, studentId)
                    }
                }

                "ADD_ENQUIRY_CARETAKER_FROM_CONTACTS_API" -> {
                    val caretakers = bundle?.getParcelableArrayList<ContactModel>("param_contact")
                    caretakers?.let {
                        addEnquiryCaretakers(it)
                    }
                }

                "ADD_CARETAKER_FROM_CONTACTS_API" -> {
                    val caretakers = bundle?.getParcelableArrayList<ContactModel>("param_contact")
                    caretakers?.let {
                        addPaymentsCaretakers(it)
                    }
                }
            }
        }
    }

    /**
     * Builds the addStudentsFromContacts body: a "studentContacts" array with one object per
     * contact plus the addFromContact flag at the top level.
     */
    fun buildStudentContactsJson(
        contacts: ArrayList<ContactModel>,
        countryCode: String?,
        addFromContact: Int
    ): JsonObject {
        val bodyObject = JsonObject()
        val studentArray = JsonArray()

        contacts.forEach {
            val studentObj = JsonObject()
            // The student name is sent unchanged, while the tutor builders strip symbols from
            // names.
            studentObj.addProperty("name", it.name)
            // Only digits are kept; for example "98-76 543" becomes "9876543", and a null mobile
            // stays null.
            studentObj.addProperty(
                "mobile",
                it.mobile?.replace(Regex("[^0-9]"), "")?.trim()
            )
            studentObj.addProperty("countryCode", countryCode)

            studentArray.add(studentObj)

            // Email is added only when isNotEmpty passes, so contacts without an email carry no
            // email key.
            if (it.email.isNotEmpty()) {
                studentObj.addProperty(
                    "email",
                    it.email
                )
            }
        }

        bodyObject.add("studentContacts", studentArray)
        bodyObject.addProperty("addFromContact", addFromContact)
        return bodyObject
    }

    /**
     * Sends ContactModel fields exactly as Gson serializes them, without the digit cleaning the
     * other builders apply to mobiles.
     */
    fun buildStudentContactsPayload(students: ArrayList<ContactModel>?): JsonObject {
        val bodyObject = JsonObject()
        // The list is sent as a JSON string, not as a nested array
        bodyObject.addProperty("studentContacts", Gson().toJson(students))
        return bodyObject
    }

    /**
     * Builds a flat parent body; the name keeps only ASCII letters, digits and spaces, so "J.
     * Smith-Lee" becomes "J SmithLee".
     */
    fun buildParentContactPayload(contact: ContactModel?, countryCode: String?): JsonObject {
        val bodyObject = JsonObject()
        bodyObject.addProperty(
            "name",
            contact?.name?.replace(Regex("[^a-zA-Z0-9 ]"), "")?.trim()
        )
        bodyObject.addProperty(
            "mobile",
            contact?.mobile?.replace(Regex("[^0-9]"), "")?.trim()
        )

        // isNotEmpty is called on a nullable email here, so a null contact reaches this check
        // safely through the safe call.
        if (contact?.email.isNotEmpty()) {
            bodyObject.addProperty(
                "email",
                contact?.email
            )
        }
        bodyObject.addProperty("countryCode", countryCode)
        return bodyObject
    }

    /**
     * Builds the faculty body used by the batch and course faculty calls: a "tutorContacts" array
     * of flat objects plus the addFromContacts flag.
     */
    fun buildTutorContactsJson(
        contacts: ArrayList<ContactModel>,
        countryCode: String?,
        addFromContacts: Int
    ): JsonObject {
        val bodyObject = JsonObject()
        val facultyArray = JsonArray()

        contacts.forEach {
            val facultyObj = JsonObject()
            // The name is not null-checked here, unlike mobile; symbols are removed and the outer
            // spaces are trimmed.
            val validName = it.name.replace("[^a-zA-Z0-9 ]".toRegex(), "").trim()
            facultyObj.addProperty("name", validName)
            facultyObj.addProperty(
                "mobile",
                it.mobile?.replace(Regex("[^0-9]"), "")?.trim()
            )

            if (it.email.isNotEmpty()) {
                facultyObj.addProperty(
                    "email",
                    it.email
                )
            }

            facultyObj.addProperty("countryCode", countryCode)

            facultyArray.add(facultyObj)
        }

        bodyObject.add("tutorContacts", facultyArray)
        bodyObject.addProperty("addFromContacts", addFromContacts)
        return bodyObject
    }

    /**
     * Builds the caretaker body: each entry has a cleaned name and a nested "contact" object, and
     * no addFromContacts flag is sent.
     */
    fun buildTutorContactsPayload(
        contacts: ArrayList<ContactModel>,
        countryCode: String?
    ): JsonObject {
        val bodyObject = JsonObject()
        val facultyArray = JsonArray()

        contacts.forEach {
            val facultyObj = JsonObject()
            val validName = it.name.replace("[^a-zA-Z0-9 ]".toRegex(), "").trim()
            facultyObj.addProperty("name", validName)

            val contactObj = JsonObject().apply {
                addProperty("countryCode", countryCode)
                // The digits are cleaned first, so "0712-345" becomes "0712345" and then "712345"
                // after the check below; only one leading zero is removed.
                var mobile = it.mobile?.replace(Regex("[^0-9]"), "")?.trim()
                // A null mobile leaves the key out entirely, instead of adding a null value as the
                // other builders do.
                if (mobile != null) {
                    // Drop a leading trunk prefix
                    if (mobile.startsWith("0")) {
                        mobile = mobile.substring(1)
                    }
                    addProperty("mobile", mobile)
                }

                if (it.email.isNotEmpty()) {
                    addProperty("email", it.email)
                }
                // This writes countryCode under the same key again with the same value.
                addProperty("countryCode", countryCode)
            }
            facultyObj.add("contact", contactObj)

            facultyArray.add(facultyObj)
        }
        bodyObject.add("tutorContacts", facultyArray)
        return bodyObject
    }

    companion object {}

    /**
     * Forwards to base, so any retry that base runs comes from base and not from this class.
     */
    override fun doRetry(bundle: Bundle?, retryTag: String?) {
        base.doRetry(bundle, retryTag)
    }

    /**
     * Overridden so the subscribers' calls reach base with the Bundle and tag unchanged.
     */
    override fun handleError(rError: RetrofitException?, bundle: Bundle?, retryTag: String?) {
        base.handleError(rError, bundle, retryTag)
    }

}
