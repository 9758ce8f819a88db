/*
 * Abstract data-binding base for a layout holding a button, an icon image and two text views;
 * subclasses supply the four views, and the final fields keep them fixed for the binding's life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageTextBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final AppCompatImageView iconImage;

  public final TextView primaryText;

  public final TextView secondaryText;

  public ButtonImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, AppCompatImageView iconImage, TextView primaryText,
      TextView secondaryText) {
    // The three leading arguments pass to ViewDataBinding unchanged, before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
