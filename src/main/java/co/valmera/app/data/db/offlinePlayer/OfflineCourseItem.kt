/*
 * Holds a course's id, optional name and a count of its items.
 */
package co.valmera.app.data.db.offlinePlayer

data class OfflineCourseItem(
    val courseItemCount: Int,
    val courseId: Int,
    val courseName: String?
)
