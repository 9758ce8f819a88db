/*
 * Segment index with a single event at time zero that covers the whole list. For a time below zero
 * the next event is index 0 and no items apply; from zero on there is no next event (-1) and every
 * item applies.
 */
package app.timeline;

import java.util.Collections;
import java.util.List;

import androidx.media3.common.util.Assertions;
import app.media.SegmentIndex;

public final class ListSegmentIndex implements SegmentIndex {
    public final List items;

    public ListSegmentIndex(List items) {
        this.items = items;
    }

    @Override
    public int getNextEventIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public int getEventCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public List getItems(long timeUs) {
        if (timeUs >= 0)
            return items;
        return Collections.emptyList();
    }
}
