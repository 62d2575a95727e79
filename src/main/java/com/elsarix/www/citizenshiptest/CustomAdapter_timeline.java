/*
 * Follows the same pattern as the symbol adapter, but for TimelineItem. Rows come from
 * timeline_row, and each holder caches its date and event TextViews. Binding reads the item at the
 * given position from the shared list.
 */
package com.elsarix.www.citizenshiptest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each TimelineItem as a row with its date and event text.
 */
public class CustomAdapter_timeline extends RecyclerView.Adapter<CustomAdapter_timeline.ViewHolder> {
    ArrayList<TimelineItem> items;
    Context context;

    public CustomAdapter_timeline(ArrayList<TimelineItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still lets
        // the row take its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.timeline_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TimelineItem item = items.get(position);
        holder.date.setText(item.getDate());
        holder.event.setText(item.getEvent());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no binding ever happens.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView event;

        public ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            event = itemView.findViewById(R.id.event);
        }
    }
}
