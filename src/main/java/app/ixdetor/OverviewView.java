/*
 * View side of the video store overview: shows video, course and filter lists as raw ArrayLists,
 * the overview data, loading, toasts and errors.
 */
package app.ixdetor;

import co.valmera.app.data.model.videostore.overview.GetOverviewModel;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface OverviewView extends BaseView2 {

    void showVideos(ArrayList videoList);

    void showCourses(ArrayList courseList);

    void showFilters(ArrayList filters);

    void showLoading();

    void hideLoading();

    void showToast(String msg);

    void showError(String errorMessage);

    void showOverview(GetOverviewModel.OverViewModel data);
}
