/*
 * Posts a set of chosen categories to the server and loads the category list, passing the results
 * to a view. Both requests show loading first, run on the io scheduler, come back on the ui
 * scheduler and are held in the shared CompositeDisposable. Each hides loading on success and
 * failure alike, and errors are otherwise ignored. A successful post hands the response message
 * and the optional deeplink to the view.
 */
package app.options

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.chatV2.Category
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.chatV2.options.CategoryOptionsMvpPresenter
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import schedulers.SchedulerProvider
import javax.inject.Inject

class CategoryOptionsPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: io.reactivex.disposables.CompositeDisposable) :
        BasePresenter<CategoryOptionsView>(dataManager, schedulerProvider, compositeDisposable), CategoryOptionsMvpPresenter {

    override fun postSelectedCategories(selectedItems: HashSet<Category>) {
        getView().showLoading()
        // Only categories whose hasSubCategory differs from the YES flag are posted, so a
        // selection made up only of parent categories yields an empty id array.
        val finalList = HashSet<Category>()
        for (item in selectedItems) {
            if (item.hasSubCategory != AppConstants.YesNoFlag.YES.value)
                finalList.add(item)
        }

        compositeDisposable.add(dataManager.postSelectedCategories(dataManager.getAccessToken(), buildCategoryIdsBody(finalList))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    getView().hideLoading()
                    getView().openDeeplink(it.message, it.categoryResponse?.deeplink)

                }, {
                    getView().hideLoading()
                }))
    }

    /**
     * Categories with a null id are skipped, so ids 3, null and 7 give {"categoryIds":[3,7]}, in
     * the set's iteration order, which for a HashSet does not follow insertion order.
     */
    fun buildCategoryIdsBody(set: HashSet<Category>): JsonObject {
        val jsonObject = JsonObject()
        val jsonArray = JsonArray()

        for (x in set)
            x.id?.let { jsonArray.add(it) }
        jsonObject.add("categoryIds", jsonArray)
        return jsonObject

    }

    override fun fetchCategories(selectedCategory: HashSet<Category>) {
        getView().showLoading()

        //convert to arrayList of category IDs
        var listOfCategoryIds = ArrayList<Int>()
        if (selectedCategory.isNotEmpty()) {
            listOfCategoryIds = ArrayList(0)
            for (item in selectedCategory) {
                listOfCategoryIds.add(item.id)
            }
        }
        // The ids are sent as the list's toString text, for example "[3, 7]"; an empty selection
        // sends "[]".
        compositeDisposable.add(dataManager.fetchCategories(dataManager.getAccessToken(), listOfCategoryIds.toString())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    getView().hideLoading()
                    getView().showCategories(it.categoryResponse)
                }, {
                    getView().hideLoading()
                }))
    }
}
