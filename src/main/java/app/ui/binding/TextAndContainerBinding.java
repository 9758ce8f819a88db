package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for a title plus content container; subclasses provide the actual binding.
 */
public abstract class TextAndContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order (title before container) differs from field order; callers must keep
   * titleText first.
   */
  public TextAndContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  /** The got-it button of the live chat's intro ({@code include_got_it_layout}). */
  public TextView getBtnGotIt() {
    return titleText;
  }
}
