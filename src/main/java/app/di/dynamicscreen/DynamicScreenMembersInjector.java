/*
 * Assigns a DynamicScreenView presenter to a DynamicScreenActivity in one static step of Dagger
 * members injection.
 */
package app.di.dynamicscreen;

import co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity;

import dagger.MembersInjector;

public abstract class  DynamicScreenMembersInjector implements MembersInjector<DynamicScreenActivity> {

    // Sets the activity's injected presenter field.
    public static void injectPresenter(DynamicScreenActivity instance, DynamicScreenView presenter) {
        // Direct assignment across packages requires the activity's presenter field to be public.
        instance.presenter = presenter;
    }
}
