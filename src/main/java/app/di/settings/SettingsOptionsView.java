package app.di.settings;

import co.valmera.app.ui.base.BaseView2;

/**
 * Progress, empty and error display hooks for the settings options screen.
 */
public interface SettingsOptionsView extends BaseView2 {
    public abstract void showProgress();

    public abstract void hideProgress();

    public abstract void showEmptyState();

    public abstract void showErrorMessage();

    void showLoading();

    void hideLoading();

    void showToast(int resId);

    /** Puts the SMS switch back after the server refused the change. */
    void resetSmsSwitch();

    /** Puts the group-study switch back after the server refused the change. */
    void resetGroupStudySwitch();
}
