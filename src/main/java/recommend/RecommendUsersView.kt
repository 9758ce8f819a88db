package recommend

import app.filters.GenericFiltersModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.valmera.app.ui.base.BaseView2

/**
 * The screen that picks users to recommend a course to.
 */
interface RecommendUsersView : BaseView2 {
    fun showRecommendUsers(clear: Boolean, data: RecommendUserResponseModel.Data?)

    fun showFilters(filters: GenericFiltersModel)

    fun showErrorMessage(message: String?)

    fun showLoading()

    fun hideLoading()
}
