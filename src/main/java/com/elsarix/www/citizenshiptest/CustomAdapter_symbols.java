/*
 * Binds a list of Item objects to rows inflated from item_row. onCreateViewHolder inflates a row,
 * and ViewHolder looks up its three views once. onBindViewHolder then copies the item at a
 * position into those views. The list and the context are shared with the CustomAdapter subclass,
 * which uses the context to run fragment transactions.
 */
package com.elsarix.www.citizenshiptest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each Item as a row with its picture, title and description.
 */
public class CustomAdapter_symbols extends RecyclerView.Adapter<CustomAdapter_symbols.ViewHolder> {
    /**
     * The list is held by reference and read at bind time, so any change to it needs a
     * RecyclerView notify call before the rows will show it.
     */
    ArrayList<Item> items;
    Context context;

    public CustomAdapter_symbols(ArrayList<Item> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, which then attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = items.get(position);
        holder.picture.setImageResource(item.getPicture());
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView title;
        TextView description;

        /**
         * The lookups happen once per holder, not on every bind, because a holder is reused as
         * rows scroll.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.picture);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
        }
    }
}
