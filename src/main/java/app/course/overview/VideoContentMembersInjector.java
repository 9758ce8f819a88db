/*
 * Static setters that write a DataManager and a CouponPresenter directly into a
 * CourseOverviewFragment's fields; the presenter is stored in the field named presenter2.
 */
package app.course.overview;

import co.valmera.app.data.DataManager;

import dagger.MembersInjector;

public abstract class VideoContentMembersInjector implements MembersInjector<CourseOverviewFragment> {
    public static void injectDataManager(CourseOverviewFragment courseOverviewFragment, DataManager dataManager)
    {
        courseOverviewFragment.dataManager = dataManager;
    }

    public static void injectPresenter(CourseOverviewFragment courseOverviewFragment, CouponPresenter presenter)
    {
        courseOverviewFragment.presenter2 = presenter;
    }
}
