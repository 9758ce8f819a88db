/*
 * Screen contract the topics presenter drives: loading on and off, and the tutor and all-topic
 * lists.
 */
package topics;

import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface TopicSelectionView extends BaseView2 {
    void showLoading();

    void hideLoading();

    void showTopics(ArrayList tutorTopics, ArrayList allTopics);
}
