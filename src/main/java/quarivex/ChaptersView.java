package quarivex;

import co.valmera.app.ui.base.BaseView3;

import java.util.ArrayList;

public interface ChaptersView extends BaseView3 {
    /**
     * The list is raw; it is passed on to the listener and to the selection list unchanged.
     */
    void showChapters(ArrayList list);
}
