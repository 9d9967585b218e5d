// Stand-in for the AdMob SDK's banner view (an ad service, not rebuilt here): it logs each request it loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // Logs only; AdMob's fetches and shows one.
        Log.i("AdView", "banner loaded with " + adRequest);
    }
}
