/*
 * Pairs an item type with an optional tutor id that defaults to -1.
 */
package app.model

import co.valmera.app.utils.AppConstants

class TypeTutorParams(val type: AppConstants.ItemType, val tutorId: Int? = -1)
