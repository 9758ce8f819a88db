/*
 * Enumerates error categories reported for analytics, grouped by prefix: EXO_ERR_TYPE_* values,
 * HMS_* values and API_ERR.
 */
package co.valmera.app.data.analytics.webengage;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WEMessageTypes {
    EXO_ERR_TYPE_SOURCE,
    EXO_ERR_TYPE_RENDERER,
    EXO_ERR_TYPE_REMOTE,
    EXO_ERR_TYPE_UNEXPECTED,
    EXO_ERR_TYPE_AUDIO,
    HMS_STANDARD_ERR,
    HMS_ERR_SWITCH_CAMERA,
    HMS_ERR_START_HLS_STREAM,
    HMS_ERR_EVENT_RECONN,
    HMS_ERR_HLS_URL_ERROR,
    HMS_ERR_STOP_HLS,
    HMS_ERR_END_ROOM,
    HMS_ERR_LEAVE_ROOM,
    API_ERR;

    /**
     * Built once from values() at class load, so getEntries returns the same read-only list, in
     * declaration order, on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
