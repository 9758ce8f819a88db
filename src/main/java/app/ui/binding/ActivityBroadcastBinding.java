/*
 * Binds the views of the activity_broadcast layout to typed final fields, so callers reach them
 * without doing their own id lookups. A caller gets an instance from an inflate method, which
 * inflates the layout and passes its root to bind, or calls bind directly on a tree that is
 * already inflated. bind looks up each required id under that root in a fixed order and stops at
 * the first one it cannot find, turning that id into its resource name for the exception message.
 * After construction the object holds only final references into the tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ActivityBroadcastBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final CardView cardRecipients;

  /**
   * Bound from the id divider_1, not divider; field names here do not always match their ids, so
   * match on the id when the layout changes.
   */
  @NonNull public final View divider;

  @NonNull public final ImageView ivAddRecipientIcon;

  /**
   * Holds a nested binding built over the included editor view rather than the raw view, so the
   * editor's own children are reached through its fields.
   */
  @NonNull public final LayoutMessageEditorBinding layoutMessageEditor;

  @NonNull public final NestedScrollView nestedScrollView;

  @NonNull public final RelativeLayout rlRecipients;

  @NonNull public final RelativeLayout rlRecyclerParent;

  @NonNull public final RecyclerView rvAttachments;

  @NonNull public final TextView selectedText;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView tvRecipientLabel;

  @NonNull public final TextView tvRecipients;

  @NonNull public final TextView tvTo;

  public ActivityBroadcastBinding(@NonNull RelativeLayout root,
      @NonNull CardView cardRecipients, @NonNull View divider, @NonNull ImageView ivAddRecipientIcon,
      @NonNull LayoutMessageEditorBinding layoutMessageEditor,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlRecipients,
      @NonNull RelativeLayout rlRecyclerParent, @NonNull RecyclerView rvAttachments,
      @NonNull TextView selectedText, @NonNull Toolbar toolbar, @NonNull TextView tvRecipientLabel,
      @NonNull TextView tvRecipients, @NonNull TextView tvTo) {
    this.root = root;
    this.cardRecipients = cardRecipients;
    this.divider = divider;
    this.ivAddRecipientIcon = ivAddRecipientIcon;
    this.layoutMessageEditor = layoutMessageEditor;
    this.nestedScrollView = nestedScrollView;
    this.rlRecipients = rlRecipients;
    this.rlRecyclerParent = rlRecyclerParent;
    this.rvAttachments = rvAttachments;
    this.selectedText = selectedText;
    this.toolbar = toolbar;
    this.tvRecipientLabel = tvRecipientLabel;
    this.tvRecipients = tvRecipients;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes take no effect until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because true would make the inflater return the
    // parent instead of the inflated root, and bind would then search the wrong view; the parent
    // is still passed so the root gets fitting layout params.
    View root = inflater.inflate(R.layout.activity_broadcast, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadcastBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break out of this block skips the return and lands on the throw below with id still set to
    // the first view not found; views after that one are never looked up.
    missingId: {
      id = R.id.card_recipients;
      CardView cardRecipients = ViewBindings.findChildViewById(rootView, id);
      if (cardRecipients == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_add_recipient;
      ImageView ivAddRecipientIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRecipientIcon == null) {
        break missingId;
      }

      id = R.id.layoutMessageEditor;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built on the next line.
      View layoutMessageEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageEditor == null) {
        break missingId;
      }
      LayoutMessageEditorBinding binding_layoutMessageEditor = LayoutMessageEditorBinding.bind(layoutMessageEditor);

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_recipients;
      RelativeLayout rlRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rlRecipients == null) {
        break missingId;
      }

      id = R.id.rl_recycler_parent;
      RelativeLayout rlRecyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerParent == null) {
        break missingId;
      }

      id = R.id.rv_attachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.selected_text;
      TextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_recipient_label;
      TextView tvRecipientLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientLabel == null) {
        break missingId;
      }

      id = R.id.tv_recipients;
      TextView tvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipients == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; every other argument is non-null
      // here because each lookup above had to succeed to reach this line.
      return new ActivityBroadcastBinding((RelativeLayout) rootView, cardRecipients, divider,
          ivAddRecipientIcon, binding_layoutMessageEditor, nestedScrollView, rlRecipients,
          rlRecyclerParent, rvAttachments, selectedText, toolbar, tvRecipientLabel, tvRecipients,
          tvTo);
    }
    // Example: if card_recipients is found but divider_1 is not, id still holds R.id.divider_1,
    // getResourceName yields a name of the form package:id/divider_1, and the message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
