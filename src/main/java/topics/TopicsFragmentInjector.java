/*
 * Member injection for the topic selection fragment: assigns the given TopicsPresenter to its
 * presenter field.
 */
package topics;

import dagger.MembersInjector;

public abstract class TopicsFragmentInjector implements MembersInjector {

    public static void injectPresenter(TopicSelectionFragment fragment, TopicsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
