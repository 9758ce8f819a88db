/*
 * Puts the given OnlineBatchDetailPresenter into an OnlineBatchDetailActivity's presenter field,
 * overwriting any value set earlier.
 */
package batchdetail;

import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailPresenter;

import dagger.MembersInjector;

public abstract class OnlineBatchDetailActivityInjector implements MembersInjector<OnlineBatchDetailActivity> {


   public static void
   mInjectPresenter(OnlineBatchDetailActivity instance, OnlineBatchDetailPresenter view)
   {
      // Plain assignment with no null check; a null argument clears the field.
      instance.presenter=view;
   }
}
