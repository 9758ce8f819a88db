package topics;

import co.valmera.app.ui.base.BaseView3;

import java.util.ArrayList;

/**
 * View contract for receiving the tutor and all topic lists together.
 */
public interface TopicSelectionView extends BaseView3 {
    void showTopics(ArrayList tutorTopics, ArrayList allTopics);
}
