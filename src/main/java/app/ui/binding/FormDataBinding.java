/*
 * Holds fixed references to the widgets of a data-bound form: an action button, three edit texts,
 * two images, several layouts, a group, a progress bar, a switch, a scroll view, a divider and
 * sets of label and value texts. The class is abstract and has no inflate or bind methods of its
 * own. A concrete subclass must locate these views and pass them in, together with the binding
 * component, root view and field count that ViewDataBinding needs. Every field is final and set
 * once in the constructor, so a binding always points at the same views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class FormDataBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so
   * toggling groupView shows or hides several widgets together without a shared container.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View dividerView;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed local fields. Many arguments share a type, for example eight TextView-based ones, so
   * a swapped pair would still compile but bind a label to the wrong widget; callers must keep
   * this exact order.
   */
  public FormDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout contentLayout, EditText firstEditText,
      EditText secondEditText, EditText thirdEditText, ImageView firstImage, ImageView secondImage,
      LinearLayout firstLayout, LinearLayout secondLayout, ConstraintLayout thirdLayout,
      Group groupView, ProgressBar progressBar, SwitchCompat switchToggle, ScrollView scrollView,
      TextView titleText, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, TextView valueOne, TextView valueTwo, TextView valueThree,
      TextView hintText, TextView valueText, View dividerView) {
    // Java requires the super call first. The fields below are not null-checked, so the @NonNull
    // guarantee depends on the subclass passing real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.groupView = groupView;
    this.progressBar = progressBar;
    this.switchToggle = switchToggle;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.hintText = hintText;
    this.valueText = valueText;
    this.dividerView = dividerView;
  }
}
