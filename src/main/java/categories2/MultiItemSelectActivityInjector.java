/*
 * Member injection for the item-selection activity: assigns the given MultiItemSelectView to its
 * presenter field as is.
 */
package categories2;

import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity;

import dagger.MembersInjector;

public abstract class MultiItemSelectActivityInjector implements MembersInjector {
  public static void injectPresenter(MultiItemSelectActivity activity, MultiItemSelectView presenter) {
    activity.presenter = presenter;
  }
}
