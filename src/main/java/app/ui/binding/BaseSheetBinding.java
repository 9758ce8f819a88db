/*
 * Declares an abstract data-binding holder for a sheet layout that keeps typed references to its
 * constraint layouts, icons, text views, dividers, recycler view and back button, plus three
 * nested bindings for included layouts. Concrete subclasses hand every view in through the single
 * constructor and must implement the two setters for the commentText and participantInitials
 * variables. Every view field is final, so the set of views is fixed once the binding is built;
 * only the two String variables can change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSheetBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageButton backButton;

    /**
     * Holds a nested binding for an included layout rather than a plain view; that layout's own
     * views are reached through this object's fields.
     */
    public final ChatInputBinding includedFooter;

    public final TextAndContainerBinding includedHeader;

    public final ImageView iconFirst;

    public final ImageView iconFifth;

    public final ImageView iconFourth;

    public final ImageView iconSecond;

    public final ImageView iconThird;

    public final FrameLayout frameContainer;

    public final View dividerOne;

    public final View dividerFour;

    public final View dividerThree;

    public final View dividerTwo;

    public final ConstraintLayout footerLayout;

    public final IncludedContentBinding includedContent;

    public final ConstraintLayout actionLayout;

    public final TextView actionText;

    public final TextView amountText;

    public final TextView countText;

    public final TextView dateText;

    public final TextView detailText;

    public final TextView footerText;

    public final ConstraintLayout headerLayout;

    public final TextView noteText;

    public final LinearLayout containerOne;

    public final TextView primaryLabel;

    public final TextView priceText;

    public final RecyclerView recyclerView;

    public final TextView secondaryLabel;

    public final LinearLayout containerThree;

    public final LinearLayout containerTwo;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout bodyLayout;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView timeText;

    public final TextView titleText;

    /**
     * Starts as null and is never assigned in this class; being public and non-final, it can be
     * written directly or by a subclass's setCommentText.
     */
    public String commentText;

    /**
     * Like commentText, null until something outside this class assigns it.
     */
    public String participantInitials;

    /**
     * Stores each argument as given, without null checks; the parameter order differs from the
     * field declaration order, so callers must match arguments by position in this signature, not
     * by the order of the fields above.
     */
    public BaseSheetBinding(Object bindingComponent, View root, int localFieldCount, IncludedContentBinding includedContent, ConstraintLayout contentLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout, ConstraintLayout bodyLayout, ConstraintLayout actionLayout, FrameLayout frameContainer, AppCompatImageButton backButton, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageView iconFifth, TextAndContainerBinding includedHeader, LinearLayout containerOne, LinearLayout containerTwo, LinearLayout containerThree, ChatInputBinding includedFooter, RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView dateText, TextView timeText, TextView statusText, TextView amountText, TextView countText, TextView priceText, TextView noteText, TextView footerText, TextView detailText, TextView actionText, TextView primaryLabel, TextView secondaryLabel, View dividerOne, View dividerTwo, View dividerThree, View dividerFour) {
        // Must run first; bindingComponent, root and localFieldCount go to ViewDataBinding, which
        // uses localFieldCount to size its tracking of the subclass's observable fields.
        super(bindingComponent, root, localFieldCount);
        this.includedContent = includedContent;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.actionLayout = actionLayout;
        this.frameContainer = frameContainer;
        this.backButton = backButton;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.includedHeader = includedHeader;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.includedFooter = includedFooter;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.countText = countText;
        this.priceText = priceText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
    }

    /**
     * Abstract, so each subclass decides how the new value is stored and when the layout is
     * refreshed.
     */
    public abstract void setParticipantInitials(String participantInitials);

    public abstract void setCommentText(String commentText);

}
