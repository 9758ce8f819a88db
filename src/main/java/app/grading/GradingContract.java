package app.grading;

import com.google.gson.JsonObject;

import co.valmera.app.ui.base.BaseView2;

/**
 * The custom grading presenter as its screen calls it: load the organisation's grades, save them.
 */
public interface GradingContract extends BaseView2 {
    void onAttach(GradingView view);

    void onDetach();

    void fetchGrades();

    void updateGrades2(JsonObject request);
}
