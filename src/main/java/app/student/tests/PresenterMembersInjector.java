/*
 * Sets a BatchTestsFragment's presenter field, so dependency injection can supply the FeatureView
 * after the fragment is created.
 */
package app.student.tests;

import dagger.MembersInjector;

public abstract class PresenterMembersInjector implements MembersInjector<BatchTestsFragment> {

    public static void injectPresenter(BatchTestsFragment fragment, FeatureView batchTestsPresenterRef) {
        fragment.presenter = batchTestsPresenterRef;
    }
}
