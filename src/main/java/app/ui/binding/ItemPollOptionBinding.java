/*
 * Declares a data-binding class for a poll option row with a text view and a radio button, plus
 * the OptionData variable that setOption supplies to a concrete subclass. Both inflate overloads
 * hand the layout to ViewDataBinding, which builds the views and returns this binding type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.R;
import co.valmera.app.data.model.antmedia.OptionData;

public abstract class ItemPollOptionBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView optionText;

  @NonNull
  public final AppCompatRadioButton optionRadio;

  /**
   * getOption returns this field as it is, so it stays null until something assigns it.
   */
  public OptionData mOption;

  public ItemPollOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView optionText, AppCompatRadioButton optionRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionText = optionText;
    this.optionRadio = optionRadio;
  }

  public abstract void setOption(@Nullable OptionData option);

  @Nullable
  public OptionData getOption() {
    return mOption;
  }

  @NonNull
  public static ItemPollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The app's default component, which may be null, is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; inflateInternal inflates item_poll_option and casts the result to
    // this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_poll_option, root, attachToRoot, component);
  }
}
