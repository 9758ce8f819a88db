/*
 * Abstract data-binding base for an inline video item that exposes its player view to callers.
 * Both factory methods inflate the item layout through the data-binding runtime with no parent and
 * no attachment.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import co.valmera.app.R;

public abstract class InlineVideoBinding extends ViewDataBinding {

    public final PlayerView playerView;

    public InlineVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PlayerView playerView) {
        // The local field count goes straight to ViewDataBinding, which uses it to track observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }

    public static InlineVideoBinding inflate(LayoutInflater inflater) {
        // Inflation is given the app's default data-binding component, if one is registered.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InlineVideoBinding inflateWithComponent(LayoutInflater inflater,
                                                           Object component) {
        // The null parent and false attach flag mean the root gets no parent layout params and is
        // returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_inline_video
                , null, false, component);
    }
}
