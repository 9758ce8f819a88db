/*
 * Declares the data binding base for a layout with a search field and clear icon, a header with an
 * option menu, two list rows with titles, empty-state views and a RecyclerView. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and stores every
 * child view in a final field. A concrete subclass supplies setViewModel, which is the only
 * declared way to attach a RoomParticipantSearchViewModel. No lookup or inflation happens here, so
 * the caller of the constructor must pass views that are already resolved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vanniktech.emoji.EmojiEditText;

import app.di.providers.RoomParticipantSearchViewModel;

public abstract class ChatInputBinding3 extends ViewDataBinding {
    public ChatInputBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clHeader, ConstraintLayout clSearch, EmojiEditText etSearch,
            ImageView ivClearSearchText, ImageView ivLiveClassEmptyChat, ImageView ivOptionMenu,
            ConstraintLayout liveClassEmptyChatLayout, LinearLayout llDemoList, LinearLayout llLivePersonTabs,
            LinearLayout llNoSearchResult, LinearLayout llPurchasedList, RecyclerView rvParticipants,
            TextView tvDemoTitle, TextView tvLiveClassEmptyChat, TextView tvLiveClassEmptyOnSearch, TextView tvLiveClassEmptyOnSearchDesc,
            TextView tvOptionMenuName, TextView tvPurchasedTitle, View view3, View viewDemo,
            View viewPurchased) {
        // super must run first; ViewDataBinding uses the local field count to size the set of weak
        // listeners it keeps for observed fields.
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
     * Each view field is final and set only in the constructor, so the references never change for
     * the life of the binding.
     */
    public final ConstraintLayout clHeader;

    public final ConstraintLayout clSearch;

    /**
     * Typed as EmojiEditText from the emoji library, so the view passed in must be that class or a
     * subclass.
     */
    public final EmojiEditText etSearch;

    public final ImageView ivClearSearchText;

    public final ImageView ivLiveClassEmptyChat;

    public final ImageView ivOptionMenu;

    public final ConstraintLayout liveClassEmptyChatLayout;

    public final LinearLayout llDemoList;

    public final LinearLayout llLivePersonTabs;

    public final LinearLayout llNoSearchResult;

    public final LinearLayout llPurchasedList;

    /**
     * The binding sets no adapter or layout manager on this list; that is left to whoever uses the
     * binding.
     */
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
     * Not set by the constructor, so it stays null until assigned; it is public and mutable,
     * unlike the view fields.
     */
    @Nullable
    public RoomParticipantSearchViewModel viewModel;

    /**
     * Abstract, so each concrete subclass decides how the value is stored and whether bound views
     * are refreshed; null is an allowed argument.
     */
    public abstract void setViewModel(@Nullable RoomParticipantSearchViewModel viewModel);
}
