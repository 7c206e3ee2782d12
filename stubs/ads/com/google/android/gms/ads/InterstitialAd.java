// Stand-in for Google's Mobile Ads SDK, which no registry here serves. There is no ad server: a
// load succeeds and is reported on the main thread; show() of a loaded ad uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private AdRequest lastRequest;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** There is no ad server to ask for the unit. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        // Closes at once, where the SDK opens a full-screen ad and reports closed only after the
        // user dismisses it.
        listener.onAdClosed();
    }

    /** The request of the last load, to see which extras were asked for. */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
