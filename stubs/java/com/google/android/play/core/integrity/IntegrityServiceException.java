/* Stand-in for Google Play's Integrity API client (see IntegrityManagerFactory). */
package com.google.android.play.core.integrity;

public class IntegrityServiceException extends Exception {
    /** The integrity service is not available on this device. */
    public static final int API_NOT_AVAILABLE = -1;

    private final int errorCode;

    public IntegrityServiceException(int errorCode) {
        super("Integrity API error (" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
