/*
 * Shows a paged grid: onCreate runs the same alternating ad choice as the video screen, sizes the
 * GridView from the screen width and a stored column count, fills a placeholder list, and calls
 * Load. Load hides the grid behind a progress bar and, after 4000 ms on a Handler, sets a new
 * AdapterGrib built from listA and columnWidth. The back and next buttons keep Page between 1 and
 * 50, update the page label and reload; every page gets the same list.
 */
package com.belnelia.kingtube;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class ListActivity extends AppCompatActivity {
    Button btn_back, btn_next;
    public static final int GRID_PADDING = 4;
    private int columnWidth;
    GridView gr;
    /**
     * Default column count when nothing is stored under KEY_NO_OF_COLUMNS.
     */
    public static final int  NUM_OF_COLUMNS_LISTVIDEO = 2;
    private static final String KEY_NO_OF_COLUMNS = "no_of_columns";
    public static final int NUM_OF_COLUMNS = 3;
    /**
     * Rises with Page on each accepted next press and is not lowered by back.
     */
    public int  countPage = 1;
    Context mContext;
    ArrayList<Integer> listA;
    ProgressBar pro;
    /**
     * Current page number, kept between 1 and 50 by the button handlers.
     */
    int Page = 1;
    TextView txt_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listactivity);
        // Must be set before InitializeGridLayout, because getScreenWidth and the column getters
        // read mContext.
        mContext = this;
        AdView mAdView = findViewById(R.id.adView);

        if (MainActivity.isShowAdmod){
            FullSupport.Instance(this).showPopupAndBanner(mAdView);
            MainActivity.isShowAdmod = false;
        }else {
            StartAppAd.showAd(ListActivity.this);
            MainActivity.isShowAdmod = true;
            FullSupport.Instance().showbanner(mAdView);
        }

        gr = findViewById(R.id.gridview);
        pro = findViewById(R.id.progressBara);
        txt_page = findViewById(R.id.txt_page);

        // Runs after gr is found, since it sets up that view.
        InitializeGridLayout();

        // Seventeen entries, all 1, passed to every adapter Load builds.
        listA = new ArrayList<>();
        listA.add(1);
        listA.add(1);
        listA.add(1);
        listA.add(1);
        listA.add(1);
        listA.add(1);
        listA.add(1);
        listA.add(1);
        listA.add(1);
        listA.add(1);
        listA.add(1);
        listA.add(1);
        listA.add(1);
        listA.add(1);
        listA.add(1);
        listA.add(1);
        listA.add(1);

        Load();

        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On page 1 the number stays the same, but Load still runs and the progress bar
                // shows.
                if (Page > 1 ){
                    Page-- ;
                }

                Load();
                txt_page.setText("Page " + Page);
                pro.setVisibility(View.VISIBLE);
            }
        });

        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 50 both counters stop rising, though the label is rewritten and Load still
                // runs.
                if (Page < 50){
                    Page++;
                    countPage++;
                }

                txt_page.setText("Page " + Page);
                pro.setVisibility(View.VISIBLE);

                Load();
            }
        });
    }

    private void InitializeGridLayout() {
        Resources r = getResources();
        // Converts 4 dp to pixels for the current density; at density 3.0 this gives 12 px.
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                GRID_PADDING, r.getDisplayMetrics());

        // Width and grid both use the video column count (default 2). Example: with a 1080 px
        // screen and 12 px padding, (1080 - 3*12) / 2 = 522 px. NO_STRETCH keeps this fixed width.
        columnWidth = (int) ((getScreenWidth() - ((getNoOfGridColumnsVideo() + 1) * padding)) / getNoOfGridColumnsVideo());

        gr.setNumColumns(getNoOfGridColumnsVideo());
        gr.setColumnWidth(columnWidth);
        gr.setStretchMode(GridView.NO_STRETCH);
        gr.setPadding((int) padding, (int) padding, (int) padding,
                (int) padding);
        gr.setHorizontalSpacing((int) padding);
        gr.setVerticalSpacing((int) padding);
    }

    public int getScreenWidth() {
        @SuppressWarnings("deprecation")
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        // getSize may be missing on older platforms; the catch falls back to the older getWidth
        // and getHeight.
        try {
            display.getSize(point);
        } catch (java.lang.NoSuchMethodError ignore) { // Older device
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point.x;
    }

    public void Load(){
        pro.setVisibility(View.VISIBLE);
        gr.setVisibility(View.GONE);
        // Each call posts its own Runnable, so two presses within 4000 ms set the adapter twice,
        // and the later one is left showing.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gr.setAdapter(new AdapterGrib(mContext,listA,columnWidth));
                pro.setVisibility(View.GONE);
                gr.setVisibility(View.VISIBLE);
            }
        },4000);
    }

    public int getNoOfGridColumnsVideo() {
        // Both getters read the same key and differ only in their default, 2 here and 3 below.
        return FullSupport.getInt(mContext, KEY_NO_OF_COLUMNS, NUM_OF_COLUMNS_LISTVIDEO);
    }

    public int getNoOfGridColumns() {
        return FullSupport.getInt(mContext, KEY_NO_OF_COLUMNS, NUM_OF_COLUMNS);
    }
}
