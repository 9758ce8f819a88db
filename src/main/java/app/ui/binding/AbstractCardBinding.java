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

/**
 * Base for a data-binding card layout; concrete subclasses implement the setters and refresh the
 * bound views.
 */
public abstract class AbstractCardBinding extends ViewDataBinding {

  /**
   * Bindable fields hold values for the layout's expressions; the abstract setters below are how
   * they are changed.
   */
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
    // _localFieldCount tells the ViewDataBinding base how many observable local fields it must
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.cardView = cardView;
    this.image = image;
    this.subtitle = subtitle;
    this.date = date;
    this.assignee = assignee;
    this.cta = cta;
    this.title = title;
  }

  /**
   * Null is allowed here and is passed on to whatever the layout binds to mSubtitle.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setDate(@Nullable String date);

  public abstract void setCta(@Nullable String cta);
}
