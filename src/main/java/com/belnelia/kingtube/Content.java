/*
 * Shows a video screen: on creation it picks an ad path by toggling the shared
 * MainActivity.isShowAdmod flag, then binds the FullscreenVideoLayout and starts Asyn. Asyn's
 * result code picks the outcome on the UI thread: 0 parses urls and hands it to the video layout,
 * while 1 and 2 show a toast and close the activity after a delay. A failed setVideoURI falls
 * through to the code-2 path by calling onPostExecute again.
 */
package com.belnelia.kingtube;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.io.IOException;

public class Content extends AppCompatActivity {
    Context mContext;
    FullscreenVideoLayout videoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content);

        AdView mAdView = findViewById(R.id.adView);
        mContext = this;

        // The static flag alternates between screens: when true, the AdMob interstitial (or the
        // banner fallback) is shown and the flag cleared; otherwise a StartApp ad is shown, the
        // flag set, and only the banner is loaded from the existing singleton.
        if (MainActivity.isShowAdmod) {
            FullSupport.Instance(this).showPopupAndBanner(mAdView);
            MainActivity.isShowAdmod = false;
        } else {
            StartAppAd.showAd(Content.this);
            MainActivity.isShowAdmod = true;
            FullSupport.Instance().showbanner(mAdView);
        }

        videoLayout = findViewById(R.id.videoview);
        videoLayout.setActivity(this);

        // Started after videoLayout is assigned, because onPostExecute uses it.
        new Asyn().execute();
    }

    /**
     * Result codes: 0 plays urls, 1 reports not found, 2 reports a loading error.
     */
    public class Asyn extends AsyncTask<Void,Void,Integer> {
        String urls = "";
        @Override
        protected Integer doInBackground(Void... params) {
            // Returns 0, so onPostExecute takes the play path.
            return 0;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            switch (integer){
                case 0:
                    Uri videoUri = Uri.parse(urls);
                    try {
                        videoLayout.setVideoURI(videoUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Re-entering with code 2 reuses the error toast and the delayed finish.
                        onPostExecute(2);
                    }
                    break;
                case 1:
                    // finish() is delayed 1250 ms so the toast appears before the activity closes.
                    Toast.makeText(Content.this.mContext, "Not Found!", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1250);
                    break;
                case 2:
                    Toast.makeText(Content.this.mContext, "Loading Error!", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1250);
                    break;
                default:
                    break;
            }
        }
    }
}
