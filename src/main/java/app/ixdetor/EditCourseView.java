package app.ixdetor;

import co.valmera.app.data.model.videostore.course.MultipleValidityModel;
import co.valmera.app.ui.base.BaseView2;

import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Presenter contract for the course edit screen: loads the course's overview and the GST values,
 * saves the edit, and holds the list of validity plans.
 */
public interface EditCourseView extends BaseView2 {

    void loadOverview(int courseId, boolean fromRemove);

    /**
     * The ids are boxed Integers, so either one may be null.
     */
    void editCourse(JsonObject updateModel, Integer courseId, Integer activeInstallmentId);

    void deleteInstallment(Integer courseId, Integer activeInstallmentId);

    void updateDeleteDisabled();

    ArrayList getPlanRows();

    void addValidity(MultipleValidityModel data);

    void setHandlingFactor(float handlingFactor);

    void loadGstTaxValues();

    void removeValidity(MultipleValidityModel validityModel);

    void updateValidity(MultipleValidityModel data);

    /**
     * Returns the current validity list; setValidities replaces it as a whole.
     */
    ArrayList<MultipleValidityModel> getValidities();

    void setValidities(ArrayList<MultipleValidityModel> validityList);
}
