/*
 * Declares the abstract data binding for the fragment_login_pager layout, exposing its logo image
 * and two text views. Instances come from the static inflate methods, which delegate to
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.R;

public abstract class FragmentLoginPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * The constructor only stores the three views after the superclass records the binding
   * component, the root and the local field count; it performs no lookup.
   */
  public FragmentLoginPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLogo, TextView tvTitle, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static FragmentLoginPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned default component is passed on, and inflateInternal handles a
    // null component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast relies on the binding created for this layout extending this class. When
    // attachToParent is true, the inflated root is added to parent.
    return ((FragmentLoginPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_pager, parent, attachToParent, component));
  }
}
