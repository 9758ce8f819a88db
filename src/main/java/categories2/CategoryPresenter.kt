/*
 * Drives a category list screen: loadCategories fetches the categories under an optional parent,
 * and createSubcategory posts a new subcategory. Each shows a loader, runs its request on the io
 * scheduler, delivers on the ui scheduler, and is added to the shared CompositeDisposable. A
 * result that arrives after the view detaches is dropped. A 406 error is shown as a message. Any
 * other failure goes to handleError with a Bundle and a tag, and onAuthTokenRefresh reads that
 * same Bundle and tag back to repeat the matching call.
 */
package categories2

import android.os.Bundle

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import schedulers.SchedulerProvider

class CategoryPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<CategoryListView>(dataManager, schedulerProvider, compositeDisposable), MultiItemSelectView {
    override fun loadCategories(categoryId: Int) {
        (mvpView as CategoryListView).showLoading()
        // The parent filter comes from buildParentPath, so categoryId 7 is sent as "[7]" and -1 as
        // an empty path.
        compositeDisposable.add(dataManager.getCourseCategories(dataManager.getAccessToken(), 1, buildParentPath(categoryId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe({ categoryModel: GetCategoriesModel ->
            if (!isViewAttached) {
                return@subscribe
            }
            (mvpView as CategoryListView).hideLoading()
            (mvpView as CategoryListView).showItems(categoryModel.data?.categories)
        }) { throwable: Throwable ->
            if (!isViewAttached) {
                return@subscribe
            }
            (mvpView as CategoryListView).hideLoading()
            val retrofitException = throwable as? RetrofitException
            // A 406 response is shown to the user as its message, with no retry. Other codes, and
            // throwables that are not RetrofitException (where retrofitException is null), go to
            // handleError.
            if (retrofitException != null && retrofitException.errorCode == 406) {
                (mvpView as CategoryListView).showErrorMessage(retrofitException.errorMessage)
            } else {
                // Only the category id is saved, which is all onAuthTokenRefresh needs to call
                // loadCategories again under API_GET_CAT.
                val bundle = Bundle()
                bundle.putInt(PARAM_CATEGORY_ID, categoryId)
                handleError(retrofitException, bundle, API_GET_CAT)
            }
        })
    }

    override fun onAuthTokenRefresh(data: Bundle?, tag: String?) {
        // Both replays read their arguments from the bundle, so a null bundle leaves nothing to
        // replay. A tag that matches neither branch is ignored too.
        if (data == null) {
            return
        }
        when (tag) {
            API_CREATE_SUB_CAT -> {
                val categoryId = data.getInt(PARAM_CATEGORY_ID)
                val name = data.getString(PARAM_NAME, "")
                createSubcategory(categoryId, name)
            }
            API_GET_CAT -> {
                val categoryId = data.getInt(PARAM_CATEGORY_ID)
                loadCategories(categoryId)
            }
        }
    }

    override fun createSubcategory(categoryId: Int, name: String) {
        (mvpView as CategoryListView).showLoading()
        compositeDisposable.add(dataManager.createCategory(dataManager.getAccessToken(), buildCreateCategoryBody(categoryId, name))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe({ subCategories: NameIdModel ->
            if (!isViewAttached) {
                return@subscribe
            }
            (mvpView as CategoryListView).hideLoading()
            (mvpView as CategoryListView).showSubcategories(subCategories.data.list)
        }) { throwable: Throwable ->
            if (!isViewAttached) {
                return@subscribe
            }
            (mvpView as CategoryListView).hideLoading()
            val retrofitException = throwable as? RetrofitException
            if (retrofitException != null && retrofitException.errorCode == 406) {
                (mvpView as CategoryListView).showErrorMessage(retrofitException.errorMessage)
            } else {
                // Both the parent id and the name are saved so the API_CREATE_SUB_CAT replay can
                // rebuild the same request body.
                val bundle = Bundle()
                bundle.putInt(PARAM_CATEGORY_ID, categoryId)
                bundle.putString(PARAM_NAME, name)
                handleError(retrofitException, bundle, API_CREATE_SUB_CAT)
            }
        })
    }

    /**
     * parentId is always written, even when it is -1, but subcategoryList is added only for a real
     * parent. For example, categoryId 5 with name "Math" gives
     * {"parentId":5,"subcategoryList":["Math"]}, while -1 gives just {"parentId":-1}.
     */
    fun buildCreateCategoryBody(categoryId: Int, name: String?): JsonObject {
        val categoryRequest = JsonObject()
        categoryRequest.addProperty("parentId", categoryId)
        if (categoryId != -1) {
            val gson = Gson()
            val items = ArrayList<String?>()
            items.add(name)
            // The single name is wrapped in a one-element list and converted through Gson, so the
            // request carries a JSON array rather than a plain string.
            val itemsJson = gson.toJsonTree(items, object : TypeToken<ArrayList<String>>() {}.type).asJsonArray
            categoryRequest.add("subcategoryList", itemsJson)
        }
        return categoryRequest
    }

    // Empty path when no parent category (-1) is given
    private fun buildParentPath(categoryId: Int): String {
        return if (categoryId != -1) "[$categoryId]" else ""
    }

    /**
     * The PARAM_ keys name values in the retry Bundle, and the API_ strings tag which call to
     * repeat. The error handlers and onAuthTokenRefresh must use the same keys and tags.
     */
    companion object {
        const val PARAM_CATEGORY_ID = "PARAM_CATEGORY_ID"
        const val PARAM_NAME = "PARAM_NAME"
        const val API_GET_CAT = "API_GET_CAT"
        const val API_CREATE_SUB_CAT = "API_CREATE_SUB_CAT"
    }
}
