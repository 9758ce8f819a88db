package app.student.tests;

import co.valmera.app.data.model.student.dashboard.StudentDashboard;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface DashboardView extends BaseView2 {

    /**
     * Items are untyped, so each element's type must be checked where it is rendered.
     */
    void showItems(ArrayList<Object> items);

    void showDashboard(StudentDashboard studentDashboard);
}
