/*
 * Declares typed view fields for a data-binding layout. The layout has a header, a search box that
 * accepts emoji, a participant list, separate demo and purchased lists, and empty-state views,
 * plus a slot for a HmsParticipantSearchViewModel. The class is abstract: a subclass supplies
 * setViewModel and passes each view into the constructor. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and then stores the views.
 */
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

public abstract class EmojiInputBinding extends ViewDataBinding {
    public final ConstraintLayout clHeader;

    public final ConstraintLayout clSearch;

    public final EmojiEditText etSearch;

    public final ImageView ivClearSearchText;

    public final ImageView ivLiveClassEmptyChat;

    public final ImageView ivOptionMenu;

    public final ConstraintLayout liveClassEmptyChatLayout;

    public final LinearLayout llDemoList;

    public final LinearLayout llLivePersonTabs;

    public final LinearLayout llNoSearchResult;

    public final LinearLayout llPurchasedList;

    public final RecyclerView rvParticipants;

    public final TextView tvDemoTitle;

    public final TextView tvLiveClassEmptyChat;

    public final TextView tvLiveClassEmptyOnSearch;

    public final TextView tvLiveClassEmptyOnSearchDesc;

    public final TextView tvOptionMenuName;

    public final TextView tvPurchasedTitle;

    public final View view3;

    public final View viewDemo;

    public final View viewPurchased;

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it. Code
     * reading it must allow for null.
     */
    public HmsParticipantSearchViewModel viewModel;

    /**
     * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding unchecked. The
     * view arguments are stored as given, in the same order as the fields.
     */
    public EmojiInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clHeader, ConstraintLayout clSearch, EmojiEditText etSearch,
            ImageView ivClearSearchText, ImageView ivLiveClassEmptyChat, ImageView ivOptionMenu,
            ConstraintLayout liveClassEmptyChatLayout, LinearLayout llDemoList, LinearLayout llLivePersonTabs,
            LinearLayout llNoSearchResult, LinearLayout llPurchasedList, RecyclerView rvParticipants,
            TextView tvDemoTitle, TextView tvLiveClassEmptyChat, TextView tvLiveClassEmptyOnSearch, TextView tvLiveClassEmptyOnSearchDesc,
            TextView tvOptionMenuName, TextView tvPurchasedTitle, View view3, View viewDemo,
            View viewPurchased) {
        // Java requires super to run first, so the base binding exists before any view field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.clSearch = clSearch;
        this.etSearch = etSearch;
        this.ivClearSearchText = ivClearSearchText;
        this.ivLiveClassEmptyChat = ivLiveClassEmptyChat;
        this.ivOptionMenu = ivOptionMenu;
        this.liveClassEmptyChatLayout = liveClassEmptyChatLayout;
        this.llDemoList = llDemoList;
        this.llLivePersonTabs = llLivePersonTabs;
        this.llNoSearchResult = llNoSearchResult;
        this.llPurchasedList = llPurchasedList;
        this.rvParticipants = rvParticipants;
        this.tvDemoTitle = tvDemoTitle;
        this.tvLiveClassEmptyChat = tvLiveClassEmptyChat;
        this.tvLiveClassEmptyOnSearch = tvLiveClassEmptyOnSearch;
        this.tvLiveClassEmptyOnSearchDesc = tvLiveClassEmptyOnSearchDesc;
        this.tvOptionMenuName = tvOptionMenuName;
        this.tvPurchasedTitle = tvPurchasedTitle;
        this.view3 = view3;
        this.viewDemo = viewDemo;
        this.viewPurchased = viewPurchased;
    }

    /**
     * Abstract, so what setting a model does to the viewModel field and to the bound views is
     * decided entirely by the subclass.
     */
    public abstract void setViewModel(HmsParticipantSearchViewModel viewModel);
}
