package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for a row with an icon and two labels; the generated subclass implements the
 * setters.
 */
public abstract class ListRowBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout container;

  public final TextView primaryLabel;

  public final TextView secondaryLabel;

  /**
   * title and subtitle hold the last values given to setTitle and setSubtitle, which update the
   * labels.
   */
  public String title;

  public String subtitle;

  /**
   * The local field count goes to ViewDataBinding unchanged and must equal the observed field
   * count of the generated layout.
   */
  public ListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView primaryLabel, TextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.L = icon;
    this.M = container;
    this.N = primaryLabel;
    this.O = secondaryLabel;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  // A chat notice (item_raised_hand, ItemRaisedHandBinding: a raised hand, a join or leave, chat
  // on or off) as the live chat's ChatMessageAdapter reads it: the info icon (L), the card (M),
  // the name (N) and the text (O); the name is set by S, the text by Q.
  public final ImageView L;
  public final LinearLayout M;
  public final TextView N;
  public final TextView O;

  public void S(String name) {
    setTitle(name);
  }

  public void Q(String message) {
    setSubtitle(message);
  }

}
