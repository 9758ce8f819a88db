/*
 * Title row for restriction lists, drawn by ContentListAdapter as TITLE.
 */
package app.course.overview

data class RestrictionTitle(
        val title: String,
        val viewRestrictionStatus: Boolean = true
) : VideoStoreMarker
