/*
 * Adds taps to the plain row adapter. Each new holder gets a click listener that passes the row's
 * position to onClick. onClick turns that position into a chapter number and swaps a
 * FirstChapterFragment into main_content on the back stack, so Back returns to the list.
 */
package com.elsarix.www.citizenshiptest;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The chapter list: rows as in CustomAdapter_symbols, and a tap opens that chapter's questions.
 */
public class CustomAdapter extends CustomAdapter_symbols implements ItemClickListener {

    public CustomAdapter(ArrayList<Item> items, Context context) {
        super(items, context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the holder is made, because
                // RecyclerView reuses a holder for other rows.
                CustomAdapter.this.onClick(view, holder.getAdapterPosition(), false);
            }
        });
        return holder;
    }

    /**
     * The adapter's context must be a FragmentActivity such as MainActivity, or the cast below
     * fails with a ClassCastException.
     */
    @Override
    public void onClick(View view, int position, boolean isLongClick) {
        // Rows are in chapter order, so position 0 is chapter 1.
        Bundle bundle = new Bundle();
        bundle.putInt("chapterSelected", position + 1);
        FirstChapterFragment fragment = new FirstChapterFragment();
        fragment.setArguments(bundle);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
