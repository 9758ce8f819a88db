package app.media;

import java.util.List;

/**
 * A timed list of items (subtitle cues, segments): the times at which its content changes and
 * the items shown at a time.
 */
public interface SegmentIndex {

    /** The index of the first event after the time, or -1 when there is none. */
    int getNextEventIndex(long timeUs);

    int getEventCount();

    long getEventTime(int index);

    /** The items shown at the time. */
    List getItems(long timeUs);
}
