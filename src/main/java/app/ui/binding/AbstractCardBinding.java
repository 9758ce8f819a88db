/*
 * Holds the views of a card layout for data binding: three public @Bindable string fields, eight
 * final view fields, and abstract setters for assignee, title and cta that a subclass implements.
 * The constructor passes the binding component, root and local field count to ViewDataBinding,
 * stores every view, then stores five of them again under one-letter fields. The one-letter
 * methods Q, S and T only forward to setAssignee, setTitle and setCta, so callers using either set
 * of names reach the same subclass code.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mDate;

  @Bindable
  public String mCta;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView assignee;

  @NonNull
  public final TextView cta;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout root;

  public AbstractCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CardView cardView, ImageView image, TextView subtitle, TextView date,
      TextView assignee, TextView cta, TextView title) {
    // super must run first; it gives ViewDataBinding the binding component, the layout root and
    // the number of observable local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.cardView = cardView;
    this.image = image;
    this.subtitle = subtitle;
    this.date = date;
    this.assignee = assignee;
    this.cta = cta;
    this.title = title;
    // L, M, N, O and Q get the same objects as root, cardView, image, subtitle and assignee, so a
    // change through either name affects one view; date, cta and title have no one-letter alias.
    this.L = root;
    this.M = cardView;
    this.N = image;
    this.O = subtitle;
    this.Q = assignee;
  }

  public abstract void setAssignee(@Nullable String assignee);

  public abstract void setTitle(@Nullable String title);

  public abstract void setCta(@Nullable String cta);

  // A received chat message (item_message_received, CommentItemBinding) as the live chat's
  // ChatMessageAdapter reads it: the row (L), its card (M), the sender's picture (N), the tutor
  // label (O) and initials (Q); the message (Q), the sender's name (S) and the time (T).
  public final ConstraintLayout L;
  public final CardView M;
  public final ImageView N;
  public final TextView O;
  public final TextView Q;

  /**
   * Java allows a field and a method to share the name Q; this method calls the abstract
   * setAssignee and never touches the field.
   */
  public void Q(@Nullable String message) {
    setAssignee(message);
  }

  public void S(@Nullable String name) {
    setTitle(name);
  }

  public void T(@Nullable String time) {
    setCta(time);
  }
}
