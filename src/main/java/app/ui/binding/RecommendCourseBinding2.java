/*
 * Exposes the views of the activity_recommend_course layout: title and text inputs, a recipient
 * list with an add-recipient icon, an attach area, a send-SMS checkbox, a done button, a
 * DonutProgress indicator and a toolbar. Either inflate overload inflates that layout and passes
 * the root to bind. bind resolves the ten children in the order they are declared and fails on the
 * first one that is absent. The class holds references only and adds no behaviour beyond getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.github.lzyzsd.circleprogress.DonutProgress;

public final class RecommendCourseBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bDone;

  @NonNull
  public final CheckBox cbSendSms;

  /**
   * DonutProgress comes from the circleprogress library; the layout element under donut_progress
   * must be that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final EditText etRecommendText;

  @NonNull
  public final EditText etRecommendTitle;

  @NonNull
  public final ImageView ivAddRecipient;

  @NonNull
  public final LinearLayout llAttach;

  @NonNull
  public final LinearLayout llSelectRecipients;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRecipients;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns the views as given with no checks; bind is the path that ensures each one was found
   * under its ID.
   */
  public RecommendCourseBinding2(@NonNull RelativeLayout rootView, @NonNull Button bDone,
      @NonNull CheckBox cbSendSms, @NonNull DonutProgress donutProgress,
      @NonNull EditText etRecommendText, @NonNull EditText etRecommendTitle,
      @NonNull ImageView ivAddRecipient, @NonNull LinearLayout llAttach,
      @NonNull LinearLayout llSelectRecipients, @NonNull RecyclerView rvRecipients,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.cbSendSms = cbSendSms;
    this.donutProgress = donutProgress;
    this.etRecommendText = etRecommendText;
    this.etRecommendTitle = etRecommendTitle;
    this.ivAddRecipient = ivAddRecipient;
    this.llAttach = llAttach;
    this.llSelectRecipients = llSelectRecipients;
    this.rvRecipients = rvRecipients;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendCourseBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not applied as layout params, as
    // for an activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendCourseBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated RelativeLayout itself is returned for bind; attaching
    // is done manually and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendCourseBinding2 bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.b_done;
      // The generic lookup casts at this assignment; a non-Button view under b_done throws
      // ClassCastException instead of triggering the missing-view path.
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.cb_send_sms;
      CheckBox cbSendSms = ViewBindings.findChildViewById(rootView, id);
      if (cbSendSms == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.et_recommend_text;
      EditText etRecommendText = ViewBindings.findChildViewById(rootView, id);
      if (etRecommendText == null) {
        break missingId;
      }

      id = R.id.et_recommend_title;
      EditText etRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (etRecommendTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_recipient;
      ImageView ivAddRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRecipient == null) {
        break missingId;
      }

      id = R.id.ll_attach;
      LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
      if (llAttach == null) {
        break missingId;
      }

      id = R.id.ll_select_recipients;
      LinearLayout llSelectRecipients = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRecipients == null) {
        break missingId;
      }

      id = R.id.rv_recipients;
      RecyclerView rvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipients == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here.
      return new RecommendCourseBinding2((RelativeLayout) rootView, bDone, cbSendSms, donutProgress,
          etRecommendText, etRecommendTitle, ivAddRecipient, llAttach, llSelectRecipients,
          rvRecipients, toolbar);
    }
    // Only reached through a break. For example, if the first nine views exist but toolbar does
    // not, id holds R.id.toolbar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
