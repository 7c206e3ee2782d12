/*
 * Runs the libGDX game on Android and acts as its AdHandler. onCreate starts an asynchronous
 * consent check that later sets PerAd, wires rewarded and interstitial listeners that raise
 * volatile flags, then starts Pekko with this activity. Game-side load and show calls are posted
 * to the UI thread, where requests are built personalized or non-personalized according to PerAd.
 * The game polls the loaded flags and takes rewards through isRevarded.
 */
package app.dorvavan.pekko;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.net.MalformedURLException;
import java.net.URL;

public class AndroidLauncher extends AndroidApplication implements AdHandler{
	/**
	 * Written by SDK callbacks and read from the game thread, hence volatile. PerAd stays false
	 * until a consent callback sets it, so loads requested before then are non-personalized.
	 */
	private volatile boolean RVAdisLoaded=false,Revarded=false,INAdisLoaded=false,PerAd=false;
	private RewardedVideoAd RVAd;
	private InterstitialAd INAd;
	ConsentInformation consentInformation;
    private ConsentForm form;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useGyroscope = false;
        config.useImmersiveMode = true;
        // AdMob同意フォーム表示
        consentInformation = ConsentInformation.getInstance(getApplicationContext());
        String[] publisherIds = {"YOUR_PUBLISHER_ID"};
        // onCreate does not wait for this request; ad setup and game start go ahead, and PerAd is
        // settled later in one of these callbacks.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // When the location is known to be outside the EEA, personalized ads are requested
                // without asking.
                if (ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                    // A stored choice is reused, while an unknown status falls through to loading
                    // the consent form.
                    if (consentStatus == ConsentStatus.PERSONALIZED) {
                        PerAd = true;
                    } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                        PerAd = false;
                    } else {
                        URL privacyUrl=null;
                        try {
                            privacyUrl = new URL("https://pekko.example/privacy");
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        // The form can only be shown once loaded, so form.load() below leads to
                        // show() in onConsentFormLoaded.
                        form = new ConsentForm.Builder(AndroidLauncher.this, privacyUrl)
                                .withListener(new ConsentFormListener() {
                                    @Override
                                    public void onConsentFormLoaded() {
                                        // Consent form loaded successfully.
                                        form.show();
                                    }

                                    @Override
                                    public void onConsentFormOpened() {
                                        // Consent form was displayed.
                                    }

                                    // Any result other than an explicit personalized choice,
                                    // ad-free preference included, gives non-personalized ads.
                                    @Override
                                    public void onConsentFormClosed(
                                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                        // Consent form was closed.
                                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                                            PerAd = true;
                                        }else{PerAd = false;}
                                    }

                                    @Override
                                    public void onConsentFormError(String errorDescription) {
                                        // Consent form error.
                                        PerAd = false;
                                    }
                                })
                                .withPersonalizedAdsOption()
                                .withNonPersonalizedAdsOption()
                                .build();
                        form.load();
                    }
                }else {
                    PerAd = true;
                }
            }

            // A failed status fetch also falls back to non-personalized requests.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                PerAd = false;
            }
        });
		//広告初期化
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		// The listener only tracks load success and earned rewards; a failed load leaves
		// RVAdisLoaded false, so the game can call loadRVAd again.
		RVAd= MobileAds.getRewardedVideoAdInstance(this);
        RVAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            	RVAdisLoaded=true;
            }
            @Override
            public void onRewardedVideoAdOpened() {
            }
            @Override
            public void onRewardedVideoStarted() {
            }
            @Override
            public void onRewardedVideoAdClosed() {
            }
            @Override
            public void onRewarded(RewardItem rewardItem) {
				Revarded=true;
            }
            @Override
            public void onRewardedVideoAdLeftApplication() {
            }
            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
            }
            @Override
            public void onRewardedVideoCompleted() {
            }
        });
		INAd = new InterstitialAd(this);
		INAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		INAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				INAdisLoaded=true;
			}
			@Override
			public void onAdClosed(){
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		});
		// The game receives this activity as its AdHandler, so its ad calls land on the methods
		// below.
		initialize(new Pekko(this), config);
	}

	//以下広告動作
	private void tryloadRVAd() {
		// An already loaded ad is kept. The flag is cleared before loading so the game reads false
		// until onRewardedVideoAdLoaded. Without PerAd the request carries npa=1, the AdMob extra
		// for non-personalized ads.
		if (!RVAd.isLoaded()) {
			AdRequest RVAdRequest;
			if(PerAd) {
				RVAdisLoaded=false;
				RVAdRequest = new AdRequest.Builder().build();
				RVAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", RVAdRequest);
			}else{
				Bundle extras = new Bundle();extras.putString("npa", "1");
				RVAdisLoaded=false;
				RVAdRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
				RVAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", RVAdRequest);
			}
		}
	}
	/**
	 * Same flow as tryloadRVAd, but the ad unit id was fixed on INAd in onCreate.
	 */
	private void tryloadINAd() {
		if (!INAd.isLoaded()) {
			AdRequest INAdRequest;
			if(PerAd) {
				INAdisLoaded=false;
				INAdRequest = new AdRequest.Builder().build();
				INAd.loadAd(INAdRequest);
			}else{
				Bundle extras = new Bundle();extras.putString("npa", "1");
				INAdisLoaded=false;
				INAdRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
				INAd.loadAd(INAdRequest);
			}
		}
	}

	/**
	 * Ad SDK calls belong on the Android main thread, so each method posts a Runnable and returns
	 * at once; results show up later in the flags.
	 */
	@Override
	public void loadRVAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tryloadRVAd();
			}
		});
	}

	@Override
	public void showRVAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Showing uses up the ad, so the flag is cleared and loadRVAd is needed before the
				// next show. Nothing happens if no ad is ready.
				if(RVAd.isLoaded()) {
					RVAd.show();
					RVAdisLoaded = false;
				}
			}
		});
	}

	@Override
	public void loadINAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tryloadINAd();
			}
		});
	}

	@Override
	public void showINAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(INAd.isLoaded()){
					INAd.show();
					INAdisLoaded = false;
				}
			}
		});
	}

	/**
	 * A true result clears the flag, so each onRewarded callback yields one true across repeated
	 * polls.
	 */
	@Override
	public boolean isRevarded() {
		boolean res=false;
		if (Revarded){
			Revarded=false;
			res=true;
		}
		return res;
	}

    @Override
	public boolean RVAdisLoaded(){return RVAdisLoaded;}

	@Override
	public boolean INAdisLoaded(){return INAdisLoaded; }

	/**
	 * The rewarded ad is told of resume, pause and destroy before the framework handles them.
	 */
	@Override
	protected void onResume() {
		RVAd.resume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		RVAd.pause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		RVAd.destroy(this);
		super.onDestroy();
	}
}
