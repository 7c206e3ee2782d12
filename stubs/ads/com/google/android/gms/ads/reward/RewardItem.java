// Stand-in for Google's Mobile Ads SDK, which no registry here serves: the reward of one show.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
