/*
 * Holds references to the views of a test result card: reattempt and view-solution buttons, two
 * dividers, three row layouts and five labels for grades, marks and time taken. bind searches for
 * twelve children by ID in a fixed order and takes cardRoot from the root view itself. At the
 * first child it cannot find, bind leaves the labeled block and throws a NullPointerException
 * carrying that ID's resource name. When all are found, the constructor stores them, with the root
 * passed twice.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OngoingTestItemBinding implements ViewBinding {

    public final CardView root;

    public final Button reattemptButton;

    public final Button viewSolutionButton;

    /**
     * Same object as root, taken by casting the root view.
     */
    public final CardView cardRoot;

    /**
     * Plain View, since bind stores whatever view carries this ID without a cast.
     */
    public final View divider1;

    public final View divider3;

    public final LinearLayout gradeLayout;

    public final LinearLayout scoreLayout;

    public final LinearLayout timeTakenLayout;

    public final TextView avgGrade;

    public final TextView maxMarks;

    public final TextView obtainedGrade;

    public final TextView obtainedMarks;

    public final TextView timeTaken;

    /**
     * Stores each reference as given; only bind guarantees none is null.
     */
    public OngoingTestItemBinding(CardView rootView, Button reattemptButton, Button viewSolutionButton, CardView cardRoot, View divider1, View divider3, LinearLayout gradeLayout, LinearLayout scoreLayout, LinearLayout timeTakenLayout, TextView avgGrade, TextView maxMarks, TextView obtainedGrade, TextView obtainedMarks, TextView timeTaken) {
        this.root = rootView;
        this.reattemptButton = reattemptButton;
        this.viewSolutionButton = viewSolutionButton;
        this.cardRoot = cardRoot;
        this.divider1 = divider1;
        this.divider3 = divider3;
        this.gradeLayout = gradeLayout;
        this.scoreLayout = scoreLayout;
        this.timeTakenLayout = timeTakenLayout;
        this.avgGrade = avgGrade;
        this.maxMarks = maxMarks;
        this.obtainedGrade = obtainedGrade;
        this.obtainedMarks = obtainedMarks;
        this.timeTaken = timeTaken;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static OngoingTestItemBinding bind(View rootView) {
        int id;
        // The twelve searches end at the first null, so a card missing both ll_grade_ongoing and
        // tv_time_taken_ongoing reports ll_grade_ongoing.
        missingId: {
            id = R.id.btn_reattempt_ongoing;
            Button reattemptButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (reattemptButton == null) {
                break missingId;
            }
            id = R.id.btn_view_sol_ongoing;
            Button viewSolutionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (viewSolutionButton == null) {
                break missingId;
            }
            // Taken from the root with no lookup, between the button and divider searches; a root
            // that is not a CardView fails here with ClassCastException, after the two buttons
            // were found.
            CardView cardRoot = (CardView) rootView;

            id = R.id.divider_1_ongoing;
            // No cast is applied, so any view type with this ID is accepted.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = R.id.divider_3_ongoing;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }
            id = R.id.ll_grade_ongoing;
            LinearLayout gradeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gradeLayout == null) {
                break missingId;
            }
            id = R.id.ll_score_ongoing;
            LinearLayout scoreLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (scoreLayout == null) {
                break missingId;
            }
            id = R.id.ll_time_taken_ongoing;
            LinearLayout timeTakenLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (timeTakenLayout == null) {
                break missingId;
            }
            id = R.id.tv_avg_grade_ongoing;
            TextView avgGrade = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (avgGrade == null) {
                break missingId;
            }
            id = R.id.tv_max_marks_ongoing;
            TextView maxMarks = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maxMarks == null) {
                break missingId;
            }
            id = R.id.tv_obtained_grade_ongoing;
            TextView obtainedGrade = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (obtainedGrade == null) {
                break missingId;
            }
            id = R.id.tv_obtained_marks_ongoing;
            TextView obtainedMarks = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (obtainedMarks == null) {
                break missingId;
            }
            id = R.id.tv_time_taken_ongoing;
            TextView timeTaken = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeTaken == null) {
                break missingId;
            }
            // The root goes in twice, as root and as cardRoot.
            return new OngoingTestItemBinding((CardView) rootView, reattemptButton, viewSolutionButton,
                    cardRoot, divider1, divider3, gradeLayout, scoreLayout, timeTakenLayout, avgGrade,
                    maxMarks, obtainedGrade, obtainedMarks, timeTaken);
        }
        // Reached only through a break; getResourceName turns the ID left in id into its full
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
