package co.valmera.app.data.model.calendarview

/**
 * A day in the day strip: its short name, day of month and date (yyyy-MM-dd), and whether
 * attendance is already marked on it.
 */
class VerticalDayModelSelected(
    var dayText: String?,
    var dateNumber: Int,
    var date: String?,
    var isAlreadyMarked: Boolean
) {
    var monthText: String? = null
}
