package co.valmera.app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.di2.ActivityInjector;
import co.valmera.app.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.utils.PermissionUseCase;
import permissions.PermissionType;

/**
 * The base of the app's screens: the loading indicator, error and message display, keyboard and
 * permission helpers the screens and their fragments share. A screen that must not be left with
 * the back key (a home screen) answers false from allowsBackNavigation, and back then sends the
 * app to the background.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView2 {

    /** Makes the screen's view models; injected with the screen. */
    @Inject
    public ViewModelFactory vmFactory;

    private Dialog progressDialog;

    private PermissionUseCase pendingPermissionUseCase;

    private ActivityInjector activityInjector;

    /** The screen shows in the language the user picked (ValmeraApplication.inSelectedLanguage). */
    @Override
    protected void attachBaseContext(Context newBase) {
        ValmeraApplication application = ValmeraApplication.getInstance();
        super.attachBaseContext(application != null ? application.inSelectedLanguage(newBase) : newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(!allowsBackNavigation()) {
            @Override
            public void handleOnBackPressed() {
                moveTaskToBack(true);
            }
        });
    }

    /**
     * This screen's graph (ActivityModule over it), built on first use; the screen and its
     * fragments inject themselves through it.
     */
    public ActivityInjector getActivityInjector() {
        if (activityInjector == null) {
            activityInjector = ValmeraApplication.getInstance().getActivityInjector(this);
        }
        return activityInjector;
    }

    /**
     * Whether the back key may close this screen.
     */
    public boolean allowsBackNavigation() {
        return true;
    }

    public void showLoading() {
        hideLoading();
        ProgressBar progressBar = new ProgressBar(this);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        // A plain dialog: AppCompat's alert layout (its @null icon) makes Robolectric log "Invalid ID 0x00000000".
        progressDialog = new AppCompatDialog(this);
        progressDialog.setContentView(progressBar);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public boolean isLoading() {
        return progressDialog != null && progressDialog.isShowing();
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

    public void showMessage(String message) {
        Toast.makeText(this, TextUtils.isEmpty(message) ? getString(R.string.error_occurred) : message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    public void showWarningMessage(String message) {
        showMessage(message);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) return false;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * Asks for the use case's permissions; the answer comes to onPermissionUseCaseResult (at once
     * when all are granted already).
     */
    public void requestPermission(PermissionUseCase useCase) {
        List<String> missing = new ArrayList<>();
        if (useCase.getPermissions() != null) {
            for (PermissionType type : useCase.getPermissions()) {
                if (type != null && !hasPermission(type.getPermission())) missing.add(type.getPermission());
            }
        }
        if (missing.isEmpty()) {
            useCase.setGranted(true);
            onPermissionUseCaseResult(useCase);
            return;
        }
        pendingPermissionUseCase = useCase;
        requestPermissionsSafely(missing.toArray(new String[0]), useCase.getRequestCode());
    }

    /** Whether the system's permission prompt is showing. */
    public boolean isPermissionRequestedShown() {
        return pendingPermissionUseCase != null;
    }

    /** The answer to requestPermission. */
    public void onPermissionUseCaseResult(PermissionUseCase result) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUseCase useCase = pendingPermissionUseCase;
        if (useCase == null || useCase.getRequestCode() != requestCode) return;
        pendingPermissionUseCase = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        useCase.setGranted(granted);
        onPermissionUseCaseResult(useCase);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
