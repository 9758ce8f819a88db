/*
 * Holds direct references to the views of the compose-message screen so callers avoid repeated id
 * lookups. The two inflate overloads build the layout and hand its root to bind, which finds each
 * required child by id and passes them all to the constructor in one call. A binding exists only
 * once every required view was found; otherwise bind throws a NullPointerException naming the
 * first id it could not find. All fields are final, so the references stay fixed for the binding's
 * lifetime and getRoot returns the same root each time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

import com.github.lzyzsd.circleprogress.DonutProgress;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are normally obtained through inflate or bind, which check that every view is present
 * before calling the constructor.
 */
public final class ComposeMessageBinding implements ViewBinding {
  /**
   * The layout root given to the constructor as rootView; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CardView cardRecipients;

  @NonNull
  public final CheckBox cbSendSms;

  /**
   * Typed as a plain View and bound from R.id.divider_1, so any view class placed under that id is
   * accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Circular progress widget from the circleprogress library, found like the other children by its
   * id.
   */
  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivAddRecipient;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llAttach;

  @NonNull
  public final LinearLayout llSmsProgress;

  @NonNull
  public final LinearLayout llSmsView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlRecipients;

  @NonNull
  public final RelativeLayout rlRecyclerParent;

  @NonNull
  public final RecyclerView rvAttachmentsAudio;

  @NonNull
  public final RecyclerView rvAttachmentsDocs;

  @NonNull
  public final RecyclerView rvAttachmentsPhotos;

  @NonNull
  public final RecyclerView rvAttachmentsPrefilled;

  @NonNull
  public final RecyclerView rvRecipients;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRecipientLabel;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTypeMsg;

  /**
   * Stores its arguments with no checks of its own; only bind confirms beforehand that none of
   * them is null.
   */
  public ComposeMessageBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardRecipients,
      @NonNull CheckBox cbSendSms, @NonNull View divider, @NonNull DonutProgress donutProgress,
      @NonNull EditText etMessage, @NonNull ImageView ivAddRecipient, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llAttach, @NonNull LinearLayout llSmsProgress,
      @NonNull LinearLayout llSmsView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlRecipients, @NonNull RelativeLayout rlRecyclerParent,
      @NonNull RecyclerView rvAttachmentsAudio, @NonNull RecyclerView rvAttachmentsDocs,
      @NonNull RecyclerView rvAttachmentsPhotos, @NonNull RecyclerView rvAttachmentsPrefilled,
      @NonNull RecyclerView rvRecipients, @NonNull TextView selectedText, @NonNull Toolbar toolbar,
      @NonNull TextView tvRecipientLabel, @NonNull TextView tvTo, @NonNull TextView tvTypeMsg) {
    this.rootLayout = rootView;
    this.cardRecipients = cardRecipients;
    this.cbSendSms = cbSendSms;
    this.divider = divider;
    this.donutProgress = donutProgress;
    this.etMessage = etMessage;
    this.ivAddRecipient = ivAddRecipient;
    this.ivInfo = ivInfo;
    this.llAttach = llAttach;
    this.llSmsProgress = llSmsProgress;
    this.llSmsView = llSmsView;
    this.nestedScrollView = nestedScrollView;
    this.rlRecipients = rlRecipients;
    this.rlRecyclerParent = rlRecyclerParent;
    this.rvAttachmentsAudio = rvAttachmentsAudio;
    this.rvAttachmentsDocs = rvAttachmentsDocs;
    this.rvAttachmentsPhotos = rvAttachmentsPhotos;
    this.rvAttachmentsPrefilled = rvAttachmentsPrefilled;
    this.rvRecipients = rvRecipients;
    this.selectedText = selectedText;
    this.toolbar = toolbar;
    this.tvRecipientLabel = tvRecipientLabel;
    this.tvTo = tvTo;
    this.tvTypeMsg = tvTypeMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout rather than View, a covariant override of ViewBinding.getRoot that
    // saves callers a cast.
    return rootLayout;
  }

  @NonNull
  public static ComposeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root instead of the parent; a
    // non-null parent is still passed so layout params are built for it.
    View root = inflater.inflate(R.layout.activity_compose_message, parent, false);
    // Attaching here, after inflation, keeps the returned root equal to the layout root;
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each break leaves this block early with id still holding the id that failed, so control
    // skips the return and reaches the throw below. Example: if card_recipients is found but
    // cb_send_sms is not, id equals R.id.cb_send_sms when the break runs, and the message names
    // that id.
    missingId: {
      id = R.id.card_recipients;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root view itself, and returns null when nothing matches.
      CardView cardRecipients = ViewBindings.findChildViewById(rootView, id);
      if (cardRecipients == null) {
        break missingId;
      }

      id = R.id.cb_send_sms;
      CheckBox cbSendSms = ViewBindings.findChildViewById(rootView, id);
      if (cbSendSms == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_add_recipient;
      ImageView ivAddRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRecipient == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_attach;
      LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
      if (llAttach == null) {
        break missingId;
      }

      id = R.id.ll_sms_progress;
      LinearLayout llSmsProgress = ViewBindings.findChildViewById(rootView, id);
      if (llSmsProgress == null) {
        break missingId;
      }

      id = R.id.ll_sms_view;
      LinearLayout llSmsView = ViewBindings.findChildViewById(rootView, id);
      if (llSmsView == null) {
        break missingId;
      }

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

      id = R.id.rv_attachments_audio;
      RecyclerView rvAttachmentsAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentsAudio == null) {
        break missingId;
      }

      id = R.id.rv_attachments_docs;
      RecyclerView rvAttachmentsDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentsDocs == null) {
        break missingId;
      }

      id = R.id.rv_attachments_photos;
      RecyclerView rvAttachmentsPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentsPhotos == null) {
        break missingId;
      }

      id = R.id.rv_attachments_prefilled;
      RecyclerView rvAttachmentsPrefilled = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentsPrefilled == null) {
        break missingId;
      }

      id = R.id.rv_recipients;
      RecyclerView rvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipients == null) {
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

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_type_msg;
      TextView tvTypeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeMsg == null) {
        break missingId;
      }

      // The cast requires the inflated or passed root to be a RelativeLayout; any other root type
      // raises a ClassCastException here, after every child lookup has succeeded.
      return new ComposeMessageBinding((RelativeLayout) rootView, cardRecipients, cbSendSms,
          divider, donutProgress, etMessage, ivAddRecipient, ivInfo, llAttach, llSmsProgress,
          llSmsView, nestedScrollView, rlRecipients, rlRecyclerParent, rvAttachmentsAudio,
          rvAttachmentsDocs, rvAttachmentsPhotos, rvAttachmentsPrefilled, rvRecipients,
          selectedText, toolbar, tvRecipientLabel, tvTo, tvTypeMsg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, matching the non-null promise the fields
    // make.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
