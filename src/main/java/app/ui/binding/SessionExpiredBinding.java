/*
 * Holds a ConstraintLayout root and five of its children: a logo, a message, retry and go-back
 * texts and a bottom menu container. The class offers bind but no inflate, so callers inflate the
 * layout themselves and pass its root in. bind checks five ids in order and throws on the first
 * one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class SessionExpiredBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivLogo;
    public final TextView retrySession;
    public final TextView tvMessage;
    public final TextView tvGoBack;
    /**
     * Filled from R.id.bottomConfigurationMenu, so the field name differs from the layout id;
     * search for that id when editing the layout.
     */
    public final ConstraintLayout bottomMenu;

    /**
     * Parameters run in alphabetical order rather than field order. retrySession, tvGoBack and
     * tvMessage are all TextViews, so their arguments in bind must stay in this order to land in
     * the right fields.
     */
    public SessionExpiredBinding(
            ConstraintLayout rootView,
            ConstraintLayout bottomMenu,
            ImageView ivLogo,
            TextView retrySession,
            TextView tvGoBack,
            TextView tvMessage) {
        this.rootView          = rootView;
        this.bottomMenu        = bottomMenu;
        this.ivLogo            = ivLogo;
        this.retrySession      = retrySession;
        this.tvGoBack          = tvGoBack;
        this.tvMessage         = tvMessage;
    }

    /**
     * i is set to each id before its lookup, so the exception names the first missing view. For
     * example, if the menu and logo are found but retrySession is not, the message names
     * retrySession and tvGoBack and tvMessage are never searched.
     */
    public static SessionExpiredBinding bind(View rootView) {
        int i = R.id.bottomConfigurationMenu;
        ConstraintLayout menu = ViewBindings.findChildViewById(rootView, i);
        if (menu != null) {
            i = R.id.ivLogo;
            ImageView logo = ViewBindings.findChildViewById(rootView, i);
            if (logo != null) {
                i = R.id.retrySession;
                TextView retry = ViewBindings.findChildViewById(rootView, i);
                if (retry != null) {
                    i = R.id.tvGoBack;
                    TextView goBack = ViewBindings.findChildViewById(rootView, i);
                    if (goBack != null) {
                        i = R.id.tvMessage;
                        TextView message = ViewBindings.findChildViewById(rootView, i);
                        if (message != null) {
                            // The root is cast only here, after all five children are found; a
                            // root that is not a ConstraintLayout throws ClassCastException.
                            return new SessionExpiredBinding(
                                    (ConstraintLayout) rootView,
                                    menu,
                                    logo,
                                    retry,
                                    goBack,
                                    message);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    /**
     * Returns the ConstraintLayout type directly, the same object passed in as rootView.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
