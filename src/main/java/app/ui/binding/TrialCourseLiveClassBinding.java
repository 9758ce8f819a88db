/*
 * Binds the fragment_trial_course_live_class layout under a ConstraintLayout root and holds 20
 * final view references. bind first casts the root, then looks up 18 descendants by id in a fixed
 * nested order, building the binding only when all are found and otherwise throwing with the first
 * missing id. The root is stored twice, as rootView and rootContent. The plain views with ids
 * view3 and view4 are stored as offerDivider and validityDivider. inflate creates the tree and
 * delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrialCourseLiveClassBinding implements ViewBinding {

    public final ImageView ivClose;

    public final ImageView ivLogo;

    public final ImageView ivMaterialLogo;

    public final ImageView ivOfferLogo;

    public final ImageView ivValidityLogo;

    /**
     * Holds the view with id view3, passed as the constructor's 19th argument.
     */
    public final View offerDivider;

    /**
     * A ConstraintLayout Group that controls the visibility of the views it references; it is
     * found and cast like a normal view.
     */
    public final Group offerGroup;

    /**
     * Assigned from the constructor's second argument, which bind fills with the root, so it is
     * the same object as rootView.
     */
    public final ConstraintLayout rootContent;

    public final ConstraintLayout rootView;

    public final TextView tvBuyCourse;

    public final AppCompatTextView tvCourseDesc;

    public final AppCompatTextView tvCourseTitle;

    public final AppCompatTextView tvMaterialLogoDesc;

    public final AppCompatTextView tvMaterialTitle;

    public final AppCompatTextView tvOfferCourseDesc;

    public final AppCompatTextView tvOfferCourseTitle;

    public final TextView tvOptionMenuName;

    public final AppCompatTextView tvValidityDesc;

    public final AppCompatTextView tvValidityTitle;

    /**
     * Holds the view with id view4, the constructor's last argument.
     */
    public final View validityDivider;

    /**
     * Assignment is by position. The same-typed parameters (two ConstraintLayout, five ImageView,
     * eight AppCompatTextView, two TextView, two View) can be swapped without a compile error, so
     * the argument list in bind must follow this exact order.
     */
    public TrialCourseLiveClassBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, Group group, TextView textView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, TextView textView2, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, View view, View view2) {
        this.rootView = constraintLayout;
        this.rootContent = constraintLayout2;
        this.ivClose = imageView;
        this.ivLogo = imageView2;
        this.ivMaterialLogo = imageView3;
        this.ivOfferLogo = imageView4;
        this.ivValidityLogo = imageView5;
        this.offerGroup = group;
        this.tvBuyCourse = textView;
        this.tvCourseDesc = appCompatTextView;
        this.tvCourseTitle = appCompatTextView2;
        this.tvMaterialLogoDesc = appCompatTextView3;
        this.tvMaterialTitle = appCompatTextView4;
        this.tvOfferCourseDesc = appCompatTextView5;
        this.tvOfferCourseTitle = appCompatTextView6;
        this.tvOptionMenuName = textView2;
        this.tvValidityDesc = appCompatTextView7;
        this.tvValidityTitle = appCompatTextView8;
        this.offerDivider = view;
        this.validityDivider = view2;
    }

    /**
     * Lookups follow the constructor's parameter order from ivClose to view4. For example, if
     * tvBuyCourse is the first absent id, the six lookups before it succeed, id is then set to
     * R.id.tvBuyCourse, and the exception reports that name.
     */
    public static TrialCourseLiveClassBinding bind(View view) {
        // This cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException before any id is checked. The single cast result is reused for both
        // root fields.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id ends up as the id of the missing view, reported in the exception
        int id = R.id.ivClose;
        // A view of the wrong type under a required id throws ClassCastException at its cast, not
        // the missing-view exception.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ivLogo;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.ivMaterialLogo;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = R.id.ivOfferLogo;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView4 != null) {
                        id = R.id.ivValidityLogo;
                        // The five ImageViews are found in the order Close, Logo, MaterialLogo,
                        // OfferLogo, ValidityLogo, and fill the constructor's 3rd to 7th slots in
                        // that order.
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView5 != null) {
                            id = R.id.offerGroup;
                            Group group = (Group) ViewBindings.findChildViewById(view, id);
                            if (group != null) {
                                id = R.id.tvBuyCourse;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.tvCourseDesc;
                                    // The AppCompatTextView lookups must stay AppCompatTextView
                                    // casts, since the fields and constructor parameters use that
                                    // type. A plain TextView under one of these ids would fail the
                                    // cast.
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (appCompatTextView != null) {
                                        id = R.id.tvCourseTitle;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (appCompatTextView2 != null) {
                                            id = R.id.tvMaterialLogoDesc;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (appCompatTextView3 != null) {
                                                id = R.id.tvMaterialTitle;
                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (appCompatTextView4 != null) {
                                                    id = R.id.tvOfferCourseDesc;
                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (appCompatTextView5 != null) {
                                                        id = R.id.tvOfferCourseTitle;
                                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (appCompatTextView6 != null) {
                                                            id = R.id.tvOptionMenuName;
                                                            // tvOptionMenuName is a plain TextView here,
                                                            // matching the constructor's 16th parameter type.
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView2 != null) {
                                                                id = R.id.tvValidityDesc;
                                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (appCompatTextView7 != null) {
                                                                    id = R.id.tvValidityTitle;
                                                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (appCompatTextView8 != null) {
                                                                        id = R.id.view3;
                                                                        // view3 and view4 are kept as plain View, so their
                                                                        // lookups cannot fail on type.
                                                                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                                                                        if (findChildViewById != null) {
                                                                            id = R.id.view4;
                                                                            View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                                                                            if (findChildViewById2 != null) {
                                                                                // constraintLayout fills both the first and second
                                                                                // slots, giving rootView and rootContent. The two
                                                                                // divider views come last, with view3 before view4.
                                                                                return new TrialCourseLiveClassBinding(constraintLayout, constraintLayout, imageView, imageView2, imageView3, imageView4, imageView5, group, textView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, textView2, appCompatTextView7, appCompatTextView8, findChildViewById, findChildViewById2);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resolved resource name of the last id tried, which is the first
        // required view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * viewGroup may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    public static TrialCourseLiveClassBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated root itself, not the parent
        // LayoutInflater would return when attaching. The parent is passed so the root's layout
        // attributes become LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.fragment_trial_course_live_class, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object held in rootContent.
        return this.rootView;
    }
}
