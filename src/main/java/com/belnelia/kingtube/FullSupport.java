/*
 * Holds a process-wide singleton that owns one AdMob AdRequest and interstitial, plus static
 * helpers that read and write values in the private preferences file named by PRE_FILE_NAME. An
 * interstitial is shown at most once per timeMin window: showing one clears the show flag, loads a
 * fresh interstitial through init, and a Handler sets the flag back after the delay.
 * showPopupAndBanner loads the banner at once when no interstitial can be shown, or after the
 * interstitial closes or fails. mContext is static and is kept from the first Instance(Context)
 * call.
 */
package com.belnelia.kingtube;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FullSupport {
    //region FullSupport
    private static FullSupport instance;
    /**
     * Static, so it holds the Context given to the first Instance(Context) call for the life of
     * the process; later Context arguments are ignored.
     */
    private static Context mContext;

    private FullSupport() {
    }

    private FullSupport(Context context) {
        this.mContext = context;
        init();
    }

    /**
     * Only the Context constructor runs init, so adRequest and interstitial are set only if the
     * singleton was first created by Instance(Context).
     */
    public static FullSupport Instance() {
        if (instance == null) {
            instance = new FullSupport();
        }

        return instance;
    }

    /**
     * Returns any existing instance unchanged, so the context is used only when the singleton is
     * first created.
     */
    public static FullSupport Instance(Context context) {
        if (instance == null) {
            instance = new FullSupport(context);
        }

        return instance;
    }
    public static String PRE_FILE_NAME = "PrefeTut";
    public static String PRE_KEY_VERSION = "version";
    public static String PASS = "keyname";

    private AdRequest adRequest;
    /**
     * Lets repeat init calls reuse the first AdRequest, while the interstitial is recreated on
     * every call.
     */
    private boolean initedBanner = false;
    private InterstitialAd interstitial;
    /**
     * Milliseconds during which another interstitial is held back after one is shown: 700000 ms is
     * about 11.7 minutes.
     */
    private int timeMin = 700000;
    /**
     * Cleared when an interstitial shows and restored by the delayed Runnable; both show methods
     * check it.
     */
    public boolean show = true;
    Handler handler;

    private void init() {
        if (!initedBanner) {
            adRequest = new AdRequest.Builder().build();
            initedBanner = true;
        }

        // A new InterstitialAd is created on each call and starts loading at once, so isLoaded can
        // become true before the next show.
        interstitial = new InterstitialAd(mContext);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(adRequest);
    }

    public void showbanner(AdView mAdView) {
        mAdView.loadAd(adRequest);
    }

    public void showPopup() {
        // Does nothing while the ad is still loading or the cooldown is running.
        if (interstitial.isLoaded() && show) {
            interstitial.show();
            // The listener is attached to the ad just shown; init below then replaces the field
            // with a new interstitial that has no listener.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {

                    super.onAdLoaded();
                }
            });

            init();
            show = false;

            // Each show creates a new Handler on the calling thread's looper; after timeMin ms it
            // sets show back to true.
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    show = true;
                }
            }, timeMin);
        }
    }

    public void showPopupAndBanner(final AdView mAdView) {
        // Example: a first call with a loaded ad shows it, and the banner loads when it closes; a
        // call within the next 700000 ms takes the else branch and loads the banner at once.
        if (interstitial.isLoaded() && show) {
            interstitial.show();
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Loading the banner here, and not before show, keeps it from loading while
                    // the interstitial covers the screen.
                    showbanner(mAdView);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    showbanner(mAdView);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {

                    super.onAdLoaded();
                }
            });

            init();
            show = false;

            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    show = true;
                }
            }, timeMin);
        } else {
            showbanner(mAdView);
        }
    }

    //endregion
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // All helpers share the one file PRE_FILE_NAME in MODE_PRIVATE; a missing key returns
        // defValue.
        SharedPreferences pref = context.getSharedPreferences(PRE_FILE_NAME,
                Activity.MODE_PRIVATE);
        return pref.getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean newValue) {
        SharedPreferences pref = context.getSharedPreferences(PRE_FILE_NAME,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor edit = pref.edit();

        edit.putBoolean(key, newValue);
        // commit writes synchronously, so the caller waits for the disk write; its boolean result
        // is not checked.
        edit.commit();
    }

    public static void setInt(Context context, String key, int newValue) {
        SharedPreferences pref = context.getSharedPreferences(PRE_FILE_NAME,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor edit = pref.edit();

        edit.putInt(key, newValue);
        edit.commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences pref = context.getSharedPreferences(PRE_FILE_NAME,
                Activity.MODE_PRIVATE);
        return pref.getInt(key, defValue);
    }

    public static void setString(Context context, String key, String newValue) {
        SharedPreferences pref = context.getSharedPreferences(PRE_FILE_NAME,
                Activity.MODE_PRIVATE);

        SharedPreferences.Editor edit = pref.edit();

        edit.putString(key, newValue);
        edit.commit();
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences pref = context.getSharedPreferences(PRE_FILE_NAME,
                Activity.MODE_PRIVATE);
        return pref.getString(key, defValue);
    }

}
