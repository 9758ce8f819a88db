/*
 * Slot list contract: remove or move slots by position, check one is enabled, list all.
 */
package app.schedule;

import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface BatchTimingsView extends BaseView2 {

    void removeSlot(int position);
    boolean isSlotEnabled(int position);
    ArrayList getSlots();
    void moveSlot(int fromPosition, int toPosition);
}
