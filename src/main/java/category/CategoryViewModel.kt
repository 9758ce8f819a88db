/*
 * Loads a category list from DataManager and saves the user's category choice back, and exposes
 * each request's loading, success and error states through LiveData. Both requests set loading
 * first, run on the IO scheduler, deliver on the UI scheduler and register their subscription in
 * the shared CompositeDisposable. saveCategory builds its request body with buildCategoryBody,
 * which merges the category id, flags parsed from the deeplink's paramThree JSON and the chosen
 * subcategory entries. charLimit keeps -1 until a load returns data.
 */
package category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.isGreaterThan
import app.common.isNotEmpty
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.courseIn.CategoryItem
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import schedulers.SchedulerProvider
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CategoryViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView
) : ViewModel(), BaseView4 by base {

    private var _categoriesResult = MutableLiveData<Resource<List<CategoryItem>>>()
    val categoriesResult: LiveData<Resource<List<CategoryItem>>>
        get() = _categoriesResult
    private var _saveResult = MutableLiveData<Resource<String>>()
    val saveResult: LiveData<Resource<String>>
        get() = _saveResult
    /**
     * Holds -1 until loadCategories receives data, and only this ViewModel can change it.
     */
    var charLimit = -1
        private set

    fun buildCategoryBody(
        deeplink: DeeplinkModel?,
        categoryId: Int?,
        subCategoryItems: ArrayList<CategoryItem>?
    ): JsonObject {
        val body = JsonObject()
        // A null categoryId is still written, as a JSON null, because Gson's addProperty stores
        // JsonNull for a null Number.
        body.addProperty("categoryId", categoryId)
        deeplink?.paramThree?.let { paramThree ->
            val subCategory = Gson().fromJson(paramThree, SubCategoryModel::class.java)
            body.addProperty("addCategory", subCategory.addCategory)
            body.addProperty("addSubCategory", subCategory.addSubCategory)
            // editScreenName is sent only when isNotEmpty holds for it; otherwise the key is left
            // out.
            if (subCategory.editScreenName.isNotEmpty()) body.addProperty(
                "editScreenName",
                subCategory.editScreenName
            )
        }

        val array = JsonArray()
        // Each item becomes an object with id, parentId and isSelected. A null list adds nothing,
        // so the array stays empty.
        subCategoryItems?.forEach { item ->
            array.add(JsonObject().apply {
                addProperty("id", item.id)
                addProperty("parentId", item.parentId)
                addProperty("isSelected", item.isSelected)
            })
        }
        // The key is left out when there are no items. For example, a null or empty list gives a
        // body with only categoryId and the deeplink flags.
        if (array.size().isGreaterThan(0)) {
            body.add("subCategoryList", array)
        }

        return body
    }

    fun loadCategories(deeplink: DeeplinkModel?) {
        // Loading is set synchronously, before subscribing, so observers see it before any result.
        _categoriesResult.value = Resource.loading()
        val observable = dataManager.getCourseInCategory(
            dataManager.getAccessToken(),
            deeplink?.paramOne
        )
            .subscribeOn(schedulerProvider.ioThread())
            .observeOn(schedulerProvider.uiThread())

        compositeDisposable.add(
            observable.subscribe(
                {
                    // If a response has no data, nothing further is posted, and categoriesResult
                    // keeps its loading value.
                    it.data?.let { data ->
                        charLimit = data.charLimit
                        _categoriesResult.value = Resource.success(data.categoryList)
                    }
                },
                {
                    // A failure that is not a RetrofitException becomes null here.
                    val error = it as? RetrofitException
                    _categoriesResult.value = Resource.error<List<CategoryItem>>(ResourceError(error))
                    handleError(error, null, null)
                }
            )
        )
    }

    fun saveCategory(
        deeplink: DeeplinkModel?,
        categoryId: Int?,
        subCategoryItems: ArrayList<CategoryItem>?
    ) {
        // Same order as loadCategories: loading is set first, then the request is built and
        // subscribed.
        _saveResult.value = Resource.loading()
        val observable = dataManager.putCourseInCategory(
            dataManager.getAccessToken(),
            deeplink?.paramTwo,
            buildCategoryBody(deeplink, categoryId, subCategoryItems)
        ).subscribeOn(schedulerProvider.ioThread())
            .observeOn(schedulerProvider.uiThread())

        compositeDisposable.add(
            observable.subscribe(
                {
                    // On success, the server's message string is published.
                    _saveResult.value = Resource.success(it.message)
                },
                {
                    val error = it as? RetrofitException
                    _saveResult.value = Resource.error<String>(ResourceError(error))
                    handleError(error, null, null)
                }
            )
        )
    }
}
