/*
 * Binds a list of EntryData owned by the caller to grid cells inflated from grid_entry_item; each
 * view holder keeps the name and count text views it looked up once, so binding does no lookups.
 */
package com.evderex.ztjtest.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evderex.ztjtest.Modals.EntryData;
import com.evderex.ztjtest.R;

import java.util.ArrayList;

/**
 * The flock grid: each cell shows a flock's name and bird count.
 */
public class EntryListAdapter extends RecyclerView.Adapter<EntryListAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied: the owner changes this same list and must call
     * notifyDataSetChanged for the grid to show it.
     */
    ArrayList<EntryData> entries;
    private LayoutInflater inflater;

    public EntryListAdapter(Context context, ArrayList<EntryData> entries) {
        inflater = LayoutInflater.from(context);
        this.entries = entries;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself; parent still supplies
        // the layout params.
        return new MyViewHolder(inflater.inflate(R.layout.grid_entry_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(entries.get(position).getName());
        // The count gets a 只 suffix, so "12" is shown as "12 只".
        holder.number.setText(entries.get(position).getNumber() + " 只");
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name, number;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            number = (TextView) itemView.findViewById(R.id.number);
        }
    }
}
