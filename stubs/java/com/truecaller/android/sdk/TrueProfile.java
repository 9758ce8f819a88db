/*
 * Stand-in for the Truecaller sign-in SDK's profile (com.truecaller.android.sdk.TrueProfile, from
 * com.truecaller.android.sdk:truecaller-sdk, not served): the verified profile a Truecaller
 * sign-in hands back, which the sign-up request carries as "trueCallerProfile". No Truecaller
 * sign-in runs here, so the app only ever holds a profile its own code made.
 */
package com.truecaller.android.sdk;

import java.io.Serializable;

public class TrueProfile implements Serializable {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String countryCode;
    public String payload;
    public String signature;
    public String signatureAlgorithm;
}
