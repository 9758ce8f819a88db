/*
 * Holds typed references to the views of the activity_create_notifications layout. That layout has
 * a RelativeLayout at the top, 28 required children, and one included section wrapped in its own
 * binding. inflate builds the view tree and passes its top view to bind. bind looks each child up
 * in a fixed order, stops at the first absent one, and throws with that child's resource name.
 * When every lookup succeeds, bind hands all references to the constructor, which stores them
 * without further checks. Callers then reach the views through the public final fields, which
 * cannot be reassigned after construction.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;

import com.github.lzyzsd.circleprogress.DonutProgress;

public final class CreateNotificationsBinding implements ViewBinding {
  /**
   * Top view of the layout, taken by casting the view given to bind, and returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  /**
   * Found under R.id.cb_send_sms_homework_old.
   */
  @NonNull
  public final CheckBox smsCheckBox;

  /**
   * Progress ring from the circleprogress library, found under R.id.donut_progress. Only a cast to
   * that type happens here.
   */
  @NonNull
  public final DonutProgress progressDonut;

  @NonNull
  public final EditText notificationTextInput;

  @NonNull
  public final EditText notificationTitleInput;

  /**
   * Found under R.id.iv_add_attachment. attachmentText is a separate TextView, found under
   * R.id.tv_add_attachment.
   */
  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final ImageView addRecipientImage;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final ImageView verifiedTickImage;

  /**
   * A nested binding, not a view. bind builds it from the view found under
   * R.id.layout_image_atttach by passing that view to ImageAttachBinding.bind.
   */
  @NonNull
  public final ImageAttachBinding layoutImageAttach;

  @NonNull
  public final LinearLayout attachLayout;

  /**
   * Found under R.id.ll_btn_schedule_later. It is a different view from scheduleLaterLayout, which
   * comes from R.id.ll_schedule_later.
   */
  @NonNull
  public final LinearLayout scheduleLaterButtonLayout;

  /**
   * Found under R.id.ll_image_resolution_correct. Its counterpart below comes from
   * R.id.ll_image_resolution_incorrect, and both are required.
   */
  @NonNull
  public final LinearLayout resolutionCorrectLayout;

  @NonNull
  public final LinearLayout resolutionIncorrectLayout;

  /**
   * Found under R.id.llLandingContainer. The ids in this layout mix underscore and camel-case
   * names, and each is used exactly as declared.
   */
  @NonNull
  public final LinearLayout landingContainerLayout;

  @NonNull
  public final LinearLayout scheduleLaterLayout;

  @NonNull
  public final LinearLayout selectRecipientsLayout;

  @NonNull
  public final RecyclerView recipientsList;

  /**
   * Found under R.id.scroll_layout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView smsUnitInfoText;

  /**
   * Found under R.id.sw_later_schedule.
   */
  @NonNull
  public final SwitchCompat scheduleLaterSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView attachmentText;

  @NonNull
  public final TextView changeLandingText;

  /**
   * Found under R.id.tv_data_time_schedule.
   */
  @NonNull
  public final TextView scheduleDateTimeText;

  @NonNull
  public final TextView errorInfoText;

  @NonNull
  public final TextView landingText;

  @NonNull
  public final TextView verifiedInfoText;

  public CreateNotificationsBinding(@NonNull RelativeLayout rootView, @NonNull Button doneButton,
      @NonNull CheckBox smsCheckBox, @NonNull DonutProgress progressDonut,
      @NonNull EditText notificationTextInput, @NonNull EditText notificationTitleInput,
      @NonNull ImageView attachmentImage, @NonNull ImageView addRecipientImage,
      @NonNull ImageView errorImage, @NonNull ImageView verifiedTickImage,
      @NonNull ImageAttachBinding layoutImageAttach, @NonNull LinearLayout attachLayout,
      @NonNull LinearLayout scheduleLaterButtonLayout,
      @NonNull LinearLayout resolutionCorrectLayout,
      @NonNull LinearLayout resolutionIncorrectLayout,
      @NonNull LinearLayout landingContainerLayout, @NonNull LinearLayout scheduleLaterLayout,
      @NonNull LinearLayout selectRecipientsLayout, @NonNull RecyclerView recipientsList,
      @NonNull ScrollView scrollView, @NonNull TextView smsUnitInfoText,
      @NonNull SwitchCompat scheduleLaterSwitch, @NonNull Toolbar toolbar,
      @NonNull TextView attachmentText, @NonNull TextView changeLandingText,
      @NonNull TextView scheduleDateTimeText, @NonNull TextView errorInfoText,
      @NonNull TextView landingText, @NonNull TextView verifiedInfoText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.smsCheckBox = smsCheckBox;
    this.progressDonut = progressDonut;
    this.notificationTextInput = notificationTextInput;
    this.notificationTitleInput = notificationTitleInput;
    this.attachmentImage = attachmentImage;
    this.addRecipientImage = addRecipientImage;
    this.errorImage = errorImage;
    this.verifiedTickImage = verifiedTickImage;
    this.layoutImageAttach = layoutImageAttach;
    this.attachLayout = attachLayout;
    this.scheduleLaterButtonLayout = scheduleLaterButtonLayout;
    this.resolutionCorrectLayout = resolutionCorrectLayout;
    this.resolutionIncorrectLayout = resolutionIncorrectLayout;
    this.landingContainerLayout = landingContainerLayout;
    this.scheduleLaterLayout = scheduleLaterLayout;
    this.selectRecipientsLayout = selectRecipientsLayout;
    this.recipientsList = recipientsList;
    this.scrollView = scrollView;
    this.smsUnitInfoText = smsUnitInfoText;
    this.scheduleLaterSwitch = scheduleLaterSwitch;
    this.toolbar = toolbar;
    this.attachmentText = attachmentText;
    this.changeLandingText = changeLandingText;
    this.scheduleDateTimeText = scheduleDateTimeText;
    this.errorInfoText = errorInfoText;
    this.landingText = landingText;
    this.verifiedInfoText = verifiedInfoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view gets no layout parameters from a parent and is not attached
    // anywhere; the caller places it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the view detached even when a parent is given; the branch below attaches it
    // once. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the view is already in parent.
    return bind(root);
  }

  @NonNull
  public static CreateNotificationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is reassigned before each lookup, so at a break it names the view that failed. For
    // example, if the toolbar is absent, 21 lookups succeed and ImageAttachBinding.bind has
    // already run. The break at the 22nd lookup then leaves id equal to R.id.toolbar, and the
    // seven later views are never searched.
    missingId: {
      id = R.id.b_done;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.cb_send_sms_homework_old;
      CheckBox smsCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (smsCheckBox == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress progressDonut = (DonutProgress) ViewBindings.findChildViewById(rootView, id);
      if (progressDonut == null) {
        break missingId;
      }

      id = R.id.et_notification_text;
      EditText notificationTextInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (notificationTextInput == null) {
        break missingId;
      }

      id = R.id.et_notification_title;
      EditText notificationTitleInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleInput == null) {
        break missingId;
      }

      id = R.id.iv_add_attachment;
      ImageView attachmentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.iv_add_recipient;
      ImageView addRecipientImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addRecipientImage == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView errorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.iv_verified_tick;
      ImageView verifiedTickImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (verifiedTickImage == null) {
        break missingId;
      }

      id = R.id.layout_image_atttach;
      View layoutImageAttach = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageAttach == null) {
        break missingId;
      }
      // Runs only after the null check, so ImageAttachBinding.bind always receives a view. Nothing
      // here catches what it throws, so its failure leaves this method directly.
      ImageAttachBinding binding_layoutImageAttach = ImageAttachBinding.bind(layoutImageAttach);

      id = R.id.ll_attach;
      LinearLayout attachLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachLayout == null) {
        break missingId;
      }

      id = R.id.ll_btn_schedule_later;
      LinearLayout scheduleLaterButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scheduleLaterButtonLayout == null) {
        break missingId;
      }

      id = R.id.ll_image_resolution_correct;
      LinearLayout resolutionCorrectLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resolutionCorrectLayout == null) {
        break missingId;
      }

      id = R.id.ll_image_resolution_incorrect;
      LinearLayout resolutionIncorrectLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resolutionIncorrectLayout == null) {
        break missingId;
      }

      id = R.id.llLandingContainer;
      LinearLayout landingContainerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (landingContainerLayout == null) {
        break missingId;
      }

      id = R.id.ll_schedule_later;
      LinearLayout scheduleLaterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scheduleLaterLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_recipients;
      LinearLayout selectRecipientsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectRecipientsLayout == null) {
        break missingId;
      }

      id = R.id.rv_recipients;
      RecyclerView recipientsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recipientsList == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sms_unit_info_tv;
      TextView smsUnitInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smsUnitInfoText == null) {
        break missingId;
      }

      id = R.id.sw_later_schedule;
      SwitchCompat scheduleLaterSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (scheduleLaterSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_attachment;
      TextView attachmentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentText == null) {
        break missingId;
      }

      id = R.id.tvChangeLanding;
      TextView changeLandingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeLandingText == null) {
        break missingId;
      }

      id = R.id.tv_data_time_schedule;
      TextView scheduleDateTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scheduleDateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView errorInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorInfoText == null) {
        break missingId;
      }

      id = R.id.tvLanding;
      TextView landingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (landingText == null) {
        break missingId;
      }

      id = R.id.tv_verified_info;
      TextView verifiedInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verifiedInfoText == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found their view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new CreateNotificationsBinding((RelativeLayout) rootView, doneButton, smsCheckBox,
          progressDonut, notificationTextInput, notificationTitleInput, attachmentImage,
          addRecipientImage, errorImage, verifiedTickImage, binding_layoutImageAttach, attachLayout,
          scheduleLaterButtonLayout, resolutionCorrectLayout, resolutionIncorrectLayout,
          landingContainerLayout, scheduleLaterLayout, selectRecipientsLayout, recipientsList,
          scrollView, smsUnitInfoText, scheduleLaterSwitch, toolbar, attachmentText,
          changeLandingText, scheduleDateTimeText, errorInfoText, landingText, verifiedInfoText);
    }
    // The message carries the full resource name of the first missing id, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
