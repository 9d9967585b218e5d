/*
 * Supplies a GridView with one square tile per entry of the list it is given; only the list's size
 * and positions matter, since no entry's value is ever drawn. getView reuses a recycled view when
 * one is offered, resizes it to columnWidth on both sides and binds a click that starts Content
 * from the stored context.
 */
package com.belnelia.kingtube;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * Grid adapter: one blank tile per entry, columnWidth square. Tapping a tile opens the video screen.
 */
public class AdapterGrib extends BaseAdapter {
    Context mContext;
    ArrayList<Integer> listA;
    int columnWidth;

    public AdapterGrib(Context mContext, ArrayList<Integer> listA, int columnWidth) {
        this.mContext = mContext;
        this.listA = listA;
        this.columnWidth = columnWidth;
    }

    @Override
    public int getCount() {
        return listA.size();
    }

    @Override
    public Object getItem(int position) {
        return listA.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow the order of listA and shift whenever it changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View tile = convertView != null ? convertView : new View(mContext);
        // Set on every call, so a recycled tile takes the current columnWidth and not the size it
        // had before.
        tile.setLayoutParams(new GridView.LayoutParams(columnWidth, columnWidth));
        // A new listener replaces the old one on each bind; it carries no position, so every tile
        // opens the same screen.
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, Content.class));
            }
        });
        return tile;
    }
}
