/*
 * Holds typed references to the five child views of a layout whose root is a LinearLayout: two
 * TextViews used as buttons, an ImageView and two more TextViews. Only bind builds a filled
 * instance. It finds each child by resource id in a fixed order and stops with an exception at the
 * first one that is absent. getRoot hands back the same root view that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class ActionRequiredBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView btnCloseApp;

    @NonNull
    public final TextView btnTryAgain;

    @NonNull
    public final ImageView ivActionRequired;

    @NonNull
    public final TextView tvActionTitle;

    @NonNull
    public final TextView tvValidityDesc;

    public ActionRequiredBinding(@NonNull LinearLayout root, @NonNull TextView btnCloseApp,
                                 @NonNull TextView btnTryAgain, @NonNull ImageView ivActionRequired,
                                 @NonNull TextView tvActionTitle, @NonNull TextView tvValidityDesc) {
        this.root = root;
        this.btnCloseApp = btnCloseApp;
        this.btnTryAgain = btnTryAgain;
        this.ivActionRequired = ivActionRequired;
        this.tvActionTitle = tvActionTitle;
        this.tvValidityDesc = tvValidityDesc;
    }

    @NonNull
    public static ActionRequiredBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when one lookup fails it still holds the missing
        // view's id and the thrown message can name it.
        int id = R.id.btn_close_app;
        TextView btnCloseApp = ViewBindings.findChildViewById(rootView, id);
        if (btnCloseApp != null) {
            id = R.id.btn_try_again;
            TextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain != null) {
                id = R.id.iv_action_required;
                ImageView ivActionRequired = ViewBindings.findChildViewById(rootView, id);
                if (ivActionRequired != null) {
                    id = R.id.tv_action_title;
                    TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvActionTitle != null) {
                        id = R.id.tv_validity_desc;
                        TextView tvValidityDesc = ViewBindings.findChildViewById(rootView, id);
                        if (tvValidityDesc != null) {
                            // The cast throws ClassCastException if the passed root is not a
                            // LinearLayout, even when every child was found.
                            return new ActionRequiredBinding((LinearLayout) rootView, btnCloseApp, btnTryAgain,
                                    ivActionRequired, tvActionTitle, tvValidityDesc);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the failing id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
