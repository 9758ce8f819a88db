/*
 * Holds typed references to the eleven child views of a bottom sheet layout: an attempts input and
 * its label, an unlimited checkbox, save and close controls, title and list containers, and two
 * dividers. bind resolves each view by ID one after another, stops at the first absent one and
 * throws with that view's resource name. Only the three-argument inflate is offered, so callers
 * always pass a parent and an attach flag; it inflates the layout detached and routes the root
 * through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttemptCountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final CheckBox unlimitedCheckBox;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final EditText attemptsInput;

    @NonNull
    public final LinearLayout saveLayout;

    @NonNull
    public final LinearLayout titleLayout;

    /**
     * Looked up by the rv_categories ID but typed as LinearLayout, so the view with that ID must
     * be a LinearLayout or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout categoriesLayout;

    @NonNull
    public final TextView attemptsLabel;

    @NonNull
    public final TextView titleText;

    /**
     * Both dividers are plain View fields, so bind casts nothing for them and any view type with
     * the matching ID is accepted.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    public AttemptCountBinding(@NonNull LinearLayout rootView, @NonNull TextView saveButton,
            @NonNull CheckBox unlimitedCheckBox, @NonNull ImageView closeButton,
            @NonNull EditText attemptsInput, @NonNull LinearLayout saveLayout,
            @NonNull LinearLayout titleLayout, @NonNull LinearLayout categoriesLayout,
            @NonNull TextView attemptsLabel, @NonNull TextView titleText,
            @NonNull View dividerOne, @NonNull View dividerTwo) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.unlimitedCheckBox = unlimitedCheckBox;
        this.closeButton = closeButton;
        this.attemptsInput = attemptsInput;
        this.saveLayout = saveLayout;
        this.titleLayout = titleLayout;
        this.categoriesLayout = categoriesLayout;
        this.attemptsLabel = attemptsLabel;
        this.titleText = titleText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttemptCountBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up; a failed lookup breaks out of the
        // labeled block with id unchanged, so the thrown message names exactly the view that was
        // absent, for example the checkbox ID if only that view is absent.
        int id = R.id.btn_save;
        missing: {
            TextView saveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missing;
            }

            id = R.id.cb_unlimited_check;
            CheckBox unlimitedCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (unlimitedCheckBox == null) {
                break missing;
            }

            id = R.id.close_button;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missing;
            }

            id = R.id.et_no_of_attempts;
            EditText attemptsInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (attemptsInput == null) {
                break missing;
            }

            id = R.id.ll_save;
            LinearLayout saveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (saveLayout == null) {
                break missing;
            }

            id = R.id.ll_title;
            LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missing;
            }

            id = R.id.rv_categories;
            LinearLayout categoriesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (categoriesLayout == null) {
                break missing;
            }

            id = R.id.tv_no_of_attempts;
            TextView attemptsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (attemptsLabel == null) {
                break missing;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missing;
            }

            id = R.id.view_divider;
            // No cast here: a plain View lookup only has to find something with this ID.
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missing;
            }

            id = R.id.viewDivider1;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missing;
            }

            // Reached only when all eleven lookups succeeded; the root cast requires the layout
            // root to be a LinearLayout.
            return new AttemptCountBinding((LinearLayout) rootView, saveButton, unlimitedCheckBox,
                    closeButton, attemptsInput, saveLayout, titleLayout, categoriesLayout,
                    attemptsLabel, titleText, dividerOne, dividerTwo);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message;
        // it throws Resources.NotFoundException if the number is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AttemptCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters while inflate returns the layout root
        // itself, which bind expects; attaching, if asked for, happens next.
        View root = inflater.inflate(R.layout.bottom_sheet_free_test_attempt_count, parent, false);
        // A true attach flag with a null parent fails at addView, so the two arguments must agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
