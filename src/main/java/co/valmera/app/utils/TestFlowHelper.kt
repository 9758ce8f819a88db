package co.valmera.app.utils

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.Resource

/**
 * Starts a student's test from a course's content list. The first commit has no call that fetches
 * a test's details before it opens, so the content goes back as it is: [callback] is told loading,
 * then success with the pair (true, content), from which the screen opens the test.
 */
object TestFlowHelper {

    /** [dataManager] and [courseId] are the data layer and course the test belongs to. */
    @JvmStatic
    fun fetchTestContent(
        dataManager: DataManager,
        courseId: Int,
        content: ContentBaseModel,
        callback: (Resource<*>) -> Unit
    ) {
        callback(Resource.loading<Pair<Boolean, ContentBaseModel>>())
        callback(Resource.success(Pair(true, content)))
    }
}
