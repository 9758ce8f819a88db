/*
 * Resolves HomeworkDetailContract. get() fetches a HomeworkPresenter and passes it to
 * ActivityModule.provideHomeworkPresenter, whose result becomes the binding after a null check.
 */
package app.di3;

import homework2.HomeworkDetailContract;
import homework2.HomeworkPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a HomeworkDetailContract from a HomeworkPresenter via
 * ActivityModule.provideHomeworkDetailsPresenter.
 */
public final class ItemFactory implements Provider<HomeworkDetailContract> {
    public final ActivityModule component;
    /**
     * Queried afresh on each get(); this class keeps no HomeworkPresenter between calls.
     */
    public final Provider<HomeworkPresenter> provider;

    public ItemFactory(ActivityModule appComponent, Provider<HomeworkPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    /**
     * Static equivalent of the constructor; nothing is resolved at creation time.
     */
    public static ItemFactory create(ActivityModule appComponent, Provider<HomeworkPresenter> presenterProvider) {
        return new ItemFactory(appComponent, presenterProvider);
    }

    public static HomeworkDetailContract provideItem(ActivityModule appComponent, HomeworkPresenter homeworkDetailsPresenter) {
        // Rejects a null result from the module with NullPointerException, so injection sites
        // never get null.
        HomeworkDetailContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideHomeworkPresenter(homeworkDetailsPresenter));
        return instance;
    }

    @Override
    public HomeworkDetailContract get() {
        return provideItem(this.component, this.provider.get());
    }
}
