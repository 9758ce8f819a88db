/*
 * Forwards every fragment back stack change to the static handler on SelectSingleItemActivity,
 * passing the activity instance this listener was built with so the handler acts on that screen.
 */
package app.ui.selectsingle;

import androidx.fragment.app.FragmentManager;

import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemActivity;

public final class SelectSingleItemBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final SelectSingleItemActivity activity;

    public SelectSingleItemBackStackListener(SelectSingleItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        SelectSingleItemActivity.handleBackStackChanged(activity);
    }
}
