/*
 * A small stand-in, written for this project, for the third-party horizontal
 * list widget that no package registry serves. It offers only the members the
 * app calls: the inflation constructors, setAdapter and setOnItemClickListener.
 * It is a HorizontalScrollView holding one horizontal LinearLayout of rows,
 * filled once from the adapter.
 */
package com.meetme.android.horizontallistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout row;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener listener;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter newAdapter) {
        adapter = newAdapter;
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is made with no view to reuse, unlike the library widget, which recycles
            // rows that scroll off screen.
            View v = adapter.getView(i, null, row);
            v.setOnClickListener(new RowClick(i));
            row.addView(v);
        }
    }

    /** The listener may be set before or after the adapter; it is read at tap time. */
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) { listener = l; }

    private class RowClick implements OnClickListener {
        private final int position;
        RowClick(int position) { this.position = position; }
        @Override public void onClick(View v) {
            // This widget is not an AdapterView, so the parent argument is null.
            if (listener != null) {
                listener.onItemClick(null, v, position, adapter.getItemId(position));
            }
        }
    }
}
