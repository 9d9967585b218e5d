/*
 * Checks FullSupport's ad rules through the log lines that the ad classes write. It covers which
 * network shows on each new screen, that the banner loads only after the interstitial closes or
 * fails, that a second interstitial waits out a minimum time, and that the shared-preference
 * helpers round-trip their values.
 */
package com.belnelia.kingtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

public class FullSupportTest extends AppTest {
    /**
     * Robolectric clears ShadowLog between tests, so each count starts at zero.
     */
    private static int shown(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    /**
     * getDeclaredField searches only the object's own class, so a field inherited from a
     * superclass would not be found.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void eachScreenOpenedSwitchesAdNetwork() {
        ListActivity list = startApp();
        // The first screen shows StartApp and sets the flag; opening the next screen shows AdMob
        // and clears it again.
        assertEquals(1, shown("StartAppAd"));
        assertEquals(0, shown("InterstitialAd"));
        assertTrue(MainActivity.isShowAdmod);

        openVideo(list);
        assertEquals(1, shown("StartAppAd"));
        assertEquals(1, shown("InterstitialAd"));
        assertFalse(MainActivity.isShowAdmod);
    }

    @Test
    public void bannerWaitsForTheInterstitialToClose() {
        Context context = RuntimeEnvironment.getApplication();
        AdView banner = new AdView(context, null);
        FullSupport.Instance(context).showPopupAndBanner(banner);
        assertEquals(1, shown("InterstitialAd"));
        assertEquals(0, shown("AdView"));
        // Showing the interstitial posts its close, and the banner loads only once that close runs
        // here.
        idle(0);
        assertEquals(1, shown("AdView"));
    }

    @Test
    public void bannerLoadsWhenTheInterstitialFailsToLoad() throws Exception {
        FullSupport support = FullSupport.Instance(RuntimeEnvironment.getApplication());
        Object interstitial = field(support, "interstitial");
        support.showPopupAndBanner(new AdView(RuntimeEnvironment.getApplication(), null));
        ((AdListener) field(interstitial, "adListener")).onAdFailedToLoad(0);
        assertEquals(1, shown("AdView"));
    }

    @Test
    public void noInterstitialAgainUntilTimeMinHasPassed() {
        Context context = RuntimeEnvironment.getApplication();
        FullSupport support = FullSupport.Instance(context);
        support.showPopup();
        assertEquals(1, shown("InterstitialAd"));

        // Within the minimum time the interstitial is skipped, but the banner still loads at once.
        support.showPopupAndBanner(new AdView(context, null));
        assertEquals(1, shown("InterstitialAd"));
        assertEquals(1, shown("AdView"));

        // Advancing the clock by 700 s is enough for a second interstitial to be allowed.
        idle(700000);
        support.showPopup();
        assertEquals(2, shown("InterstitialAd"));
    }

    @Test
    public void preferencesReadBackWhatWasSetAndDefaultsForMissingKeys() {
        Context context = RuntimeEnvironment.getApplication();
        FullSupport.setBoolean(context, "b", true);
        FullSupport.setInt(context, "i", 7);
        FullSupport.setString(context, "s", "text");
        assertTrue(FullSupport.getBoolean(context, "b", false));
        assertEquals(7, FullSupport.getInt(context, "i", 0));
        assertEquals("text", FullSupport.getString(context, "s", null));
        assertEquals("none", FullSupport.getString(context, "missing", "none"));
        // Exactly three entries in "PrefeTut" show that each setter writes one key and that
        // reading a missing key writes nothing.
        assertEquals(3, context.getSharedPreferences("PrefeTut", Context.MODE_PRIVATE).getAll().size());
    }
}
