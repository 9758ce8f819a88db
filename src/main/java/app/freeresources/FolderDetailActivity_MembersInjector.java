/*
 * Sets the presenter field of a FolderDetailActivity directly through a static call, doing nothing
 * else.
 */
package app.freeresources;

import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;

import dagger.MembersInjector;

public abstract class FolderDetailActivity_MembersInjector implements MembersInjector {

    public static void injectPresenter(
            FolderDetailActivity activity,
            FreeResourcesMvpPresenter presenter) {

        activity.presenter = presenter;
    }
}
