package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for a labelled row; the generated subclass supplies the setters that refresh
 * the bound views.
 */
public abstract class ListItemBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView label;

  public final TextView value;

  /**
   * Last value passed to setPrimaryText; the subclass keeps this field in step with the view.
   */
  public String primaryText;

  public String secondaryText;

  /**
   * The local field count is passed straight to ViewDataBinding and must match the number of
   * observed fields in the generated subclass.
   */
  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.value = value;
    this.L = container;
  }

  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);

  // A sent chat message (item_message_sent, ItemMessageSentBinding) as the live chat's
  // ChatMessageAdapter reads it: the row (L), the message (Q) and its time (S).
  public final LinearLayout L;

  public void Q(String message) {
    setPrimaryText(message);
  }

  public void S(String time) {
    setSecondaryText(time);
  }

}
