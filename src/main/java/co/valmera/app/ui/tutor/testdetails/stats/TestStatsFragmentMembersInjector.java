/*
 * Dagger members-injection helper that assigns an EditMarksPresenter straight to the fragment's
 * package-visible presenter field.
 */
package co.valmera.app.ui.tutor.testdetails.stats;

import co.valmera.app.ui.tutor.testdetails.editmarks.EditMarksPresenter;

import dagger.MembersInjector;

public abstract class TestStatsFragmentMembersInjector implements MembersInjector<TestStatsFragment> {
  public static void injectPresenter(TestStatsFragment instance, EditMarksPresenter presenter) {
    instance.presenter = presenter;
  }
}
