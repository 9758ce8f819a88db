/* Stand-in for Google Play's Integrity API client (see IntegrityManagerFactory). */
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    /** The signed integrity verdict, to be decoded by the app's server. */
    public abstract String token();
}
