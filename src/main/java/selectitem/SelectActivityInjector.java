/*
 * Sets a SelectActivity's presenter field to the given SelectItemView by direct assignment; no
 * other members are touched.
 */
package selectitem;

import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;

import dagger.MembersInjector;

public abstract class SelectActivityInjector implements MembersInjector {

    public static void injectPresenter(SelectActivity selectActivity, SelectItemView selectItemView) {
        selectActivity.presenter = selectItemView;
    }
}
