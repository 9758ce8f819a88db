/*
 * Holds typed references to the activity_create_event layout: a LinearLayout root plus eight
 * required children, which are a done button, an SMS checkbox with its label, an event-name field,
 * a scroll view, a toolbar, and batch- and time-selection texts. Both inflate overloads inflate
 * the layout and then delegate to bind. bind resolves each child by id and either returns a fully
 * populated instance or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class CreateEventBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final CheckBox sendSmsCheckBox;

  @NonNull
  public final EditText eventNameEditText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView selectBatchText;

  @NonNull
  public final TextView selectTimeText;

  @NonNull
  public final TextView sendSmsText;

  public CreateEventBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
      @NonNull CheckBox sendSmsCheckBox, @NonNull EditText eventNameEditText,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView selectBatchText,
      @NonNull TextView selectTimeText, @NonNull TextView sendSmsText) {
    // The assignments take the arguments in declaration order, and no argument is checked for null
    // here.
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.sendSmsCheckBox = sendSmsCheckBox;
    this.eventNameEditText = eventNameEditText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.selectBatchText = selectBatchText;
    this.selectTimeText = selectTimeText;
    this.sendSmsText = sendSmsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, then attaches manually only if asked. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateEventBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    // On a failed lookup, breaking out leaves id set to that lookup's id for the error path below.
    // For example, if only et_event_name is missing, b_done and cb_send_sms_event have been found
    // and id equals R.id.et_event_name.
    missingId: {
      id = R.id.b_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.cb_send_sms_event;
      CheckBox sendSmsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsCheckBox == null) {
        break missingId;
      }

      id = R.id.et_event_name;
      EditText eventNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (eventNameEditText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_select_batch;
      TextView selectBatchText = ViewBindings.findChildViewById(rootView, id);
      if (selectBatchText == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView selectTimeText = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeText == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      TextView sendSmsText = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsText == null) {
        break missingId;
      }

      // Runs only after all eight children were found. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new CreateEventBinding((LinearLayout) rootView, doneButton, sendSmsCheckBox,
          eventNameEditText, scrollView, toolbar, selectBatchText, selectTimeText, sendSmsText);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
