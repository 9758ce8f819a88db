/*
 * Sets a BatchInfoFragment's presenter field to the given BatchDetailsView by direct assignment
 * and does nothing else.
 */
package batchinfo;

import dagger.MembersInjector;

public abstract class ViewPresenterInjector implements MembersInjector {

    public static void injectPresenter(BatchInfoFragment batchInfoFragment, BatchDetailsView batchDetailsView) {
        batchInfoFragment.presenter = batchDetailsView;
    }
}
