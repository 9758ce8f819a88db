package co.valmera.app.ui.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import app.di2.ActivityInjector;
import co.valmera.app.ValmeraApplication;

/**
 * The base of the app's dialogs that are fragments (the call-back request): as [BaseFragment],
 * they inject themselves through the hosting screen's graph and make their view models with
 * [vmFactory]; loading goes through the hosting BaseActivity.
 */
public abstract class BaseDialogFragment extends DialogFragment implements BaseView2 {

    @Inject
    public ViewModelFactory vmFactory;

    public ActivityInjector getActivityInjector() {
        return ValmeraApplication.getInstance().getActivityInjector(requireActivity());
    }

    public void showLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) ((BaseActivity) activity).showLoading();
    }

    public void hideLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) ((BaseActivity) activity).hideLoading();
    }
}
