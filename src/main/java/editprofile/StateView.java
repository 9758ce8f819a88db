/*
 * Callbacks for a screen that shows a loading state and can retry.
 */
package editprofile;

public interface StateView {
    void showLoading();

    void hideLoading();

    void onRetry();
}
