/*
 * Callback run when its owner asks for a refresh.
 */
package app.wellenia;

public interface RefreshListener {
    void onRefresh();
}
