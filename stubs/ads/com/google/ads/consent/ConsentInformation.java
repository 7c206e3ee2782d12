// Stand-in for Google's Consent SDK, which no registry here serves. There is no consent server:
// the status is the one stored on the device, UNKNOWN until the user has answered the form.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ConsentInformation {
    private static final String PREFS = "consent_stand_in", STATUS = "status";
    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        // A new object on each call, where the SDK hands back one shared instance.
        return new ConsentInformation(context);
    }

    /** Answers on the main thread, as the SDK does once its server has replied. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        ConsentStatus status = ConsentStatus.valueOf(prefs.getString(STATUS, ConsentStatus.UNKNOWN.name()));
        Log.i("ConsentInformation", "consent status on this device: " + status);
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(status));
    }

    /** With no server to place the user, the location counts as unknown. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    void setConsentStatus(ConsentStatus status) {
        // Package-private here, public in the SDK.
        prefs.edit().putString(STATUS, status.name()).apply();
    }
}
