/*
 * Static injection helper that assigns the given FilterView to the AllFiltersActivity's public
 * presenter field.
 */
package app.ui.filter;

import co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity;

import dagger.MembersInjector;

public abstract class AllFiltersActivityInjector implements MembersInjector<AllFiltersActivity>{
    public static void injectAllFiltersView(AllFiltersActivity instance, FilterView allFiltersView) {
        instance.presenter = allFiltersView;
    }
}
