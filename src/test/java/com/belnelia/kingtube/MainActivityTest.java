package com.belnelia.kingtube;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends AppTest {
    @Test
    public void launcherOpensListWhoseBannerGetsARealRequest() {
        startApp();
        // "AdRequest@" comes from Object.toString, so the banner received a real request and not
        // null.
        assertTrue(ShadowLog.getLogsForTag("AdView").get(0).msg.contains("AdRequest@"));
    }
}
