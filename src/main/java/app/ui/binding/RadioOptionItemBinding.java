/*
 * Binds one radio option card, exposing the card root, an inner linear layout and the radio
 * button; inflate delegates to bind, which throws naming the first missing child.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;

import co.valmera.app.R;

/**
 * Binding class for item_radio_options.xml
 */
public final class RadioOptionItemBinding implements ViewBinding {
    public final CardView root;

    public final CardView rootCard;
    public final LinearLayout llRb;
    public final RadioButton rbOption;

    public RadioOptionItemBinding(CardView root,
            CardView rootCard, LinearLayout llRb,
            RadioButton rbOption) {
        this.root = root;
        this.rootCard = rootCard;
        this.llRb = llRb;
        this.rbOption = rbOption;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * Inflates without attaching, then adds the card to parent only when attachToParent is true;
     * parent must be non-null in that case.
     */
    public static RadioOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_radio_options, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RadioOptionItemBinding bind(View view) {
        int id;
        missingId: {
            // The root card is also exposed as its own field
            CardView rootCard = (CardView) view;
            
            // id is set before each lookup so the error path can name whichever view was not
            // found.
            id = R.id.ll_rb;
            LinearLayout llRb = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llRb == null) {
                break missingId;
            }
            id = R.id.rb_option;
            RadioButton rbOption = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (rbOption == null) {
                break missingId;
            }
            // root and rootCard refer to the same card object.
            return new RadioOptionItemBinding((CardView) view,
                    rootCard, llRb, rbOption);
        }
        // Reached only by break, with id holding the failed lookup.
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
