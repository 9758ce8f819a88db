/*
 * Sets a SelectTagsActivity's presenter field to the given SelectTagsView, replacing whatever the
 * field held before.
 */
package app.di.selecttags;

import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;

import dagger.MembersInjector;

public abstract class SelectTagsActivityInjector implements MembersInjector<SelectTagsActivity> {


   public static void
   mInjectView(SelectTagsActivity instance, SelectTagsView view)
   {
      instance.presenter=view;
   }
}
