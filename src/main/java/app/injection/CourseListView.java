/*
 * Declares what a course list screen offers a presenter beyond BaseView2: showing an error message
 * and hiding its loading state.
 */
package app.injection;

import co.valmera.app.ui.base.BaseView2;

public interface CourseListView extends BaseView2 {

    void showError(String msg);

    void hideLoading();
}
