/*
 * Two-valued enum whose Kotlin-style entries list is built once from values() and returned by
 * getEntries.
 */
package app.otp2;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OtpTarget {
    OPEN_OTP,
    OPEN_HOME;

    private static final EnumEntries<OtpTarget> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<OtpTarget> getEntries() {
        return ENTRIES;
    }
}
