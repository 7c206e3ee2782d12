/*
 * Lets game code load, show and poll rewarded and interstitial ads.
 */
package app.dorvavan.pekko;

public interface AdHandler {
    void loadRVAd();

    void showRVAd();

    void loadINAd();

    void showINAd();

    boolean isRevarded();

    boolean RVAdisLoaded();

    boolean INAdisLoaded();
}
