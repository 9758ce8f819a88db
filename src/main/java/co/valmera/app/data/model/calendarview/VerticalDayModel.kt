/*
 * Declares an empty class with no properties or methods.
 */
package co.valmera.app.data.model.calendarview

class VerticalDayModel
