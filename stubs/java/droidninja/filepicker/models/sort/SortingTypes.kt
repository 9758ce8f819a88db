// Stand-in for the file picker library (com.droidninja:filepicker), not served: document sort order.
package droidninja.filepicker.models.sort

enum class SortingTypes {
    NAME, NONE
}
