package co.valmera.app.ui.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.utils.PermissionUseCase;
import permissions.PermissionType;

/**
 * A list row holder that keeps the context its adapter was made with, for the rows that open
 * screens or look up resources.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private final Context context;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Shows a short toast in the adapter's context. */
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows an error in a short toast. */
    public void showError(String message) {
        showToast(message);
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the use case's permissions: when all are granted already the row hears so at once
     * (onPermissionResult); otherwise the screen asks, and its answer goes to the screen.
     */
    public void requestPermission(PermissionUseCase useCase) {
        boolean granted = true;
        if (useCase.getPermissions() != null) {
            for (PermissionType type : useCase.getPermissions()) {
                if (type != null && !hasPermission(type.getPermission())) granted = false;
            }
        }
        if (granted) {
            useCase.setGranted(true);
            onPermissionResult(useCase);
        } else if (context instanceof BaseActivity) {
            ((BaseActivity) context).requestPermission(useCase);
        }
    }

    /** The answer to requestPermission; rows that ask override it. */
    public void onPermissionResult(PermissionUseCase result) {
    }
}
