/*
 * Base for the Robolectric tests. freshApp clears the FullSupport singleton and the ad flag, and
 * makes the test media player accept Content's empty URI. startApp, open and openVideo then drive
 * the app one screen at a time, as a user would, each step reading the intent that the previous
 * activity started. idle advances the paused main looper, and posted work and timed delays run
 * only then.
 */
package com.belnelia.kingtube;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the app as Android does, from the launcher, with the statics that outlive a test cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The duration in ms registered for that URI; ContentTest expects the layout to report exactly
     * this value.
     */
    static final int VIDEO_DURATION = 5000;

    @Before
    public void freshApp() throws Exception {
        // The private static field is cleared by reflection so that each test builds a new
        // FullSupport with its own context, instead of reusing the one left by an earlier test.
        Field instance = FullSupport.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MainActivity.isShowAdmod = false;
        // Content's Asyn then runs in step with the main looper, and its empty URI is playable.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // MediaInfo takes a duration and a preparation delay; the delay of 0 lets preparation
        // finish at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse("")),
                new ShadowMediaPlayer.MediaInfo(VIDEO_DURATION, 0));
    }

    static ListActivity startApp() {
        return open(Robolectric.buildActivity(MainActivity.class).setup().get(), ListActivity.class);
    }

    /** Builds the activity that `from` started, checking that it is of the class expected. */
    static <T extends Activity> T open(Activity from, Class<T> expected) {
        // This takes the intent off the queue, so a second call sees the next start; it gives null
        // if nothing was started.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // The activity is built from that intent, so whatever extras it carries reach the new
        // screen.
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** Waits for the list's grid and taps its first tile, which opens the video screen. */
    static Content openVideo(ListActivity list) {
        // 4000 ms is the wait after which ListActivityTest finds the grid shown and filled.
        idle(4000);
        ((GridView) list.findViewById(R.id.gridview)).getChildAt(0).performClick();
        return open(list, Content.class);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
