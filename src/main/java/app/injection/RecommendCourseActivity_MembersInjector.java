/*
 * Assigns the presenter field of a RecommendCourseActivity directly. injectPresenter is static, so
 * no injector instance is needed to call it.
 */
package app.injection;

import co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity;

import dagger.MembersInjector;

public abstract class RecommendCourseActivity_MembersInjector implements MembersInjector<RecommendCourseActivity> {

    public static void injectPresenter(RecommendCourseActivity instance, RecommendCourseMvpPresenter<RecommendCourseView> presenter) {
        instance.presenter = presenter;
    }
}
