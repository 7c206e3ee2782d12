// Stand-in for Google's Mobile Ads SDK, which no registry here serves: only the class that
// AdRequest.Builder is given as the key of the "npa" extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
