/*
 * Binds the fragment_polls layout and exposes 31 final view references under a ConstraintLayout
 * root. inflate creates the tree, and bind looks up 29 descendants by id in one fixed order, with
 * each lookup nested so it runs only after the previous one succeeded. Once all 29 are present,
 * bind calls the constructor, which copies its arguments into fields by position. The
 * constructor's parameter order differs from the field declaration order, so bind and the
 * constructor must change together. rootView and contentLayout end up referencing the same root
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PollsBinding implements ViewBinding {

    /**
     * Typed as plain View, so any view carrying this id is accepted without a cast.
     */
    public final View bottomView1;

    public final View bottomView2;

    public final AppCompatImageView closeIv;

    /**
     * Holds the descendant with id constraint_layout, not the root. bind passes it in the
     * constructor's constraintLayout3 slot.
     */
    public final ConstraintLayout constraintLayout;

    /**
     * Set from the constructor's fourth argument, which bind fills with the root itself, so this
     * is the same object as rootView.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Holds the view found under id view3, which bind passes as the constructor's last argument.
     */
    public final View divider;

    public final ImageView ivClose;

    public final ImageView ivEmptyPolls;

    public final TextView labelCorrectAnswers;

    public final TextView labelQuesAttempted;

    public final TextView labelWrongAnswers;

    /**
     * A ConstraintLayout Guideline is a child view, so it is found by the same descendant lookup
     * as the visible views.
     */
    public final Guideline leftGuide;

    public final LinearLayout llCorrectAnswers;

    public final LinearLayout llQuesAttempted;

    public final LinearLayout llTimerPortrait;

    public final LinearLayout llWrongAnswers;

    public final NestedScrollView mainLayout;

    /**
     * A ConstraintLayout Group is a View subclass that controls the visibility of the views it
     * references, so it can be found and cast like the others.
     */
    public final Group maxGroup;

    public final ConstraintLayout noPoll;

    public final RecyclerView optionRv;

    public final AppCompatTextView questionTv;

    public final Guideline rightGuide;

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public final AppCompatTextView timerTv;

    public final AppCompatTextView titleTv;

    public final TextView tvName;

    public final TextView tvOptionMenuName;

    public final TextView tvTimerPortrait;

    public final TextView valueCorrectAnswers;

    public final TextView valueQuesAttempted;

    public final TextView valueWrongAnswers;

    /**
     * Parameters map by position: the 1st and 4th both receive the root, the 6th fills
     * constraintLayout, and the 31st fills divider. Several slots share a type: four
     * ConstraintLayout, three View, nine TextView, four LinearLayout, three AppCompatTextView, two
     * Guideline and two ImageView. Swapping same-typed arguments still compiles and silently binds
     * the wrong view to a field.
     */
    public PollsBinding(ConstraintLayout constraintLayout, View view, View view2, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout3, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, Guideline guideline, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, NestedScrollView nestedScrollView, Group group, ConstraintLayout constraintLayout4, RecyclerView recyclerView, AppCompatTextView appCompatTextView, Guideline guideline2, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, View view3) {
        this.rootView = constraintLayout;
        this.bottomView1 = view;
        this.bottomView2 = view2;
        // Despite the parameter name, bind supplies the root here, which is why contentLayout
        // aliases rootView.
        this.contentLayout = constraintLayout2;
        this.closeIv = appCompatImageView;
        // Filled from the third ConstraintLayout parameter, which bind supplies with the view
        // found under R.id.constraint_layout.
        this.constraintLayout = constraintLayout3;
        this.ivClose = imageView;
        this.ivEmptyPolls = imageView2;
        this.labelCorrectAnswers = textView;
        this.labelQuesAttempted = textView2;
        this.labelWrongAnswers = textView3;
        this.leftGuide = guideline;
        this.llCorrectAnswers = linearLayout;
        this.llQuesAttempted = linearLayout2;
        this.llTimerPortrait = linearLayout3;
        this.llWrongAnswers = linearLayout4;
        this.mainLayout = nestedScrollView;
        this.maxGroup = group;
        this.noPoll = constraintLayout4;
        this.optionRv = recyclerView;
        this.questionTv = appCompatTextView;
        this.rightGuide = guideline2;
        this.timerTv = appCompatTextView2;
        this.titleTv = appCompatTextView3;
        this.tvName = textView4;
        this.tvOptionMenuName = textView5;
        this.tvTimerPortrait = textView6;
        this.valueCorrectAnswers = textView7;
        this.valueQuesAttempted = textView8;
        this.valueWrongAnswers = textView9;
        // Assigned from the last parameter, matching the last lookup in bind.
        this.divider = view3;
    }

    /**
     * Walks the required ids from bottomView1 to view3. Each result is checked before the next id
     * is written, so when the chain falls through, id holds the first missing view's id. For
     * example, in a tree lacking only option_rv, the lookups through noPoll succeed, id then
     * becomes R.id.option_rv, that lookup returns null, and the exception names option_rv.
     */
    public static PollsBinding bind(View view) {
        // id ends up as the id of the missing view, reported in the exception
        int id = R.id.bottomView1;
        // Both bottom views are fetched as plain View, so their lookups cannot fail on type.
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.bottomView2;
            View findChildViewById2 = ViewBindings.findChildViewById(view, id);
            if (findChildViewById2 != null) {
                // The root is cast only after both bottom views are found. A tree whose root is
                // not a ConstraintLayout but that also lacks bottomView1 therefore reports the
                // missing id, not a ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.close_iv;
                // If a view of another type carries this id, the cast throws ClassCastException
                // here instead of the missing-view exception. The same holds for each typed lookup
                // below.
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView != null) {
                    id = R.id.constraint_layout;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout2 != null) {
                        id = R.id.ivClose;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = R.id.ivEmptyPolls;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView2 != null) {
                                id = R.id.labelCorrectAnswers;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.labelQuesAttempted;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.labelWrongAnswers;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            id = R.id.left_guide;
                                            // The left and right Guidelines are looked up
                                            // separately, left here and right after question_tv.
                                            // Their constructor slots are the 12th and 22nd.
                                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                            if (guideline != null) {
                                                id = R.id.llCorrectAnswers;
                                                // The four LinearLayouts are found in the order
                                                // CorrectAnswers, QuesAttempted, TimerPortrait,
                                                // WrongAnswers, and the constructor takes them in
                                                // that same order.
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout != null) {
                                                    id = R.id.llQuesAttempted;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout2 != null) {
                                                        id = R.id.llTimerPortrait;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (linearLayout3 != null) {
                                                            id = R.id.llWrongAnswers;
                                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (linearLayout4 != null) {
                                                                id = R.id.main_layout;
                                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                                if (nestedScrollView != null) {
                                                                    id = R.id.max_group;
                                                                    Group group = (Group) ViewBindings.findChildViewById(view, id);
                                                                    if (group != null) {
                                                                        id = R.id.noPoll;
                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (constraintLayout3 != null) {
                                                                            id = R.id.option_rv;
                                                                            // Only the RecyclerView itself is bound; bind sets
                                                                            // no adapter or items on it.
                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                            if (recyclerView != null) {
                                                                                id = R.id.question_tv;
                                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (appCompatTextView != null) {
                                                                                    id = R.id.right_guide;
                                                                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
                                                                                    if (guideline2 != null) {
                                                                                        id = R.id.timer_tv;
                                                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (appCompatTextView2 != null) {
                                                                                            id = R.id.title_tv;
                                                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (appCompatTextView3 != null) {
                                                                                                id = R.id.tvName;
                                                                                                // The six plain TextViews from here to
                                                                                                // valueWrongAnswers fill the constructor's 25th to
                                                                                                // 30th parameters in this order.
                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (textView4 != null) {
                                                                                                    id = R.id.tvOptionMenuName;
                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView5 != null) {
                                                                                                        id = R.id.tvTimerPortrait;
                                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (textView6 != null) {
                                                                                                            id = R.id.valueCorrectAnswers;
                                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (textView7 != null) {
                                                                                                                id = R.id.valueQuesAttempted;
                                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (textView8 != null) {
                                                                                                                    id = R.id.valueWrongAnswers;
                                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (textView9 != null) {
                                                                                                                        id = R.id.view3;
                                                                                                                        // Fetched as plain View and stored in divider, the
                                                                                                                        // final constructor argument.
                                                                                                                        View findChildViewById3 = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (findChildViewById3 != null) {
                                                                                                                            // constraintLayout appears twice: first as rootView,
                                                                                                                            // and again as the fourth argument, which becomes
                                                                                                                            // contentLayout. The local constraintLayout2 is the
                                                                                                                            // child found under R.id.constraint_layout and
                                                                                                                            // becomes the field named constraintLayout.
                                                                                                                            return new PollsBinding(constraintLayout, findChildViewById, findChildViewById2, constraintLayout, appCompatImageView, constraintLayout2, imageView, imageView2, textView, textView2, textView3, guideline, linearLayout, linearLayout2, linearLayout3, linearLayout4, nestedScrollView, group, constraintLayout3, recyclerView, appCompatTextView, guideline2, appCompatTextView2, appCompatTextView3, textView4, textView5, textView6, textView7, textView8, textView9, findChildViewById3);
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
        // Reached from any null lookup. getResourceName renders the last id assigned, which
        // belongs to the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Only this three-argument form exists here. viewGroup may be null only when attachToParent is
     * false, because addView is called on it.
     */
    public static PollsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed at false so that bind receives the inflated root rather than the
        // parent LayoutInflater would return when attaching. Attaching, when requested, is done
        // afterwards by addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_polls, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object that contentLayout holds.
        return this.rootView;
    }
}
