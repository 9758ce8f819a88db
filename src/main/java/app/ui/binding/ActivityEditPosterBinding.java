/*
 * Wraps the views of the poster-editing layout so callers reach each one through a typed field
 * instead of repeated lookups. Either inflate overload loads the layout and hands the new root to
 * bind. bind finds each required child by ID and turns the three included poster layouts into
 * their own binding objects. It stops with a NullPointerException naming the first ID it cannot
 * find. Every field is final and set once in the constructor, and getRoot returns the
 * ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ActivityEditPosterBinding implements ViewBinding {

    public final CardView cvPoster;

    public final LinearLayout llEdit;

    public final LinearLayout llShareWhatsapp;

    /**
     * Binding for the included layout found under poster_with_logo, built by
     * PosterWithLogoBinding.bind from that child view; posterWithTips and posterWithoutLogo are
     * filled the same way from their own IDs.
     */
    public final PosterWithLogoBinding posterWithLogo;

    public final PosterWithTipsBinding posterWithTips;

    public final PosterWithoutLogoBinding posterWithoutLogo;

    public final ConstraintLayout rootView;

    public final Toolbar toolbar;

    public final TextView tvEdit;

    public final TextView tvShareWhatsapp;

    public final View viewDivider;

    public ActivityEditPosterBinding(ConstraintLayout constraintLayout, CardView cardView, LinearLayout linearLayout, LinearLayout linearLayout2, PosterWithLogoBinding posterWithLogoBinding, PosterWithTipsBinding posterWithTipsBinding, PosterWithoutLogoBinding posterWithoutLogoBinding, Toolbar toolbar, TextView textView, TextView textView2, View view) {
        this.rootView = constraintLayout;
        this.cvPoster = cardView;
        this.llEdit = linearLayout;
        this.llShareWhatsapp = linearLayout2;
        this.posterWithLogo = posterWithLogoBinding;
        this.posterWithTips = posterWithTipsBinding;
        this.posterWithoutLogo = posterWithoutLogoBinding;
        this.toolbar = toolbar;
        this.tvEdit = textView;
        this.tvShareWhatsapp = textView2;
        this.viewDivider = view;
    }

    /**
     * Looks up the children in a fixed order and stores each ID in id just before its lookup. When
     * a lookup returns null, the exception text therefore names the first missing view rather than
     * the last one tried. ViewBindings.findChildViewById searches below the given root, not the
     * root itself. The root must be a ConstraintLayout, because the cast in the final constructor
     * call throws ClassCastException otherwise.
     */
    public static ActivityEditPosterBinding bind(View view) {
        View posterWithLogoView;
        int id = R.id.cv_poster;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = R.id.ll_edit;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.ll_share_whatsapp;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                // The assignment inside the condition sets id to poster_with_logo before that
                // lookup, so a missing poster view still produces a message with the right
                // resource name.
                if (linearLayout2 != null && (posterWithLogoView = ViewBindings.findChildViewById(view, (id = R.id.poster_with_logo))) != null) {
                    PosterWithLogoBinding bind = PosterWithLogoBinding.bind(posterWithLogoView);
                    id = R.id.poster_with_tips;
                    View posterWithTipsView = ViewBindings.findChildViewById(view, id);
                    if (posterWithTipsView != null) {
                        PosterWithTipsBinding bind2 = PosterWithTipsBinding.bind(posterWithTipsView);
                        id = R.id.poster_without_logo;
                        View posterWithoutLogoView = ViewBindings.findChildViewById(view, id);
                        if (posterWithoutLogoView != null) {
                            PosterWithoutLogoBinding bind3 = PosterWithoutLogoBinding.bind(posterWithoutLogoView);
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                            if (toolbar != null) {
                                id = R.id.tv_edit;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.tv_share_whatsapp;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.viewDivider;
                                        View divider = ViewBindings.findChildViewById(view, id);
                                        if (divider != null) {
                                            // Reached only when all ten lookups succeeded; the
                                            // three nested bindings were already built from their
                                            // child views above.
                                            return new ActivityEditPosterBinding((ConstraintLayout) view, cardView, linearLayout, linearLayout2, bind, bind2, bind3, toolbar, textView, textView2, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached to
     * anything.
     */
    public static ActivityEditPosterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then adds the
     * view by hand when attachToParent is true; that case needs a non-null viewGroup.
     */
    public static ActivityEditPosterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_edit_poster, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
