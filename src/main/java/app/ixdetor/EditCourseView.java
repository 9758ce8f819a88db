package app.ixdetor;

import co.valmera.app.data.model.videostore.course.MultipleValidityModel;
import co.valmera.app.ui.base.BaseView2;

import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Contract for the course edit screen, which holds the list of multiple validity entries.
 */
public interface EditCourseView extends BaseView2 {

    void setItemSelected(int position, boolean isSelected);

    /**
     * Start and end dates are boxed Integers, so either one may be null.
     */
    void showDateRange(JsonObject type, Integer startDate, Integer endDate);

    void setValidityRange(Integer fromValue, Integer uptoValue);

    void showDatePicker();

    ArrayList getSelectedItems();

    void addValidity(MultipleValidityModel data);

    void setPrice(float selectedValue);

    void clearValidities();

    void removeValidity(MultipleValidityModel validityModel);

    void updateValidity(MultipleValidityModel data);

    /**
     * Returns the current validity list; setValidities replaces it as a whole.
     */
    ArrayList<MultipleValidityModel> getValidities();

    void setValidities(ArrayList<MultipleValidityModel> validityList);
}
