package co.valmera.app.ui.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import app.di2.ActivityInjector;
import co.valmera.app.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.utils.PermissionUseCase;
import permissions.PermissionType;

/**
 * The base of the app's fragments. Loading, errors, messages and the keyboard go through the
 * hosting BaseActivity; messages show on the root view set with setRootView when there is one.
 * A fragment that loads its data once marks it with setDataLoaded(true) and reads isDataLoaded on
 * resume. setUp(view) runs once the view exists.
 */
public abstract class BaseFragment extends Fragment implements BaseView2 {

    /** Makes the fragment's view models; injected with the fragment. */
    @Inject
    public ViewModelFactory vmFactory;

    private BaseActivity baseActivity;

    private ViewGroup rootView;

    private boolean dataLoaded;

    /** Set from the TO_PERFORM_API_WORK argument of a home tab: it loads as soon as it shows. */
    protected boolean performApiWork;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    /**
     * The hosting screen's graph, through which the fragment injects itself.
     */
    public ActivityInjector getActivityInjector() {
        return baseActivity != null ? baseActivity.getActivityInjector()
                : ValmeraApplication.getInstance().getActivityInjector(requireActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp(view);
        onViewCreated(view);
        onViewCreatedHook(view);
    }

    /**
     * Runs once the view exists, after setUp; the fragments that set their views up under this
     * name override it.
     */
    public void onViewCreated(View view) {
    }

    /** Called once the view is made, after {@link #onViewCreated(View)}. */
    public void onViewCreatedHook(View view) {
    }

    /**
     * A fragment whose data is not loaded yet loads it when it comes back on screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        onUserVisibleChanged(true);
        if (!dataLoaded) onFragmentResume();
    }

    @Override
    public void onPause() {
        onUserVisibleChanged(false);
        super.onPause();
    }

    /**
     * The fragment is shown to the user (resumed, as the current page of a pager) or stops being;
     * fragments that load when shown override it.
     */
    public void onUserVisibleChanged(boolean isVisible) {
    }

    /**
     * Reloads the batches a batch list shows; the batch list screens override it.
     */
    public void refreshBatches() {
    }

    /**
     * Loads the fragment's data on resume while it is not loaded (see setDataLoaded); fragments
     * that load on resume override it.
     */
    public void onFragmentResume() {
        loadData();
    }

    /**
     * Loads the fragment's data when it is first shown as a page of a pager (the store's tabs);
     * the fragments that load lazily override it.
     */
    public void fetchTabs() {
    }

    /**
     * Whether a refresh may start now; a fragment with a pull-to-refresh answers false while one
     * is running.
     */
    public boolean canRefresh() {
        return true;
    }

    @Override
    public void onDetach() {
        baseActivity = null;
        super.onDetach();
    }

    /**
     * Sets the views up once they exist; fragments that have views to set up override it (or
     * initViews, which it runs).
     */
    public void setUp(View view) {
        initViews(view);
    }

    /** Sets the views up once they exist (see setUp); the fragments that bind with bindViews override it. */
    public void initViews(View view) {
    }

    /**
     * The layout a fragment inflated itself, bound as the fragment's root (messages show on it);
     * its views are set up in initViews once the view exists.
     */
    public void bindViews(ViewGroup root) {
        setRootView(root);
    }

    /**
     * Loads the fragment's data; it runs on resume while the data is not loaded (see
     * setDataLoaded), unless the fragment loads in onFragmentResume itself.
     */
    public void loadData() {
    }

    /** The permission types for the given permission names; the fragments that ask for permissions override it. */
    public PermissionType[] getPermissionTypes(String... permissions) {
        return new PermissionType[0];
    }

    /** Keeps the fragment's root view, on which its messages show. */
    public void bindRootView(ViewGroup view) {
        setRootView(view);
    }

    /** Whether a page of a user's profile has loaded its data (isDataLoaded). */
    public boolean isLoaded() {
        return dataLoaded;
    }

    public void setLoaded(boolean loaded) {
        dataLoaded = loaded;
    }

    /**
     * The profile shows this page: it is the page the user sees, and it loads its data now if its
     * view is made, else as its view is made (the pages load in onViewCreated while shown).
     */
    public void loadUserProfile() {
        setUserVisibleHint(true);
        if (getView() != null && !dataLoaded) loadPage();
    }

    /** Loads a profile page's data; each page loads under its own name. */
    public void loadPage() {
    }

    /** The permission types for the given names, as the share sheet asks (SharingCallback). */
    public PermissionType[] buildPermissions(String... permissions) {
        return getPermissionTypes(permissions);
    }

    /** Asks for the permissions of the given types (askPermissions), as the share sheet asks. */
    public void requestPermissions(int requestCode, PermissionType... permissionTypes) {
        askPermissions(requestCode, permissionTypes);
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    /** Whether the fragment is shown to the user (resumed). */
    public boolean isFragmentVisible() {
        return isResumed();
    }

    /** Whether the fragment holding this one is shown to the user (resumed). */
    public boolean isParentVisible() {
        Fragment parent = getParentFragment();
        return parent != null && parent.isResumed();
    }

    /** The back key was pressed while the fragment was shown; the fragments that react override it. */
    public void onBackPressed() {
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public void showLoading() {
        if (baseActivity != null) baseActivity.showLoading();
    }

    public void hideLoading() {
        if (baseActivity != null) baseActivity.hideLoading();
    }

    /**
     * Shows or hides the fragment's refreshing state: its loading indicator, which a fragment with
     * a pull-to-refresh shows there.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) showLoading();
        else hideLoading();
    }

    /**
     * Loads again what failed to load; the fragments that can retry override it.
     */
    public void onRetry() {
    }

    public void showProgress(boolean show) {
        setRefreshing(show);
    }

    /** The loading indicator under the name the study material screen uses while it saves. */
    public void showProgressDialog() {
        showLoading();
    }

    public void hideProgressDialog() {
        hideLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    /**
     * Shows the server's message, or the generic error text when there is none.
     */
    public void onError(String message) {
        showMessage(TextUtils.isEmpty(message) ? getString(R.string.error_occurred) : message);
    }

    public void onError(int resId) {
        onError(getString(resId));
    }

    public void showError(String message) {
        onError(message);
    }

    public void showError(int resId) {
        onError(resId);
    }

    public void showMessage(String message) {
        if (rootView != null && rootView.isAttachedToWindow()) {
            Snackbar.make(rootView, message == null ? "" : message, Snackbar.LENGTH_SHORT).show();
        } else {
            showToast(message);
        }
    }

    public void showToast(String message) {
        Context context = getContext();
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public boolean isNetworkConnected() {
        return baseActivity != null && baseActivity.isNetworkConnected();
    }

    public void hideKeyboard() {
        if (baseActivity != null) baseActivity.hideKeyboard();
    }

    public boolean hasPermission(String permission) {
        Context context = getContext();
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions of the given types that are not granted yet; the answer comes back
     * to onPermissionResult with requestCode (at once when all are granted).
     */
    public void askPermissions(int requestCode, PermissionType... permissionTypes) {
        java.util.ArrayList<String> missing = new java.util.ArrayList<>();
        for (PermissionType type : permissionTypes) {
            if (type != null && !hasPermission(type.getPermission())) missing.add(type.getPermission());
        }
        if (!missing.isEmpty()) requestPermissions(missing.toArray(new String[0]), requestCode);
        else onPermissionResult(requestCode, true);
    }

    private PermissionUseCase pendingUseCase;

    /**
     * Asks for the use case's permissions that are not granted yet; the answer comes back to
     * handlePermissionResult (at once when all are granted).
     */
    public void askPermission(PermissionUseCase useCase) {
        java.util.ArrayList<String> missing = new java.util.ArrayList<>();
        if (useCase.getPermissions() != null) {
            for (PermissionType type : useCase.getPermissions()) {
                if (type != null && !hasPermission(type.getPermission())) missing.add(type.getPermission());
            }
        }
        if (missing.isEmpty()) {
            useCase.setGranted(true);
            handlePermissionResult(useCase);
            return;
        }
        pendingUseCase = useCase;
        requestPermissions(missing.toArray(new String[0]), useCase.getRequestCode());
    }

    /** The answer to askPermission; the homework editor takes it as onPermissionResult. */
    public void handlePermissionResult(PermissionUseCase permissionUseCase) {
        onPermissionResult(permissionUseCase);
    }

    public void showErrorMessage(int resId) {
        onError(resId);
    }

    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    /** The answer to askPermissions: whether every permission asked with requestCode was granted. */
    public void onPermissionResult(int requestCode, boolean permissionGranted) {
    }

    /** askPermission under the name the homework editor calls. */
    public void requestPermission(co.valmera.app.utils.PermissionUseCase useCase) {
        askPermission(useCase);
    }

    /** The answer to requestPermission, the use case marked granted or not. */
    public void onPermissionResult(co.valmera.app.utils.PermissionUseCase useCase) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        PermissionUseCase useCase = pendingUseCase;
        if (useCase != null && useCase.getRequestCode() == requestCode) {
            pendingUseCase = null;
            useCase.setGranted(granted);
            handlePermissionResult(useCase);
            return;
        }
        onPermissionResult(requestCode, granted);
    }
}
