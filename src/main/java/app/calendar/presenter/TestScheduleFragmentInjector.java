/*
 * Assigns an already built TestSchedulePresenter directly to a fragment's public presenter field,
 * the member-injection step for that @Inject field.
 */
package app.calendar.presenter;

import dagger.MembersInjector;

public abstract class TestScheduleFragmentInjector implements MembersInjector<TestScheduleFragment> {
    public static void injectPresenter(TestScheduleFragment instance,
                                       TestSchedulePresenter presenter) {
        instance.presenter = presenter;
    }
}
