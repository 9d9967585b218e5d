/*
 * Checks ListActivity's grid. While loading, the progress bar covers it, and after a 4000 ms wait
 * it shows 17 tiles sized to fill the screen width. A stored column count overrides the default,
 * and paging stays between 1 and 50.
 */
package com.belnelia.kingtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ListActivityTest extends AppTest {
    /**
     * This uses the same width rule as the grid: GRID_PADDING in dp times density gives the gap in
     * px, and columns + 1 gaps are taken from the screen width before dividing. For instance, a
     * 320 px screen, 8 px gaps and 3 columns give (320 - 4 * 8) / 3 = 96.
     */
    private static int expectedWidth(ListActivity list, int columns) {
        float padding = ListActivity.GRID_PADDING * list.getResources().getDisplayMetrics().density;
        return (int) ((list.getScreenWidth() - (columns + 1) * padding) / columns);
    }

    @Test
    public void gridShowsEveryTileAfterLoading() {
        ListActivity list = startApp();
        GridView grid = list.findViewById(R.id.gridview);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.progressBara).getVisibility());

        idle(4000);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.progressBara).getVisibility());
        assertEquals(17, grid.getAdapter().getCount());
        assertEquals(expectedWidth(list, ListActivity.NUM_OF_COLUMNS_LISTVIDEO), grid.getChildAt(0).getWidth());
        // The last tile in the first row ends inside the grid, so the tiles and gaps fit the
        // screen.
        assertTrue(grid.getChildAt(grid.getNumColumns() - 1).getRight() <= grid.getWidth());
    }

    @Test
    public void storedColumnCountSetsColumnsAndWidth() {
        // Written before launch, so ListActivity reads it when it builds the grid.
        FullSupport.setInt(RuntimeEnvironment.getApplication(), "no_of_columns", 4);
        ListActivity list = startApp();
        idle(4000);
        GridView grid = list.findViewById(R.id.gridview);
        assertEquals(4, grid.getNumColumns());
        assertEquals(expectedWidth(list, 4), grid.getChildAt(0).getWidth());
    }

    @Test
    public void pagingStaysBetweenOneAndFiftyAndReloads() {
        ListActivity list = startApp();
        idle(4000);
        TextView label = list.findViewById(R.id.txt_page);
        // 55 taps go past 50 to show that the page number stops at the limit.
        for (int i = 0; i < 55; i++) {
            list.findViewById(R.id.btn_next).performClick();
        }
        assertEquals("Page 50", label.getText().toString());
        // Changing page hides the grid again while the new page loads.
        assertEquals(View.GONE, list.findViewById(R.id.gridview).getVisibility());

        for (int i = 0; i < 55; i++) {
            list.findViewById(R.id.btn_back).performClick();
        }
        assertEquals("Page 1", label.getText().toString());
    }

    @Test
    public void tappingATileOpensTheVideoScreen() {
        // openVideo itself checks that the started intent targets Content.
        openVideo(startApp());
    }
}
