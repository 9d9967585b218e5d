/*
 * The entry activity has no layout of its own: it builds the FullSupport singleton from its
 * context, hands off to ListActivity and finishes.
 */
package com.belnelia.kingtube;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher: creates FullSupport with a context before anything else uses it, then opens the list.
 * isShowAdmod is the flag that ListActivity and Content flip to alternate ad networks.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static, so it keeps its value for the whole process; tests reset it by hand.
     */
    public static boolean isShowAdmod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullSupport.Instance(this);
        startActivity(new Intent(this, ListActivity.class));
        // Finishing removes the launcher from the back stack, so Back from the list leaves the
        // app.
        finish();
    }
}
