package co.valmera.app.ui.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import co.valmera.app.R;

/**
 * The base of the app's bottom sheets: loading and errors go through the hosting BaseActivity,
 * messages are shown as toasts so they outlive a sheet that closes.
 */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment implements BaseView2 {

    private BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    public void showLoading() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.showLoading();
    }

    public void hideLoading() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.hideLoading();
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
    public void showError(String message) {
        Context context = getContext();
        if (context == null) return;
        showMessage(TextUtils.isEmpty(message) ? context.getString(R.string.error_occurred) : message);
    }

    public void showMessage(String message) {
        Context context = getContext();
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
