/*
 * Pairs a course screen's callbacks for filters, courses and sub-categories with the presenter
 * requests that fetch them. fetchFilters takes a category id, fetchSubCategories takes a list of
 * tags, and the presenter exposes its loading and more-data state as plain booleans.
 */
package app.teltadex;

import java.util.ArrayList;
import java.util.HashMap;

import app.filters.GenericFiltersModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.videostore.course.CourseListModel;
import co.valmera.app.ui.base.BaseView2;

/**
 * The course listing with its filters and sub-categories, and its presenter.
 */
public interface CourseContract {

    interface View extends BaseView2 {
        void onFiltersFetched(GenericFiltersModel filters);

        void onCoursesFetched(boolean toClear, CourseListModel courses);

        void onSubCategoriesFetched(ArrayList<NameId> categories);

        void showLoading();

        void hideLoading();
    }

    interface Presenter {
        void fetchFilters(int catId);

        /**
         * The search text and the three maps are kept separate, each map holding string keys and
         * values, so general, filter and sort parameters can be supplied independently.
         */
        void fetchCourses(boolean toClear, String searchQuery, HashMap<String, String> queryMap,
                          HashMap<String, String> filterQueryMap, HashMap<String, String> sortQueryMap);

        void fetchSubCategories(ArrayList<String> tagsList);

        boolean getLoading();

        boolean getHasMoreData();
    }
}
