/*
 * Binds a bottom-sheet share layout with a ConstraintLayout root. The layout holds a test's name,
 * time and attempt details with their icons, a close icon, a copy-link row, a second share row and
 * three separators. inflate builds the view tree and hands it to bind, which looks up twenty-one
 * required children in a fixed order. bind stops at the first missing child with a
 * NullPointerException naming its id. Once built, the binding exposes only final references and
 * keeps no other state.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import co.valmera.app.R;

public final class LayoutBottomSheetShareFreeTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the id cl_whatsapp_share, while whatsappLayout comes from ll_whatsapp_share; these
   * are two distinct views of different types.
   */
  @NonNull
  public final ConstraintLayout whatsappShareLayout;

  @NonNull
  public final ImageView attemptsIcon;

  @NonNull
  public final ImageView closeShareIcon;

  @NonNull
  public final ImageView testIcon;

  @NonNull
  public final ImageView testTimeIcon;

  @NonNull
  public final ImageView whatsappIcon;

  @NonNull
  public final LinearLayout copyLinkLayout;

  @NonNull
  public final LinearLayout whatsappLayout;

  /**
   * The three separators are plain View fields, so bind accepts any view with their ids and does
   * no cast.
   */
  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final TextView attemptsText;

  @NonNull
  public final TextView copyLinkText;

  @NonNull
  public final TextView attemptsQuestionText;

  @NonNull
  public final TextView orText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView shareUrlText;

  @NonNull
  public final TextView testNameText;

  @NonNull
  public final TextView testTimeText;

  @NonNull
  public final TextView testTimeQuestionText;

  @NonNull
  public final TextView whatsappShareText;

  /**
   * Stores the root and the twenty-one children in the order bind passes them; no argument is
   * checked here.
   */
  public LayoutBottomSheetShareFreeTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout whatsappShareLayout, @NonNull ImageView attemptsIcon,
      @NonNull ImageView closeShareIcon, @NonNull ImageView testIcon,
      @NonNull ImageView testTimeIcon, @NonNull ImageView whatsappIcon,
      @NonNull LinearLayout copyLinkLayout, @NonNull LinearLayout whatsappLayout,
      @NonNull View separatorOne, @NonNull View separatorTwo, @NonNull View separatorThree,
      @NonNull TextView attemptsText, @NonNull TextView copyLinkText,
      @NonNull TextView attemptsQuestionText, @NonNull TextView orText,
      @NonNull TextView shareText, @NonNull TextView shareUrlText, @NonNull TextView testNameText,
      @NonNull TextView testTimeText, @NonNull TextView testTimeQuestionText,
      @NonNull TextView whatsappShareText) {
    this.rootView = rootView;
    this.whatsappShareLayout = whatsappShareLayout;
    this.attemptsIcon = attemptsIcon;
    this.closeShareIcon = closeShareIcon;
    this.testIcon = testIcon;
    this.testTimeIcon = testTimeIcon;
    this.whatsappIcon = whatsappIcon;
    this.copyLinkLayout = copyLinkLayout;
    this.whatsappLayout = whatsappLayout;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.attemptsText = attemptsText;
    this.copyLinkText = copyLinkText;
    this.attemptsQuestionText = attemptsQuestionText;
    this.orText = orText;
    this.shareText = shareText;
    this.shareUrlText = shareUrlText;
    this.testNameText = testNameText;
    this.testTimeText = testTimeText;
    this.testTimeQuestionText = testTimeQuestionText;
    this.whatsappShareText = whatsappShareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetShareFreeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so no parent supplies layout parameters for the root,
    // and the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetShareFreeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the sheet's own root rather than the parent, so
    // bind searches the right tree; attaching then happens by hand. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_share_free_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetShareFreeTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before every search, so a break leaves with the id of the missing view. For
    // example, if tv_or is absent, the fourteen lookups before it succeed, id holds R.id.tv_or,
    // and the message names it; the six later ids are not searched.
    missingId: {
      id = R.id.cl_whatsapp_share;
      ConstraintLayout whatsappShareLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (whatsappShareLayout == null) {
        break missingId;
      }

      id = R.id.iv_attempts_icon;
      ImageView attemptsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attemptsIcon == null) {
        break missingId;
      }

      id = R.id.iv_close_share;
      ImageView closeShareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_test_icon;
      ImageView testIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (testIcon == null) {
        break missingId;
      }

      id = R.id.iv_test_time_icon;
      ImageView testTimeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (testTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp_icon;
      ImageView whatsappIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (whatsappIcon == null) {
        break missingId;
      }

      id = R.id.ll_copy_link;
      LinearLayout copyLinkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (copyLinkLayout == null) {
        break missingId;
      }

      id = R.id.ll_whatsapp_share;
      LinearLayout whatsappLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (whatsappLayout == null) {
        break missingId;
      }

      id = R.id.seperator1;
      // No cast is needed here because the separator fields are typed as View.
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.seperator2;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.seperator3;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = R.id.tv_attempts;
      TextView attemptsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attemptsText == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView copyLinkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyLinkText == null) {
        break missingId;
      }

      id = R.id.tv_no_of_attempts_que;
      TextView attemptsQuestionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attemptsQuestionText == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView orText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      TextView shareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_share_url_text;
      TextView shareUrlText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareUrlText == null) {
        break missingId;
      }

      id = R.id.tv_test_name;
      TextView testNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (testNameText == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView testTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (testTimeText == null) {
        break missingId;
      }

      id = R.id.tv_test_time_que;
      TextView testTimeQuestionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (testTimeQuestionText == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp_share;
      TextView whatsappShareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (whatsappShareText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutBottomSheetShareFreeTestBinding((ConstraintLayout) rootView,
          whatsappShareLayout, attemptsIcon, closeShareIcon, testIcon, testTimeIcon, whatsappIcon,
          copyLinkLayout, whatsappLayout, separatorOne, separatorTwo, separatorThree, attemptsText,
          copyLinkText, attemptsQuestionText, orText, shareText, shareUrlText, testNameText,
          testTimeText, testTimeQuestionText, whatsappShareText);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
