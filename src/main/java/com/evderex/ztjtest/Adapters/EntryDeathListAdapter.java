/*
 * Shows death records in a RecyclerView using list_item_entrydeathrecord, binding each row's three
 * text views from the same index in three lists. The adapter stores the caller's list references,
 * so delete edits the caller's lists and changes made elsewhere appear after a notify call.
 */
package com.evderex.ztjtest.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evderex.ztjtest.R;

import java.util.ArrayList;

/**
 * Shows one death record per row from three parallel lists matched by index. deaths sets the
 * row count, so deathcause and date need at least as many entries.
 */
public class EntryDeathListAdapter extends RecyclerView.Adapter<EntryDeathListAdapter.MyViewHolder> {

    ArrayList<String> deaths;
    ArrayList<String> deathcause;
    ArrayList<String> date ;
    private Context context;
    private LayoutInflater inflater;

    public EntryDeathListAdapter(Context context, ArrayList<String> deaths, ArrayList<String> deathcause,ArrayList<String> date) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.deaths = deaths;
        this.deathcause = deathcause;
        this.date = date;
    }

    /**
     * All three lists lose the same index so later rows stay matched, since removing from only one
     * would shift its values onto the wrong rows. Example: with deaths [3,1,2], delete(1) leaves
     * [3,2] and the row that was at 2 moves to 1.
     */
    public void delete(int position) {
        deaths.remove(position);
        deathcause.remove(position);
        date.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false leaves adding the row to the RecyclerView itself.
        View view = inflater.inflate(R.layout.list_item_entrydeathrecord, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.txt_deadpiglets.setText( deaths.get(position) );
        holder.txt_deathcause.setText(deathcause.get(position));
        holder.txt_date.setText(date.get(position));

    }

    @Override
    public int getItemCount() {
        return deaths.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_deadpiglets;
        TextView txt_deathcause;
        TextView txt_date ;

        public MyViewHolder(View itemView) {
            super(itemView);

            // These three ids must exist in list_item_entrydeathrecord, because findViewById
            // returns null otherwise and binding would throw.
            txt_deadpiglets = (TextView) itemView.findViewById(R.id.piglets_dead);
            txt_deathcause = (TextView) itemView.findViewById(R.id.death_cause);
            txt_date = (TextView) itemView.findViewById(R.id.date);
        }

    }

}
