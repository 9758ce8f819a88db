/*
 * Lists what a course recommendation screen offers a presenter beyond BaseView2: showing the
 * course list, messages and errors, and hiding progress and loading.
 */
package app.injection;

import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface RecommendCourseView extends BaseView2 {

    void showCourseList(int tiedInstituteId, String tiedCourseName, String
            tiedCourseDesc, boolean titleVisible, ArrayList recommendedCoursesList);

    void showMessage(String message);

    void showError(String message);

    void hideProgress();

    void hideLoading();
}
