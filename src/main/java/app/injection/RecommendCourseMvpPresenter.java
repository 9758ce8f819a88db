package app.injection;

import java.util.ArrayList;

import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser;

/**
 * What the recommend-course screen asks of its presenter: send the recommendation (title, text,
 * whether to send an SMS) to the chosen students.
 */
public interface RecommendCourseMvpPresenter<V extends RecommendCourseView> {
    void recommendCourse(int courseId, String title, String text, boolean isSendSMS, ArrayList<RecommendUser> studentList);
}
