/*
 * Sets the presenter field of a CategoryActivity directly through a static call. It does no other
 * injection work and keeps no state.
 */
package app.options;

import co.valmera.app.ui.common.chatV2.options.CategoryActivity;
import co.valmera.app.ui.common.chatV2.options.CategoryOptionsMvpPresenter;

import dagger.MembersInjector;

public abstract class CategoryActivity_MembersInjector implements MembersInjector {
    public static void injectPresenter(CategoryActivity activity,
                                       CategoryOptionsMvpPresenter presenter) {
        activity.presenter = presenter;
    }
}
