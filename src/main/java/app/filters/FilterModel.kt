package app.filters

import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName as JsonName

data class FilterModel(
    @JsonName("name") var name: String = "",
    @JsonName("list") var items: ArrayList<NameId>? = null,
    @JsonName("count") var count: Int = 0,
    @JsonName("returnKey") var returnKey: String = "",
    @JsonName("status") var status: Int = 0,
    @JsonName("type") var type: String = "",
    @JsonName("typeId") var typeId: Int = 0,
    var min: Int = 0,
    var max: Int = 0,
    var availableMin: Int = 0,
    var availableMax: Int = 0,
    var selectedItems: HashMap<Int, NameId> = hashMapOf()
) : Cloneable {
    /**
     * Only selectedItems gets a new map, and that copy is shallow; items still points at the same
     * list, so sorting or clearing it in the sheet also changes the source model.
     */
    public override fun clone(): FilterModel =
        FilterModel(
            name, items, count, returnKey, status, type, typeId, min, max,
            availableMin, availableMax, selectedItems.clone() as HashMap<Int, NameId>
        )

    /**
     * This string keeps the label GenericFiltersDataModel rather than the class name, so anything
     * matching on the text must use that label.
     */
    override fun toString(): String =
        "GenericFiltersDataModel(name='$name', list=$items, count=$count, returnKey='$returnKey', status=$status, type='$type', typeId=$typeId, min=$min, max=$max, availableMin=$availableMin, availableMax=$availableMax, selectedItems=$selectedItems)"
}

/** The ids of the picked options, or a moved range's min and max (max above min); empty when nothing is picked. */
fun FilterModel.picks(): List<Int> = if (selectedItems.isNotEmpty()) selectedItems.keys.toList() else if (max > min) listOf(min, max) else listOf()

/** The picked filters as the server reads them: each one's returnKey to "[id,id]" of its picks ("[min,max]" of a range). */
fun List<FilterModel>.pickedAsQuery(): HashMap<String, String> = HashMap(filter { it.picks().isNotEmpty() }
    .associate { filter -> filter.returnKey to filter.picks().joinToString(",", "[", "]") })
