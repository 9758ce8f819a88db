package app.injection.test;

import co.valmera.app.ui.base.BaseView2;

import co.valmera.app.data.model.jwplayer.HelpVideoData;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Test settings contract: validation, URL checks, save state and persistence of a test.
 */
public interface TestSettingsView<V> extends BaseView2 {
    void onAttach(V view);

    void onDetach();

    /**
     * durationHours is an int, while validateTest receives the duration and hours as strings.
     */
    void saveTest(String s, String title, HashSet<Integer> selectedV, int durationHours, boolean toStore);

    boolean isValidTest(String name, String title);

    String getErrorMessage(String str);

    /**
     * The dateAndTime flag tells validation whether a date and time are part of the test.
     */
    boolean validateTest(String testName, String type, String url, String outDate, String duration, String hours, boolean dateAndTime);

    void setTestType(int type);

    /**
     * URL validity is judged together with the test type, so the same URL can pass for one type
     * and fail for another.
     */
    boolean isValidUrl(String url, String type);

    boolean isSaveEnabled();

    boolean isLoading();

    boolean isCurrentUserTutor();

    boolean isCurrentUserParent();

    boolean isAnyParentStudentLinked();

    ArrayList<HelpVideoData> getHelpVideo();
}
