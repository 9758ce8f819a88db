package app.injection;

import co.valmera.app.ui.base.BaseView3;

/**
 * View contract for course lists, adding error reporting and hiding the loading indicator.
 */
public interface CourseListView extends BaseView3 {

    void showError(String msg);

    void hideLoading();
}
