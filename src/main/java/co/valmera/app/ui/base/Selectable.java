package co.valmera.app.ui.base;

import android.os.Parcelable;

/**
 * An item a selection list can show: its id and the text shown for it. It travels in arguments
 * bundles, so it is Parcelable.
 */
public interface Selectable extends Parcelable {

    String getItemId();

    String getItemName();
}
