package app.otp2;

import androidx.annotation.NonNull;

import xv.b_2;

public enum OtpTarget {
    OPEN_OTP,
    OPEN_HOME;

    /**
     * Built once at class initialization. getEntries returns this same object every time.
     */
    private static final xv.a_2 ENTRIES = b_2.a(values());

    @NonNull
    public static xv.a_2 getEntries() {
        return ENTRIES;
    }
}
