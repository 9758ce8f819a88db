/*
 * Holds final references to the views of a detail screen layout, plus nested bindings for a
 * toolbar, a bottom bar and an included state section. A data-binding subclass supplies all of
 * them once, through the single constructor, which forwards the first three arguments to
 * ViewDataBinding and stores the rest. Three abstract setters for title, listener and subtitle
 * leave it to the subclass how those values reach the views. The public title, subtitle and
 * listener fields next to them are never written by this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.providers.BaseViewModel;

public abstract class BaseDetailBinding extends ViewDataBinding {

    public final DataBindingBase2 toolbarLayout;

    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutMiddle;
    public final ConstraintLayout layoutBottom;

    public final ConstraintLayout layoutStart;
    public final ConstraintLayout layoutEnd;

    public final FrameLayout frameContainer;
    public final AppCompatImageButton btnBack;

    public final ImageView ivIcon1;
    public final ImageView ivIcon2;
    public final TextAndContainerBinding bottomBar;

    public final ImageView ivIcon3;
    public final ImageView ivIcon4;

    public final ImageView ivIcon5;
    public final LinearLayout llRow1;
    public final LinearLayout llRow2;
    public final LinearLayout llRow3;

    public final ChatInputBinding includedState;
    public final RecyclerView rvList;

    /**
     * The fields are declared in groups of three, and tvItem7 sits in the last group. In the
     * constructor's parameter list, however, tvItem7 comes between tvItem6 and tvItem8.
     */
    public final TextView tvItem1, tvItem2, tvItem3;

    public final TextView tvItem4, tvItem5, tvItem6;
    public final TextView tvItem8, tvItem9, tvItem10;
    public final TextView tvItem11, tvItem12, tvItem7;

    public final TextView tvTitle;
    public final TextView tvSubtitle;
    /**
     * These are plain mutable fields, unlike the final view references, and they stay null unless
     * a subclass assigns them.
     */
    public String title , subtitle;
    public BaseViewModel listener;
    // Dividers
    public final View viewDivider1;
    public final View viewDivider2;
    public final View viewDivider3;
    public final View viewDivider4;

    /**
     * Arguments must follow this parameter order, not the field order: ivIcon3 to ivIcon5 come
     * before the bottom bar binding, and tvItem7 comes right after tvItem6. Each argument is
     * stored exactly as given, with no null check.
     */
    public BaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DataBindingBase2 toolbarLayout, ConstraintLayout layoutTop,
        ConstraintLayout layoutMiddle, ConstraintLayout layoutBottom, ConstraintLayout layoutStart,
        ConstraintLayout layoutEnd, FrameLayout frameContainer, AppCompatImageButton btnBack,
        ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, ImageView ivIcon4,
        ImageView ivIcon5, TextAndContainerBinding bottomBart, LinearLayout llRow1,
        LinearLayout llRow2, LinearLayout llRow3, ChatInputBinding includedState, RecyclerView rvList,
        TextView tvItem1, TextView tvItem2, TextView tvItem3, TextView tvItem4, TextView tvItem5,
        TextView tvItem6, TextView tvItem7, TextView tvItem8, TextView tvItem9, TextView tvItem10,
        TextView tvItem11, TextView tvItem12, TextView tvTitle, TextView tvSubtitle,
        View viewDivider1, View viewDivider2, View viewDivider3, View viewDivider4) {
        // As Java requires, this call runs first; it hands the binding component, the root view
        // and the local field count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);

        this.toolbarLayout = toolbarLayout;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.layoutStart = layoutStart;
        this.layoutEnd = layoutEnd;
        this.frameContainer = frameContainer;
        this.btnBack = btnBack;

        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.ivIcon5 = ivIcon5;
        // The bottomBar field is filled from the parameter named bottomBart.
        this.bottomBar =  bottomBart;

        this.llRow1 = llRow1;
        this.llRow2 = llRow2;
        this.llRow3 = llRow3;

        this.includedState =  includedState;
        this.rvList = rvList;

        // Text Items
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvItem3 = tvItem3;

        this.tvItem7 = tvItem7;
        this.tvItem4 = tvItem4;
        this.tvItem5 = tvItem5;
        this.tvItem6 = tvItem6;

        this.tvItem8 = tvItem8;
        this.tvItem9 = tvItem9;
        this.tvItem10 = tvItem10;
        this.tvItem11 = tvItem11;
        this.tvItem12 = tvItem12;

        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;

        // Dividers
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
        this.viewDivider4 = viewDivider4;
    }

    /**
     * The subclass implements each setter and decides how the new value reaches the views.
     */
    public abstract void setTitle(String title);
    public abstract void setListener(BaseViewModel listener);
    public abstract void setSubtitle(String subtitle);
}
