package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.providers.HmsParticipantSearchViewModel;

import com.vanniktech.emoji.EmojiEditText;

/**
 * Abstract data binding for the emoji input layout; a generated subclass supplies setViewModel and
 * the layout logic.
 */
public abstract class EmojiInputBinding extends ViewDataBinding {
    public final ConstraintLayout leftPanel;

    public final ConstraintLayout rightPanel;

    public final EmojiEditText inputField;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ConstraintLayout inputContainer;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final LinearLayout thirdLayout;

    public final LinearLayout fourthLayout;

    public final RecyclerView listView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public final View firstTopDivider;

    public final View secondRightDivider;

    public final View thirdLeftDivider;

    /**
     * Holds the view model last passed to setViewModel; it stays null until one is set.
     */
    public HmsParticipantSearchViewModel mViewModel;

    /**
     * The first three arguments go straight to ViewDataBinding; the views follow in a fixed order
     * that callers must keep, since many share a type.
     */
    public EmojiInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout leftPanel, ConstraintLayout rightPanel, EmojiEditText inputField,
            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
            ConstraintLayout inputContainer, LinearLayout firstLayout, LinearLayout secondLayout,
            LinearLayout thirdLayout, LinearLayout fourthLayout, RecyclerView listView,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
            TextView fifthText, TextView sixthText, View firstTopDivider, View secondRightDivider,
            View thirdLeftDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.inputField = inputField;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.inputContainer = inputContainer;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.listView = listView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.firstTopDivider = firstTopDivider;
        this.secondRightDivider = secondRightDivider;
        this.thirdLeftDivider = thirdLeftDivider;
    }

    /**
     * Subclasses store the model here and schedule a rebind of the expressions that use it.
     */
    public abstract void setViewModel(HmsParticipantSearchViewModel viewModel);
}
