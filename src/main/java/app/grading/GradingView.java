package app.grading;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import co.valmera.app.ui.base.BaseView2;

/**
 * The custom grading screen as its presenter drives it.
 */
public interface GradingView extends BaseView2 {
    void showProgress();

    void hideProgress();

    void showGrades(ArrayList<JsonObject> grades);

    void onGradesSaved();
}
