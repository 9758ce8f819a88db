/*
 * Stand-in for Google Play's Integrity API client (com.google.android.play:integrity, not served
 * by the registries this build reaches): as on a device without the Play Store's integrity
 * service, every token request fails with API_NOT_AVAILABLE, so no device is ever attested.
 */
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        return request -> com.google.android.gms.tasks.Tasks.forException(
                new IntegrityServiceException(IntegrityServiceException.API_NOT_AVAILABLE));
    }
}
