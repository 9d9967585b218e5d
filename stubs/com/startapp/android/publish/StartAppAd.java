// Stand-in for the StartApp SDK (an ad service, not rebuilt here): showAd logs the ad shown for the context.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        // Only logs; StartApp's displays an ad.
        Log.i("StartAppAd", "ad shown in " + context);
    }
}
