/*
 * Checks Content's two outcomes: the video layout preparing the URI that Asyn hands it, and the
 * error results, which toast a message and then close the screen.
 */
package com.belnelia.kingtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;

import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.github.rtoshiro.view.video.FullscreenVideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ContentTest extends AppTest {
    @Test
    public void videoLayoutPlaysTheUriThatAsynHandsIt() {
        Content content = openVideo(startApp());
        // This runs the onPostExecute that the paused AsyncTask posted to the main looper.
        idle(0);
        FullscreenVideoLayout video = content.findViewById(R.id.videoview);
        SurfaceView surface = findSurface(video);
        // Called by hand because Robolectric never creates a real surface; the layout prepares the
        // player from this callback.
        video.surfaceCreated(surface.getHolder());
        assertEquals(FullscreenVideoView.State.PREPARED, video.getCurrentState());
        assertEquals(VIDEO_DURATION, video.getDuration());
    }

    @Test
    public void notFoundAndLoadingErrorShowTheirMessageThenClose() {
        String[] messages = {"Not Found!", "Loading Error!"};
        // Result 1 maps to messages[0] and result 2 to messages[1].
        for (int result = 1; result <= 2; result++) {
            Content content = openVideo(startApp());
            // Calling onPostExecute with the code skips the background step and tests only how the
            // result is handled.
            content.new Asyn().onPostExecute(result);
            assertEquals(messages[result - 1], ShadowToast.getTextOfLatestToast());
            // Together with the 1 ms that follows, this pins the close to exactly 1250 ms after
            // the toast.
            idle(1249);
            assertFalse(content.isFinishing());
            idle(1);
            assertTrue(content.isFinishing());
        }
    }

    /**
     * Only direct children are searched.
     */
    private static SurfaceView findSurface(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof SurfaceView) {
                return (SurfaceView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no SurfaceView in the video layout");
    }
}
