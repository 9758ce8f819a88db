/*
 * Presenter type injected into DynamicScreenActivity; adds nothing beyond BaseView2.
 */
package app.di.dynamicscreen;

import co.valmera.app.ui.base.BaseView2;

public interface DynamicScreenView extends BaseView2 {

}
