package app.student.tests;

import co.valmera.app.ui.base.BaseView2;

public interface FeatureView extends BaseView2 {
    void showMessage(String message);

    void hideLoader();

    /**
     * Returns display text derived from the given text.
     */
    String resolveText(String text);

    /** The dashboard's screen, as the presenter's view, and whose user it shows. */
    void attachView(DashboardView view);

    void detachView();

    boolean isCurrentUserParent();

    boolean isAnyParentStudentLinked();
}
