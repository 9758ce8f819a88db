package app.di3;

import homework2.HomeworkDetailContract;
import homework2.HomeworkPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a HomeworkDetailContract from a HomeworkPresenter via
 * AppComponent.provideHomeworkDetailsPresenter.
 */
public final class ItemFactory implements Provider<HomeworkDetailContract> {
    public final AppComponent component;
    public final Provider<HomeworkPresenter> provider;

    public ItemFactory(AppComponent appComponent, Provider<HomeworkPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static ItemFactory create(AppComponent appComponent, Provider<HomeworkPresenter> presenterProvider) {
        return new ItemFactory(appComponent, presenterProvider);
    }

    /**
     * Static entry point taking the presenter directly; the component's result passes through
     * b_2.d.
     */
    public static HomeworkDetailContract provideItem(AppComponent appComponent, HomeworkPresenter homeworkDetailsPresenter) {
        HomeworkDetailContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideHomeworkDetailsPresenter(homeworkDetailsPresenter));
        return instance;
    }

    @Override
    public HomeworkDetailContract get() {
        // Requests the presenter each time; scoping lives in the given provider.
        return provideItem(this.component, (HomeworkPresenter) this.provider.get());
    }
}
