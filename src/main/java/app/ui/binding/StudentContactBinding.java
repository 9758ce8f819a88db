/*
 * Holds the views of a student contact section: call, email and message icons; contact, email and
 * add-parent layouts; a RecyclerView of parents; and text views for labels, email and phone. Only
 * bind is offered, with no inflate, so the caller must pass a view tree that has already been
 * inflated. bind checks for each of the eleven children in a fixed order. It constructs the
 * binding only when all of them exist, and otherwise throws an exception naming the first missing
 * id. The fields are final, so a different view tree needs a new binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final LinearLayout addParentLayout;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout emailLayout;

  /**
   * This class only finds the list. Its adapter and layout manager are not set here, so the code
   * using the binding must attach them before any rows appear.
   */
  @NonNull
  public final RecyclerView parentsList;

  @NonNull
  public final TextView emailProfileLabel;

  @NonNull
  public final TextView parentsLabel;

  @NonNull
  public final TextView studentEmailText;

  @NonNull
  public final TextView studentPhoneText;

  public StudentContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView callIcon,
      @NonNull ImageView emailIcon, @NonNull ImageView messageIcon,
      @NonNull LinearLayout addParentLayout, @NonNull LinearLayout contactLayout,
      @NonNull LinearLayout emailLayout, @NonNull RecyclerView parentsList,
      @NonNull TextView emailProfileLabel, @NonNull TextView parentsLabel,
      @NonNull TextView studentEmailText, @NonNull TextView studentPhoneText) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.emailIcon = emailIcon;
    this.messageIcon = messageIcon;
    this.addParentLayout = addParentLayout;
    this.contactLayout = contactLayout;
    this.emailLayout = emailLayout;
    this.parentsList = parentsList;
    this.emailProfileLabel = emailProfileLabel;
    this.parentsLabel = parentsLabel;
    this.studentEmailText = studentEmailText;
    this.studentPhoneText = studentPhoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the LinearLayout root. findChildViewById searches the views beneath it, so
   * the ids looked up here must belong to descendants, not to the root itself.
   */
  @NonNull
  public static StudentContactBinding bind(@NonNull View rootView) {
    int id;
    // The block ends either in the return or in a break. Code after it therefore runs only when
    // some lookup came back null, and id then holds that lookup's id.
    missingId: {
      id = R.id.iv_call_student;

      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.iv_email_student;

      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.iv_msg_student;

      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.ll_add_parent;

      LinearLayout addParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (addParentLayout == null) {
        break missingId;
      }

      id = R.id.ll_contact_layout;

      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.ll_email_layout;

      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.rv_parents_list;

      // Looked up as a RecyclerView, so the view with id rv_parents_list must be of that type.
      RecyclerView parentsList = ViewBindings.findChildViewById(rootView, id);
      if (parentsList == null) {
        break missingId;
      }

      id = R.id.tv_email_profile_label;

      TextView emailProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailProfileLabel == null) {
        break missingId;
      }

      id = R.id.tv_parents;

      TextView parentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentsLabel == null) {
        break missingId;
      }

      id = R.id.tv_student_email;

      TextView studentEmailText = ViewBindings.findChildViewById(rootView, id);
      if (studentEmailText == null) {
        break missingId;
      }

      id = R.id.tv_student_phone_number;

      TextView studentPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (studentPhoneText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of any other type fails here even if all eleven
      // children were present.
      return new StudentContactBinding((LinearLayout) rootView, callIcon, emailIcon, messageIcon,
          addParentLayout, contactLayout, emailLayout, parentsList, emailProfileLabel, parentsLabel,
          studentEmailText, studentPhoneText);
    }
    // The message uses the resource name rather than the integer so it identifies which entry the
    // layout lacks. For example, a missing phone text would report tv_student_phone_number after
    // the ten earlier checks pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
