package co.valmera.app.ui.base;

/**
 * The base of the MVP contracts: every screen-view and presenter contract extends it. It asks
 * nothing of its implementers; BaseFragment and BaseActivity give the screens their common
 * behaviour and BasePresenter the presenters theirs.
 */
public interface BaseView2 {
}
