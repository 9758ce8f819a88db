package app.coursecontent

import co.valmera.app.data.model.videostore.content.ContentBaseModel

/** The screen that shows a course's details and opens its contents (the course overview). */
interface CourseDetailHost {

    /** How a course's free contents are opened from its details. */
    interface CourseDetailListener {
        /** Opens a document content. */
        fun openDocument(contentBaseModel: ContentBaseModel)

        /** Opens the course's contents. */
        fun openCourseContent()

        /** Plays a video content. */
        fun openDocumentPlay(contentBaseModel: ContentBaseModel)

        /** Downloads a content ([filePath] for a document) for offline use. */
        fun onContentDownload(contentBaseModel: ContentBaseModel, position: Int, filePath: String?)
    }
}
