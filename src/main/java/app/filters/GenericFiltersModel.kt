/*
 * Gson response model for a filter list: the JSON "data" object holds a "list" array parsed into
 * FilterModel groups, and each level stays null when its key is absent.
 */
package app.filters

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName as c

class GenericFiltersModel : BaseResponseModel() {
    @c("data")
    @JvmField val data : FiltersData2? = null
    class FiltersData2(
        @c("list")
        val filters : ArrayList<FilterModel>? = null
    ){
        override fun toString(): String {
            return "ListDataModel(data=$filters)"
        }
    }

    fun getData():FiltersData2?{
        return data
    }
    override fun toString(): String {
        return "GenericFiltersModel(data=$data)"
    }


}
