/*
 * Declares the data-binding class for the grow_institute_tooltip_layout layout, holding its title,
 * description and container views. Both inflate overloads return an instance made by
 * ViewDataBinding.inflateInternal, with no parent and no attaching, so the caller must place the
 * tooltip view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.R;

public abstract class GrowInstituteTooltipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout tooltipContainer;

  public GrowInstituteTooltipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout tooltipContainer) {
    // Passes the component, root view and local field count to ViewDataBinding before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tooltipContainer = tooltipContainer;
  }

  @NonNull
  public static GrowInstituteTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() is called before delegating, and the returned value is passed on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is handed unchanged to inflateInternal; the one-argument overload supplies the
   * default component.
   */
  @NonNull
  public static GrowInstituteTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The result of inflateInternal is cast to this type; the null parent and false mean the
    // tooltip view is returned unattached.
    return (GrowInstituteTooltipLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.grow_institute_tooltip_layout, null, false, component);
  }
}
