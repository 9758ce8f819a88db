/*
 * Data-binding class for a chat screen that pushes two string variables, title and subtitle, into
 * text views and drives three included layouts. Static tables map include names and view ids to
 * slots in a 37-entry array that mapBindings fills, and the second constructor casts those slots
 * to the typed fields of BaseDetailBinding. Setters record a value, set a dirty bit and request a
 * rebind. executeBindings snapshots and clears the bits under the lock, writes only the views
 * whose bits are set, then runs the included bindings. invalidateAll, lifecycle changes and
 * pending checks are forwarded to the three included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di.providers.BaseViewModel;

import co.valmera.app.R;

public class ChatBinding2 extends BaseDetailBinding {

  /**
   * Declares that the root, slot 0, contains three included layouts, stored in slots 3, 4 and 5 in
   * the order of the names given below.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {

    sIncludes.setIncludes(0, 
                new String[] {"message_panel", "message_blocked_panel", "include_got_it_layout"},
                new int[] { 3, 4, 5 },
                new int[] { R.layout.message_panel,
                            R.layout.message_blocked_panel,
                            R.layout.include_got_it_layout });
    // Each id maps to the array slot where mapBindings stores that view; the constructor below
    // reads the same slot numbers when it casts them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clHeader, 6);
    sViewsWithIds.put(R.id.ivOptionMenu, 7);
    sViewsWithIds.put(R.id.tvOptionMenuName, 8);
    sViewsWithIds.put(R.id.view3, 9);
    sViewsWithIds.put(R.id.containerPinnedChats, 10);
    sViewsWithIds.put(R.id.icPinnedMessage, 11);
    sViewsWithIds.put(R.id.tvPinnedMessageHeading, 12);
    sViewsWithIds.put(R.id.icClosePinnedMessage, 13);
    sViewsWithIds.put(R.id.clPinnedChat, 14);
    sViewsWithIds.put(R.id.tvReadMore, 15);
    sViewsWithIds.put(R.id.viewSeparator, 16);
    sViewsWithIds.put(R.id.containerPrivateChatLabel, 17);
    sViewsWithIds.put(R.id.tvPrivateChatLabel, 18);
    sViewsWithIds.put(R.id.viewSeparator2, 19);
    sViewsWithIds.put(R.id.containerTutorChatLabel, 20);
    sViewsWithIds.put(R.id.tvTutorChatLabel, 21);
    sViewsWithIds.put(R.id.viewSeparator3, 22);
    sViewsWithIds.put(R.id.flFabNCount, 23);
    sViewsWithIds.put(R.id.llLiveClassFirstEmptyCase, 24);
    sViewsWithIds.put(R.id.icLiveClassFirstEmptyChat, 25);
    sViewsWithIds.put(R.id.tvLiveClassFirstEmptyChat, 26);
    sViewsWithIds.put(R.id.tvLiveClassFirstPointEmptyChat, 27);
    sViewsWithIds.put(R.id.tvLiveClassSecondPointEmptyChat, 28);
    sViewsWithIds.put(R.id.tvLiveClassThirdPointEmptyChat, 29);
    sViewsWithIds.put(R.id.tvLiveClassForthPointEmptyChat, 30);
    sViewsWithIds.put(R.id.llLiveClassEmpty, 31);
    sViewsWithIds.put(R.id.icLiveClassEmptyChat, 32);
    sViewsWithIds.put(R.id.tvLiveClassEmptyChat, 33);
    sViewsWithIds.put(R.id.rvChat, 34);
    sViewsWithIds.put(R.id.ibScrollDown, 35);
    sViewsWithIds.put(R.id.tvNewMessageCount, 36);
  }
  // bits: 0x8 subtitle, 0x10 title, 0x40 full rebind
  public long mDirtyFlags = -1L;

  /**
   * Builds the slot array from the inflated layout, then delegates to the casting constructor.
   */
  public ChatBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }
  public ChatBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (MessageBlockedPanelBinding) bindings[4]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[14]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[17]
        , (ConstraintLayout) bindings[20]
        , (FrameLayout) bindings[23]
        , (AppCompatImageButton) bindings[35]
        , (ImageView) bindings[13]
        , (ImageView) bindings[32]
        , (ImageView) bindings[25]
        , (ImageView) bindings[11]
        , (ImageView) bindings[7]
        , (TextAndContainerBinding) bindings[5]
        , (LinearLayout) bindings[31]
        , (LinearLayout) bindings[24]
        , (LinearLayout) bindings[0]
        , (ChatInputBinding) bindings[3]
        , (RecyclerView) bindings[34]
        , (TextView) bindings[33]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[30]
        , (TextView) bindings[28]
        , (TextView) bindings[29]
        , (TextView) bindings[1]
        , (TextView) bindings[36]
        , (TextView) bindings[8]
        , (TextView) bindings[12]
        , (TextView) bindings[18]
        , (TextView) bindings[15]
        , (TextView) bindings[2]
        , (TextView) bindings[21]
        , (View) bindings[9]
        , (View) bindings[16]
        , (View) bindings[19]
        , (View) bindings[22]
        );
    // Registers each included binding as a child of this one, so it is tied to this binding's
    // updates.
    setContainedBinding(this.included);
    setContainedBinding(this.included1);
    // Clears the tags on these views after mapBindings has read them, leaving the views with no
    // tag.
    this.llRow3.setTag(null);
    setContainedBinding(this.messageInput);
    this.tvItem7.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit, so the first executeBindings writes both texts even if no setter
    // has been called.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    messageInput.setLifecycleOwner(lifecycleOwner);
    included.setLifecycleOwner(lifecycleOwner);
    included1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x40 alone covers every view, because executeBindings tests it
      // together with each variable's own bit.
      mDirtyFlags = 0x40L;
    }
    messageInput.invalidateAll();
    included.invalidateAll();
    included1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are checked under the same lock the setters use. The included bindings are then
      // asked one by one, and any pending one makes the whole binding pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (messageInput.hasPendingBindings()) {
      return true;
    }
    if (included.hasPendingBindings()) {
      return true;
    }
    if (included1.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setListener(@Nullable BaseViewModel Listener) {
    // Only stores the listener: no dirty bit is set, no rebind is requested, and executeBindings
    // does not read it.
    this.mListener = Listener;
  }
  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      // ORing keeps bits set by other setters until the next executeBindings clears them.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and zeroing in one locked step means a setter that runs after this point leaves
      // its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String subtitle = mSubtitle;
    String title = mTitle;
    // 0x48 is subtitle plus full rebind. Example: after setTitle alone the flags are 0x10, so the
    // 0x50 test matches and tvItem7 gets the title, while 0x48 & 0x10 is 0 and tvTitle is left
    // untouched. After invalidateAll the flags are 0x40 and both views are written.
    long subtitleDirty = 0x48L & dirtyFlags;
    if ((dirtyFlags & 0x50L) != 0) {
      TextViewBindingAdapter.setText(this.tvItem7, title);
    }
    if (subtitleDirty != 0) {
      TextViewBindingAdapter.setText(this.tvTitle, subtitle);
    }
    // Included bindings run after this binding's own views, each applying its own pending changes.
    executeBindingsOn(messageInput);
    executeBindingsOn(included);
    executeBindingsOn(included1);
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, so no variable is accepted through this generic entry;
        // values come in through the typed setters above.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no observed field ever triggers a rebind of this
        // binding.
        return false;
    }
}
