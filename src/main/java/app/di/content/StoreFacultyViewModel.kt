/*
 * Runs the faculty screen of a course: it adds tutors from contacts, switches faculty active
 * flags, and pages through the faculty list with an optional search term. Each operation posts
 * loading to its own LiveData and runs a DataManager call on the io scheduler. It then posts
 * success or error on the ui scheduler and adds the subscription to the base view's composite
 * disposable. Failures go to base.handleError; the list fetch also passes a bundle and caller key
 * so onAuthTokenRefresh can replay the same fetch. fetchAllFaculties and resetPaging share the
 * paging fields, and setSearchQuery only affects the next fetch.
 */
package app.di.content

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.isNotEmpty
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.UpdateFacultyModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

class StoreFacultyViewModel @Inject constructor(
    val base: BaseView,
    private val dataManager: DataManager
): ViewModel(), BaseView4 {

    companion object

    private val addFacultyState: MutableLiveData<Resource<FacultyAddedResponseModel>> = MutableLiveData()
    private val updateStatusState: MutableLiveData<Resource<String>> = MutableLiveData()
    /**
     * The Boolean in the Pair is the toClear argument of the fetch that produced this page.
     */
    private val facultiesState: MutableLiveData<Resource<Pair<Boolean, AllFacultiesModel>>> = MutableLiveData()

    fun getAddFacultyLiveData(): LiveData<Resource<FacultyAddedResponseModel>> = addFacultyState

    fun getUpdateStatusLiveData(): LiveData<Resource<String>> = updateStatusState

    fun getFacultiesLiveData(): LiveData<Resource<Pair<Boolean, AllFacultiesModel>>> = facultiesState

    private var searchQuery: String? = null
    /**
     * Offset of the next page to request; it moves forward by pageSize only after a full page
     * arrives.
     */
    private var pageOffset: Int = 0

    private val pageSize: Int = 20 // API page size
    /**
     * Set false once a page shorter than pageSize arrives; resetPaging sets it back to true.
     */
    var hasMorePages: Boolean = true
    /**
     * True from the start of fetchAllFaculties until its success or error handler runs; both
     * handlers clear it.
     */
    var fetching:Boolean = false

    init {
        // Hands this view model to the base view as soon as it is constructed.
        base.attachViewModel(this)
    }

    fun addFacultyToCourse(courseId:Int, contacts:ArrayList<ContactModel>) {
        addFacultyState.value = Resource.loading()
        base.compositeDisposable().add(
            dataManager.addFacultyInCourse(
                dataManager.accessToken, courseId,
                buildTutorContactsJson(contacts)
            )
                .subscribeOn(base.schedulerProvider().ioThread())
                .observeOn(base.schedulerProvider().uiThread())
                .subscribe({
                    addFacultyState.value = Resource.success(it)
                }, {
                            val ex = if (it is RetrofitException) it else null
                            // A 406 ends the handler here, with no error posted and no handleError
                            // call, so addFacultyState stays at loading.
                            if (ex != null && ex.errorCode == 406) return@subscribe

                        addFacultyState.value = Resource.error(ResourceError(ex))
                    // A failure that is not a RetrofitException reaches handleError as null.
                    handleError(it as? RetrofitException, null, null)
                })
        )
    }

    fun updateFacultyStatus(courseId: Int, updateFacultyList: ArrayList<UpdateFacultyModel>) {
        updateStatusState.value = Resource.loading()
        base.compositeDisposable().add(
            dataManager.updateFacultyStatus(
                dataManager.accessToken,
                courseId, getUpdateUseJson(updateFacultyList)
            )
                .subscribeOn(base.schedulerProvider().ioThread())
                .observeOn(base.schedulerProvider().uiThread())
                .subscribe({
                    // Only the message field of the response is published.
                    updateStatusState.value = Resource.success(it.message)
                }, {
                    updateStatusState.value = Resource.error(ResourceError(it as? RetrofitException))
                    handleError(it as? RetrofitException, null, null)
                })
        )
    }

    fun fetchAllFaculties(toClear:Boolean, courseId: Int) {
        facultiesState.value = Resource.loading()
        fetching = true
        if (toClear) {
            // Clearing resets the offset to 0 before the request is built, so the first page is
            // fetched.
            resetPaging()
        }

        base.compositeDisposable().add(
            dataManager.getAllFaculties(
                dataManager.accessToken,
                courseId,
                pageSize,
                pageOffset,
                searchQuery
            )
                .subscribeOn(base.schedulerProvider().ioThread())
                .observeOn(base.schedulerProvider().uiThread())
                .subscribe({
                    val allFacultiesModel =  it.allFacultiesModel
                    // When the response carries no allFacultiesModel, an error is posted instead of
                    // success, and fetching is still cleared.
                    allFacultiesModel?.let { it1 ->
                        val facultiesModel = it1.facultiesModel
                        val facultyInfoList = facultiesModel?.facultiesInfoList
                        facultyInfoList?.let {
                                // With pageSize 20, a 20-item page moves the offset from 0 to 20
                                // and keeps hasMorePages true. A 7-item page sets hasMorePages
                                // false and leaves the offset as it is. A null list leaves paging
                                // untouched but still posts success.
                                if (it.size < pageSize) {
                                    // last page reached
                                    hasMorePages = false
                                } else {
                                    hasMorePages = true
                                    pageOffset += pageSize
                                }
                        }
                        facultiesState.value = Resource.success(Pair(toClear, it1))
                    }
                    if (allFacultiesModel == null) {
                        facultiesState.value = Resource.error(ResourceError(null))
                    }

                    fetching = false
                }, {
                    fetching = false
                    val ex = if (it is RetrofitException) it else null
                    // As in addFacultyToCourse, a 406 stops here without posting an error or
                    // calling handleError.
                    if (ex != null && ex.errorCode == 406) return@subscribe

                    facultiesState.value = Resource.error(ResourceError(ex)) // Error State

                    // These keys and the caller string must match the ones onAuthTokenRefresh
                    // reads, or the retry will not replay this fetch.
                    val bundle = Bundle()
                    bundle.putBoolean("PARAM_TO_CLEAR", toClear)
                    bundle.putInt("PARAM_COURSE_ID", courseId)
                    handleError(ex, bundle, "API_GET_ALL_FACULTIES")
                })
        )
    }

    fun resetPaging() {
        pageOffset = 0
        hasMorePages = true
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, caller: String?) {
        // Only the faculty-list caller is replayed, using the original toClear and courseId; a
        // null bundle or any other caller does nothing.
        when (caller) {
            "API_GET_ALL_FACULTIES" -> {
                bundle?.let {
                    fetchAllFaculties(
                        it.getBoolean("PARAM_TO_CLEAR"),
                        it.getInt("PARAM_COURSE_ID")
                    )
                }
            }
        }
    }

    /**
     * Builds {"userIds":[{"id":…,"active":…},…]}; an empty list gives an empty userIds array.
     */
    fun getUpdateUseJson(updateFacultyList: java.util.ArrayList<UpdateFacultyModel>): JsonObject {

        val jsonObject = JsonObject()
        val jsonArray = JsonArray()
        updateFacultyList.forEach {
            val studentObj = JsonObject()
            studentObj.addProperty("id", it.id)
            studentObj.addProperty("active", it.active)
            jsonArray.add(studentObj)
        }
        jsonObject.add("userIds", jsonArray)

        Log.d("StoreFacultyTAG", "getUpdateUseJson: $jsonObject")

        return jsonObject
    }

    /**
     * Does not reset paging, so callers wanting fresh results should pass toClear as true on the
     * next fetch.
     */
    fun setSearchQuery(query: String?) {
        searchQuery = query

    }

    /**
     * These three overrides forward to the base view unchanged.
     */
    override fun getOrgDetails(b: Boolean) {
        base.getOrgDetails(b)
    }

    override fun doRetry(bundle: Bundle?, s: String?) {
        base.doRetry(bundle, s)
    }

    override fun handleError(e: RetrofitException?, bundle: Bundle?, s: String?) {
        base.handleError(e, bundle, s)
    }

    /**
     * Builds {"tutorContacts":[…]} with one object per contact, in list order.
     */
    fun buildTutorContactsJson(contactsList: java.util.ArrayList<ContactModel>): JsonObject {
        val contactsObj = JsonObject()
        val contactsArr = JsonArray()
        contactsList.forEach {
            val inviteObj = JsonObject()
            // The name keeps only ASCII letters, digits and spaces and is then trimmed, so "
            // O'Brien-J " becomes "OBrienJ". A null name becomes "", and the name property is
            // always present.
            inviteObj.addProperty("name",
                it.name?.replace("[^a-zA-Z0-9 ]".toRegex(), "")?.trim { it <= ' ' } ?: "")
            // Only digits are kept, so "+1 (555) 010" becomes "1555010"; a null or digit-free
            // number gives "", and no mobile property is written.
            val mobile =
                it.mobile?.replace("[^0-9]".toRegex(), "")?.trim { it <= ' ' } ?: ""

            if (mobile.isNotEmpty()) {
                inviteObj.addProperty("mobile", mobile)
            }
            // Email is copied as given, only when the isNotEmpty check passes.
            if (it.email.isNotEmpty()) {
                inviteObj.addProperty("email", it.email)
            }
            contactsArr.add(inviteObj)
        }
        contactsObj.add("tutorContacts", contactsArr)
        return contactsObj
    }
}
