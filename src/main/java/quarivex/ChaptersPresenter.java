/*
 * Presenter contract for chapter selection: attaches a view, loads chapters by subject and batch,
 * and detaches.
 */
package quarivex;

import co.valmera.app.ui.base.BaseView2;

public interface ChaptersPresenter <V extends ChaptersView> extends BaseView2 {

    public abstract void loadChapters(int subjectId, int batchId);

    void attachView(V view);

    void onDetach();
}
