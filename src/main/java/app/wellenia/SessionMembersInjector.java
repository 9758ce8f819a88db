/*
 * Injects a DynamicCardsFragment by writing the given CourseView straight into its presenter
 * field.
 */
package app.wellenia;

import dagger.MembersInjector;

public abstract class SessionMembersInjector implements MembersInjector<DynamicCardsFragment> {

    public static void injectSession(DynamicCardsFragment instance, CourseView sessions) {
        instance.presenter= sessions;
    }
}
