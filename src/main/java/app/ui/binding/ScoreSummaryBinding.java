/*
 * Holds typed references to a score summary card: score and highest-score values with their
 * maxima, grade and rank labels and values, a constraint Group, two guidelines and two buttons.
 * bind resolves fifteen child IDs in a fixed order and throws with the resource name of the first
 * one that is absent. It stores the root CardView twice, once as rootView and once as root. There
 * is no inflate method, so callers inflate the card themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import co.valmera.app.R;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScoreSummaryBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final Button btnViewAnswerSheet;

    /**
     * MaterialButton extends Button, but the view with this ID must be a MaterialButton itself or
     * a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final MaterialButton btnViewLeaderBoard;

    /**
     * Guidelines are views in the hierarchy with their own IDs, so bind resolves them like any
     * other child; the same goes for the right guide.
     */
    @NonNull
    public final Guideline leftGuide;

    /**
     * The same object as rootView; bind casts the root once for this field and again for the
     * constructor's first argument. The fully qualified type is the same CardView class imported
     * above.
     */
    @NonNull
    public final androidx.cardview.widget.CardView root;

    /**
     * A ConstraintLayout Group is itself a view with an ID, so it is found like the others; bind
     * does not check the views the group refers to.
     */
    @NonNull
    public final Group rankViewsGroup;

    @NonNull
    public final Guideline rightGuide;

    @NonNull
    public final TextView tvHighestScoreLabel;

    @NonNull
    public final TextView tvHighestScoreMaxValue;

    @NonNull
    public final TextView tvHighestScoreValue;

    @NonNull
    public final TextView tvScoreMaxValue;

    @NonNull
    public final TextView tvScoreValue;

    @NonNull
    public final TextView tvYourGradeLabel;

    @NonNull
    public final TextView tvYourGradeValue;

    @NonNull
    public final TextView tvYourRankLabel;

    @NonNull
    public final TextView tvYourRankValue;

    @NonNull
    public final TextView tvYourScoreLabel;

    public ScoreSummaryBinding(@NonNull CardView rootView, @NonNull Button btnViewAnswerSheet,
            @NonNull MaterialButton btnViewLeaderBoard, @NonNull Guideline leftGuide,
            @NonNull CardView root, @NonNull Group rankViewsGroup, @NonNull Guideline rightGuide,
            @NonNull TextView tvHighestScoreLabel, @NonNull TextView tvHighestScoreMaxValue,
            @NonNull TextView tvHighestScoreValue, @NonNull TextView tvScoreMaxValue,
            @NonNull TextView tvScoreValue, @NonNull TextView tvYourGradeLabel,
            @NonNull TextView tvYourGradeValue, @NonNull TextView tvYourRankLabel,
            @NonNull TextView tvYourRankValue, @NonNull TextView tvYourScoreLabel) {
        this.rootView = rootView;
        this.btnViewAnswerSheet = btnViewAnswerSheet;
        this.btnViewLeaderBoard = btnViewLeaderBoard;
        this.leftGuide = leftGuide;
        this.root = root;
        this.rankViewsGroup = rankViewsGroup;
        this.rightGuide = rightGuide;
        this.tvHighestScoreLabel = tvHighestScoreLabel;
        this.tvHighestScoreMaxValue = tvHighestScoreMaxValue;
        this.tvHighestScoreValue = tvHighestScoreValue;
        this.tvScoreMaxValue = tvScoreMaxValue;
        this.tvScoreValue = tvScoreValue;
        this.tvYourGradeLabel = tvYourGradeLabel;
        this.tvYourGradeValue = tvYourGradeValue;
        this.tvYourRankLabel = tvYourRankLabel;
        this.tvYourRankValue = tvYourRankValue;
        this.tvYourScoreLabel = tvYourScoreLabel;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreSummaryBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up; for example, if only tvYourRankLabel is absent,
        // id equals R.id.tvYourRankLabel at the break and the message ends with its entry name.
        int id = R.id.btnViewAnswerSheet;
        missing: {
            Button btnViewAnswerSheet = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnViewAnswerSheet == null) {
                break missing;
            }

            id = R.id.btnViewLeaderBoard;
            MaterialButton btnViewLeaderBoard = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnViewLeaderBoard == null) {
                break missing;
            }

            id = R.id.left_guide;
            Guideline leftGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (leftGuide == null) {
                break missing;
            }

            // No lookup here: the root itself is used, because it cannot be found among its own
            // children. This cast runs before the remaining lookups, so a root that is not a
            // CardView throws ClassCastException before any later absent ID is reported.
            CardView root = (CardView) rootView;

            id = R.id.rankViewsGroup;
            Group rankViewsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (rankViewsGroup == null) {
                break missing;
            }

            id = R.id.right_guide;
            Guideline rightGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (rightGuide == null) {
                break missing;
            }

            id = R.id.tvHighestScoreLabel;
            TextView tvHighestScoreLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHighestScoreLabel == null) {
                break missing;
            }

            id = R.id.tvHighestScoreMaxValue;
            TextView tvHighestScoreMaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHighestScoreMaxValue == null) {
                break missing;
            }

            id = R.id.tvHighestScoreValue;
            TextView tvHighestScoreValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHighestScoreValue == null) {
                break missing;
            }

            id = R.id.tvScoreMaxValue;
            TextView tvScoreMaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreMaxValue == null) {
                break missing;
            }

            id = R.id.tvScoreValue;
            TextView tvScoreValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreValue == null) {
                break missing;
            }

            id = R.id.tvYourGradeLabel;
            TextView tvYourGradeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYourGradeLabel == null) {
                break missing;
            }

            id = R.id.tvYourGradeValue;
            TextView tvYourGradeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYourGradeValue == null) {
                break missing;
            }

            id = R.id.tvYourRankLabel;
            TextView tvYourRankLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYourRankLabel == null) {
                break missing;
            }

            id = R.id.tvYourRankValue;
            TextView tvYourRankValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYourRankValue == null) {
                break missing;
            }

            id = R.id.tvYourScoreLabel;
            TextView tvYourScoreLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYourScoreLabel == null) {
                break missing;
            }

            // rootView and root receive the same CardView, so either field reaches the card.
            return new ScoreSummaryBinding((CardView) rootView, btnViewAnswerSheet, btnViewLeaderBoard,
                    leftGuide, root, rankViewsGroup, rightGuide, tvHighestScoreLabel,
                    tvHighestScoreMaxValue, tvHighestScoreValue, tvScoreMaxValue, tvScoreValue,
                    tvYourGradeLabel, tvYourGradeValue, tvYourRankLabel, tvYourRankValue,
                    tvYourScoreLabel);
        }
        // getResourceName gives the package:type/entry form of the ID left in id, so the message
        // names the first view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
