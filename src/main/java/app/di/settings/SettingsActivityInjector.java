/*
 * Sets a SettingsActivity's presenter field to the supplied SettingsView, overwriting any value it
 * held before.
 */
package app.di.settings;

import co.valmera.app.ui.common.settings.SettingsActivity;

import dagger.MembersInjector;

public abstract class SettingsActivityInjector implements MembersInjector<SettingsActivity> {


    public static void
    mInjectView(SettingsActivity instance, SettingsView view) {
        instance.presenter = view;
    }
}
