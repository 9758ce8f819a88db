/*
 * Stores the given ContentPresenter in a ContentActivity's presenter field, overwriting any value
 * already there.
 */
package batchdetail;

import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity;
import app.coursecontent.ContentPresenter;

import dagger.MembersInjector;

public abstract class ContentActivityInjector implements MembersInjector<ContentActivity> {


   public static void
   mInjectPresenter(ContentActivity instance, ContentPresenter view)
   {
      instance.presenter =view;
   }
}
