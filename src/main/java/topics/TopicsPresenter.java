/*
 * Presenter contract for fetching a chapter and batch's topics into an attached view.
 */
package topics;

import co.valmera.app.ui.base.BaseView2;

public interface TopicsPresenter extends BaseView2 {
    void fetchTopics(int chapterId, int batchId);

    void onAttach(TopicSelectionView view);

    void onDetach();
}
