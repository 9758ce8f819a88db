package app.di3;

import co.valmera.app.ui.tutor.attendance.viewmark.AttendanceViewMarkContract;
import co.valmera.app.ui.tutor.attendance.viewmark.AttendanceViewMarkPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that turns an AttendanceViewMarkPresenter into the AttendanceViewMarkContract exposed
 * by AppComponent.provideViewMarkPresenter.
 */
public final class ViewMarkFactory implements Provider<AttendanceViewMarkContract> {
    public final AppComponent component;
    public final Provider<AttendanceViewMarkPresenter> provider;

    public ViewMarkFactory(AppComponent appComponent, Provider<AttendanceViewMarkPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static ViewMarkFactory create(AppComponent appComponent, Provider<AttendanceViewMarkPresenter> presenterProvider) {
        return new ViewMarkFactory(appComponent, presenterProvider);
    }

    /**
     * Static entry point usable without a factory; the component's result passes through b_2.d
     * before it is returned to the caller.
     */
    public static AttendanceViewMarkContract provideViewMark(AppComponent appComponent, AttendanceViewMarkPresenter attendanceViewMarkPresenter) {
        AttendanceViewMarkContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideViewMarkPresenter(attendanceViewMarkPresenter));
        return instance;
    }

    @Override
    public AttendanceViewMarkContract get() {
        // Asks the provider for a presenter on each call; any scoping comes from that provider.
        return provideViewMark(this.component, (AttendanceViewMarkPresenter) this.provider.get());
    }
}
