/*
 * Holds typed views for a live-class leaderboard panel under a ConstraintLayout root: a close
 * icon, a header row, a scroll area holding the leaderboard RecyclerView, a title text and two
 * divider views. inflate builds the view tree from the fragment layout and delegates to bind. bind
 * finds each child by id, stops at the first missing one and throws naming it, and otherwise
 * passes everything to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class LeaderboardLiveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind assigns the root itself here rather than finding a child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final View lineSeparator;

    @NonNull
    public final LinearLayout leaderboardHeader;

    @NonNull
    public final NestedScrollView mainScroll;

    @NonNull
    public final RecyclerView leaderboardList;

    @NonNull
    public final TextView optionMenuName;

    @NonNull
    public final View headerDivider;

    public LeaderboardLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView closeIcon, @NonNull View lineSeparator, @NonNull LinearLayout leaderboardHeader,
            @NonNull NestedScrollView mainScroll, @NonNull RecyclerView leaderboardList, @NonNull TextView optionMenuName,
            @NonNull View headerDivider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
        this.lineSeparator = lineSeparator;
        this.leaderboardHeader = leaderboardHeader;
        this.mainScroll = mainScroll;
        this.leaderboardList = leaderboardList;
        this.optionMenuName = optionMenuName;
        this.headerDivider = headerDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaderboardLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but with attachToRoot false lets the parent supply layout params
        // while leaving the view detached. It is added to parent below only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_leaderboard_live_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaderboardLiveBinding bind(@NonNull View rootView) {
        int id;
        missingId:
                {
            // This cast comes before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before any id is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.ivClose;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.line_separator;
            View lineSeparator = ViewBindings.findChildViewById(rootView, id);
            if (lineSeparator == null) {
                break missingId;
            }

            id = R.id.ll_leaderboard_header;
            LinearLayout leaderboardHeader = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardHeader == null) {
                break missingId;
            }

            // main_layout is taken as a NestedScrollView. If the layout declares that id on
            // another view type, the assignment throws ClassCastException rather than reaching the
            // null check.
            id = R.id.main_layout;
            NestedScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
            if (mainScroll == null) {
                break missingId;
            }

            id = R.id.rv_leaderboard_live;
            RecyclerView leaderboardList = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardList == null) {
                break missingId;
            }

            id = R.id.tvOptionMenuName;
            TextView optionMenuName = ViewBindings.findChildViewById(rootView, id);
            if (optionMenuName == null) {
                break missingId;
            }

            id = R.id.view3;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            return new LeaderboardLiveBinding((ConstraintLayout) rootView, contentLayout, closeIcon, lineSeparator,
                    leaderboardHeader, mainScroll, leaderboardList, optionMenuName, headerDivider);
        }
        // id still holds the last id assigned before the break, which is the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
